package com.obleren.contactspace.view

import android.content.Context
import com.obleren.contactspace.entity.OnSelectListener

/**
 * 两项选择: position 0 is first, 1 is second.
 */
class BottomChoosePopup(context: Context, first: String, second: String, listener: OnSelectListener) :
    BottomItemPopup(context, listOf(first, second), listener::onSelect)
