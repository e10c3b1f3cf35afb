/*
 * Binds article Records to one of two row layouts, chosen by item type, and takes on the load-more
 * module that the screens drive. The init block registers type 0 as a text row and type 1 as a row
 * with an image. convert fills the shared text fields for both types and loads the cover only for
 * type 1.
 */
package com.obleren.contactspace.home.index.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obleren.contactspace.R
import com.obleren.contactspace.data.api.article.response.Record

/**
 * 资讯列表：type 0 text only, type 1 with the cover image (Record.itemType).
 */
class IndexArticleAdapter(data: MutableList<Record>) :
    BaseMultiItemQuickAdapter<Record, BaseViewHolder>(data), LoadMoreModule {

    init {
        addItemType(0, R.layout.item_index_news_list_text)
        addItemType(1, R.layout.item_index_news_list_image_single)
    }

    override fun convert(holder: BaseViewHolder, item: Record) {
        // The counts go through string templates because passing a plain Int to setText would be
        // taken as a string resource id.
        holder.setText(R.id.tvTitle, item.title)
            .setText(R.id.tvDate, item.publishTime)
            .setText(R.id.tvRead, "${item.readingNum}")
            .setText(R.id.tvComment, "${item.commentNum}")
            .setText(R.id.tvFavorite, "${item.favoriteNum}")
        // Only type 1 rows show a cover, so the image load is skipped for type 0.
        if (holder.itemViewType == 1) {
            Glide.with(context).load(item.imgUrl).into(holder.getView<ImageView>(R.id.ivImage))
        }
    }
}
