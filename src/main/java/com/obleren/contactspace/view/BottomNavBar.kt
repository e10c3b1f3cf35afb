package com.obleren.contactspace.view

import android.content.Context
import android.util.AttributeSet
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.ashokvarma.bottomnavigation.BottomNavigationItem
import com.ashokvarma.bottomnavigation.TextBadgeItem

/**
 * 首页底部导航: four tabs in the order of the main screen's fragments (0 index, 1 session,
 * 2 moment, 3 mine). The session tab carries the unread badge.
 */
class BottomNavBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BottomNavigationBar(context, attrs, defStyleAttr) {

    private val unreadBadge = TextBadgeItem().setHideOnSelect(false).hide(false)

    init {
        setMode(MODE_FIXED)
        setBackgroundStyle(BACKGROUND_STYLE_STATIC)
        addItem(BottomNavigationItem(android.R.drawable.ic_menu_view, "首页"))
        addItem(BottomNavigationItem(android.R.drawable.ic_dialog_email, "消息").setBadgeItem(unreadBadge))
        addItem(BottomNavigationItem(android.R.drawable.ic_menu_share, "圈子"))
        addItem(BottomNavigationItem(android.R.drawable.ic_menu_myplaces, "我的"))
        setFirstSelectedPosition(0)
        initialise()
    }

    /**
     * Shows the count on the session tab ("99+" above 99); 0 or less hides the badge.
     */
    fun setUnreadNum(count: Int) {
        if (count > 0) {
            unreadBadge.setText(if (count > 99) "99+" else count.toString())
            unreadBadge.show(false)
        } else {
            unreadBadge.hide(false)
        }
    }
}
