/*
 * Binds each Notification to a list row. Notice types "0" and "1" get the system icon and "99" the
 * other icon. Any other type parses the item's ext JSON into Extension, and its projectType picks
 * the main icon and, for "1" to "4", a small type badge. Every row then gets its title and
 * content, colours that depend on read status, and a short time or month-day taken from
 * insertTime. LoadMoreModule adds the library's load-more support to this adapter.
 */
package com.obleren.contactspace.ui.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.obleren.contactspace.R
import com.obleren.contactspace.entity.Extension
import com.obleren.contactspace.entity.Notification
import com.obleren.contactspace.util.DateUtil

class NotificationListAdapter(data: MutableList<Notification>) : BaseQuickAdapter<Notification, BaseViewHolder>(R.layout.item_notification_list_layout, data),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: Notification) {

        // Hide the badge before the branches run because holders are recycled: only projectType
        // "1" to "4" make it visible again, so a row reused from a badged item does not keep the
        // old badge.
        holder.setGone(R.id.item_notification_type, true)
        when (item.noticeType) {
            "0", "1" -> {
                holder.setImageResource(R.id.item_notification_img, R.mipmap.icon_system_notification)
            }

            "99" -> {
                holder.setImageResource(R.id.item_notification_img, R.mipmap.icon_other_notification)
            }

            else -> {
                val gson = Gson()
                // Parsing runs on every bind with a new Gson instance; the result is only read for
                // projectType.
                val extension = gson.fromJson(item.ext, Extension::class.java)
                val projectType = extension.projectType
                if (!projectType.isNullOrEmpty()) {
                    when (extension.projectType) {
                        "1" -> {
                            holder.setImageResource(R.id.item_notification_img, R.mipmap.icon_environment_notification)
                            holder.setGone(R.id.item_notification_type, false)
                            holder.setImageResource(R.id.item_notification_type, R.mipmap.icon_contact_environment)
                        }

                        "2" -> {
                            holder.setImageResource(R.id.item_notification_img, R.mipmap.icon_emergency_notification)
                            holder.setGone(R.id.item_notification_type, false)
                            holder.setImageResource(R.id.item_notification_type, R.mipmap.icon_contact_emergency)
                        }

                        "3" -> {
                            holder.setImageResource(R.id.item_notification_img, R.mipmap.icon_acceptance_notification)
                            holder.setGone(R.id.item_notification_type, false)
                            holder.setImageResource(R.id.item_notification_type, R.mipmap.icon_contact_acceptance)
                        }

                        "4" -> {
                            holder.setImageResource(R.id.item_notification_img, R.mipmap.icon_monitor_notification)
                            holder.setGone(R.id.item_notification_type, false)
                            holder.setImageResource(R.id.item_notification_type, R.mipmap.icon_contact_monitor)
                        }

                        else -> {
                            // An unknown non-empty projectType falls back to the environment icon
                            // and leaves the badge hidden, the same as an empty one.
                            holder.setImageResource(R.id.item_notification_img, R.mipmap.icon_environment_notification)
                        }
                    }

                } else {
                    holder.setImageResource(R.id.item_notification_img, R.mipmap.icon_environment_notification)
                }
            }
        }
        holder.setText(R.id.item_notification_title, item.title)
        holder.setText(R.id.item_notification_content, item.content)

        // readStatus is parsed with toInt, so it must hold digits. Any value other than 1 takes
        // the unread colours. Both branches set both colours so a recycled row never keeps the
        // other state's colours.
        if (item.readStatus.toInt() == 1) {
            //已读
            holder.setTextColorRes(R.id.item_notification_title, R.color.c999999)
            holder.setTextColorRes(R.id.item_notification_content, R.color.c999999)
        } else {
            holder.setTextColorRes(R.id.item_notification_title, R.color.black1)
            holder.setTextColorRes(R.id.item_notification_content, R.color.black3)
        }

        val insertTime = item.insertTime
        if (!insertTime.isNullOrEmpty()) {
            // Assumes insertTime is laid out as yyyy-MM-dd HH:mm:ss and has at least 16
            // characters.
            if (DateUtil.isToday(insertTime)) {
                // Indices 10 to 15 hold the space and HH:mm, so today's items show the time with a
                // leading space, for example " 14:25".
                val substring = insertTime.substring(10, 16)
                holder.setText(R.id.item_notification_date, substring)
            } else {
                // Indices 5 to 9 hold MM-dd, so older items show only month and day.
                val substring = insertTime.substring(5, 10)
                holder.setText(R.id.item_notification_date, substring)

            }
        }
    }
}
