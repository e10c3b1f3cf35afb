/*
 * Picks a row layout for each chat message from a static registry that maps attachment classes to
 * holder classes, falling back to MsgViewHolderDefault. getItemViewType turns the chosen holder
 * class into an int by its index in a static list that only grows. onCreateViewHolder turns that
 * int back into the class and builds a holder by reflection. The registry and the type list are
 * shared by every adapter instance. register has to run before a message is typed for its custom
 * holder to be used.
 */
package com.obleren.contactspace.uikit.common.ui.recyclerview.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.obleren.contactspace.uikit.business.session.viewholder.MsgViewHolderBase;
import com.obleren.contactspace.uikit.business.session.viewholder.MsgViewHolderDefault;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The chat screen's message list: one bubble kind per registered attachment class, the default
 * bubble (text, image, file) for the rest.
 */
public class BaseMultiItemFetchLoadAdapter extends RecyclerView.Adapter<BaseMultiItemFetchLoadAdapter.Holder> {

    /**
     * Lookup uses the attachment's exact runtime class, so a subclass of a registered attachment
     * gets the default holder. Registering the same attachment twice keeps the last holder.
     */
    private static final Map<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> holders = new HashMap<>();

    /**
     * The index of a holder class is its view type. Entries are appended and never removed, so a
     * type number keeps its meaning for the life of the process.
     */
    private static final List<Class<? extends MsgViewHolderBase>> viewTypes = new ArrayList<>();

    public static void register(Class<? extends MsgAttachment> attachment, Class<? extends MsgViewHolderBase> holder) {
        holders.put(attachment, holder);
    }

    private final List<IMMessage> data;

    public BaseMultiItemFetchLoadAdapter(List<IMMessage> data) {
        this.data = data;
    }

    public List<IMMessage> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        MsgAttachment attachment = data.get(position).getAttachment();
        // A message without an attachment, or whose attachment class is not registered, falls
        // through to the default holder on the next line.
        Class<? extends MsgViewHolderBase> holder = attachment == null ? null : holders.get(attachment.getClass());
        if (holder == null) holder = MsgViewHolderDefault.class;
        // Example: a text message seen first adds the default holder as type 0. A later message
        // with a registered attachment adds that holder as type 1.
        int type = viewTypes.indexOf(holder);
        if (type < 0) {
            viewTypes.add(holder);
            type = viewTypes.size() - 1;
        }
        return type;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            // The holder class needs a public constructor taking exactly this adapter class.
            // Otherwise the reflective exception is rethrown as IllegalStateException.
            MsgViewHolderBase holder = viewTypes.get(viewType).getConstructor(BaseMultiItemFetchLoadAdapter.class).newInstance(this);
            return new Holder(holder, holder.create(parent));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Each row keeps one MsgViewHolderBase for its lifetime, and recycling rebinds that same
        // object to another message.
        holder.holder.bind(data.get(position));
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final MsgViewHolderBase holder;

        Holder(MsgViewHolderBase holder, android.view.View view) {
            super(view);
            this.holder = holder;
        }
    }
}
