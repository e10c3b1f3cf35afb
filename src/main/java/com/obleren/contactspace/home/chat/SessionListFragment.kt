package com.obleren.contactspace.home.chat

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.auth.AuthServiceObserver
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.SystemMessageService
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.team.TeamService
import com.netease.nimlib.sdk.team.model.Team
import com.netease.nimlib.sdk.team.model.TeamMember
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseFragment
import com.obleren.contactspace.chat.attachment.ArticleAttachment
import com.obleren.contactspace.chat.attachment.LiveAttachment
import com.obleren.contactspace.chat.attachment.MultiRetweetAttachment
import com.obleren.contactspace.chat.attachment.StickerAttachment
import com.obleren.contactspace.chat.config.NimCache
import com.obleren.contactspace.chat.contact.activity.AddFriendActivity
import com.obleren.contactspace.chat.contact.activity.PersonInfoActivity
import com.obleren.contactspace.chat.main.reminder.ReminderManager
import com.obleren.contactspace.chat.session.SessionHelper
import com.obleren.contactspace.chat.team.activity.AdvancedTeamJoinActivity
import com.obleren.contactspace.databinding.SessionListBinding
import com.obleren.contactspace.entity.OnSelectListener
import com.obleren.contactspace.event.SystemUnreadMessageEvent
import com.obleren.contactspace.ui.chat.ContactsActivity
import com.obleren.contactspace.ui.chat.ScanActivity
import com.obleren.contactspace.ui.login.LoginActivity
import com.obleren.contactspace.uikit.api.NimUIKit
import com.obleren.contactspace.uikit.api.model.SimpleCallback
import com.obleren.contactspace.uikit.business.recent.RecentContactsCallback
import com.obleren.contactspace.uikit.business.recent.RecentContactsFragment
import com.obleren.contactspace.uikit.business.team.helper.TeamHelper
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.toast
import com.obleren.contactspace.view.PermissionPopup
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.internals.AnkoInternals

class SessionListFragment : BaseFragment<SessionListBinding>() {

    private var fragment: RecentContactsFragment? = null
    private var notifyBar: View? = null
    private var notifyBarText: TextView? = null

    companion object {
        const val REQUEST_CODE_NORMAL = 1
        const val REQUEST_CODE_ADVANCED = 2

        /**
         * 扫描二维码
         */
        const val REQUEST_CODE_SCAN = 273

    }


    private val userStatusObserver = object : Observer<StatusCode> {
        override fun onEvent(code: StatusCode) {
            // Statuses that won't auto-login are skipped, so the bar keeps whatever state it had.
            if (!code.wontAutoLogin()) {
                when (code) {
                    StatusCode.NET_BROKEN -> {
                        notifyBar!!.visibility = View.VISIBLE
                        notifyBarText!!.setText(R.string.net_broken)
                    }
                    StatusCode.UNLOGIN -> {
                        notifyBar!!.visibility = View.VISIBLE
                        notifyBarText!!.setText(R.string.nim_status_unlogin)
                    }
                    StatusCode.CONNECTING -> {
                        notifyBar!!.visibility = View.VISIBLE
                        notifyBarText!!.setText(R.string.nim_status_connecting)
                    }
                    StatusCode.LOGINING -> {
                        notifyBar!!.visibility = View.VISIBLE
                        notifyBarText!!.setText(R.string.nim_status_logining)
                    }
                    else -> {
                        // Any other status, including a successful login, hides the bar.
                        notifyBar!!.visibility = View.GONE
                    }
                }
            }
        }
    }


    override fun lazyLoad() {


    }

    override fun onDestroy() {
        // Unregisters the same observer and EventBus subscription that init registered, so neither
        // outlives the fragment.
        registerObservers(false)
        super.onDestroy()
    }

    private fun findViews() {
        notifyBar = requireView().findViewById(R.id.status_notify_bar);
        notifyBarText = requireView().findViewById(R.id.status_desc_label);
        // The bar stays hidden until the first status event reports a problem.
        notifyBar!!.visibility = View.GONE
    }

    private fun addRecentContactsFragment() {
        fragment = (mActivity as AppCompatActivity).supportFragmentManager
            .findFragmentById(R.id.messages_fragment) as? RecentContactsFragment
        // The list fragment is added through the host activity's fragment manager into the
        // messages_fragment container, unless a restored one is already there.
        if (fragment == null) {
            fragment = RecentContactsFragment()
            val transaction =
                (mActivity as AppCompatActivity).supportFragmentManager.beginTransaction();
            transaction.add(R.id.messages_fragment, fragment!!).commit();
        }

        fragment!!.setCallback(object : RecentContactsCallback {
            override fun onRecentContactsLoaded() {}

            override fun onUnreadCountChange(unreadCount: Int) {
                // Passes the total unread session count on to ReminderManager.
                ReminderManager.getInstance().updateSessionUnreadNum(unreadCount)
            }

            override fun onItemClick(recent: RecentContact) {
                when (recent.sessionType) {
                    SessionTypeEnum.P2P -> SessionHelper.startP2PSession(
                        activity,
                        recent.contactId
                    )
                    // Session types other than P2P and Team do nothing on click.
                    SessionTypeEnum.Team -> SessionHelper.startTeamSession(activity, recent.contactId)
                    else -> {}
                }
            }


            override fun getDigestOfAttachment(
                recentContact: RecentContact,
                attachment: MsgAttachment
            ): String? {
                if (attachment is StickerAttachment) {
                    return "[贴图]"
                }
                if (attachment is MultiRetweetAttachment) {
                    return "[聊天记录]"
                }
                if (attachment is ArticleAttachment) {
                    return "[文章资讯]"
                }
                if (attachment is LiveAttachment) {
                    if (attachment.message != null) {
                        val customMessage = attachment.message
                        // Actions 1 and 4 get the video-meeting digest. Every other action gets
                        // the meeting-notice digest.
                        return if (customMessage!!.action == 1 || customMessage.action == 4) {
                            "[视频会议]"
                        } else {
                            "[会议通知]"
                        }
                    }
                }
                // Every other attachment, and a LiveAttachment without a message, returns null.
                return null
            }

            override fun getDigestOfTipMsg(recent: RecentContact): String? {
                val msgId = recent.recentMessageId
                val uuids = ArrayList<String>(1)
                uuids.add(msgId)
                // This call blocks the calling thread until the local query returns. The list
                // holds only the one uuid of the latest message.
                val msgs = NIMClient.getService(MsgService::class.java)
                    .queryMessageListByUuidBlock(uuids)
                if (msgs != null && msgs.isNotEmpty()) {
                    // Only the first matching message is used. Its remote extension's "content"
                    // entry, read as a String, becomes the tip digest.
                    val remote = msgs[0].remoteExtension
                    if (remote != null && remote.isNotEmpty()) {
                        return remote["content"] as? String
                    }
                }
                return null
            }
        });
    }

    override fun init() {

        ImmersionBar.setTitleBarMarginTop(this, mBinding.toolbar)

        // findViews must run before registerObservers, because the status observer dereferences
        // notifyBar and notifyBarText with "!!".
        findViews()
        registerObservers(true)
        addRecentContactsFragment()

        mBinding.btnContacts.setOnClickListener {
            // Users who are not logged in are sent to the login screen instead of contacts.
            if (SPUtil.isLogin()) {
                AnkoInternals.internalStartActivity(requireActivity(), ContactsActivity::class.java, arrayOf())
            } else {
                AnkoInternals.internalStartActivity(requireActivity(), LoginActivity::class.java, arrayOf())
            }
        }

        mBinding.btnAdd.setOnClickListener {
            XPopup.Builder(context)
                .hasShadowBg(true)
                .offsetY(-30)
                .popupPosition(PopupPosition.Bottom)
                .atView(mBinding.btnAdd)
                .asAttachList(
                    arrayOf("扫一扫", "发起群聊", "加好友"),
                    intArrayOf(
                        R.mipmap.icon_chat_scan,
                        R.mipmap.icon_chat_team,
                        R.mipmap.icon_chat_friends
                    )
                ) { position, text ->
                    when (position) {
                        // Positions follow the order of the item array: scan, group chat, add
                        // friend.
                        0 -> {
                            checkPermission()
                        }
                        1 -> {
                            XPopup.Builder(context)
                                .isDarkTheme(false)
                                .asCenterList("选择操作", arrayOf("创建高级群", "创建讨论组")) { position, text ->
                                    if (position == 0) {
                                        // 高级群
                                        val option =
                                            TeamHelper.getCreateContactSelectOption(null, 50)
                                        // Both choices open the same contact selector with the
                                        // same option. Only the request code tells the results
                                        // apart.
                                        NimUIKit.startContactSelector(
                                            mActivity,
                                            option,
                                            REQUEST_CODE_ADVANCED
                                        )
                                    } else if (position == 1) {
                                        val option =
                                            TeamHelper.getCreateContactSelectOption(null, 50)
                                        NimUIKit.startContactSelector(
                                            mActivity,
                                            option,
                                            REQUEST_CODE_NORMAL
                                        )
                                    }
                                }.show()
                        }
                        2 -> {
                            AddFriendActivity.start(mActivity)
                        }
                    }
                }
                .bindLayout(R.layout.dialog_chat_choose_layout)
                .bindItemLayout(R.layout.item_chat_choose_layout)
                .show()
        }


        // Read once when the view is set up. Later changes arrive through setVisibleUnreadEvent.
        if (NIMClient.getService(SystemMessageService::class.java)
                .querySystemMessageUnreadCountBlock() > 0
        ) {
            mBinding.ivUnread.visibility = View.VISIBLE
        } else {
            mBinding.ivUnread.visibility = View.GONE
        }

    }


    private fun registerObservers(register: Boolean) {
        NIMClient.getService(AuthServiceObserver::class.java).observeOnlineStatus(userStatusObserver, register);
        if (register) {
            EventBus.getDefault().register(this);
        } else {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * EventBus subscriber registered in init. It shows the unread dot only when the count is above
     * zero.
     */
    @Subscribe
    fun setVisibleUnreadEvent(event: SystemUnreadMessageEvent) {
        if (event.unread > 0) {
            mBinding.ivUnread.visibility = View.VISIBLE
        } else {
            mBinding.ivUnread.visibility = View.GONE
        }
    }


    private fun checkPermission() {
        AndPermission.with(this)
            .runtime()
            .permission(Permission.Group.CAMERA, Permission.Group.STORAGE)
            .onGranted {
                // Started from the host activity, so the scan result goes to the activity's
                // onActivityResult and not to this fragment's.
                activity?.startActivityForResult(
                    Intent(activity, ScanActivity::class.java),
                    REQUEST_CODE_SCAN
                )
            }.onDenied {
                // Shown when the camera or storage group is denied. Choosing position 1 in the
                // popup opens this app's system settings page.
                XPopup.Builder(context)
                    .asCustom(
                        PermissionPopup(
                            context!!,
                            "权限申请",
                            "在设置-应用-环e评中开启相机权限，以正常使用拍照功能",
                            object : OnSelectListener {
                                override fun onSelect(position: Int) {
                                    if (position == 1) {
                                        // Starting the settings screen can throw, for example if
                                        // no activity handles the intent. The exception is only
                                        // printed.
                                        try {
                                            val intent =
                                                Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                                            intent.data =
                                                Uri.parse("package:" + context!!.packageName)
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


    fun onResult(intent: Intent) {
        // The "code" extra holds the scanned text. When it is null, both checks are skipped and
        // the toast is shown.
        val result = intent.getStringExtra("code")
        result?.let {
            if (it.contains("teamId=")) {
                // Keeps only the text between the first and second "=": "x?teamId=12345" splits
                // into ["x?teamId", "12345"], giving "12345". Because "teamId=" was found, index 1
                // always exists.
                val teamId = it.split("=")[1]

                NIMClient.getService(TeamService::class.java)
                    .queryMemberList(teamId)
                    .setCallback(object : RequestCallback<List<TeamMember>> {
                        override fun onSuccess(p0: List<TeamMember>?) {
                            // A null member list makes any() give null, and "== true" turns that
                            // into false, so the scanner is treated as not being a member.
                            val isIn = p0?.any {
                                it.account == NimCache.getAccount()
                            } == true
                            if (isIn) {
                                SessionHelper.startTeamSession(mActivity, teamId)
                            } else {
                                requestTeamInfo(teamId)
                            }
                        }

                        // On failure or exception nothing is shown and no session is opened.
                        override fun onFailed(p0: Int) {

                        }

                        override fun onException(p0: Throwable?) {

                        }

                    })
                // Ends here so a team code never reaches the accId check or the toast, even though
                // the member lookup finishes later.
                return
            }
        }

        result?.let {
            if (it.contains("accId=")) {
                val accId = it.split("=")[1]
                // Uses the text after "accId=" as the account id, split the same way as the team
                // code.
                PersonInfoActivity.start(activity!!, accId)
                return
            }
        }
        // Reached when the text is null or contains neither "teamId=" nor "accId=".
        toast("不能识别的二维码")
    }

    /**
     * Uses the locally cached team first and only asks the server when there is no local copy.
     */
    private fun requestTeamInfo(tid: String) {
        // 已经在本地
        if (NimUIKit.getTeamProvider().getTeamById(tid) != null) {
            AdvancedTeamJoinActivity.start(mActivity, tid)
        } else {
            // 从服务器获取
            NimUIKit.getTeamProvider()
                .fetchTeamById(tid, object : SimpleCallback<Team?> {
                    override fun onResult(success: Boolean, result: Team?, code: Int) {
                        if (success && result != null) {
                            AdvancedTeamJoinActivity.start(mActivity, tid)
                        } else {
                            XPopup.Builder(context)
                                .dismissOnTouchOutside(false)
                                .popupAnimation(PopupAnimation.NoAnimation)
                                .isDarkTheme(false)
                                .setPopupCallback(object : com.lxj.xpopup.interfaces.SimpleCallback() {
                                    // Returning true consumes Back. With
                                    // dismissOnTouchOutside(false), the confirm button is the only
                                    // way to close the dialog.
                                    override fun onBackPressed(): Boolean {
                                        return true
                                    }
                                })
                                .asConfirm("提示", resources.getString(R.string.team_not_exist),"",
                                    "确定", {

                                    }, null, true
                                ).show()
                        }
                    }
                })
        }
    }
}
