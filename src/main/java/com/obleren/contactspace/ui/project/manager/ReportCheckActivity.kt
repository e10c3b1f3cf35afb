/*
 * Screen where a reviewer either approves or returns a report, identified by an id and a project
 * type read from launch extras. Approve submits at once, while return first requires non-blank
 * feedback text. Both buttons go through submit, which sends the decision and the feedback text to
 * the view model. On success it marks the three detail screens for refresh and closes. On error
 * code 1001 it clears the stored user, logs out of chat and hands off to MainActivity's logout.
 */
package com.obleren.contactspace.ui.project.manager

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.databinding.ActivityReportCheckBinding
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.ui.project.acceptance.AcceptanceDetailActivity
import com.obleren.contactspace.ui.project.emergency.EmergencyDetailActivity
import com.obleren.contactspace.ui.project.environment.ProjectDetailActivity
import com.obleren.contactspace.ui.project.vm.ReportCheckViewModel
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.isBlank
import com.obleren.contactspace.util.extensions.toast
import org.jetbrains.anko.startActivity

class ReportCheckActivity : BaseActivity<ActivityReportCheckBinding>() {

    val viewModel: ReportCheckViewModel by lazy { ViewModelProvider(this).get(ReportCheckViewModel::class.java) }
    /**
     * The id extra is mandatory: the non-null assertion throws if the activity is started without
     * it, and start always supplies it.
     */
    val id: String by lazy { intent.getStringExtra("id")!! }
    /**
     * Falls back to 1 when the launching intent carries no projectType extra.
     */
    private val projectType: Int by lazy { intent.getIntExtra("projectType", 1) }

    override fun init() {
        mBinding.toolbar.run {
            ImmersionBar.setTitleBarMarginTop(this@ReportCheckActivity, this)
        }

        mBinding.btnAgree.setOnClickListener { // 通过
            submit(true)
        }
        mBinding.btnDegree.setOnClickListener { // 退回
            // Feedback is required only when returning; approving may send an empty string.
            if (mBinding.etAdvice.isBlank()) {
                toast("请填写审核反馈")
            } else
                submit(false)
        }

        mBinding.etAdvice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                // Counter shows the current length out of 200; for example, 37 characters gives
                // "37/200", and a null sequence counts as 0. It only displays the count and does
                // not cut the text.
                mBinding.tvTextLength.text = "${s?.length ?: 0}/200"
            }

            override fun afterTextChanged(s: Editable?) {}

        })
    }

    companion object {
        fun start(context: Context, id: String, projectType: Int) =
            context.startActivity<ReportCheckActivity>("id" to id, "projectType" to projectType)
    }

    private fun submit(result: Boolean) {
        // Both the success and error callbacks call hideLoading, so the indicator is cleared
        // whichever way the request ends.
        showLoading()
        viewModel.reportCheck(projectType, id, result, mBinding.etAdvice.text.toString(),
            success = {
                hideLoading()
                toast("提交成功")
                //刷新数据
                ProjectDetailActivity.setNeedRefresh(true)
                AcceptanceDetailActivity.setNeedRefresh(true)
                EmergencyDetailActivity.setNeedRefresh(true)
                finish()
            }, error = { code, msg ->
                hideLoading()
                // 1001: 登录已过期
                if (code == 1001) {
                    toast("登录已过期")
                    //清空保存的用户信息
                    SPUtil.clearUser()

                    //退出聊天登录
                    LogoutHelper.logout()
                    // The stored user and chat session are cleared before this call, so the main
                    // screen sees a logged-out state.
                    MainActivity.logout(this, false)
                } else toast(msg)
            }
        )
    }
}
