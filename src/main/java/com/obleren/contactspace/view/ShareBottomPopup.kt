package com.obleren.contactspace.view

import android.content.Context

/**
 * 分享方式: 0 text image, 1 link, 2 a project team, 3 a friend or team.
 */
class ShareBottomPopup(context: Context, listener: (Int) -> Unit) :
    BottomItemPopup(context, listOf("分享图片", "分享链接", "分享到项目群", "分享给好友"), listener)
