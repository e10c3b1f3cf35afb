package com.obleren.contactspace

import android.os.Looper
import com.obleren.contactspace.entity.User
import com.obleren.contactspace.stubserver.StubServer
import com.obleren.contactspace.util.SPUtil
import org.robolectric.Shadows.shadowOf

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

/** Idles the main looper until [check] holds (at most 5 s), for answers that come back from the network threads. */
fun waitFor(check: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (!check() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    shadowOf(Looper.getMainLooper()).idle()
}
