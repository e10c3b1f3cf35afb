/*
 * Binds a second-level organization node, which holds one user record, into a row with a circular
 * avatar, a "role-name" label and a role description, and opens that user's detail screen when
 * clicked. An empty avatar URL shows the default icon directly, and Glide uses the same icon while
 * loading or on error. The label joins a short prefix taken from the role code to the best
 * available name.
 */
package com.obleren.contactspace.chat.main.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obleren.contactspace.R
import com.obleren.contactspace.chat.contact.activity.PersonInfoActivity
import com.obleren.contactspace.data.api.user.response.Record
import com.obleren.contactspace.entity.OrganizationSecondNode
import com.obleren.contactspace.entity.Role

class SecondNodeProvider : BaseNodeProvider() {

    override val itemViewType: Int
        get() = 2
    override val layoutId: Int
        get() = R.layout.item_organization_user

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val entity = item as OrganizationSecondNode
        val options = RequestOptions()
            .placeholder(R.mipmap.icon_avatar_default)
            .error(R.mipmap.icon_avatar_default)
            .circleCrop()
        if (entity.record.avatarUrl.isNotEmpty()) {
            Glide.with(context).load(entity.record.avatarUrl).apply(options)
                .into(helper.getView<ImageView>(R.id.organization_user_head))
        } else {
            helper.setImageResource(
                R.id.organization_user_head,
                R.mipmap.icon_avatar_default
            )
        }
        helper.setText(
            R.id.organization_user_name, "${getUserRole(entity.record)}-${
                getName(entity.record)
            }"
        )
        // An empty role code shows the fallback text; any other code is parsed as an integer, so
        // it must be numeric, and is then matched against the Role numbers.
        if (entity.record.userRole.isNotEmpty()) {
            when (entity.record.userRole.toInt()) {
                Role.Service.num -> {
                    helper.setText(R.id.organization_user_info, "业务员")
                }
                Role.Technique.num -> {
                    helper.setText(R.id.organization_user_info, "技术员")
                }
                Role.Manager.num -> {
                    helper.setText(R.id.organization_user_info, "管理员")
                }
            }
        } else {
            helper.setText(R.id.organization_user_info, "暂无")
        }
    }

    /**
     * Maps role codes "2", "3" and "4" to short prefixes; any other code gives an empty prefix, so
     * the label starts with "-".
     */
    private fun getUserRole(record: Record): String {
        return when (record.userRole) {
            "2" -> {
                "技术"
            }
            "3" -> {
                "业务"
            }
            "4" -> {
                "管理"
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Prefers realName, then nickName, and otherwise builds a name from cellPhone characters 7 to
     * 10, e.g. the last four digits of an 11-digit number; this needs cellPhone to be at least 11
     * characters long.
     */
    private fun getName(record: Record): String {
        return if (record.realName.isNotEmpty()) {
            record.realName
        } else if (record.nickName.isNotEmpty()) {
            record.nickName
        } else {
            "用户${record.cellPhone.substring(7, 11)}"
        }
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        val item = data as OrganizationSecondNode
        // The detail screen is keyed by the record's accId.
        PersonInfoActivity.start(context, item.record.accId)
    }
}
