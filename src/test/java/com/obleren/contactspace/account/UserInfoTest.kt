/*
 * Checks profile editing on UserInfoActivity for the technician account. The screen loads the
 * current nickname and refuses an empty one. It then saves a new nickname together with an avatar
 * picked and cropped through the photo helpers. Success is confirmed three ways: by the toast, by
 * the user row in the server store and by the user cached in SPUtil. The QR code screen reached
 * from the profile must then render an image.
 */
package com.obleren.contactspace.account

import com.obleren.contactspace.answerCrop
import com.obleren.contactspace.pickPictures
import com.obleren.contactspace.waitFor
import android.os.Looper
import com.obleren.contactspace.TestServer
import com.obleren.contactspace.databinding.ActivityTeamQrcodeBinding
import com.obleren.contactspace.databinding.ActivityUserInfoBinding
import com.obleren.contactspace.ui.mine.MyQRCodeActivity
import com.obleren.contactspace.ui.mine.UserInfoActivity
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

/** Edit my profile (nickname, company, avatar from the photo picker) and open my QR code; an empty nickname first. */
@RunWith(RobolectricTestRunner::class)
class UserInfoTest {

    @Test
    fun savesTheEditedProfile() {
        val store = TestServer.server.store
        val user = TestServer.loginAs(TestServer.TECHNICIAN)
        val activity = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        val b = activity.mBinding as ActivityUserInfoBinding
        // The nickname arrives only after the profile is loaded, so the test waits for it before
        // editing.
        waitFor { b.tvNickName.text.toString() == user.nickName }
        assertEquals("技术员李工", b.tvNickName.text.toString())

        // An empty nickname is rejected with a toast when submitted.
        b.tvNickName.text = ""
        b.btnSubmit.performClick()
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast())

        b.tvNickName.text = "李工程师"
        // pickPictures wraps the click that opens the picker, and answerCrop returns the crop
        // result; the avatar then goes out with the next submit.
        pickPictures(activity) { b.ivHead.performClick() }
        answerCrop(activity)
        b.btnSubmit.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "修改成功" }
        assertEquals("李工程师", store.userByPhone(TestServer.TECHNICIAN).s("nickName"))
        val avatar = store.userByPhone(TestServer.TECHNICIAN).s("avatar")
        // The stored avatar is a path under files/ on the test server, and SPUtil holds the same
        // value, so the local user matches the server.
        assertTrue(avatar.startsWith("files/"))
        assertEquals(avatar, SPUtil.getUser()!!.avatar)
        assertEquals("李工程师", SPUtil.getUser()!!.nickName)

        b.btnToQR.performClick()
        val qr = shadowOf(activity).nextStartedActivity
        assertEquals(MyQRCodeActivity::class.java.name, qr.component!!.className)
        val code = Robolectric.buildActivity(MyQRCodeActivity::class.java, qr).setup().get()
        // A drawable on the qrcode view shows the code image was generated for the logged-in user.
        assertNotNull((code.mBinding as ActivityTeamQrcodeBinding).qrcode.drawable)
    }
}
