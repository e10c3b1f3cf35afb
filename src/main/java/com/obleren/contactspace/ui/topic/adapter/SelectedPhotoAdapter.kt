/*
 * Shows the photos picked for a new post. Each is a thumbnail that Glide loads from its string
 * path, with a delete button that drops that photo from the list.
 */
package com.obleren.contactspace.ui.topic.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obleren.contactspace.R

class SelectedPhotoAdapter(val mData: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_select_photo, mData) {

    override fun convert(holder: BaseViewHolder, item: String) {
        val btnDel = holder.getView<ImageView>(R.id.btnDel)
        val ivPhoto = holder.getView<ImageView>(R.id.ivPhoto)

        Glide.with(context).load(item).into(ivPhoto)

        btnDel.setOnClickListener {
            // The position is read at tap time, so it stays correct after earlier removals have
            // shifted the rows.
            removeAt(holder.adapterPosition)
        }
    }
}
