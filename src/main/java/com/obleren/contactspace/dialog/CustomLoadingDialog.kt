/*
 * Shows a centered loading dialog with a title, a content line and a progress bar, and tapping
 * outside it does not close it. Callers set title, content and indeterminate mode on the instance.
 * onCreateDialog sizes and dims the window, onCreateView inflates the layout, and onViewCreated
 * styles the status bar and then copies the stored fields into the views. Title and indeterminate
 * mode are read only at that point, while setDialogContent and setProgress also write straight to
 * the views once they exist.
 */
package com.obleren.contactspace.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.obleren.contactspace.R
import com.obleren.contactspace.util.BarUtils

class CustomLoadingDialog : DialogFragment() {

    private var mRootView: View? = null
    /**
     * Set in onCreateDialog. initImmersionBar force-unwraps it, so it must be non-null by the time
     * onViewCreated runs.
     */
    private var mWindow: Window? = null

    /**
     * title and isIndeterminate reach the views only through initView, so they must be set before
     * the view is created to take effect.
     */
    private var title: String? = null
    private var content: String? = null
    private var isIndeterminate: Boolean = false

    companion object {
        fun newInstance(): CustomLoadingDialog {
            return CustomLoadingDialog()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity(), R.style.CustomDialog)
        dialog.setCanceledOnTouchOutside(false)
        mWindow = dialog.window
        if (mWindow != null) {
            val params = mWindow!!.attributes
            params.gravity = Gravity.CENTER
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.dimAmount = 0.5f
            mWindow!!.attributes = params
            mWindow!!.setBackgroundDrawableResource(R.drawable.custom_dialog_bg)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mRootView =
            inflater.inflate(R.layout.dialog_custom_loading_layout, container, false)
        return mRootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initImmersionBar()
        initView()
    }

    private fun initView() {
        requireView().findViewById<TextView>(R.id.dialogTitle)
            .text = if (!TextUtils.isEmpty(title)) title else ""
        requireView().findViewById<TextView>(R.id.dialogContent)
            .text = if (!TextUtils.isEmpty(content)) content else ""
        requireView().findViewById<ProgressBar>(R.id.dialogProgress).isIndeterminate = isIndeterminate
        // Determinate mode starts at 50 of 100 until setProgress changes it.
        requireView().findViewById<ProgressBar>(R.id.dialogProgress).progress = 50
        requireView().findViewById<ProgressBar>(R.id.dialogProgress).max = 100
    }

    fun setDialogTitle(title: String?) {
        this.title = title
    }

    fun setDialogContent(content: String?) {
        this.content = content

        // view is null before onCreateView and after the view is destroyed. In that case only the
        // field is kept, and initView applies it later.
        val tvContent = view?.findViewById<TextView>(R.id.dialogContent)
        if (tvContent != null) {
            tvContent.text = if (TextUtils.isEmpty(content)) "" else content
        }
    }

    fun setIndeterminate(isIndeterminate: Boolean) {
        this.isIndeterminate = isIndeterminate
    }

    fun setProgress(progress: Int) {
        // The value is not stored in a field. A call made before the view exists is dropped, and
        // initView later sets progress to 50.
        view?.findViewById<ProgressBar>(R.id.dialogProgress)?.progress = progress
    }

    private fun initImmersionBar() {
        // Throws if the dialog had no window, because mWindow is force-unwrapped.
        BarUtils.setStatusBarLightMode(mWindow!!, true)
    }

}
