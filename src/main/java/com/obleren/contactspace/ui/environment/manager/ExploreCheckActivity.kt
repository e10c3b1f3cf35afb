/*
 * Lets the user approve or reject the item whose id arrived in the "id" extra, sending the
 * decision and the advice text through the view model. Approval is sent at once, while rejection
 * first requires non-blank advice. On success it sets the refresh flags of three other screens and
 * closes. Error code 1001 clears the stored user and logs out; any other error shows the returned
 * message.
 */
package com.obleren.contactspace.ui.environment.manager

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.ViewModelProviders
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.databinding.ActivityExploreCheckBinding
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.ui.environment.EnvironmentMainActivity
import com.obleren.contactspace.ui.project.environment.ProjectDetailActivity
import com.obleren.contactspace.ui.environment.manager.vm.ExploreCheckViewModel
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.isBlank
import com.obleren.contactspace.util.extensions.toast
import org.jetbrains.anko.startActivity

/**
 * Android creates activities with a no-argument constructor, so the default layout is the one
 * used.
 */
class ExploreCheckActivity(private val layout: Int = R.layout.activity_explore_check)
    : BaseActivity<ActivityExploreCheckBinding>() {
    override fun getLayout() = layout

    val viewModel: ExploreCheckViewModel by lazy {
        ViewModelProviders.of(this).get(ExploreCheckViewModel::class.java)
    }
    /**
     * Null if the screen was opened without the "id" extra; submitting then throws.
     */
    val id: String? by lazy {
        intent.getStringExtra("id")
    }

    override fun init() {

        mBinding.btnAgree.setOnClickListener {
            submit(true)
        }
        // Only rejection needs feedback: blank advice shows a toast and nothing is sent, while
        // approval at the listener above sends even empty advice.
        mBinding.btnDegree.setOnClickListener {
            with(mBinding.etAdvice) {
                if (isBlank()) toast("请填写审核反馈") else submit(false)
            }
        }
        //监听输入框文字变化
        mBinding.etAdvice.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int,
                                           after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //动态显示已输入字数
                mBinding.tvTextLength.text = "${(s?.length ?: 0)}/200"
            }
        })
    }

    /**
     * Both callbacks call hideLoading, so the indicator started here is cleared on success and on
     * failure.
     */
    private fun submit(result: Boolean) {
        showLoading()
        viewModel.exploreCheck(id!!, result, mBinding.etAdvice.text.toString(), {
            hideLoading()
            toast("提交成功")
            //刷新前页面
            ProjectDetailActivity.needRefresh = true
            ExploreCheckListActivity.needRefresh = true
            EnvironmentMainActivity.needRefresh = true
            finish()
        }, { errorCode, errorMsg ->
            hideLoading()
            // 1001 is handled as an expired login: stored user cleared, chat logged out, then
            // routed through MainActivity; this screen is not finished here.
            if (errorCode == 1001) {
                //登录过期
                toast("登录已过期")
                SPUtil.clearUser()
                LogoutHelper.logout()
                MainActivity.logout(this, false)
            } else {
                toast(errorMsg)
            }
        })
    }

    companion object {
        /**
         * This is the only entry point shown that supplies the "id" extra.
         */
        fun start(context: Context, id: String) {
            context.startActivity<ExploreCheckActivity>("id" to id)
        }
    }
}
