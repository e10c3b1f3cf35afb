/*
 * Resets a password by phone. The user requests a verification code, then submits phone, code and
 * new password through RegistryViewModel. A successful code request starts a background countdown
 * that writes the remaining seconds on the send button through runOnUiThread. isOver is the stop
 * flag shared between that thread and the activity; cancel sets it. The eye icon toggles whether
 * the password field shows plain text.
 */
package com.obleren.contactspace.ui.login

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.databinding.ActivityForgetPasswordBinding
import com.obleren.contactspace.ui.login.viewmodel.RegistryViewModel
import com.obleren.contactspace.util.extensions.checkPassword
import com.obleren.contactspace.util.extensions.checkPhone
import com.obleren.contactspace.util.extensions.isBlank
import com.obleren.contactspace.util.extensions.toast
import kotlin.concurrent.thread

/**
 * 忘记密码 / 修改密码: extras "title" (toolbar title) and "phone" (prefilled phone, may be empty).
 */
class ForgetPasswordActivity : BaseActivity<ActivityForgetPasswordBinding>() {
    private var showPassword = false
    /**
     * Set only by cancel and never reset, so after it is true any countdown stops and a later one
     * runs no ticks.
     */
    private var isOver = false
    private val viewModel by lazy {
        ViewModelProvider(this).get(RegistryViewModel::class.java)
    }

    override fun init() {
        // The view model's loading flag drives the base activity's loading indicator during
        // requests.
        viewModel.showLoading.observe(this) {
            if (it) showLoading() else hideLoading()
        }
        mBinding.toolbar.setTitle(intent.getStringExtra("title") ?: "忘记密码")
        // A missing phone extra leaves the field empty.
        mBinding.etPhone.setText(intent.getStringExtra("phone") ?: "")
        mBinding.btnSend.setOnClickListener {
            if (mBinding.etPhone.isBlank()) {
                toast("请输入手机号")
                return@setOnClickListener
            }
            if (!mBinding.etPhone.checkPhone()) {
                toast("手机号格式不正确")
                return@setOnClickListener
            }
            // Disabled before the request so repeated taps cannot send several codes; the error
            // callback re-enables it, while on success the countdown takes over.
            mBinding.btnSend.isEnabled = false
            viewModel.sendCodeChangePWD(mBinding.etPhone.text.toString(), {
                toast("验证码已发送")
                counter()
            }) { _, msg ->
                mBinding.btnSend.isEnabled = true
                toast(msg)
            }
        }
        mBinding.btnSubmit.setOnClickListener {
            // Checks run in order and stop at the first failure, each with its own toast: phone
            // present, phone format, code present, password present, password format.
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
            viewModel.changePassword(
                mBinding.etPhone.text.toString(),
                mBinding.etCheckCode.text.toString(),
                mBinding.etPWD.text.toString(),
                {
                    toast("密码修改成功")
                    finish()
                }) { _, msg -> toast(msg) }
        }
        mBinding.ivShowPassword.setOnClickListener {
            if (!showPassword) {
                mBinding.ivShowPassword.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_show_password))
                mBinding.etPWD.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                mBinding.ivShowPassword.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_hide_password))
                mBinding.etPWD.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            // Keeps the cursor at the end of the text after the transformation is swapped.
            mBinding.etPWD.setSelection(mBinding.etPWD.text.toString().length)
            // While the branch runs, showPassword holds the state before this tap; false means the
            // field was masked and is now being revealed.
            showPassword = !showPassword
        }
    }

    // Counts down from 60 to 0 on the send button, then re-enables it unless cancelled
    private fun counter() {
        // Disabled again here as well as in the send handler.
        mBinding.btnSend.isEnabled = false
        thread {
            // The loop shows 60 down to 0, which is 61 values. It sleeps one second after each, so
            // the button returns after about 61 seconds.
            var seconds = 60
            while (!isOver && seconds >= 0) {
                // A fresh val for each pass, because the posted lambda runs later and would
                // otherwise read seconds after it has been decremented.
                val second = seconds
                runOnUiThread { mBinding.btnSend.text = "" + second + "秒" }
                Thread.sleep(1000L)
                seconds--
            }
            // After cancel the button keeps its last countdown text and stays disabled.
            if (!isOver) {
                runOnUiThread {
                    mBinding.btnSend.isEnabled = true
                    mBinding.btnSend.text = "获取验证码"
                }
            }
        }
    }

    /**
     * Stops the countdown thread by setting the flag it checks before each tick.
     */
    override fun cancel() {
        isOver = true
    }
}
