/*
 * Shows one avatar per String URL in the list, loading each with Glide into the
 * item_live_link_avatar view.
 */
package com.obleren.contactspace.live.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obleren.contactspace.R;

import java.util.List;

/**
 * Avatars of the members on the mic.
 */
public class LiveLinkMicInfoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The layoutResId passed in must contain item_live_link_avatar, because convert looks that
     * view up.
     */
    public LiveLinkMicInfoAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String avatar) {
        Glide.with(getContext()).load(avatar).into((ImageView) holder.getView(R.id.item_live_link_avatar));
    }
}
