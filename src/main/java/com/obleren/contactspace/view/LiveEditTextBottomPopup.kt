/*
 * A bottom XPopup sheet from popup_live_edit_text with one send button. The proxy is read only
 * when send is tapped, so setInputProxy can be called any time before that tap, even after the
 * sheet is shown.
 */
package com.obleren.contactspace.view

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.obleren.contactspace.R

/**
 * 直播间输入框: send passes the text (possibly empty) to the input proxy, then dismisses.
 */
class LiveEditTextBottomPopup(context: Context) : BottomPopupView(context) {

    private var inputProxy: InputProxy? = null

    override fun getImplLayoutId(): Int {
        return R.layout.popup_live_edit_text
    }

    override fun onCreate() {
        super.onCreate()
        val etInput = findViewById<EditText>(R.id.etPopupInput)
        findViewById<TextView>(R.id.btnPopupSend).setOnClickListener {
            // With no proxy set, the text is dropped silently, yet the sheet still closes.
            inputProxy?.onInput(etInput.text.toString())
            dismiss()
        }
    }

    fun setInputProxy(proxy: InputProxy) {
        inputProxy = proxy
    }

    fun interface InputProxy {
        fun onInput(content: String)
    }
}
