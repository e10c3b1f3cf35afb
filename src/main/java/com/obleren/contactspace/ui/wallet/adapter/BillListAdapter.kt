/*
 * Binds each income record to a bill row. It mixes in LoadMoreModule so the list screen can page
 * through the records.
 */
package com.obleren.contactspace.ui.wallet.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obleren.contactspace.R
import com.obleren.contactspace.data.api.income.response.TotalIncomeResponse

/**
 * 账单：name, date and amount of each income.
 */
class BillListAdapter(data: MutableList<TotalIncomeResponse>) :
    BaseQuickAdapter<TotalIncomeResponse, BaseViewHolder>(R.layout.item_bill_list_layout, data), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: TotalIncomeResponse) {
        // The amount gets two decimals in the device's default locale, so 12.5 shows as +12.50.
        holder.setText(R.id.tvBillName, item.incomeName)
            .setText(R.id.tvBillDate, item.insertTime)
            .setText(R.id.tvBillAmount, "+${String.format("%.2f", item.incomeAmount)}")
    }
}
