/*
 * Holds the settings entries. Account security sends a guest to login first. Logout tears down the
 * local and IM sessions, resets AppViewModel, posts LogoutEvent and returns through MainActivity.
 * The logout button is shown only while SPUtil reports a login.
 */
package com.obleren.contactspace.ui.mine

import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.obleren.contactspace.AppViewModel
import com.obleren.contactspace.MainApplication
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.databinding.ActivitySettingsBinding
import com.obleren.contactspace.event.LogoutEvent
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.ui.login.LoginActivity
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.Utils
import com.obleren.contactspace.util.extensions.toast
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.startActivity

//设置界面
class SettingsActivity : BaseActivity<ActivitySettingsBinding>() {

    /**
     * Obtained through MainApplication rather than this activity, so the cleared login state is
     * not tied to this screen.
     */
    private val appViewModel: AppViewModel by lazy {
        (Utils.getApp() as MainApplication).mProvider.get(AppViewModel::class.java)
    }

    override fun init() {
        ImmersionBar.setTitleBarMarginTop(this, mBinding.toolbar)
        mBinding.toolbar.setTitle("设置")
        mBinding.btnAccountSecurity.setOnClickListener {
            // Checked on each tap, so a user who has just logged in reaches account security
            // directly.
            if (SPUtil.isLogin()) {
                startActivity<AccountSecurityActivity>()
            } else {
                startActivity<LoginActivity>()
            }
        }
        mBinding.btnLogout.setOnClickListener {
            // The local user goes first, then the IM session; MainActivity drops the session tab
            // and the index tab refreshes as a guest.
            SPUtil.clearUser()
            LogoutHelper.logout()
            appViewModel.setLogin(false)
            appViewModel.setUser(null)
            EventBus.getDefault().post(LogoutEvent())
            toast("已退出登录")
            MainActivity.logout(this, false)
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-evaluated on every resume, so returning from the login screen updates the button
        // without recreating the activity.
        mBinding.btnLogout.visibility = if (SPUtil.isLogin()) View.VISIBLE else View.GONE
    }
}
