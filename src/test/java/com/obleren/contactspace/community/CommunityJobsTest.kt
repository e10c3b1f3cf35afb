/*
 * Runs the community screens against the test server's store and checks each user action there.
 * The tests cover the topic tab's type tabs and first topic, topic search with a like on a
 * discussion, and publishing a topic with two pictures followed by a discussion under it. They
 * also cover commenting, liking and deleting on a discussion's detail page, and deleting from or
 * replying in the two Mine lists. The private helpers share one pattern: lay a RecyclerView out at
 * a fixed size, click a row, run the main looper until idle, then either build the started
 * activity from its recorded intent or fill the comment dialog fragment. Results are confirmed by
 * polling store queries rather than the UI.
 */
package com.obleren.contactspace.community

import com.obleren.contactspace.pickPictures
import com.obleren.contactspace.waitFor

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.obleren.contactspace.R
import com.obleren.contactspace.TestServer
import com.obleren.contactspace.data.repository.DiscussRepository
import com.obleren.contactspace.data.repository.TopicRepository
import com.obleren.contactspace.dialog.ArticleCommentDialog
import com.obleren.contactspace.home.topic.TopicFragment
import com.obleren.contactspace.ui.mine.MyCommentActivity
import com.obleren.contactspace.ui.mine.MyPublishActivity
import com.obleren.contactspace.ui.topic.CommentListFragment
import com.obleren.contactspace.ui.topic.DiscussDetailActivity
import com.obleren.contactspace.ui.topic.DiscussListActivity
import com.obleren.contactspace.ui.topic.TopicPublishActivity
import com.obleren.contactspace.ui.topic.TopicSearchActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The topic tab, discussions, publishing, comments and the two Mine lists. */
@RunWith(RobolectricTestRunner::class)
class CommunityJobsTest {

    /**
     * A getter, so each use reads the current store from TestServer.
     */
    private val store get() = TestServer.server.store

    @Before
    fun setUp() {
        // The value is unused; only accessing TestServer.server before each test matters here.
        TestServer.server
    }

    /** Lays the list out and taps (or long-taps) the row at [position]. */
    private fun tapRow(list: RecyclerView, position: Int, long: Boolean = false): View {
        // Exact 1080x1920 specs make the RecyclerView bind its rows. Without this layout,
        // findViewHolderForAdapterPosition would return null and the !! would throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        if (long) row.performLongClick() else row.performClick()
        // Runs everything the click posted to the main looper, so the caller can check for a
        // started activity or a dialog straight away.
        shadowOf(Looper.getMainLooper()).idle()
        return row
    }

    /** Builds the activity the last action started (recorded for the whole application). */
    private fun <T : android.app.Activity> next(cls: Class<T>): T {
        // Reads the application-wide record, so starts made from the application context are seen
        // too. If the intent taken is for another class, the assertion fails instead of building
        // the wrong activity.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun sendInDialog(activity: FragmentActivity, text: String) {
        // Idles first, so the dialog fragment shown by the preceding click is attached before it
        // is searched for. The last ArticleCommentDialog is used if more than one is present.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<ArticleCommentDialog>().last()
        // The dialog's views live in its own window, not the activity's, so they are looked up
        // from that window's decor view.
        val root = dialog.dialog!!.window!!.decorView
        root.findViewById<EditText>(R.id.emojiEditText).setText(text)
        root.findViewById<View>(R.id.btnSend).performClick()
    }

    @Test
    fun topicSquareShowsTypesAndOpensATopic() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, TopicFragment()).commitNow()
        val tabs = host.findViewById<com.flyco.tablayout.SlidingTabLayout>(R.id.tabLayout)
        // Both the type tabs and the topic list load asynchronously, so each is awaited with a
        // label that names it if the wait fails.
        waitFor("type tabs") { tabs.tabCount == 5 }
        assertEquals("推荐", tabs.getTitleView(0).text.toString())
        val list = host.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("recommended topics") { (list.adapter?.itemCount ?: 0) >= 2 }
        tapRow(list, 0)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(DiscussListActivity::class.java.name, intent.component!!.className)
        // The first row must open DiscussListActivity with the id of the newest topic in the
        // store, the highest id.
        assertEquals(store.where("topic") { true }.maxOf { it.i("id") }.toString(), intent.getStringExtra("id"))
    }

    @Test
    fun searchTopicOpenItsDiscussionsAndLike() {
        // The returned user is kept for its id, which the stored like must carry.
        val user = TestServer.loginAs(TestServer.TECHNICIAN)
        val search = Robolectric.buildActivity(TopicSearchActivity::class.java).setup().get()
        val title = search.findViewById<EditText>(R.id.etTitle)
        title.setText("VOCs")
        // Firing IME_ACTION_SEARCH on the field runs the search as the keyboard's search key
        // would; exactly one topic must match "VOCs".
        title.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val topics = search.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("search result") { topics.adapter?.itemCount == 1 }
        tapRow(topics, 0)
        val discussions = next(DiscussListActivity::class.java)
        val list = discussions.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("discussions of the topic") { (list.adapter?.itemCount ?: 0) >= 1 }
        // The first discussion row is expected to be the newest one of topic 2, picked by highest
        // id.
        val discussId = store.where("discuss") { it.i("topicId") == 2 }.maxOf { it.i("id") }
        // tapRow returns the row view, and that row's own layoutGood view sends the like.
        tapRow(list, 0).findViewById<View>(R.id.layoutGood).performClick()
        waitFor("like stored") { store.first("praise") { it.i("discussId") == discussId && it.i("userId") == user.id } != null }
    }

    @Test
    fun publishTopicNeedsTopicFormatThenReachesServer() {
        TestServer.loginAs(TestServer.MANAGER)
        val context = RuntimeEnvironment.getApplication()
        // Started from the application context with type "3", so the intent is read back from the
        // application's shadow.
        TopicPublishActivity.startTopicPublish(context, "3")
        val intent = shadowOf(context).nextStartedActivity
        val publish = Robolectric.buildActivity(TopicPublishActivity::class.java, intent).setup().get()
        val content = publish.findViewById<EditText>(R.id.etContent)
        content.setText("没有话题的内容")
        // Content without a leading #topic# must be refused with this toast, and nothing is
        // published before the text is corrected.
        publish.findViewById<View>(R.id.btnPublish).performClick()
        assertEquals("请按照“#话题#+内容”发布", ShadowToast.getTextOfLatestToast())
        content.setText("#固废处置#欢迎交流固废处置经验")
        // pickPictures performs the image button click and feeds two pictures back. The stored
        // discussion must therefore have fileType "image" and two file paths.
        pickPictures(publish, 2) { publish.findViewById<View>(R.id.btnImage).performClick() }
        publish.findViewById<View>(R.id.btnPublish).performClick()
        waitFor("published") { publish.isFinishing }
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast())
        // The topic title is stored as the text between the two # marks, and its type is the "3"
        // the screen was started with.
        val topic = store.first("topic") { it.s("title") == "固废处置" }!!
        assertEquals("3", topic.s("type"))
        val discussion = store.first("discuss") { it.i("topicId") == topic.i("id") }!!
        assertEquals("image", discussion.s("fileType"))
        assertEquals(2, discussion.list("filePathList").size)

        // a discussion opened under that topic: what is typed at the cursor follows the topic
        TopicPublishActivity.startDiscussPublish(context, "固废处置", topic.s("id"), "3", false)
        val reply = Robolectric.buildActivity(TopicPublishActivity::class.java, shadowOf(context).nextStartedActivity).setup().get()
        val text = reply.findViewById<EditText>(R.id.etContent)
        // Text is inserted at the current selection. The field already holds the topic prefix, so
        // the stored content must be the prefix, a space, then the typed text.
        text.text.insert(text.selectionStart, "欢迎补充")
        reply.findViewById<View>(R.id.btnPublish).performClick()
        waitFor("discussion published") { reply.isFinishing }
        assertEquals("#固废处置# 欢迎补充", store.first("discuss") { it.s("content").endsWith("欢迎补充") }?.s("content"))
    }

    @Test
    fun discussionDetailCommentLikeAndDeleteTheComment() {
        val user = TestServer.loginAs(TestServer.TECHNICIAN)
        val context = RuntimeEnvironment.getApplication()
        // Started for discussion 1 from the application context, so next() finds the intent in the
        // application-wide record.
        DiscussDetailActivity.start(context, 1)
        val detail = next(DiscussDetailActivity::class.java)
        // Non-empty content means the detail has arrived from the server.
        waitFor("detail shown") { detail.findViewById<android.widget.TextView>(R.id.tvContent).text.isNotEmpty() }
        // The reply button opens an ArticleCommentDialog, which sendInDialog fills and sends.
        detail.findViewById<View>(R.id.btnReply).performClick()
        sendInDialog(detail, "学习了，谢谢分享")
        waitFor("comment stored") { store.first("comment") { it.s("content") == "学习了，谢谢分享" && it.i("discussId") == 1 } != null }
        detail.findViewById<View>(R.id.btnGood).performClick()
        waitFor("like stored") { store.first("praise") { it.i("discussId") == 1 && it.i("userId") == user.id } != null }
        // Tapping one's own comment in the comment page deletes it.
        val comments = detail.supportFragmentManager.fragments.filterIsInstance<CommentListFragment>().single()
        // The detail screen has exactly one CommentListFragment. Its data is polled until the new
        // comment is first.
        waitFor("comment listed") { comments.mCommentData.firstOrNull()?.content == "学习了，谢谢分享" }
        // The tap goes to the row's tvContent view, not to the row itself.
        tapRow(comments.mBinding.recyclerView, 0).findViewById<View>(R.id.tvContent).performClick()
        waitFor("comment deleted") { store.first("comment") { it.s("content") == "学习了，谢谢分享" } == null }
    }

    @Test
    fun myPostsListsAndDeletesOne() {
        TestServer.loginAs(TestServer.TECHNICIAN)
        // The post is created through the repository inside runBlocking as the technician. Its
        // returned id is the record that must disappear from the store.
        val mine = runBlocking { TopicRepository().publishDiscuss("1", "#环评审批提速有哪些经验？#待删除的发布", "", emptyList()) }.data
        val activity = Robolectric.buildActivity(MyPublishActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("my posts") { (list.adapter?.itemCount ?: 0) >= 1 }
        // A long-press on the first row must raise an AlertDialog, and its positive button
        // confirms the deletion.
        tapRow(list, 0, long = true)
        val alert = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        alert.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor("deleted on the server") { store.find("discuss", mine.id) == null }
    }

    @Test
    fun myCommentsShowsACommentAndRepliesToIt() {
        TestServer.loginAs(TestServer.TECHNICIAN)
        // The comment is written as the technician, and the list is then opened as the manager, so
        // the reply is sent as the manager.
        runBlocking { DiscussRepository().publishComment(1, "请问告知承诺制适用哪些项目？") }
        TestServer.loginAs(TestServer.MANAGER)
        val activity = Robolectric.buildActivity(MyCommentActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("my comments") { (list.adapter?.itemCount ?: 0) >= 1 }
        tapRow(list, 0).findViewById<View>(R.id.btnReply).performClick()
        sendInDialog(activity, "报告表项目都可以")
        // The reply is looked up by its text in the store's "reply" table.
        waitFor("reply stored") { store.first("reply") { it.s("content") == "报告表项目都可以" } != null }
    }
}
