/*
 * Lets a user bind a phone number to the account given by the wxOpenId extra, set a password and
 * finish registration. The send button asks RegistryViewModel for a verification code, and on
 * success counter() runs a countdown on a background thread. The submit button checks the form and
 * calls wxRegistry. A returned user with a role is saved locally and logged into the NIM SDK
 * through loginIM, while a null user or one without a role goes to RoleSelectActivity. cancel()
 * and the countdown thread share the isOver flag.
 */
package com.obleren.contactspace.ui.login

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.auth.LoginInfo
import com.obleren.contactspace.AppViewModel
import com.obleren.contactspace.MainApplication
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.chat.config.NimCache
import com.obleren.contactspace.common.Constant
import com.obleren.contactspace.databinding.ActivityBindPhoneBinding
import com.obleren.contactspace.event.LoginUpdateEvent
import com.obleren.contactspace.event.RegisterSuccessEvent
import com.obleren.contactspace.entity.User
import com.obleren.contactspace.ui.login.viewmodel.RegistryViewModel
import com.obleren.contactspace.ui.web.WebViewActivity
import com.obleren.contactspace.uikit.api.NimUIKit
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.Utils
import com.obleren.contactspace.util.extensions.checkPassword
import com.obleren.contactspace.util.extensions.checkPhone
import com.obleren.contactspace.util.extensions.isBlank
import com.obleren.contactspace.util.extensions.toast
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.startActivity
import kotlin.concurrent.thread

class BindPhoneActivity : BaseActivity<ActivityBindPhoneBinding>() {
    /**
     * Scoped to this activity through ViewModelProvider, so it is created on first use and kept
     * across configuration changes.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(RegistryViewModel::class.java) }
    /**
     * Taken from the application's provider, not this activity, so the login flag and user written
     * on success are visible to any other code that reads the same AppViewModel.
     */
    internal val appViewModel by lazy { (Utils.getApp() as MainApplication).mProvider.get(AppViewModel::class.java) }
    /**
     * Read from the launching intent on first access. Submit dereferences it with !!, so a launch
     * without this extra throws when the form is submitted.
     */
    private val wxOpenId by lazy { intent.getStringExtra("wxOpenId") }
    /**
     * Toggled by the checkbox image. Submit stops with a toast while this is false.
     */
    private var agree: Boolean = false
    /**
     * Written by cancel() and polled by the countdown thread. Nothing in this class sets it back
     * to false.
     */
    private var isOver: Boolean = false
    private var showPassword: Boolean = false

    override fun init() {
        ImmersionBar.setTitleBarMarginTop(this, mBinding.toolbar)

        mBinding.btnGuide.setOnClickListener {
            WebViewActivity.start(this, "注册协议", "${Constant.BASE_URL}api/article/showRegAgreement")
        }

        mBinding.btnPrivacy.setOnClickListener {
            WebViewActivity.start(this, "隐私政策", "${Constant.BASE_URL}api/article/showPrivacyPolicy")
        }

        mBinding.cbAgree.setOnClickListener {
            agree = !agree

            if (agree) {
                mBinding.cbAgree.setImageResource(R.mipmap.icon_checkbox_green_checked)
            } else {
                mBinding.cbAgree.setImageResource(R.mipmap.icon_checkbox_green_normal)
            }
        }

        mBinding.btnSend.setOnClickListener {
            if (mBinding.etPhone.isBlank()) {
                toast("请输入手机号")
                return@setOnClickListener
            } else if (!mBinding.etPhone.checkPhone()) {
                toast("手机号格式不正确")
                return@setOnClickListener
            }

            // The countdown starts only after the server reports that the code was sent. The button
            // is disabled while the request runs and enabled again on error.
            mBinding.btnSend.isEnabled = false
            viewModel.bandPhone(mBinding.etPhone.text.toString(), success = {
                toast("验证码已发送")
                counter()
            }, error = { code: Int, msg: String ->
                mBinding.btnSend.isEnabled = true
                toast(msg)
            })
        }

        // Checks run in a fixed order and stop at the first failure, so only one toast appears:
        // phone present, phone format, code present, password present, password format, then
        // agreement.
        mBinding.btnSubmit.setOnClickListener {
            if (mBinding.etPhone.isBlank()) {
                toast("请输入手机号")
                return@setOnClickListener
            } else if (!mBinding.etPhone.checkPhone()) {
                toast("手机号格式不正确")
                return@setOnClickListener
            }

            if (mBinding.etCheckCode.isBlank()) {
                toast("请输入验证码")
                return@setOnClickListener
            }

            if (mBinding.etPWD.isBlank()) {
                toast("请设置密码")
                return@setOnClickListener
            } else if (!mBinding.etPWD.checkPassword()) {
                toast("密码格式错误")
                return@setOnClickListener
            }

            if (!agree) {
                toast("请阅读并勾选《注册协议》与《隐私政策》")
                return@setOnClickListener
            }

            // Only the presence of the code field was checked, so its content is sent exactly as
            // typed.
            viewModel.wxRegistry(wxOpenId!!, mBinding.etPhone.text.toString(), mBinding.etPWD.text.toString(), mBinding.etCheckCode.text.toString(), success = { user: User? ->
                if (user != null) {
                    // A user that already has a role is logged in directly; otherwise a role has to be chosen first
                    if (user.userRole.isNotEmpty()) {
                        // loginIM returns before the IM login completes. The account and token are
                        // also stored below straight away, so local state is set even if the IM
                        // login later fails.
                        loginIM(user.neteaseAccid, user.neteaseToken)

                        NimCache.setAccount(user.neteaseAccid)
                        SPUtil.setUser(user)
                        SPUtil.setLogin(true)
                        SPUtil.setIMAccount(user.neteaseAccid)
                        SPUtil.setIMToken(user.neteaseToken)

                        appViewModel.login = true
                        appViewModel.user = user

                        toast("登录成功")

                        // Both events are posted after SPUtil and appViewModel are updated, so any
                        // subscriber that reads them sees the new user.
                        EventBus.getDefault().post(RegisterSuccessEvent())
                        EventBus.getDefault().post(LoginUpdateEvent())

                        finish()
                    } else {
                        toast("绑定成功")
                        startActivity<RoleSelectActivity>()
                        finish()
                    }
                } else {
                    // A null user is handled the same way as a user without a role.
                    toast("绑定成功")
                    startActivity<RoleSelectActivity>()
                    finish()
                }
            }, error = { code: Int, msg: String ->
                toast(msg)
            })
        }

        // When showPassword is false the text is masked. Each tap swaps the icon and the
        // transformation method, then flips the flag.
        mBinding.ivShowPassword.setOnClickListener {
            if (!showPassword) {
                mBinding.ivShowPassword.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_show_password))
                mBinding.etPWD.transformationMethod = HideReturnsTransformationMethod.getInstance()
                // Swapping the transformation method can move the cursor, so it is put back at the
                // end of the text.
                mBinding.etPWD.setSelection(mBinding.etPWD.text.toString().length)

            } else {
                mBinding.ivShowPassword.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_hide_password))
                mBinding.etPWD.transformationMethod = PasswordTransformationMethod.getInstance()
                mBinding.etPWD.setSelection(mBinding.etPWD.text.toString().length)
            }

            showPassword = !showPassword
        }
    }

    /**
     * On success the callback stores the account and token again from the returned LoginInfo.
     * Failure and exception only show a toast and leave the values the caller saved in place.
     */
    internal fun loginIM(account: String, token: String) {
        NimUIKit.login(LoginInfo(account, token), object : RequestCallback<LoginInfo> {
            override fun onSuccess(param: LoginInfo) {
                NimCache.setAccount(param.account)
                NimUIKit.loginSuccess(param.account)
                SPUtil.setIMAccount(param.account)
                SPUtil.setIMToken(param.token)
            }

            override fun onFailed(code: Int) {
                // Codes 302 and 404 get the fixed login_failed string. Any other code is shown
                // inside the message.
                if (code == 302 || code == 404) {
                    toast(R.string.login_failed)
                } else {
                    toast("登录失败: $code")
                }
            }

            override fun onException(exception: Throwable) {
                toast(R.string.login_exception)
            }

        })
    }

    /**
     * Keeps the send button disabled for the whole countdown. The worker thread changes the UI
     * only through runOnUiThread.
     */
    internal fun counter() {
        mBinding.btnSend.isEnabled = false

        thread {
            var num = 60

            // Counts down from 60 to 0, one step per second, until cancelled
            while (!isOver) {
                // Copied to a val because num is decremented before the posted block runs.
                val seconds = num
                runOnUiThread {
                    mBinding.btnSend.text = "${seconds}秒"
                }
                Thread.sleep(1000.toLong())
                // Example: num starts at 60, so the labels 60 down to 0 are shown, 61 in all. The
                // loop breaks when num becomes -1, about 61 seconds after it started.
                if (--num < 0) break
            }

            // After a cancel the button keeps its disabled state and last label.
            if (!isOver) {
                runOnUiThread {
                    mBinding.btnSend.isEnabled = true
                    mBinding.btnSend.text = "获取验证码"
                }
            }
        }
    }

    /**
     * The countdown stops at its next check, which can come up to one second later because the
     * thread finishes its current sleep first.
     */
    override fun cancel() {
        isOver = true
    }
}
