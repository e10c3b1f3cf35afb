/*
 * Binds second-level rows the same way the first-level provider binds its rows; the node adapter
 * sends SecondNode items here through item type 2. It fills the title, the arrow or the count, and
 * the expanded styling, and handles taps using the second-level layout.
 */
package com.obleren.contactspace.ui.policy.adapter

import android.content.Intent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obleren.contactspace.R
import com.obleren.contactspace.entity.SecondNode
import com.obleren.contactspace.ui.policy.PolicyListActivity

class SecondNodeProvider : BaseNodeProvider() {

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val node = item as SecondNode
        helper.setText(R.id.item_policy_name, node.title)
        // The arrow shows only when the row has children to expand.
        helper.setGone(R.id.item_policy_img, node.childNode.isEmpty())
        // The count shows only for childless rows with a non-zero number. For example, number 3
        // with no children gives "(3条)"; otherwise the count is hidden.
        helper.setGone(R.id.item_policy_number, !(node.childNode.isEmpty())||node.number==0)
        helper.setText(R.id.item_policy_number, "(${node.number}条)")
        //设置上下箭头样式
        setArrowSpin(helper,item)
    }

    private fun setArrowSpin(helper: BaseViewHolder, data: BaseNode) {
        val node = data as SecondNode
        val baseImageView = helper.getView<ImageView>(R.id.item_policy_img)
        // When expanded, the title turns green, the icon points down and the arrow spins to 360°.
        // When collapsed, the title turns black, the icon points right and the arrow spins back to
        // 0°, each over 200 ms with deceleration.
        if (node.isExpanded) {
            helper.setTextColorRes(R.id.item_policy_name, R.color.lightGreen)
            ViewCompat.animate(baseImageView).setDuration(200)
                .setInterpolator(DecelerateInterpolator()).rotation(360f)
                .start()
            baseImageView.setImageResource(R.mipmap.icon_policy_down)
        } else {
            helper.setTextColorRes(R.id.item_policy_name, R.color.black1)
            ViewCompat.animate(baseImageView).setDuration(200)
                .setInterpolator(DecelerateInterpolator()).rotation(0f)
                .start()
            baseImageView.setImageResource(R.mipmap.icon_policy_right)
        }
    }

    override val itemViewType: Int
        get() = 2

    override val layoutId: Int
        get() = R.layout.item_policy_second_layout

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        val item = data as SecondNode
        if (item.childNode.isNotEmpty()){
            // Rows with children toggle, and expanding one also collapses the other expanded nodes
            // through the adapter.
            if (item.isExpanded){
                getAdapter()!!.collapse(position)
            }else{
                getAdapter()!!.expandAndCollapseOther(position)
            }
        }else{
            // Childless rows open PolicyListActivity with this node's title and categoryId as
            // extras.
            val intent=Intent(context,PolicyListActivity::class.java)
            intent.putExtra("title",item.title)
            intent.putExtra("categoryId",item.categoryId)
            context.startActivity(intent)
        }
    }
}
