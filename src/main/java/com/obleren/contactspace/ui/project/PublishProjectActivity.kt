/*
 * Shows a screen with three buttons for publishing a project, and each tap fetches the user's info
 * before choosing where to go. The fetched user is saved through SPUtil. The flow then branches on
 * userRole and auditStatus: an empty role or a rejected audit opens role selection, a pending
 * audit shows a popup, and an approved audit opens the screen matching the button's type. Error
 * code 1001 clears the stored user and logs out. Any other error is shown as a toast.
 */
package com.obleren.contactspace.ui.project

import androidx.lifecycle.ViewModelProvider

import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.databinding.ActivityPublishProjectBinding
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.home.index.vm.IndexViewModel
import com.obleren.contactspace.ui.login.RoleSelectActivity
import com.obleren.contactspace.ui.project.acceptance.AcceptanceActivity
import com.obleren.contactspace.ui.project.business.BudgetActivity
import com.obleren.contactspace.ui.project.emergency.EmergencyActivity
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.toast

import org.jetbrains.anko.startActivity

/**
 * 发布项目
 */
class PublishProjectActivity : BaseActivity<ActivityPublishProjectBinding>() {

    /**
     * The ViewModel is scoped to this activity and is only obtained when getUserInfo first uses
     * it.
     */
    private val indexViewModel: IndexViewModel by lazy { // vm创建
        ViewModelProvider(this).get(IndexViewModel::class.java)
    }

    override fun init() {
        ImmersionBar.setTitleBarMarginTop(this, mBinding.toolbar)

        // The numbers 1, 2 and 3 are only interpreted in the approved-audit branch of getUserInfo.
        // A new button needs a matching branch there, or it does nothing once the user is
        // approved.
        mBinding.btnEnvironment.setOnClickListener { getUserInfo(1) }
        mBinding.btnComplete.setOnClickListener { getUserInfo(2) }
        mBinding.btnEmergency.setOnClickListener { getUserInfo(3) }
    }

    /**
     * 获取个人信息
     */
    private fun getUserInfo(type: Int) {
        // The user info is fetched again on every tap, so the decision never relies on an earlier
        // result. A successful call that returns null does nothing at all.
        indexViewModel.getUserInfo(
            success = { userInfo ->
                if (userInfo != null) {
                    // The user is saved before any branching, so the stored copy is updated even
                    // when no navigation follows.
                    SPUtil.setUser(userInfo)
                    if (userInfo.userRole.isNotEmpty()) { // 已选择角色了

                        // The status is compared as a string. Any value other than "0", "1" or "2"
                        // leaves the user on this screen with no feedback.
                        when (userInfo.auditStatus) {
                            "0" -> { // 待审核
                                // Touching outside does not close the popup, and both of its
                                // actions are empty, so it only informs the user.
                                XPopup.Builder(this)
                                    .dismissOnTouchOutside(false)
                                    .popupAnimation(PopupAnimation.NoAnimation)
                                    .asConfirm("提示", "您的身份信息正在审核中，请稍后", "", "确定", {

                                    }, {

                                    }, true)
                                    .show()
                            }
                            "1" -> { // 审核通过
                                // A type outside 1 to 3 falls through without opening anything.
                                when (type) {
                                    1 -> { // 环境检测
                                        startActivity<BudgetActivity>()
                                    }
                                    2 -> { // 验收检测
                                        startActivity<AcceptanceActivity>()
                                    }
                                    3 -> { // 应急检测
                                        startActivity<EmergencyActivity>()
                                    }
                                }
                            }
                            "2" -> { // 审核驳回
                                // 重新跳入选择角色界面，审核
                                startActivity<RoleSelectActivity>()
                            }
                        }

                    } else {
                        // 跳入选择角色界面，审核
                        startActivity<RoleSelectActivity>()
                    }
                }
            },
            error = { errorCode, errorMessage ->
                if (errorCode == 1001) { // 登录过期
                    // The steps run in this order: toast, clear the stored user, then the two
                    // logout calls.
                    toast("登录已过期")
                    SPUtil.clearUser()
                    LogoutHelper.logout()
                    MainActivity.logout(this, false)
                } else {
                    toast(errorMessage)
                }
            }
        )
    }

}
