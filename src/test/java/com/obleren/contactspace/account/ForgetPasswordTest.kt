/*
 * Drives the forgot-password flow against the shared TestServer. It opens the screen from the
 * log-in button and checks the started intent's target, then requests an SMS code and reads that
 * code straight from the server's store. It submits once without a password, then again with one.
 * The test ends when the screen finishes, and store.checkPassword then confirms that the server
 * holds the new password.
 */
package com.obleren.contactspace.account

import com.obleren.contactspace.waitFor
import android.os.Looper
import com.obleren.contactspace.TestServer
import com.obleren.contactspace.databinding.ActivityForgetPasswordBinding
import com.obleren.contactspace.databinding.ActivityLoginBinding
import com.obleren.contactspace.ui.login.ForgetPasswordActivity
import com.obleren.contactspace.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Forgot password from the log-in screen: SMS code, new password; an empty password first. */
@RunWith(RobolectricTestRunner::class)
class ForgetPasswordTest {

    @Test
    fun setsANewPasswordWithTheSmsCode() {
        val store = TestServer.server.store
        val phone = TestServer.TECHNICIAN
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        (login.mBinding as ActivityLoginBinding).btnForgetPwd.performClick()
        val intent = shadowOf(login).nextStartedActivity
        assertEquals(ForgetPasswordActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(ForgetPasswordActivity::class.java, intent).setup().get()
        val b = screen.mBinding as ActivityForgetPasswordBinding

        b.etPhone.setText(phone)
        b.btnSend.performClick()
        // Waits for both the stored code and the sent toast, because the request answers on a
        // network thread and waitFor idles the main looper until it does.
        waitFor { store.lastSmsCode(phone) != null && ShadowToast.getTextOfLatestToast() == "验证码已发送" }
        b.etCheckCode.setText(store.lastSmsCode(phone))
        b.btnSubmit.performClick()
        // Asserted without waiting, because the empty-password check toasts right on the click,
        // before any request is made.
        assertEquals("请设置密码", ShadowToast.getTextOfLatestToast())

        b.etPWD.setText("Changed123")
        b.btnSubmit.performClick()
        waitFor { screen.isFinishing }

        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast())
        assertTrue(store.checkPassword(store.userByPhone(phone), "Changed123"))
    }
}
