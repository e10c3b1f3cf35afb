/*
 * Registers a new number through the sign-up screen, which is opened from the log-in screen's
 * switch button, against the shared TestServer. It requests a code and first submits one known to
 * differ from the real code, to get the expiry toast. It then submits the real code read from the
 * store. Success means the server knows the user, SPUtil holds it, the success toast is shown and
 * the role selection screen is queued as the next start.
 */
package com.obleren.contactspace.account

import com.obleren.contactspace.waitFor
import android.os.Looper
import com.obleren.contactspace.TestServer
import com.obleren.contactspace.databinding.ActivityLoginBinding
import com.obleren.contactspace.databinding.ActivityRegisterBinding
import com.obleren.contactspace.ui.login.LoginActivity
import com.obleren.contactspace.ui.login.RegisterActivity
import com.obleren.contactspace.ui.login.RoleSelectActivity
import com.obleren.contactspace.util.SPUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Register with an SMS code from the log-in screen; a wrong code first. */
@RunWith(RobolectricTestRunner::class)
class RegisterTest {

    @Test
    fun registersWithTheSmsCodeThenChoosesARole() {
        val store = TestServer.server.store
        val phone = "13900000101"
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        (login.mBinding as ActivityLoginBinding).btnSwitchRegister.performClick()
        val intent = shadowOf(login).nextStartedActivity
        assertEquals(RegisterActivity::class.java.name, intent.component!!.className)
        val register = Robolectric.buildActivity(RegisterActivity::class.java, intent).setup().get()
        val b = register.mBinding as ActivityRegisterBinding

        b.etPhone.setText(phone)
        b.btnSend.performClick()
        waitFor { store.lastSmsCode(phone) != null && ShadowToast.getTextOfLatestToast() == "验证码已发送" }
        b.etPWD.setText("Newuser123")
        b.cbAgree.performClick()
        // Picks a code that cannot match: "000000", unless the server happened to send exactly
        // that, in which case "111111".
        b.etCheckCode.setText("000000".takeIf { it != store.lastSmsCode(phone) } ?: "111111")
        b.btnSubmit.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "验证码错误或已过期" }
        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast())

        b.etCheckCode.setText(store.lastSmsCode(phone))
        b.btnSubmit.performClick()
        // Peeks rather than pops, so the started intent is still queued for the check at the end.
        waitFor { shadowOf(register).peekNextStartedActivity() != null }

        assertNotNull(store.userByPhone(phone))
        assertEquals(phone, SPUtil.getUser()!!.cellPhone)
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast())
        assertEquals(RoleSelectActivity::class.java.name, shadowOf(register).nextStartedActivity.component!!.className)
    }
}
