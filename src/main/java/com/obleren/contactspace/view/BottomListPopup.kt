package com.obleren.contactspace.view

import android.content.Context
import com.obleren.contactspace.entity.ApproveType
import com.obleren.contactspace.entity.OnSelectListener

/**
 * 状态筛选: one row per type, showing its title; the position indexes items.
 */
class BottomListPopup(context: Context, items: ArrayList<ApproveType>, listener: OnSelectListener) :
    BottomItemPopup(context, items.map { it.title }, listener::onSelect)
