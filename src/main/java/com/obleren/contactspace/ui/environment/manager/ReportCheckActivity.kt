/*
 * Shows a review form for one item whose id arrives as the "id" intent extra, letting the user
 * approve or reject it with written advice. Both buttons go through submit, which shows a loading
 * indicator and passes the id, the choice and the advice text to the view model. On success it
 * sets the needRefresh flags of three other screens so they reload, then closes. On failure, code
 * 1001 clears the stored user and logs out, and any other code toasts the message.
 */
package com.obleren.contactspace.ui.environment.manager

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.ViewModelProviders
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.databinding.ActivityReportCheckBinding
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.ui.environment.EnvironmentMainActivity
import com.obleren.contactspace.ui.environment.business.ProjectDetailActivity
import com.obleren.contactspace.ui.environment.manager.vm.ReportCheckViewModel
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.isBlank
import com.obleren.contactspace.util.extensions.toast
import org.jetbrains.anko.startActivity

class ReportCheckActivity(private val layout: Int = R.layout.activity_report_check) : BaseActivity<ActivityReportCheckBinding>() {
    override fun getLayout() = layout

    /**
     * Created on first use, so it must not be touched before the activity is attached.
     */
    val viewModel by lazy {
        ViewModelProviders.of(this).get(ReportCheckViewModel::class.java)
    }

    /**
     * Null if the screen was opened without the extra; start always sets it.
     */
    val id by lazy {
        intent.getStringExtra("id")
    }

    override fun init() {

        mBinding.btnAgree.setOnClickListener {
            submit(true)
        }

        // Rejecting needs non-blank advice, while approving sends whatever text is there, even
        // empty.
        mBinding.btnDegree.setOnClickListener {
            if (mBinding.etAdvice.isBlank()) {
                toast("请填写审核反馈")
            } else {
                submit(false)
            }
        }

        mBinding.etAdvice.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Live counter against 200, e.g. 15 typed characters show "15/200".
                mBinding.tvTextLength.text = "${s?.length ?: 0}/200"
            }
        })

    }

    private fun submit(agree: Boolean) {
        showLoading()
        viewModel.reportCheck(id, agree, mBinding.etAdvice.text.toString(), {
            hideLoading()
            toast("提交成功")
            // These flags are read by the other screens when they resume, so they reload once
            // after this screen finishes.
            ProjectDetailActivity.needRefresh = true
            ReportCheckListActivity.needRefresh = true
            EnvironmentMainActivity.needRefresh = true
            finish()
        }, { code,msg ->
            hideLoading()
            // 1001 is handled as an expired login: clear the saved user, log out of chat and
            // return to the main screen.
            if (code == 1001) {
                toast("登录已过期")
                SPUtil.clearUser()
                LogoutHelper.logout()
                MainActivity.logout(this, false)
            } else {
                toast(msg)
            }
        })
    }

    companion object {
        fun start(context: Context, id: String) {
            context.startActivity<ReportCheckActivity>("id" to id)
        }
    }

}
