/*
 * Shows candidate users with their alias or name, an avatar and a select button, and hands the
 * chosen user to listener, which the activity assigns after building the adapter.
 */
package com.obleren.contactspace.ui.environment.manager.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.obleren.contactspace.R
import com.obleren.contactspace.chat.config.NimCache
import com.obleren.contactspace.uikit.common.ui.imageview.HeadImageView

class TechniqueSelectAdapter(data: MutableList<NimUserInfo>) :
    BaseQuickAdapter<NimUserInfo, BaseViewHolder>(R.layout.item_technique_select, data) {

    var listener: OnSelectedListener? = null

    override fun convert(helper: BaseViewHolder, item: NimUserInfo) {
        if (item.extensionMap.isNotEmpty() && item.extensionMap.containsKey("alias")) {
            helper.setText(R.id.txt, item.extensionMap["alias"].toString())
        } else {
            helper.setText(R.id.txt, item.name)
        }

        val headImage = helper.getView<HeadImageView>(R.id.imageView)
        headImage.loadBuddyAvatar(item.account)

        // The position is read at click time rather than captured at bind time, so the user passed
        // on matches the row's current place in data.
        helper.getView<TextView>(R.id.tvSelect).setOnClickListener {
            listener?.onSelected(data[helper.adapterPosition])
        }

        // Both branches set visibility because rows are recycled; without the else, a reused view
        // could keep a previous row's flag.
        if (item.account == NimCache.getAccount()) {
            helper.setVisible(R.id.tvMineFlag, true)
        } else {
            helper.setGone(R.id.tvMineFlag, true)
        }
    }

    interface OnSelectedListener {
        fun onSelected(user: NimUserInfo)
    }
}
