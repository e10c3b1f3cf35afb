/*
 * A centered XPopup dialog built from file_reason_layout, with its two buttons wired once in
 * onCreate. Cancel closes it without ever calling the listener.
 */
package com.obleren.contactspace.view

import android.content.Context
import android.view.View
import android.widget.EditText
import com.lxj.xpopup.core.CenterPopupView
import com.obleren.contactspace.R
import com.obleren.contactspace.entity.OnFileReasonListener

/**
 * 填写原因: confirm passes the trimmed text (possibly empty) to the listener, then dismisses.
 */
class FileReasonPopup(context: Context, val listener: OnFileReasonListener) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.file_reason_layout
    }

    override fun onCreate() {
        super.onCreate()
        // The confirm handler captures this field, so it reads whatever the field holds at tap
        // time.
        val etReason = findViewById<EditText>(R.id.etReason)
        findViewById<View>(R.id.btnCancel).setOnClickListener { dismiss() }
        findViewById<View>(R.id.btnConfirm).setOnClickListener {
            listener.onReason(etReason.text.toString().trim())
            dismiss()
        }
    }
}
