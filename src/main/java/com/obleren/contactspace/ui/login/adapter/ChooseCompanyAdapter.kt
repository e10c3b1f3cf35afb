/*
 * Shows company names in a list and jumps to the first company whose grouping letter matches a
 * tapped index. convert only binds entName into tvCompanyName. scrollToSection does nothing until
 * setLayoutManager has been given the same LinearLayoutManager that the RecyclerView uses.
 */
package com.obleren.contactspace.ui.login.adapter

import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obleren.contactspace.R
import com.obleren.contactspace.ui.login.decoration.CompanyInfo

class ChooseCompanyAdapter(data: MutableList<CompanyInfo>) :
    BaseQuickAdapter<CompanyInfo, BaseViewHolder>(R.layout.item_choose_company, data) {

    /**
     * Null until setLayoutManager is called; the safe call in scrollToSection then turns scrolling
     * into a no-op.
     */
    private var mLayoutManager: LinearLayoutManager? = null

    override fun convert(holder: BaseViewHolder, item: CompanyInfo) {
        holder.setText(R.id.tvCompanyName, item.entName)
    }

    /**
     * Compares only first characters, so an index of "C" stops at the first item whose section is
     * "C". With offset 0, that item is pinned to the list top. When nothing matches, no scroll
     * happens.
     */
    fun scrollToSection(index: String) {
        if (data.isEmpty()) return
        if (TextUtils.isEmpty(index)) return
        val size = data.size
        if (size > 0) {
            for (i in 0 until size) {
                if (TextUtils.equals(
                        index.substring(0, 1),
                        data[i].section.substring(0, 1)
                    )
                ) {
                    mLayoutManager?.scrollToPositionWithOffset(i, 0)
                    break
                }
            }
        }
    }

    fun setLayoutManager(manager: LinearLayoutManager?) {
        mLayoutManager = manager
    }
}
