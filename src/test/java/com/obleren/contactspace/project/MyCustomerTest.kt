package com.obleren.contactspace.project

import com.obleren.contactspace.settle
import com.obleren.contactspace.waitFor

import android.view.inputmethod.EditorInfo
import com.obleren.contactspace.TestServer
import com.obleren.contactspace.chat.contact.activity.PersonInfoActivity
import com.obleren.contactspace.databinding.ActivityMyCustomerBinding
import com.obleren.contactspace.ui.project.chat.MyCustomerActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A customer who published a project, or one a business user published for, is among the user's customers and opens the person card; an empty search is refused. */
@RunWith(RobolectricTestRunner::class)
class MyCustomerTest {

    @Test
    fun managerOpensCustomerCard() {
        val customer = signInNew("13900000036", "1")
        publishEia("食品厂环评")
        TestServer.loginAs(TestServer.MANAGER)

        val a = Robolectric.buildActivity(MyCustomerActivity::class.java).setup().get()
        val b = a.mBinding as ActivityMyCustomerBinding
        waitFor { (b.recyclerView.adapter?.itemCount ?: 0) > 0 }
        b.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast())
        b.etSearch.setText("用户13900000036")
        b.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        settle() // the filtered page replaces the list
        assertEquals(1, b.recyclerView.adapter!!.itemCount)
        tapRow(a, 0, b.recyclerView)
        val card = shadowOf(a).nextStartedActivity
        assertEquals(PersonInfoActivity::class.java.name, card.component!!.className)
        assertEquals(customer.s("neteaseAccid"), card.extras!!.keySet().map { card.extras!!.get(it) }.first { it == customer.s("neteaseAccid") })
    }

    /** A business user who publishes (or edits) a project with a customer's phone as 联系电话 finds that customer among his. */
    @Test
    fun businessUserSeesTheCustomerHePublishedFor() {
        val customer = signInNew("13912345678", "1") // the 联系电话 publishEia sends
        val other = signInNew("13900000136", "1")
        signInNew("13900000236", "3")
        val id = publishEia("印染厂环评")
        fun cardOfFirstCustomer(): String {
            val a = Robolectric.buildActivity(MyCustomerActivity::class.java).setup().get()
            val b = a.mBinding as ActivityMyCustomerBinding
            waitFor("my customers") { (b.recyclerView.adapter?.itemCount ?: 0) > 0 }
            assertEquals(1, b.recyclerView.adapter!!.itemCount)
            tapRow(a, 0, b.recyclerView)
            return shadowOf(a).nextStartedActivity.getStringExtra("account")!!
        }
        assertEquals(customer.s("neteaseAccid"), cardOfFirstCustomer())
        api("hpProject/update", "id" to id, "phoneNumber" to other.s("cellPhone"))
        assertEquals(other.s("neteaseAccid"), cardOfFirstCustomer())
    }
}
