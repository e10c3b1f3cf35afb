/*
 * Walks three new users, one for each role, through role selection and their profile forms against
 * the shared TestServer, all in one test. chooseRole creates and signs in a user, ticks a role box
 * and returns the intent the role screen starts. Each form is built from that intent, submitted,
 * and checked in the server's store once the screen finishes. The area dialog, the company list
 * and the technician's four picture slots are answered by helpers rather than by the screens
 * themselves.
 */
package com.obleren.contactspace.account

import com.obleren.contactspace.answerCrop
import com.obleren.contactspace.pickPictures
import com.obleren.contactspace.startedForResult
import com.obleren.contactspace.waitFor
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.Button
import com.obleren.contactspace.TestServer
import com.obleren.contactspace.databinding.ActivityAccountCompleteBinding
import com.obleren.contactspace.databinding.ActivityBusinessCompleteBinding
import com.obleren.contactspace.databinding.ActivityChooseCompanyBinding
import com.obleren.contactspace.databinding.ActivityRoleSelectBinding
import com.obleren.contactspace.databinding.ActivityTechnicianCompleteBinding
import com.obleren.contactspace.ui.login.AccountCompleteActivity
import com.obleren.contactspace.ui.login.BusinessCompleteActivity
import com.obleren.contactspace.ui.login.ChooseCompanyActivity
import com.obleren.contactspace.ui.login.RoleSelectActivity
import com.obleren.contactspace.ui.login.TechnicianCompleteActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A new user picks each of the three roles and fills its profile (area picker, company list). */
@RunWith(RobolectricTestRunner::class)
class RoleCompleteTest {
    private val store = TestServer.server.store

    /** A freshly registered user on the role screen; picks a role and goes on to its form. */
    private fun chooseRole(phone: String, pick: (ActivityRoleSelectBinding) -> Unit): Intent {
        // The user is made directly in the store and signed in through TestServer.loginAs, so the
        // registration screens play no part.
        store.createUser(phone, "Newuser123")
        TestServer.loginAs(phone)
        val role = Robolectric.buildActivity(RoleSelectActivity::class.java).setup().get()
        val b = role.mBinding as ActivityRoleSelectBinding
        pick(b)
        b.btnNext.performClick()
        return shadowOf(role).nextStartedActivity
    }

    private fun pickFirstOption() {
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val buttons = mutableListOf<Button>()
        // Gathers every Button in the dialog's view tree depth-first. Only the last one is clicked
        // and no option is moved, so the dialog's initial choice is what gets submitted.
        fun collect(v: android.view.View) {
            if (v is Button) buttons.add(v)
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(ShadowDialog.getLatestDialog().window!!.decorView)
        buttons.last().performClick()
    }

    private fun chooseCompany(host: Activity, code: Int) {
        // Finds the company screen by the request code the form used, for example 0x101 from the
        // business form, and skips other queued starts.
        val intent = startedForResult(host) { it.requestCode == code }
        val choose = Robolectric.buildActivity(ChooseCompanyActivity::class.java, intent.intent).setup().get()
        val rv = (choose.mBinding as ActivityChooseCompanyBinding).recyclerView
        waitFor { (rv.adapter?.itemCount ?: 0) > 0 }
        // Forces a measure and layout into a 1000 by 2000 box so the RecyclerView creates item
        // views; otherwise findViewHolderForAdapterPosition finds no holder for row 0.
        rv.measure(0, 0); rv.layout(0, 0, 1000, 2000)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Hands the company screen's result back to the form as if that screen had returned.
        shadowOf(host).receiveResult(intent.intent, shadowOf(choose).resultCode, shadowOf(choose).resultIntent)
    }

    @Test
    fun eachRoleCompletesItsProfile() {
        // 客户
        val customer = chooseRole("13900000201") { it.cbCustomer.performClick() }
        assertEquals(AccountCompleteActivity::class.java.name, customer.component!!.className)
        val account = Robolectric.buildActivity(AccountCompleteActivity::class.java, customer).setup().get()
        val a = account.mBinding as ActivityAccountCompleteBinding
        a.btnSubmit.performClick()
        assertEquals("请填写用户昵称", ShadowToast.getTextOfLatestToast())
        a.etName.setText("新客户")
        a.etCompany.setText("客户公司")
        a.btnSubmit.performClick()
        waitFor { account.isFinishing }
        // Role codes as the server stores them, per these checks: customer 1, technician 2,
        // business 3.
        assertEquals("1", store.userByPhone("13900000201").s("userRole"))
        assertEquals("新客户", store.userByPhone("13900000201").s("nickName"))

        // 业务
        val service = chooseRole("13900000202") { it.cbService.performClick() }
        val business = Robolectric.buildActivity(BusinessCompleteActivity::class.java, service).setup().get()
        val s = business.mBinding as ActivityBusinessCompleteBinding
        s.etName.setText("赵业务")
        s.etIdCard.setText("11010519491231002X")
        // The tap sits inside the condition, so it is repeated on each retry until a dialog is
        // showing.
        waitFor { s.tvArea.performClick(); ShadowDialog.getLatestDialog()?.isShowing == true }
        pickFirstOption()
        s.tvCompany.performClick()
        chooseCompany(business, 0x101)
        s.btnSubmit.performClick()
        waitFor { business.isFinishing }
        val seller = store.userByPhone("13900000202")
        assertEquals("3", seller.s("userRole"))
        assertEquals("赵业务", seller.s("realName"))
        // The stored company must equal the text that the chosen row put into the field.
        assertEquals(s.tvCompany.text.toString(), seller.s("company"))

        // 技术: the ID photos are required; with them and two certificates from the photo picker the profile is stored
        val tech = chooseRole("13900000203") { it.cbTechnical.performClick() }
        assertEquals(TechnicianCompleteActivity::class.java.name, tech.component!!.className)
        val technician = Robolectric.buildActivity(TechnicianCompleteActivity::class.java, tech).setup().get()
        val t = technician.mBinding as ActivityTechnicianCompleteBinding
        t.etName.setText("钱技术")
        t.etIdCard.setText("11010519491231002X")
        waitFor { t.tvArea.performClick(); ShadowDialog.getLatestDialog()?.isShowing == true }
        pickFirstOption()
        t.btnSubmit.performClick()
        // Submitting with no pictures stops at the front of the ID card, asserted without waiting.
        assertEquals("未选择身份证正面照", ShadowToast.getTextOfLatestToast())
        // Each slot gets its own picker round and crop round, in this order. The two certificate
        // slots account for the two licenseIds checked below.
        for (slot in listOf(t.ivCardFront, t.ivCardBack, t.ivCertification1, t.ivCertification2)) {
            pickPictures(technician) { slot.performClick() }
            answerCrop(technician)
        }
        t.btnSubmit.performClick()
        waitFor { technician.isFinishing }
        val engineer = store.userByPhone("13900000203")
        assertEquals("2", engineer.s("userRole"))
        assertTrue(engineer.s("idCardFontPic").isNotEmpty() && engineer.s("idCardBackPic").isNotEmpty())
        assertEquals(2, engineer.list("licenseIds").size)
    }
}
