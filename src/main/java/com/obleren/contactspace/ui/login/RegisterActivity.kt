/*
 * Runs the registration screen: it checks the phone number, verification code, password and
 * agreement box locally, then hands the request to RegistryViewModel with success and failure
 * callbacks. Sending a code disables the send button, and success starts a background countdown on
 * it. A successful registration stores the returned user with SPUtil and moves on to
 * RoleSelectActivity. The click handlers share the showPassword and agree flags, and cancel() sets
 * isOver to stop a running countdown.
 */
package com.obleren.contactspace.ui.login

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.common.Constant
import com.obleren.contactspace.databinding.ActivityRegisterBinding
import com.obleren.contactspace.ui.login.viewmodel.RegistryViewModel
import com.obleren.contactspace.ui.web.WebViewActivity
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.checkPassword
import com.obleren.contactspace.util.extensions.checkPhone
import com.obleren.contactspace.util.extensions.isBlank
import com.obleren.contactspace.util.extensions.toast
import kotlin.concurrent.thread
import org.jetbrains.anko.startActivity

class RegisterActivity : BaseActivity<ActivityRegisterBinding>() {
    /**
     * Holds the state before the current toggle; the handler reads it and only flips it as its
     * last step.
     */
    private var showPassword = false
    /**
     * Only the cbAgree click changes this flag, and the submit check reads it.
     */
    private var agree = false
    private var isOver = false
    /**
     * Created on first access, which happens in initObserver during init.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(RegistryViewModel::class.java)
    }

    private fun initObserver() {
        // Mirrors the view model's loading flag onto the shared loading UI for every request it
        // runs.
        viewModel.showLoading.observe(this) {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }
    }

    override fun init() {
        initObserver()
        mBinding.btnBack.setOnClickListener {
            finish()
        }
        mBinding.btnSwitchLogin.setOnClickListener {
            finish()
        }
        mBinding.btnGuide.setOnClickListener {
            WebViewActivity.start(
                this, "注册协议", "${Constant.BASE_URL}api/article/showRegAgreement"
            )
        }
        mBinding.btnPrivacy.setOnClickListener {
            WebViewActivity.start(
                this, "隐私政策", "${Constant.BASE_URL}api/article/showPrivacyPolicy"
            )
        }
        // The checkbox is an image, so its checked look is swapped by hand to match agree.
        mBinding.cbAgree.setOnClickListener {
            agree = !agree
            if (agree) {
                mBinding.cbAgree.setImageResource(R.mipmap.icon_checkbox_green_checked)
            } else {
                mBinding.cbAgree.setImageResource(R.mipmap.icon_checkbox_green_normal)
            }
        }
        // Validation stops at the first failed check, so only one toast is shown.
        mBinding.btnSend.setOnClickListener {
            if (mBinding.etPhone.isBlank()) {
                toast("请输入手机号")
                return@setOnClickListener
            }
            if (!mBinding.etPhone.checkPhone()) {
                toast("手机号格式不正确")
                return@setOnClickListener
            }
            // The countdown starts only after the code is sent successfully. The button is disabled
            // while the request runs and enabled again on failure.
            mBinding.btnSend.isEnabled = false
            viewModel.sendCode(mBinding.etPhone.text.toString(), {
                toast("验证码已发送")
                counter()
            }) { _, msg ->
                mBinding.btnSend.isEnabled = true
                toast(msg)
            }
        }
        // Checks run in field order: phone, code, password, then agreement; the first failure
        // toasts and returns before any request is made.
        mBinding.btnSubmit.setOnClickListener {
            if (mBinding.etPhone.isBlank()) {
                toast("请输入手机号")
                return@setOnClickListener
            }
            if (!mBinding.etPhone.checkPhone()) {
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
            }
            if (!mBinding.etPWD.checkPassword()) {
                toast("密码格式错误")
                return@setOnClickListener
            }
            if (!agree) {
                toast("请阅读并勾选《注册协议》与《隐私政策》")
                return@setOnClickListener
            }

            viewModel.registry(
                mBinding.etPhone.text.toString(),
                mBinding.etCheckCode.text.toString(),
                mBinding.etPWD.text.toString(),
                {
                    // A null user on success does nothing: there is no toast, the screen stays
                    // open and no error is shown.
                    it?.let {
                        SPUtil.setUser(it)
                        toast("注册成功")
                        startActivity<RoleSelectActivity>()
                        finish()
                    }
                }) { _, msg -> toast(msg) }
        }
        mBinding.ivShowPassword.setOnClickListener {
            if (!showPassword) {
                mBinding.ivShowPassword.setImageDrawable(
                    ContextCompat.getDrawable(
                        this, R.mipmap.icon_show_password
                    )
                )
                mBinding.etPWD.transformationMethod = HideReturnsTransformationMethod.getInstance()
                // Moves the cursor to the end of the text after the transformation is replaced.
                mBinding.etPWD.setSelection(mBinding.etPWD.text.toString().length)
            } else {
                mBinding.ivShowPassword.setImageDrawable(
                    ContextCompat.getDrawable(
                        this, R.mipmap.icon_hide_password
                    )
                )
                mBinding.etPWD.transformationMethod =
                    PasswordTransformationMethod.getInstance()
                mBinding.etPWD.setSelection(mBinding.etPWD.text.toString().length)
            }
            showPassword = !showPassword
        }
    }

    // Counts down from 60 to 0 on the send button, then re-enables it unless cancelled
    private fun counter() {
        // The button is already disabled by the send handler; this keeps it disabled for the whole
        // countdown.
        mBinding.btnSend.isEnabled = false
        thread {
            var seconds = 60
            // With no cancel, 60 down to 0 inclusive means 61 labels over about 61 seconds; after
            // 0 is shown and the sleep ends, seconds becomes -1 and the loop exits.
            while (!isOver && seconds >= 0) {
                // The value is copied so the posted runnable shows this tick's number, not one the
                // loop has already decremented.
                val second = seconds
                runOnUiThread {
                    mBinding.btnSend.text = "" + second + "秒"
                }
                Thread.sleep(1000L)
                seconds--
            }
            // After a cancel, the button stays disabled and keeps its last countdown label.
            if (!isOver) {
                runOnUiThread {
                    mBinding.btnSend.isEnabled = true
                    mBinding.btnSend.text = "获取验证码"
                }
            }
        }
    }

    /**
     * Sets the flag the countdown thread checks, so the loop stops at its next check after the
     * current one-second sleep.
     */
    override fun cancel() {
        isOver = true
    }
}
