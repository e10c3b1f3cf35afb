package com.obleren.contactspace.view

/**
 * 可点击的彩色文字 (no underline) with the listener given as an object or a lambda.
 */
class SpanClickableSpan(color: Int, listener: ClickableSpanNoUnderline.OnClickListener) :
    ClickableSpanNoUnderline(color, listener)
