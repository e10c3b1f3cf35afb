package com.obleren.contactspace.view

import android.content.Context
import com.obleren.contactspace.entity.OnSelectListener

/**
 * 分享给: 0 a friend, 1 a team.
 */
class ChooseContactPopup(context: Context, listener: OnSelectListener) :
    BottomItemPopup(context, listOf("好友", "群组"), listener::onSelect)
