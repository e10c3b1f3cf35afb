/*
 * One log-in path against the shared TestServer. A ten-digit phone and the WeChat button are each
 * rejected with an immediate toast, and then the manager's number signs in. Success is checked on
 * both sides: an imSession row in the server store for the user's neteaseAccid, and the same
 * accid, user and login flag in SPUtil, plus the toast and the finishing screen.
 */
package com.obleren.contactspace.account

import com.obleren.contactspace.waitFor
import android.os.Looper
import com.obleren.contactspace.TestServer
import com.obleren.contactspace.databinding.ActivityLoginBinding
import com.obleren.contactspace.ui.login.LoginActivity
import com.obleren.contactspace.util.SPUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Log in with phone and password (then the IM log-in); the WeChat button; a wrong phone. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @Test
    fun logsInWithPhoneAndPasswordThenIntoIm() {
        val store = TestServer.server.store
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val b = activity.mBinding as ActivityLoginBinding

        b.etPhone.setText("1380000000")
        b.etPWD.setText("Manager123")
        b.btnLogin.performClick()
        assertEquals("手机号格式错误", ShadowToast.getTextOfLatestToast())

        b.btnLoginWx.performClick()
        assertEquals("授权失败", ShadowToast.getTextOfLatestToast())

        b.etPhone.setText(TestServer.MANAGER)
        // The password field still holds Manager123 from the rejected attempt, so only the phone
        // is changed here.
        b.btnLogin.performClick()
        val accid = store.userByPhone(TestServer.MANAGER).s("neteaseAccid")
        // Waits for the IM step, which is the last part of the log-in: the server has the session
        // and SPUtil holds the accid.
        waitFor { store.first("imSession") { it.s("accid") == accid } != null && SPUtil.IMAccount == accid }

        assertTrue(SPUtil.isLogin())
        assertEquals(TestServer.MANAGER, SPUtil.getUser()!!.cellPhone)
        assertNotNull(store.first("imSession") { it.s("accid") == accid })
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }
}
