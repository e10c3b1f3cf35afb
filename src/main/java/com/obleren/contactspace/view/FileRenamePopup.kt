package com.obleren.contactspace.view

import android.content.Context
import android.view.View
import android.widget.EditText
import com.lxj.xpopup.core.CenterPopupView
import com.obleren.contactspace.R
import com.obleren.contactspace.entity.OnFileReasonListener

/**
 * 文件重命名: the input starts with the current name; confirm passes the trimmed new name to the
 * listener and dismisses. A blank name is not passed on and keeps the popup open.
 */
class FileRenamePopup(context: Context, private val currentName: String, val listener: OnFileReasonListener) :
    CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.file_rename_layout
    }

    override fun onCreate() {
        super.onCreate()
        val etRename = findViewById<EditText>(R.id.etRename)
        etRename.setText(currentName)
        etRename.setSelection(currentName.length)
        findViewById<View>(R.id.btnCancel).setOnClickListener { dismiss() }
        findViewById<View>(R.id.btnConfirm).setOnClickListener {
            val name = etRename.text.toString().trim()
            if (name.isNotEmpty()) {
                listener.onReason(name)
                dismiss()
            }
        }
    }
}
