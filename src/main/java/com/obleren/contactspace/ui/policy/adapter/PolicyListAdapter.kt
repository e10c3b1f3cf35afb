/*
 * Flat list adapter with load-more support that binds one PolicyDetail per row. Each row shows the
 * title, the policy number, and the labeled region, publish date and implementation date.
 */
package com.obleren.contactspace.ui.policy.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obleren.contactspace.R
import com.obleren.contactspace.data.api.policy.response.PolicyDetail

class PolicyListAdapter :
    BaseQuickAdapter<PolicyDetail, BaseViewHolder>(R.layout.item_policy_list_layout),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: PolicyDetail) {
        holder.setText(R.id.item_policy_list_name, item.title)
        holder.setText(R.id.item_policy_list_number, item.policyNo)
        // The Chinese prefixes label the applicable region, publish date and implementation date.
        // The values are inserted into the string templates unformatted.
        holder.setText(R.id.item_policy_list_location, "适用地区：${item.regionLabel}")
        holder.setText(R.id.item_policy_public_date, "发布日期：${item.publishTime}")
        holder.setText(R.id.item_policy_implement_date, "实施日期：${item.implementTime}")
    }
}
