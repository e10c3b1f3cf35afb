package com.obleren.contactspace

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import com.obleren.contactspace.entity.User
import com.obleren.contactspace.stubserver.StubServer
import com.obleren.contactspace.util.SPUtil
import org.junit.Assert.assertTrue
import java.io.File
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The stand-in server for the tests: one per test sandbox, on a free port, which the app's setting points at. */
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

/**
 * Taps [tap] on [host] with the camera and storage allowed, and answers the photo picker that it opens with [count]
 * pictures made here; returns the pictures.
 */
fun pickPictures(host: Activity, count: Int = 1, tap: () -> Unit): List<File> {
    shadowOf(host.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    val pictures = (1..count).map { n ->
        File(host.cacheDir, "picked_${System.nanoTime()}_$n.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
    tap()
    val picker = startedForResult(host) { it.intent.action == Intent.ACTION_CHOOSER || it.intent.action == Intent.ACTION_GET_CONTENT }
    val result = Intent()
    if (count == 1) result.data = Uri.fromFile(pictures[0])
    else result.clipData = ClipData.newRawUri("", Uri.fromFile(pictures[0])).apply { pictures.drop(1).forEach { addItem(ClipData.Item(Uri.fromFile(it))) } }
    shadowOf(host).receiveResult(picker.intent, Activity.RESULT_OK, result)
    return pictures
}

/** Runs the crop screen that [host] has just opened for its picture and hands its answer back to [host]. */
fun answerCrop(host: Activity) {
    val crop = startedForResult(host) { it.intent.component?.className == com.obleren.contactspace.crop.CropImageActivity::class.java.name }
    val screen = org.robolectric.Robolectric.buildActivity(com.obleren.contactspace.crop.CropImageActivity::class.java, crop.intent).setup().get()
    shadowOf(host).receiveResult(crop.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
}

/** The next screen started for a result that [matches] (started screens are queued app-wide, older ones first). */
fun startedForResult(host: Activity, matches: (org.robolectric.shadows.ShadowActivity.IntentForResult) -> Boolean): org.robolectric.shadows.ShadowActivity.IntentForResult {
    var found: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
    waitFor("a screen started for a result") {
        var next = shadowOf(host).nextStartedActivityForResult
        while (next != null && !matches(next)) next = shadowOf(host).nextStartedActivityForResult
        found = next
        next != null
    }
    return found!!
}
