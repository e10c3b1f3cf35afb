/*
 * Binds and handles taps on third-level rows, the deepest level the adapter registers, which sends
 * ThreeNode items here through item type 3. Each row shows its title and count, and any tap opens
 * the policy list.
 */
package com.obleren.contactspace.ui.policy.adapter

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obleren.contactspace.R
import com.obleren.contactspace.entity.ThreeNode
import com.obleren.contactspace.ui.policy.PolicyListActivity

class ThreeNodeProvider : BaseNodeProvider() {

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val node = item as ThreeNode
        helper.setText(R.id.item_policy_second_name, node.title)
        // There is no check for children here: the count hides only when number is 0, so number 4
        // shows "(4条)".
        helper.setGone(R.id.item_policy_number, node.number==0)
        helper.setText(R.id.item_policy_number, "(${node.number}条)")
    }

    override val itemViewType: Int
        get() = 3

    override val layoutId: Int
        get() = R.layout.item_policy_three_layout


    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
       val item = data as ThreeNode
        // Every tap starts PolicyListActivity with the title and categoryId, and nothing is
        // expanded or collapsed.
        val intent=Intent(context,PolicyListActivity::class.java)
        intent.putExtra("title",item.title)
        intent.putExtra("categoryId",item.categoryId)
        context.startActivity(intent)
    }

}
