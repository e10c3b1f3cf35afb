/*
 * Renders one order row from a GenerateResponse: its number, project name, paid amount and a
 * status label chosen from orderStatus.
 */
package com.obleren.contactspace.ui.order.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obleren.contactspace.R
import com.obleren.contactspace.data.api.order.response.GenerateResponse

/**
 * 订单列表：orderStatus "0" 待支付, "1" 已支付, "2" 已取消.
 */
class OrderListAdapter(data: MutableList<GenerateResponse>) :
    BaseQuickAdapter<GenerateResponse, BaseViewHolder>(R.layout.item_order_list_layout, data), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: GenerateResponse) {
        holder.setText(R.id.item_order_number, "订单编号：${item.orderNo}")
            .setText(R.id.item_order_title, item.projectName)
            .setText(R.id.item_order_price, "¥${String.format("%.2f", item.payAmount)}")
            .setText(
                R.id.item_order_status, when (item.orderStatus) {
                    "0" -> "待支付"
                    "1" -> "已支付"
                    else -> "已取消"
                }
            )
    }
}
