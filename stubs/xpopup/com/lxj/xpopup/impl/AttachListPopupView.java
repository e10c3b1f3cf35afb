// Stand-in for XPopup's com.lxj.xpopup.impl.AttachListPopupView (an icon-and-text list under an anchor view).
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class AttachListPopupView extends AttachPopupView {
    private final String[] data;
    private final int[] iconIds;
    private final OnSelectListener selectListener;
    private int bindLayoutId;
    private int bindItemLayoutId;

    public AttachListPopupView(Context context, String[] data, int[] iconIds, OnSelectListener selectListener) {
        super(context);
        this.data = data;
        this.iconIds = iconIds;
        this.selectListener = selectListener;
    }

    /** A custom layout for the list; it holds a RecyclerView with the id "recyclerView". */
    public AttachListPopupView bindLayout(int layoutId) {
        bindLayoutId = layoutId;
        return this;
    }

    /** A custom item layout; it holds an ImageView "iv_image" and a TextView "tv_text". */
    public AttachListPopupView bindItemLayout(int itemLayoutId) {
        bindItemLayoutId = itemLayoutId;
        return this;
    }

    /** The app's id of that name, or a new id when the app has none. */
    private int idOf(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id != 0 ? id : name.equals("iv_image") ? IV_IMAGE : TV_TEXT;
    }

    private static final int IV_IMAGE = View.generateViewId();
    private static final int TV_TEXT = View.generateViewId();

    private static RecyclerView findRecyclerView(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = findRecyclerView(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Override
    protected View createContentView() {
        Context context = getContext();
        View root;
        RecyclerView recyclerView;
        if (bindLayoutId != 0) {
            root = LayoutInflater.from(context).inflate(bindLayoutId, this, false);
            int id = getResources().getIdentifier("recyclerView", "id", context.getPackageName());
            recyclerView = id != 0 ? root.findViewById(id) : findRecyclerView(root);
        } else {
            // With no bound layout, the list and its rows are built in code rather than inflated
            // from XPopup's own layouts with its styling.
            recyclerView = new RecyclerView(context);
            recyclerView.setBackgroundColor(popupInfo.isDarkTheme ? 0xFF333333 : 0xFFFFFFFF);
            recyclerView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            root = recyclerView;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View item;
                if (bindItemLayoutId != 0) {
                    item = LayoutInflater.from(context).inflate(bindItemLayoutId, parent, false);
                } else {
                    int pad = (int) (12 * getResources().getDisplayMetrics().density);
                    LinearLayout row = new LinearLayout(context);
                    row.setPadding(pad, pad, pad, pad);
                    ImageView icon = new ImageView(context);
                    icon.setId(idOf("iv_image"));
                    row.addView(icon);
                    TextView text = new TextView(context);
                    text.setId(idOf("tv_text"));
                    text.setPadding(pad, 0, 0, 0);
                    text.setTextColor(popupInfo.isDarkTheme ? 0xFFEEEEEE : 0xFF333333);
                    row.addView(text);
                    item = row;
                }
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ImageView icon = holder.itemView.findViewById(idOf("iv_image"));
                TextView text = holder.itemView.findViewById(idOf("tv_text"));
                if (text != null) text.setText(data[position]);
                if (icon != null) {
                    if (iconIds != null && position < iconIds.length) {
                        icon.setImageResource(iconIds[position]);
                        icon.setVisibility(VISIBLE);
                    } else {
                        icon.setVisibility(GONE);
                    }
                }
                holder.itemView.setOnClickListener(v -> {
                    int pos = holder.getAdapterPosition();
                    if (selectListener != null) selectListener.onSelect(pos, data[pos]);
                    if (popupInfo.autoDismiss) dismiss();
                });
            }

            @Override
            public int getItemCount() {
                return data.length;
            }
        });
        return root;
    }
}
