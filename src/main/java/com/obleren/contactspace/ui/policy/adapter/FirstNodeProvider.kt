/*
 * Binds and handles taps on top-level rows of the policy category tree; the node adapter sends
 * FirstNode items here through item type 1. convert chooses between the arrow and the count from
 * whether the node has children, then styles the row by its expanded state. onClick either toggles
 * the branch or opens the policy list for a childless row.
 */
package com.obleren.contactspace.ui.policy.adapter

import android.content.Intent
import android.util.Log
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obleren.contactspace.R
import com.obleren.contactspace.entity.FirstNode
import com.obleren.contactspace.ui.policy.PolicyListActivity

class FirstNodeProvider : BaseNodeProvider() {

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val node = item as FirstNode
        helper.setText(R.id.item_policy_name, node.title)
        Log.e("---", (node.title + "----" + node.childNode.isEmpty()))
        // The arrow shows only on rows that have children to expand.
        helper.setGone(R.id.item_policy_img, node.childNode.isEmpty())
        // The count shows only on childless rows with a non-zero number. For example, no children
        // and number 5 shows "(5条)", while having children or a number of 0 hides it.
        helper.setGone(R.id.item_policy_number, !(node.childNode.isEmpty())||node.number==0)
        helper.setText(R.id.item_policy_number, "(${node.number}条)")
        //设置上下箭头样式
        setArrowSpin(helper, item)
    }

    private fun setArrowSpin(helper: BaseViewHolder, data: BaseNode) {
        val node = data as FirstNode
        val baseImageView = helper.getView<ImageView>(R.id.item_policy_img)
        // Expanded rows get a green title and the down icon, and collapsed rows get a black title
        // and the right icon. The icon changes at once while the rotation animates over 200 ms.
        if (node.isExpanded) {
            helper.setTextColorRes(R.id.item_policy_name, R.color.lightGreen)
            ViewCompat.animate(baseImageView)
                .setDuration(200)
                .setInterpolator(DecelerateInterpolator())
                .rotation(360f)
                .start()
            baseImageView.setImageResource(R.mipmap.icon_policy_down)
        } else {
            helper.setTextColorRes(R.id.item_policy_name, R.color.black1)
            ViewCompat.animate(baseImageView).setDuration(200)
                .setInterpolator(DecelerateInterpolator())
                .rotation(0f)
                .start()
            baseImageView.setImageResource(R.mipmap.icon_policy_right)
        }
    }

    override val itemViewType: Int
        get() = 1

    override val layoutId: Int
        get() = R.layout.item_policy_first_layout

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        val item = data as FirstNode
        if (item.childNode.isNotEmpty()) {
            if (item.isExpanded){
                getAdapter()!!.collapse(position)
            }else{
                // Expanding this row also asks the adapter to collapse the other expanded nodes.
                getAdapter()!!.expandAndCollapseOther(position)
            }
        }else{
            // Childless rows pass their title and categoryId to PolicyListActivity as extras.
            val intent=Intent(context,PolicyListActivity::class.java)
            intent.putExtra("title",item.title)
            intent.putExtra("categoryId",item.categoryId)
            context.startActivity(intent)
        }
    }


}
