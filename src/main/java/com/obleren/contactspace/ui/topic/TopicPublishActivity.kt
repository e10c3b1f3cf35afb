/*
 * Lets the user write a post made of "#topic#" plus text, attach up to nine images or one video,
 * and send it as either a new topic post or a discussion under an existing topic. Intent extras,
 * or a later topic pick, fill the topic, topicId and isTopic fields. The publish button checks the
 * text format and shows loading. It then uploads any media through TopicPublishViewModel, then
 * calls publish with the returned file ids. The picker results keep images and video mutually
 * exclusive, and every failure path hides the loading state.
 */
package com.obleren.contactspace.ui.topic

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import cn.jzvd.Jzvd
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.vanniktech.emoji.EmojiPopup
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.databinding.ActivityTopicPublishBinding
import com.obleren.contactspace.entity.OnSelectListener
import com.obleren.contactspace.entity.Task
import com.obleren.contactspace.ui.welcome.DepthPageTransformer as PageTransformer
import com.obleren.contactspace.ui.topic.adapter.SelectedPhotoAdapter
import com.obleren.contactspace.ui.topic.vm.TopicPublishViewModel
import com.obleren.contactspace.util.GlideEngine
import com.obleren.contactspace.util.KeyboardUtil
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.util.extensions.toast
import com.obleren.contactspace.view.PermissionPopup
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult
import java.io.File
import java.util.EnumSet

class TopicPublishActivity : BaseActivity<ActivityTopicPublishBinding>() {
    private lateinit var emojiMenu: EmojiPopup
    /**
     * Built with the same selectedImages list that the video branch of onActivityResult clears
     * directly before notifying this adapter.
     */
    private val selectedAdapter by lazy { SelectedPhotoAdapter(selectedImages) }
    /**
     * An absent extra becomes an empty string; the value is forwarded unchanged to publishTopic
     * and to SelectTopicActivity.
     */
    val type by lazy { intent.getStringExtra("type") ?: "" }
    var topic = ""
    private var topicId = ""
    val selectedImages = ArrayList<String>()
    /**
     * An empty string means no video is attached, and the publish handler skips the video upload
     * when it is blank.
     */
    private var videoPath = ""
    val viewModel by lazy { ViewModelProvider(this)[TopicPublishViewModel::class.java] }

    companion object {
        /**
         * These three codes tell apart the image picker, the video picker and the topic picker in
         * onActivityResult.
         */
        const val REQUEST_CODE_CHOOSE_IMAGE = 257
        const val REQUEST_CODE_CHOOSE_VIDEO = 258
        const val REQUEST_CODE_CHOOSE_TOPIC = 259

        /**
         * Passes only the type, so init finds no topic and isTopic stays at its default of true.
         */
        fun startTopicPublish(context: Context, type: String) {
            context.startActivity<TopicPublishActivity>(
                "type" to type
            )
        }

        /**
         * Used to open the screen with a topic already chosen; isTopic decides which view model
         * call publish makes.
         */
        fun startDiscussPublish(context: Context, topic: String, topicId: String, type: String, isTopic: Boolean) {
            context.startActivity<TopicPublishActivity>(
                "topicId" to topicId,
                "topic" to topic,
                "type" to type,
                "isTopic" to isTopic
            )
        }
    }

    override fun init() {
        ImmersionBar.setTitleBarMarginTop(this, mBinding.toolbar)
        ImmersionBar.with(this).keyboardEnable(true, 16).init()
        // Missing extras fall back to empty strings, and isTopic defaults to true when the caller
        // did not set it.
        topic = intent.getStringExtra("topic") ?: ""
        topicId = intent.getStringExtra("topicId") ?: ""
        isTopic = intent.getBooleanExtra("isTopic", true)
        if (topic.isNotEmpty()) {
            if (topic.contains("#")) {
                mBinding.etContent.setText("$topic ")
            } else {
                mBinding.etContent.setText("#$topic# ")
            }
            // The cursor goes just past the trailing space. For "ab" the text is "#ab# " and the
            // offset is 5. For "#ab#" it is 5 as well.
            mBinding.etContent.setSelection(if (topic.contains("#")) topic.length + 1 else topic.length + 3)
        }
        mBinding.btnBack.setOnClickListener {
            finish()
        }
        mBinding.btnEmoji.setOnClickListener {
            emojiMenu.toggle()
        }
        mBinding.btnPublish.setOnClickListener {
            // Splitting on "#" must give exactly three parts with an empty first part. For "#ab#
            // hello" the parts are "", "ab" and " hello", so the post is accepted with topic "ab".
            // "hello #ab#" is rejected because the first part is "hello ", and "#ab# x #y" is
            // rejected because it gives four parts.
            val list = mBinding.etContent.text.toString().split("#")
            if (list.isNullOrEmpty() || list.size != 3 || !list[0].isEmpty()) {
                toast("请按照“#话题#+内容”发布")
            } else {
                this.showLoading()
                topic = list[1]
                // Images are checked before the video, so only one kind of media is uploaded; the
                // pickers also clear one kind when the other is chosen.
                if (selectedImages.isNotEmpty()) {
                    val tasks = selectedImages.map {
                        // The upload name is the part after the last slash, so
                        // "/sdcard/DCIM/a.jpg" becomes "a.jpg".
                        Task("image", it.substring(it.lastIndexOf("/") + 1), File(it))
                    }
                    viewModel.uploadFiles(tasks, {
                        // Each entry of the upload result is turned into the fileId of its second
                        // component, and publish gets those ids with file type "image".
                        publish(isTopic, it.toList().map { it.second.fileId }, "image")
                    }, {
                        this.hideLoading()
                        toast(it)
                    })
                } else if (!videoPath.isNullOrBlank()) {
                    viewModel.uploadVideo(File(videoPath), {
                        publish(isTopic, listOf(it!!.fileId), "video")
                    }, { code, s ->
                        this.hideLoading()
                        // Code 1001 is treated as an expired login. The stored user is cleared,
                        // LogoutHelper logs out, and MainActivity's logout flow runs instead of a
                        // plain error toast.
                        if (code == 1001) {
                            toast("登录已过期")
                            SPUtil.clearUser()
                            LogoutHelper.logout()
                            MainActivity.logout(this, false)
                        } else {
                            toast(s)
                        }
                    })
                } else {
                    // Text-only posts rely on publish's defaults, an empty id list and an empty
                    // file type.
                    publish(isTopic)
                }
            }
        }
        initEmoji(mBinding.rootLayout)
        mBinding.btnImage.setOnClickListener {
            // The count check stops the picker from opening when nine images are already held;
            // takePhoto also caps the picker at the remaining slots.
            if (selectedImages.size == 9) {
                toast("最多只能选择9张图片")
            } else {
                checkImagePermission()
            }
        }
        mBinding.btnVideo.setOnClickListener {
            checkVideoPermission()
        }
        mBinding.btnTopic.setOnClickListener {
            // The chosen topic comes back through onActivityResult under
            // REQUEST_CODE_CHOOSE_TOPIC.
            startActivityForResult<SelectTopicActivity>(REQUEST_CODE_CHOOSE_TOPIC, "type" to type)
        }
        // Removing the video clears videoPath, so the next publish sends text only, or images if
        // any were added afterwards.
        mBinding.btnDelVideo.setOnClickListener {
            mBinding.videoLayout.visibility = View.GONE
            videoPath = ""
        }
        initRecycleView()
    }

    /**
     * isTopic: 是否是活动（话题）调用，还是话题下面的评论调用
     */
    var isTopic = true

    /**
     * Sends the whole text field, including the "#topic#" prefix, along with the file ids and
     * type. When isTopic is true it calls publishTopic with topic and type; when false it calls
     * publishDiscuss with topicId. Each success path hides loading, hides the keyboard and closes
     * the screen.
     */
    fun publish(isTopic: Boolean, files: List<Long> = emptyList(), fileType: String = "") {
        if (isTopic) {
            // publishTopic takes two success callbacks: the first reports an immediate publish,
            // and the second reports that the post is awaiting administrator review.
            viewModel.publishTopic(topic, type, mBinding.etContent.text.toString(), fileType, files, {
                this.hideLoading()
                toast("发布成功")
                KeyboardUtil.hideKeyboard(mBinding.rootLayout)
                finish()
            }, {
                this.hideLoading()
                toast("发布成功，等待管理员审核")
                KeyboardUtil.hideKeyboard(mBinding.rootLayout)
                finish()
            }, { code, s ->
                this.hideLoading()
                if (code == 1001) {
                    toast("登录已过期")
                    SPUtil.clearUser()
                    LogoutHelper.logout()
                    MainActivity.logout(this, false)
                } else {
                    toast(s)
                }
            })
        } else {
            viewModel.publishDiscuss(
                topicId,
                mBinding.etContent.text.toString(),
                fileType,
                files,
                {
                    this.hideLoading()
                    toast("发布成功")
                    KeyboardUtil.hideKeyboard(mBinding.rootLayout)
                    // Sets the shared needFresh flag on DiscussListActivity so that screen knows a
                    // new discussion was added.
                    DiscussListActivity.needFresh = true
                    finish()
                },
                { code, s ->
                    this.hideLoading()
                    if (code == 1001) {
                        toast("登录已过期")
                        SPUtil.clearUser()
                        LogoutHelper.logout()
                        MainActivity.logout(this, false)
                    } else {
                        toast(s)
                    }
                })
        }
    }

    private fun initRecycleView() {
        // Selected images appear in a three-column grid.
        mBinding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        mBinding.recyclerView.adapter = selectedAdapter
    }

    private fun initEmoji(view: View) {
        // Builds the emoji popup against the root layout and binds it to etContent, so chosen
        // emoji go into the post text. The show and dismiss listeners swap the button icon between
        // keyboard and emoji.
        emojiMenu = EmojiPopup.Builder
            .fromRootView(view)
            .setOnEmojiBackspaceClickListener {
                Log.d("WANT", "Clicked on Backspace")
            }
            .setOnEmojiClickListener { _, _ ->
                Log.d("WANT", "Clicked on emoji")
            }
            .setOnEmojiPopupShownListener {
                mBinding.ivEmoji.setImageResource(R.mipmap.icon_keyboard)
            }
            .setOnSoftKeyboardOpenListener {
                Log.d("WANT", "Opened soft keyboard")
            }
            .setOnSoftKeyboardCloseListener { }
            .setOnEmojiPopupDismissListener {
                mBinding.ivEmoji.setImageResource(R.mipmap.icon_emoji)
            }
            .setKeyboardAnimationStyle(R.style.emoji_fade_animation_style)
            .setPageTransformer(PageTransformer())
            .build(mBinding.etContent)
    }

    /**
     * Image picking needs both storage and camera permissions because the picker also offers
     * capture.
     */
    private fun checkImagePermission() {
        AndPermission.with(this)
            .runtime()
            .permission(Permission.Group.STORAGE, Permission.Group.CAMERA)
            .onGranted {
                this.takePhoto()
            }.onDenied {
                XPopup.Builder(this)
                    .asCustom(
                        PermissionPopup(this, "权限申请", "在设置-应用-环e评中开启相机权限，以正常使用拍照功能", object :
                            OnSelectListener {
                            override fun onSelect(position: Int) {
                                // Only option 1 of the popup opens this app's system settings
                                // page; any exception from starting it is caught and printed.
                                if (position == 1) {
                                    try {
                                        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                                        intent.data = (Uri.parse("package:" + this@TopicPublishActivity.packageName))
                                        startActivity(intent)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                        })
                    )
                    .show()
            }.start()
    }

    /**
     * Video picking asks only for storage permission, because takeVideo does not enable capture.
     */
    private fun checkVideoPermission() {
        AndPermission.with(this)
            .runtime()
            .permission(Permission.Group.STORAGE)
            .onGranted {
                this.takeVideo()
            }.onDenied {
                XPopup.Builder(this)
                    .asCustom(
                        PermissionPopup(this, "权限申请", "在设置-应用-环e评中开启存储权限，以正常使用存储功能", object :
                            OnSelectListener {
                            override fun onSelect(position: Int) {
                                if (position == 1) {
                                    try {
                                        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                                        intent.data = (Uri.parse("package:" + this@TopicPublishActivity.packageName))
                                        startActivity(intent)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                        })
                    )
                    .show()
            }.start()
    }

    private fun takePhoto() {
        Matisse.from(this)
            .choose(EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP), false)
            .capture(true)
            .captureStrategy(CaptureStrategy(true, "com.obleren.contactspace.fileProvider"))
            .maxSelectable(9 - selectedImages.size)
            .gridExpectedSize(resources.getDimensionPixelSize(R.dimen.grid_expected_size))
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .thumbnailScale(0.85f)
            .imageEngine(GlideEngine())
            .showSingleMediaType(true)
            .forResult(REQUEST_CODE_CHOOSE_IMAGE)
    }

    private fun takeVideo() {
        Matisse.from(this)
            .choose(EnumSet.of(MimeType.AVI, MimeType.MKV, MimeType.MP4), false)
            .maxSelectable(1)
            .gridExpectedSize(resources.getDimensionPixelSize(R.dimen.grid_expected_size))
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .thumbnailScale(0.85f)
            .imageEngine(GlideEngine())
            .showSingleMediaType(true)
            .forResult(REQUEST_CODE_CHOOSE_VIDEO)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled pickers are ignored; both picker branches assume data is present when the
        // result is OK.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_CHOOSE_IMAGE -> {
                    val pathList = Matisse.obtainPathResult(data!!)
                    if (pathList.isNotEmpty()) {
                        // Adding images drops any attached video, hides the player and releases
                        // playback, so only one media kind is ever published.
                        selectedAdapter.addData(pathList)
                        videoPath = ""
                        mBinding.recyclerView.visibility = View.VISIBLE
                        mBinding.videoLayout.visibility = View.GONE
                        Jzvd.releaseAllVideos()
                    }
                }
                REQUEST_CODE_CHOOSE_VIDEO -> {
                    val pathList = Matisse.obtainPathResult(data!!)
                    if (pathList.isNotEmpty()) {
                        videoPath = pathList[0]
                        mBinding.videoLayout.visibility = View.VISIBLE
                        mBinding.videoPlayer.setUp(videoPath, "")
                        mBinding.recyclerView.visibility = View.GONE
                        // Picking a video empties the shared image list and refreshes the grid,
                        // which keeps video and images exclusive.
                        selectedImages.clear()
                        selectedAdapter.notifyDataSetChanged()
                    }
                }
                REQUEST_CODE_CHOOSE_TOPIC -> {
                    topic = data?.getStringExtra("topic") ?: ""
                    topicId = data?.getStringExtra("topicId") ?: ""
                    // A returned topic switches the screen to discussion mode and puts the topic
                    // prefix in front of the existing text. An empty result switches it back to
                    // topic mode.
                    if (topic.isNotEmpty()) {
                        isTopic = false
                        if (topic.contains("#")) {
                            mBinding.etContent.setText("$topic ${mBinding.etContent.text}")
                        } else {
                            mBinding.etContent.setText("#$topic# ${mBinding.etContent.text}")
                        }
                        mBinding.etContent.setSelection(if (topic.contains("#")) topic.length + 1 else topic.length + 3)
                    } else {
                        isTopic = true
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        // When the player handles the back press itself, such as leaving fullscreen, the activity
        // stays open.
        if (Jzvd.backPress()) return
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // Releasing all players stops video playback while the screen is not in the foreground.
        Jzvd.releaseAllVideos()
    }
}
