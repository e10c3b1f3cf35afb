/*
 * Shows a centred confirmation popup built from R.layout.popup_center_confirm. The setters only
 * store values in fields, and onCreateView reads them once, so they must be called before the
 * dialog's view is created; later calls do not change a dialog that is already showing. Nothing is
 * put in the fragment arguments, so a recreated instance falls back to type 0, empty texts and no
 * listener.
 */
package com.obleren.contactspace.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.obleren.contactspace.R

/**
 * 确认对话框 with a title and a content text. Type 0 shows cancel (reported as 0) and confirm
 * (reported as 1); any other type shows only confirm. Each button reports, then dismisses.
 */
class CustomDialog : DialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): CustomDialog {
            return CustomDialog()
        }
    }

    private var dialogType = 0
    private var dialogTitle = ""
    private var dialogContent = ""
    private var listener: OnDialogListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // dialog is null when the fragment is added as a plain fragment rather than shown as a
        // dialog, so the safe call skips it.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = inflater.inflate(R.layout.popup_center_confirm, container, false)
        view.findViewById<TextView>(R.id.tvPopupTitle).text = dialogTitle
        view.findViewById<TextView>(R.id.tvPopupContent).text = dialogContent
        view.findViewById<TextView>(R.id.btnPopupCancel).apply {
            text = "取消"
            visibility = if (dialogType == 0) View.VISIBLE else View.GONE
            setOnClickListener { onButton(0) }
        }
        view.findViewById<TextView>(R.id.btnPopupConfirm).apply {
            text = "确定"
            setOnClickListener { onButton(1) }
        }
        return view
    }

    private fun onButton(type: Int) {
        // The listener, if one is set, hears the button before dismiss runs; with no listener, the
        // button only closes the dialog.
        listener?.onClick(type)
        dismiss()
    }

    fun setDialogType(type: Int) {
        dialogType = type
    }

    fun setDialogTitle(title: String) {
        dialogTitle = title
    }

    fun setDialogContent(content: String) {
        dialogContent = content
    }

    fun setOnDialogListener(listener: OnDialogListener) {
        this.listener = listener
    }

    interface OnDialogListener {
        fun onClick(type: Int)
    }
}
