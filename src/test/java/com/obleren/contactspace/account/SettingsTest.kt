/*
 * Drives the settings screens under Robolectric, checking results against the TestServer store.
 * openSettings builds MainActivity, switches to the mine tab and follows the started intent to a
 * real SettingsActivity. The single test then logs one account out and cancels a second one. Each
 * screen is built from the intent the previous screen started, so the screens run in the order a
 * user reaches them. The checks read both the shared SPUtil login state and the store's tables.
 */
package com.obleren.contactspace.account

import com.obleren.contactspace.waitFor
import android.os.Looper
import com.obleren.contactspace.TestServer
import com.obleren.contactspace.databinding.ActivityAccountSecurityBinding
import com.obleren.contactspace.databinding.ActivityCancelAccountBinding
import com.obleren.contactspace.databinding.ActivityMainBinding
import com.obleren.contactspace.databinding.ActivitySettingsBinding
import com.obleren.contactspace.databinding.FragmentMineBinding
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.home.mine.MineFragment
import com.obleren.contactspace.ui.mine.AccountSecurityActivity
import com.obleren.contactspace.ui.mine.CancelAccountActivity
import com.obleren.contactspace.ui.mine.SettingsActivity
import com.obleren.contactspace.util.SPUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** From the mine tab to settings: log out; then account security → cancel the account (consent first). */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * Shared store of the test server. The test reads its imSession and user records to confirm
     * server-side effects, not only what the UI shows.
     */
    private val store = TestServer.server.store

    /** MainActivity on the mine tab; taps 设置. */
    private fun openSettings(): SettingsActivity {
        // Clearing this flag first makes MainActivity open without the agreement popup, which
        // StartTest shows on the home screen while the flag is still set.
        SPUtil.isFirstShow = false
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        (main.mBinding as ActivityMainBinding).mainMenu.selectTab(3)
        // Running the main looper lets the tab's fragment transaction commit before the fragment
        // manager is queried.
        shadowOf(Looper.getMainLooper()).idle()
        val mine = main.supportFragmentManager.findFragmentByTag(MainActivity.TAG_MINE) as MineFragment
        (mine.mBinding as FragmentMineBinding).btnToSettings.performClick()
        // MainActivity may have started other activities during setup, so started intents are
        // drained one by one until the one for SettingsActivity turns up.
        var next = shadowOf(main).nextStartedActivity
        while (next.component?.className != SettingsActivity::class.java.name) next = shadowOf(main).nextStartedActivity
        // Robolectric does not launch started intents itself; building from the captured intent
        // gives SettingsActivity the extras the click put in.
        return Robolectric.buildActivity(SettingsActivity::class.java, next).setup().get()
    }

    @Test
    fun logsOutThenCancelsAnAccount() {
        // loginAs returns the user record, and its neteaseAccid is the key for the IM session that
        // logging out must remove.
        val manager = TestServer.loginAs(TestServer.MANAGER)
        val settings = openSettings()
        (settings.mBinding as ActivitySettingsBinding).btnLogout.performClick()
        // Logging out reaches the server asynchronously, so the test polls until no imSession row
        // is left for that account before checking local state.
        waitFor { store.first("imSession") { it.s("accid") == manager.neteaseAccid } == null }
        assertFalse(SPUtil.isLogin())
        assertNull(SPUtil.getUser())
        // After logging out, the settings screen sends the user back to MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)

        // Cancelling deletes the account, so a new user is created for it instead of reusing
        // MANAGER.
        store.createUser("13900000301", "Leaving123")
        TestServer.loginAs("13900000301")
        val again = openSettings()
        (again.mBinding as ActivitySettingsBinding).btnAccountSecurity.performClick()
        val security = Robolectric.buildActivity(AccountSecurityActivity::class.java, shadowOf(again).nextStartedActivity).setup().get()
        // The security screen shows the phone number of whoever is logged in now, here the user
        // just created.
        assertEquals("13900000301", (security.mBinding as ActivityAccountSecurityBinding).tvPhoneNumber.text.toString())
        (security.mBinding as ActivityAccountSecurityBinding).btnCancel.performClick()
        val cancel = Robolectric.buildActivity(CancelAccountActivity::class.java, shadowOf(security).nextStartedActivity).setup().get()
        val c = cancel.mBinding as ActivityCancelAccountBinding
        // Confirming without ticking the agreement box is refused with a toast, and the account
        // stays.
        c.btnConfirm.performClick()
        assertEquals("请阅读并同意注销须知", ShadowToast.getTextOfLatestToast())
        c.cbAgree.isChecked = true
        c.btnConfirm.performClick()
        // The screen finishes only after the cancellation has been answered, so the test waits for
        // isFinishing.
        waitFor { cancel.isFinishing }

        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast())
        // The user row is gone from the store, and the local login is cleared as well.
        assertNull(store.userByPhone("13900000301"))
        assertFalse(SPUtil.isLogin())
    }
}
