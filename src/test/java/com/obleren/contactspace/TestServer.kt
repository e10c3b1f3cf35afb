package com.obleren.contactspace

import com.obleren.contactspace.entity.User
import com.obleren.contactspace.stubserver.StubServer
import com.obleren.contactspace.util.SPUtil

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
