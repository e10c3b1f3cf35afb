/*
 * Confirms and performs account cancellation. The confirm button calls MineViewModel.cancelAccount
 * only once the agreement box is ticked, and that view model's showLoading drives the loading
 * dialog. A successful cancellation and an error with code 1001 both run logout, which clears the
 * local and IM sessions, resets AppViewModel, posts LogoutEvent and leaves through MainActivity;
 * any other error only shows its message.
 */
package com.obleren.contactspace.ui.mine

import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.obleren.contactspace.AppViewModel
import com.obleren.contactspace.MainApplication
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.databinding.ActivityCancelAccountBinding
import com.obleren.contactspace.event.LogoutEvent
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.home.mine.vm.MineViewModel
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.Utils
import com.obleren.contactspace.util.extensions.toast
import org.greenrobot.eventbus.EventBus

//注销账号界面
class CancelAccountActivity : BaseActivity<ActivityCancelAccountBinding>() {

    val viewModel by lazy {
        ViewModelProvider(this).get(MineViewModel::class.java)
    }

    /**
     * Taken from the provider held by MainApplication rather than ViewModelProvider(this), so it
     * is not tied to this activity.
     */
    private val appViewModel: AppViewModel by lazy {
        (Utils.getApp() as MainApplication).mProvider.get(AppViewModel::class.java)
    }

    override fun init() {
        ImmersionBar.setTitleBarMarginTop(this, mBinding.toolbar)
        mBinding.toolbar.setTitle("注销账号")
        viewModel.showLoading.observe(this) {
            if (it) showLoading() else hideLoading()
        }
        mBinding.btnConfirm.setOnClickListener {
            if (!mBinding.cbAgree.isChecked) {
                toast("请阅读并同意注销须知")
                return@setOnClickListener
            }
            viewModel.cancelAccount({
                toast("账号已注销")
                logout()
            }, { code, msg ->
                if (code == 1001) {
                    // Code 1001 is handled like success: the toast says the login expired and the
                    // same local logout runs.
                    toast("登录已过期")
                    logout()
                } else {
                    toast(msg)
                }
            })
        }
    }

    private fun logout() {
        SPUtil.clearUser()
        LogoutHelper.logout()
        appViewModel.setLogin(false)
        appViewModel.setUser(null)
        EventBus.getDefault().post(LogoutEvent())
        MainActivity.logout(this, false)
        finish()
    }
}
