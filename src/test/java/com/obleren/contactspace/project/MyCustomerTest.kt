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

/** Job 36: a customer who published a project is among the manager's customers and opens the person card; an empty search is refused. */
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
}
