/*
 * Covers the launch path. WelcomeActivity starts GuideActivity on a first launch and MainActivity
 * otherwise. MainActivity shows an agreement popup and, later, an update dialog driven by the
 * appVersion table of the test server. texts() collects the text of every visible TextView in a
 * window, so the tests can tell which popup is up without knowing its view ids. The first test
 * leaves SPUtil's isFirst and isFirstShow cleared, and the second clears them itself before
 * launching.
 */
package com.obleren.contactspace.account

import com.obleren.contactspace.settle
import com.obleren.contactspace.waitFor
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obleren.contactspace.R
import com.obleren.contactspace.TestServer
import com.obleren.contactspace.databinding.ActivityGuideBinding
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.stubserver.Rec
import com.obleren.contactspace.ui.welcome.GuideActivity
import com.obleren.contactspace.ui.welcome.WelcomeActivity
import com.obleren.contactspace.util.SPUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** First launch (guide, agreement popup) and the update check after it. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    /**
     * Depth-first walk from the decor view. A view that is not VISIBLE is skipped together with
     * all its children, so text under a hidden popup is not counted.
     */
    private fun texts(activity: Activity): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    @Test
    fun firstLaunchGoesThroughTheGuideAndTheAgreement() {
        // Evaluated only for its effect of getting TestServer's server before any activity is
        // built.
        TestServer.server
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        val guideIntent = shadowOf(welcome).nextStartedActivity
        assertEquals(GuideActivity::class.java.name, guideIntent.component!!.className)
        val guide = Robolectric.buildActivity(GuideActivity::class.java, guideIntent).setup().get()
        // The guide pager has three pages; skipping from the first page still ends the guide and
        // clears isFirst.
        assertEquals(3, (guide.mBinding as ActivityGuideBinding).viewPager.adapter!!.count)
        (guide.mBinding as ActivityGuideBinding).btnSkip.performClick()
        assertFalse(SPUtil.isFirst)
        val mainIntent = shadowOf(guide).nextStartedActivity
        assertEquals(MainActivity::class.java.name, mainIntent.component!!.className)

        // The same main intent is built twice: once to decline the agreement, which finishes
        // MainActivity, and once to accept it.
        val declined = Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup().get()
        assertTrue(texts(declined).contains("用户协议和隐私政策"))
        declined.window.decorView.findViewById<View>(R.id.btnPopupCancel).performClick()
        assertTrue(declined.isFinishing)

        // Confirming the agreement clears isFirstShow and lets the update check run.
        val main = Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup().get()
        main.window.decorView.findViewById<View>(R.id.btnPopupConfirm).performClick()
        // settle gives the update check up to 5000 ms; with no appVersion row in the store, no
        // update dialog may appear.
        settle(5000) // the update check answers
        assertFalse(SPUtil.isFirstShow)
        assertFalse(texts(main).contains("用户协议和隐私政策"))
        assertFalse(texts(main).contains("更新提示"))
    }

    @Test
    fun aNewerVersionOnTheServerIsOffered() {
        // A clientType 2 record with version 9.9.9 counts as newer, so the check offers it; the
        // description text is what the dialog shows.
        TestServer.server.store.insert("appVersion", Rec.of("clientType", "2", "version", "9.9.9", "enable", "1",
            "upgradeLevel", "1", "description", "修复了一些问题", "downloadUrl", "files/app.apk"))
        // With both flags cleared, the guide and the agreement are skipped, and MainActivity goes
        // straight to the update check.
        SPUtil.isFirst = false
        SPUtil.isFirstShow = false
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(welcome).nextStartedActivity).setup().get()
        waitFor { texts(main).contains("更新提示") }
        assertTrue(texts(main).contains("修复了一些问题"))
        // The row is removed so later tests sharing the store see no pending update.
        TestServer.server.store.delete("appVersion") { true }
    }
}
