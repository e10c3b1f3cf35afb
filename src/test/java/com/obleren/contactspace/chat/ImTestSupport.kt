package com.obleren.contactspace.chat

import android.os.Looper
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.auth.LoginInfo
import com.obleren.contactspace.TestServer
import com.obleren.contactspace.entity.User
import com.obleren.contactspace.stubserver.Rec
import com.obleren.contactspace.uikit.api.NimUIKit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** Idles the main looper until [cond] holds (at most ~5 s). */
fun waitFor(cond: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (!cond() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    shadowOf(Looper.getMainLooper()).idle()
    assertTrue("condition not met in time", cond())
}

/** Signs [phone] in to the app and to the IM stand-in as the log-in screen does. */
fun imLoginAs(phone: String): User {
    System.setProperty("contactspace.im.poll", "100")
    val user = TestServer.loginAs(phone)
    NimUIKit.login(LoginInfo(user.neteaseAccid, user.neteaseToken), object : RequestCallback<LoginInfo> {
        override fun onSuccess(param: LoginInfo) = NimUIKit.loginSuccess(param.account)
        override fun onFailed(code: Int) {}
        override fun onException(exception: Throwable?) {}
    })
    waitFor { NIMClient.getStatus() == StatusCode.LOGINED }
    return user
}

/** The IM account of a seed user. */
fun imAccount(phone: String): Rec = TestServer.server.store.userByPhone(phone)

/** What a second account does on its own client: POST /im/<route> as that account. */
fun imPostAs(phone: String, route: String, vararg kv: Pair<String, Any?>) {
    val u = imAccount(phone)
    val body = TestServer.server.store.gson.toJson(mapOf("accid" to u.s("neteaseAccid"), "token" to u.s("neteaseToken")) + kv)
    val request = Request.Builder().url("http://localhost:${TestServer.server.port}/im/$route")
        .post(body.toRequestBody("application/json".toMediaType())).build()
    OkHttpClient().newCall(request).execute().use { assertTrue(it.body!!.string().contains("\"code\":200")) }
}

/** Builds the activity of the next Intent the app started (as the system would) and resumes it. */
inline fun <reified T : android.app.Activity> startNext(from: android.app.Activity? = null): T {
    val app = shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
    val intent = (from?.let { shadowOf(it).nextStartedActivity } ?: app.nextStartedActivity)!!
    assertTrue("started ${intent.component?.className}", intent.component?.className == T::class.java.name)
    return org.robolectric.Robolectric.buildActivity(T::class.java, intent).setup().get()
}
