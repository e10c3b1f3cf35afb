/*
 * Adapts a list of mic-link applicants for an AdapterView. Each row shows the member's avatar and
 * name, plus a link button that is enabled only while the member's mic state is NONE. Rows are
 * recycled through a view holder kept in the view's tag. Tapping the button passes that row's
 * member to the listener the caller supplied.
 */
package com.obleren.contactspace.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.obleren.contactspace.R;
import com.obleren.contactspace.live.constant.MicStateEnum;
import com.obleren.contactspace.live.model.InteractionMember;
import com.obleren.contactspace.live.viewholder.InteractionMemberViewHolder;

import java.util.List;

/**
 * The host's grid of mic-link applicants; the link button agrees to one.
 */
public class InteractionAdapter extends BaseAdapter {

    /**
     * Called with the member whose link button was tapped.
     */
    public interface MemberLinkListener {
        void onClick(InteractionMember member);
    }

    /**
     * The caller's list is stored as given, so the caller must notify the adapter after changing
     * it.
     */
    private final List<InteractionMember> members;
    private final Context context;
    private final MemberLinkListener listener;

    public InteractionAdapter(List<InteractionMember> members, Context context, MemberLinkListener listener) {
        this.members = members;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return members.size();
    }

    @Override
    public Object getItem(int position) {
        return members.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InteractionMemberViewHolder holder;
        // A new row is inflated once, and its child views are cached in the tag for later reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_interaction_member_layout, parent, false);
            holder = new InteractionMemberViewHolder();
            holder.memberAvatar = convertView.findViewById(R.id.member_avatar);
            holder.memberName = convertView.findViewById(R.id.member_name);
            holder.memberLinkBtn = convertView.findViewById(R.id.member_link_btn);
            convertView.setTag(holder);
        } else {
            holder = (InteractionMemberViewHolder) convertView.getTag();
        }
        final InteractionMember member = members.get(position);
        Glide.with(context).load(member.getAvatar()).into(holder.memberAvatar);
        holder.memberName.setText(member.getName());
        // A member who is connecting, connected or leaving cannot be asked again until their state
        // returns to NONE.
        holder.memberLinkBtn.setEnabled(member.getMicStateEnum() == MicStateEnum.NONE);
        // The listener is set again on every bind, so a recycled row reports its current member
        // rather than an earlier one.
        holder.memberLinkBtn.setOnClickListener(v -> listener.onClick(member));
        // The member's selected flag sets the row's selected state.
        convertView.setSelected(member.isSelected());
        return convertView;
    }
}
