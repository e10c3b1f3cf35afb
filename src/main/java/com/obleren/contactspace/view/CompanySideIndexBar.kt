package com.obleren.contactspace.view

import android.content.Context
import android.util.AttributeSet

/**
 * 公司列表的字母索引条; draws the same letters as SideIndexBar.
 */
class CompanySideIndexBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SideIndexBar(context, attrs, defStyleAttr)
