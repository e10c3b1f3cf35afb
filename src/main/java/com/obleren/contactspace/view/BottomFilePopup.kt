package com.obleren.contactspace.view

import android.content.Context
import com.obleren.contactspace.entity.OnSelectListener

/**
 * 文件操作: 0 rename, 1 delete.
 */
class BottomFilePopup(context: Context, listener: OnSelectListener) :
    BottomItemPopup(context, listOf("重命名", "删除"), listener::onSelect)
