package com.obleren.contactspace.ui.project.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obleren.contactspace.R
import com.obleren.contactspace.data.api.project.response.PublicProject
import com.obleren.contactspace.util.SPUtil

class PublicProjectListAdapter(
    data: MutableList<PublicProject>
) : BaseQuickAdapter<PublicProject, BaseViewHolder>(
    R.layout.item_grab_list, data
), LoadMoreModule  {

    override fun convert(holder: BaseViewHolder, item: PublicProject) {
        // Characters 5 to 10 of a "yyyy-MM-dd" date give "MM-dd". Both dates must be at least 10
        // characters long.
        val startDate = item.startDate.substring(5,10)
        val endDate = item.endDate.substring(5,10)
        holder.setText(R.id.tvDetail, item.projectName)
        holder.setText(R.id.tvDate, "项目时间：$startDate~$endDate")
        // techPayment is parsed as a double and shown with two decimals. For example, "1500"
        // becomes "1500.00", and the text becomes "预估¥1500.00".
        val money =  String.format("%.2f", item.techPayment.toDouble())
        val text = "预估¥$money"
        holder.setText(R.id.tvMoney, getSizeSpanSp(text, text.length))
        // Unlisted project types leave the tvType label as it is.
        when (item.projectType) {
            "1" -> {
                holder.setText(R.id.tvType, "环评评价")
                holder.setTextColorRes(R.id.tvType, R.color.lightGreen)
                holder.setBackgroundResource(R.id.tvType, R.color.cEAF5EA)
            }
            "2" -> {
                holder.setText(R.id.tvType, "应急预案")
                holder.setTextColorRes(R.id.tvType, R.color.cFA1010)
                holder.setBackgroundResource(R.id.tvType, R.color.cFFDEDE)
            }
            "3" -> {
                holder.setText(R.id.tvType, "竣工验收")
                holder.setTextColorRes(R.id.tvType, R.color.c298FFF)
                holder.setBackgroundResource(R.id.tvType, R.color.cD4E8FF)
            }
            "4" -> {
                holder.setText(R.id.tvType, "环境监测")
                holder.setTextColorRes(R.id.tvType, R.color.cFF9D10)
                holder.setBackgroundResource(R.id.tvType, R.color.cFFE5BF)
            }
        }

        // Grabbing is hidden for the project's own manager. The creator is checked only when no
        // manager is set.
        if (item.managerUser != null) {
            holder.setGone(
                R.id.tvGrab, SPUtil.getUser()?.let { item.managerUser.id == it.id } == true
            )
        } else if (item.createUser != null) {
            holder.setGone(
                R.id.tvGrab, SPUtil.getUser()?.let { item.createUser.id == it.id } == true
            )
        }


    }

    /**
     * The larger size starts at index 3, right after the three-character prefix "预估¥". In
     * "预估¥1500.00" it covers "1500.00", from 3 to 10.
     */
    private fun getSizeSpanSp(html: String?, spannableStringLength: Int): SpannableString {
        val ss = SpannableString(html)
        val absoluteSizeSpan =
            AbsoluteSizeSpan(context.resources.getDimensionPixelSize(R.dimen.sp_15))
        ss.setSpan(absoluteSizeSpan, 3, spannableStringLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return ss
    }

}
