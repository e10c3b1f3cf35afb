package com.obleren.contactspace.project

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obleren.contactspace.TestServer
import com.obleren.contactspace.stubserver.Rec
import org.robolectric.Shadows.shadowOf

/** A user of [role] whose identity is approved, signed in. */
fun signInNew(phone: String, role: String): Rec {
    val u = TestServer.server.store.createUser(phone, "Pass12345")
    u.put("userRole", role)
    u.put("auditStatus", "1")
    u.put("realName", "用户$phone")
    TestServer.loginAs(phone)
    return u
}

/** The first RecyclerView (depth first) under [root], laid out so its rows exist. */
fun recyclerIn(root: View): RecyclerView? {
    if (root is RecyclerView) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        return root
    }
    if (root is ViewGroup) for (i in root.childCount - 1 downTo 0) recyclerIn(root.getChildAt(i))?.let { return it }
    return null
}

/** Taps row [position] of the list in the popup or screen shown on [activity] (or under [root]). */
fun tapRow(activity: Activity, position: Int = 0, root: View = activity.window.decorView) {
    val rv = recyclerIn(root)!!
    rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Sets the scene through the server's own API as the signed-in user: POST /api/[path] with the user's token; the answer's data. */
@Suppress("UNCHECKED_CAST")
fun api(path: String, vararg fields: Pair<String, Any?>): Map<String, Any?> {
    val store = TestServer.server.store
    val body = store.gson.toJson(mapOf("accessToken" to com.obleren.contactspace.util.SPUtil.getToken()) + fields)
    val con = java.net.URL("http://localhost:${TestServer.server.port}/api/$path").openConnection() as java.net.HttpURLConnection
    con.requestMethod = "POST"
    con.doOutput = true
    con.setRequestProperty("Content-Type", "application/json")
    con.outputStream.use { it.write(body.toByteArray()) }
    val answer = store.gson.fromJson(con.inputStream.reader().readText(), Map::class.java) as Map<String, Any?>
    check((answer["code"] as Double).toInt() == 200) { "$path: ${answer["msg"]}" }
    return (answer["data"] as? Map<String, Any?>) ?: emptyMap()
}

/** An EIA project published by the signed-in user with the seed manager as supervisor; its id. */
fun publishEia(name: String): String {
    val manager = TestServer.server.store.userByPhone(TestServer.MANAGER)
    return (api("hpProject/insert", "projectName" to name, "projectCode" to "C-$name", "buildOrg" to "某公司", "contact" to "张三",
        "phoneNumber" to "13912345678", "countyId" to "0", "detailAddress" to "园区1号", "longitude" to 120.6, "latitude" to 31.3,
        "managerId" to manager.i("id").toString(), "recordReason" to "")["id"] as Double).toInt().toString()
}

/** Presses 确定 on the picker dialog shown last. */
fun confirmPicker() {
    fun find(v: View): View? = if (v is android.widget.Button && v.text.toString() == "确定") v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    find(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView)!!.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Opens [cls] with the id extra, as the lists and the detail screens start it. */
fun <T : Activity> open(cls: Class<T>, id: String): T = org.robolectric.Robolectric.buildActivity(cls,
    android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), cls).putExtra("id", id)).setup().get()

/** Clicks the view showing [text] in the popup or screen shown on [activity]. */
fun clickText(activity: Activity, text: String) {
    fun find(v: View): View? = if (v is android.widget.TextView && v.text.toString() == text) v
        else (v as? ViewGroup)?.let { g -> (g.childCount - 1 downTo 0).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    find(activity.window.decorView)!!.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** An EIA project of a new business user, dispatched by the seed manager to the seed technician and surveyed (with [survey] fields): waiting for the report (40). */
fun eiaWaitingForReport(phone: String, name: String, vararg survey: Pair<String, Any?>): String {
    val store = TestServer.server.store
    signInNew(phone, "3")
    val id = publishEia(name)
    TestServer.loginAs(TestServer.MANAGER)
    api("hpProject/assignTask", "projectId" to id, "reportType" to "1", "startDate" to "2026-12-20", "endDate" to "2027-01-20",
        "expertReview" to false, "projectPlan" to "计划", "techUserId" to store.userByPhone(TestServer.TECHNICIAN).i("id").toString(), "techPayment" to "")
    TestServer.loginAs(TestServer.TECHNICIAN)
    api("hpProject/insertSurvey", "projectId" to id, "economyCategory" to "C26", *survey)
    return id
}

/** [intent] as another screen receives it on a device: through a Parcel, so its extras are copies. */
fun parceled(intent: android.content.Intent): android.content.Intent {
    val p = android.os.Parcel.obtain()
    intent.writeToParcel(p, 0)
    p.setDataPosition(0)
    return android.content.Intent.CREATOR.createFromParcel(p).also { p.recycle() }
}
