/*
 * Models one article from a response and reports which of two layout types a multi-type list
 * adapter should use for it.
 */
package com.obleren.contactspace.data.api.article.response

import com.chad.library.adapter.base.entity.MultiItemEntity

data class Record(
    var articleGroup: Any,
    var commentNum: Int,
    var commentPage: Any,
    var content: String,
    var createUser: String,
    var favoriteNum: Int,
    var id: Int,
    var imgPath: String,
    var imgUrl: String,
    var insertTime: String,
    var publishTime: String,
    var readingNum: Int,
    var title: String,
    var updateTime: String
) : MultiItemEntity {
    /**
     * Recomputed on each read: 0 when imgUrl is empty, 1 for any other value, so a record switches
     * layout if imgUrl changes.
     */
    override val itemType: Int get() {
        return if (imgUrl.isEmpty()){0}else 1
    }
}
