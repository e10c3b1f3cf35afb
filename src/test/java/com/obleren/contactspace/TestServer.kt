package com.obleren.contactspace

import android.os.Looper
import com.obleren.contactspace.entity.User
import com.obleren.contactspace.stubserver.StubServer
import com.obleren.contactspace.util.SPUtil
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The stand-in server for the job tests: one per test sandbox, on a free port, which the app's setting points at. */
object TestServer {
    const val MANAGER = "13800000004"
    const val TECHNICIAN = "13800000002"

    val server: StubServer by lazy {
        StubServer.start(0).also { System.setProperty("contactspace.server", "http://localhost:${it.port}/") }
    }

    /** Signs [phone] in as the log-in screen does: the server's user (with fresh tokens) kept in SPUtil. */
    fun loginAs(phone: String): User {
        val store = server.store
        val user = store.gson.fromJson(store.gson.toJson(store.login(store.userByPhone(phone))), User::class.java)
        SPUtil.setUser(user)
        SPUtil.setLogin(true)
        SPUtil.setIMAccount(user.neteaseAccid)
        SPUtil.setIMToken(user.neteaseToken)
        return user
    }
}

/**
 * Idles the main looper until [check] holds, for answers that come back from the network threads; fails the test
 * (naming [what] and the last toast) when it still doesn't after about 5 s, counted in sleeps whatever the
 * sandbox's clock says.
 */
fun waitFor(what: String = "condition", check: () -> Boolean) {
    var left = 250
    var done = check()
    while (!done && left-- > 0) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
        done = check()
    }
    shadowOf(Looper.getMainLooper()).idle()
    assertTrue("timed out waiting for $what (last toast: ${ShadowToast.getTextOfLatestToast()})", done)
}

/** Lets background answers that no screen state shows arrive: waits [millis], then idles the main looper. */
fun settle(millis: Long = 300) {
    Thread.sleep(millis)
    shadowOf(Looper.getMainLooper()).idle()
}
