/*
 * Binds map search suggestions into the search-place row layout, with each suggestion's key as the
 * title and its address below. The adapter starts with no rows, since no list is given to the base
 * constructor.
 */
package com.obleren.contactspace.ui.site.adapter

import com.baidu.mapapi.search.sug.SuggestionResult
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obleren.contactspace.R

/**
 * 地点搜索结果：name and address of each suggestion.
 */
class SearchPlaceAdapter :
    BaseQuickAdapter<SuggestionResult.SuggestionInfo, BaseViewHolder>(R.layout.item_search_place_layout) {

    override fun convert(holder: BaseViewHolder, item: SuggestionResult.SuggestionInfo) {
        holder.setText(R.id.item_search_place_title, item.key)
            .setText(R.id.item_search_place_address, item.address)
    }
}
