package com.obleren.contactspace.chat

import com.obleren.contactspace.waitFor

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.auth.LoginInfo
import com.obleren.contactspace.TestServer
import com.obleren.contactspace.entity.User
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.stubserver.Rec
import com.obleren.contactspace.uikit.api.NimUIKit
import com.obleren.contactspace.util.SPUtil
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Signs [phone] in to the app and to the IM stand-in as the log-in screen does. */
fun imLoginAs(phone: String): User {
    val user = savedLogIn(phone)
    var done = false
    NimUIKit.login(LoginInfo(user.neteaseAccid, user.neteaseToken), object : RequestCallback<LoginInfo> {
        override fun onSuccess(param: LoginInfo) {
            NimUIKit.loginSuccess(param.account)
            done = true
        }
        override fun onFailed(code: Int) {}
        override fun onException(exception: Throwable?) {}
    })
    // the callback, not the status: the status says LOGINED before the callback has set the UIKit's account
    waitFor { done }
    return user
}

/** [phone]'s log-in saved in the app, the IM stand-in not yet signed in. */
private fun savedLogIn(phone: String): User {
    System.setProperty("contactspace.im.poll", "100")
    // the setting is JVM-wide: point it at this sandbox's server again
    System.setProperty("contactspace.server", "http://localhost:${TestServer.server.port}/")
    return TestServer.loginAs(phone)
}

/** The app started again with [phone]'s log-in saved: the IM stand-in signed out and emptied, then the home screen. */
fun restartAs(phone: String): MainActivity {
    NimUIKit.logout()
    waitFor { NIMClient.getStatus() == StatusCode.UNLOGIN }
    savedLogIn(phone)
    SPUtil.isFirstShow = false
    return Robolectric.buildActivity(MainActivity::class.java).setup().get()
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

/** Waits for the app to start a [T] (skipping other Intents), builds it as the system would and resumes it. */
inline fun <reified T : android.app.Activity> startNext(from: android.app.Activity? = null): T {
    val app = shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
    var found: android.content.Intent? = null
    waitFor {
        var intent = from?.let { shadowOf(it).nextStartedActivity } ?: app.nextStartedActivity
        while (intent != null && found == null) {
            if (intent.component?.className == T::class.java.name) found = intent
            else intent = from?.let { shadowOf(it).nextStartedActivity } ?: app.nextStartedActivity
        }
        found != null
    }
    return org.robolectric.Robolectric.buildActivity(T::class.java, found).setup().get()
}

/** Clicks the topmost shown view (a popup's button or item first) whose text is [text]. */
fun clickText(activity: android.app.Activity, text: String) {
    val hits = mutableListOf<android.view.View>()
    fun walk(v: android.view.View) {
        if (v is android.widget.TextView && v.text.toString() == text && v.isShown) hits.add(v)
        if (v is android.view.ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
    }
    walk(activity.window.decorView)
    hits.last().performClick()
}
