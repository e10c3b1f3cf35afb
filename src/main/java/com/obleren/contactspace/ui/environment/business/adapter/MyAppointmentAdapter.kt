/*
 * Renders Appointment rows in a load-more list, with insert date, title, contact details, place
 * and phone, plus the appointment day and time cut from contractTime. Today's date is captured
 * once, when the adapter is built, so every later bind compares against that same day.
 */
package com.obleren.contactspace.ui.environment.business.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obleren.contactspace.R
import com.obleren.contactspace.data.api.environment.response.Appointment
import com.obleren.contactspace.util.DateUtil
import com.obleren.contactspace.util.extensions.ifEmpty
import java.text.SimpleDateFormat
import java.util.Calendar

class MyAppointmentAdapter(data: MutableList<Appointment>) :
    BaseQuickAdapter<Appointment, BaseViewHolder>(R.layout.item_appointment_list, data), LoadMoreModule {

    val c = Calendar.getInstance()
    val format = SimpleDateFormat("yyyy-MM-dd HH:mm")
    val nowYear = c.get(Calendar.YEAR)
    val nowMonth = c.get(Calendar.MONTH) + 1
    val nowDay = c.get(Calendar.DAY_OF_MONTH)
    val nowDate = DateUtil.getDate(nowYear, nowMonth, nowDay)

    override fun convert(helper: BaseViewHolder, item: Appointment) {
        helper.setText(R.id.tvDate, item.insertTime!!.substring(0, 10))
        helper.setText(R.id.tvTitle, item.title)
        helper.setText(R.id.tvName, ifEmpty(item.user.nickName, item.user.realName))
        helper.setText(R.id.tvPhone, item.user.cellPhone)
        helper.setText(R.id.tvAddress, item.place)
        helper.setText(R.id.tvAppointPhone, item.phone)

        val tDate = format.parse(item.contractTime)
        // The first ten characters of contractTime are compared with nowDate. On a match the row
        // reads 今天; otherwise it shows the parsed month and day, where the +1 offsets Date's
        // zero-based month.
        if(nowDate == item.contractTime!!.substring(0, 10)){
            helper.setText(R.id.tvAppointDate, "今天")
        }else{
            helper.setText(R.id.tvAppointDate, "${tDate.month + 1}月${tDate.date}日")
        }
        // Characters 11 to 15 are the HH:mm part of the yyyy-MM-dd HH:mm text that format parses.
        helper.setText(R.id.tvAppointTime, item.contractTime!!.substring(11, 16))
    }
}
