/*
 * Shows a centered confirmation dialog with close, confirm and cancel buttons and reports which
 * one was pressed. The caller registers an OnDialogBackListener before the buttons are used.
 * onCreateDialog sets up the window, and onViewCreated styles the status bar and wires all three
 * buttons to this fragment. onClick turns the tapped button into an integer code, passes it to the
 * listener and then dismisses the dialog.
 */
package com.obleren.contactspace.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.obleren.contactspace.R
import com.obleren.contactspace.util.BarUtils

class LiveRoomBackDialog : DialogFragment(), View.OnClickListener {

    private var mWindow: Window? = null
    private var listener: OnDialogBackListener? = null

    companion object {
        @JvmStatic
        fun newInstance(): LiveRoomBackDialog {
            return LiveRoomBackDialog()
        }
    }

    private var mRootView: View? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        var dialog = Dialog(requireActivity(), R.style.MyDialogAgreement)
        // Tapping outside closes the dialog without calling the listener, since only onClick
        // reports a choice.
        dialog?.setCanceledOnTouchOutside(true)
        mWindow = dialog.window
        if (mWindow != null) {
            val params = mWindow!!.attributes
            params.gravity = Gravity.CENTER
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.dimAmount = 0.4f
            mWindow!!.attributes = params
            mWindow!!.setBackgroundDrawableResource(R.drawable.live_room_dialog_bg)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mRootView =
            inflater.inflate(R.layout.dialog_live_room_back_layout, container, false)
        return mRootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initImmersionBar()
        initView()
    }

    private fun initView() {
        requireView().findViewById<TextView>(R.id.btnLiveRoomClose).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.btnLiveRoomConfirm).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.btnLiveRoomCancel).setOnClickListener(this)
    }

    fun initImmersionBar() {
        // Relies on onCreateDialog having set mWindow. A null window throws here.
        BarUtils.setStatusBarLightMode(mWindow!!, true)
    }

    override fun onClick(v: View) {
        // Codes: cancel 0, confirm 1, close 2. If no listener is set, nothing is reported, but the
        // dialog is still dismissed below.
        when (v.id) {
            R.id.btnLiveRoomClose -> {
                listener?.onClick(2)
            }
            R.id.btnLiveRoomCancel -> {
                listener?.onClick(0)
            }
            R.id.btnLiveRoomConfirm -> {
                listener?.onClick(1)
            }
        }
        this.dismiss()
    }

    fun setOnDialogListener(listener: OnDialogBackListener?) {
        this.listener = listener
    }

    /**
     * Receives the button code from onClick, so implementations branch on 0, 1 or 2.
     */
    interface OnDialogBackListener {
        fun onClick(type: Int)
    }

}
