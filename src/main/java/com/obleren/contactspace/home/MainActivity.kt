/*
 * Hosts the four bottom tabs and ties the signed-in session to the IM SDK, system notifications,
 * video calls and in-app updates. init() copies saved login state, shows the first tab, registers
 * the reminder, IM and EventBus observers, and then either shows the agreement popup or runs
 * initSome(); onDestroy() unregisters the same observers. Tabs are switched by replaceFragment(),
 * which hides the current fragment and shows or adds the one for a tag, so each tab's fragment is
 * created once and then kept. Other screens reach this activity through start()/logout() intents,
 * whose extras onNewIntent() reads. Updates run checkUpdate() → checkPermissions() →
 * downApkFileAdapt() → downApkFile() → installAPK(), with downloadUrl and fileName set at the
 * start and read at the end.
 */
package com.obleren.contactspace.home

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.SimpleCallback
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.AuthServiceObserver
import com.netease.nimlib.sdk.auth.ClientType
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.SystemMessageObserver
import com.netease.nimlib.sdk.msg.SystemMessageService
import com.netease.nimlib.sdk.msg.model.CustomNotification
import com.netease.nimlib.sdk.uinfo.UserService
import com.netease.yunxin.nertc.nertcvideocall.model.NertcVideoCall
import com.netease.yunxin.nertc.nertcvideocall.model.UiService
import com.netease.yunxin.nertc.nertcvideocall.model.VideoCallOptions
import com.rxjava.rxlife.RxLife
import com.tencent.smtt.sdk.QbSdk
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission
import com.obleren.contactspace.AppViewModel
import com.obleren.contactspace.MainApplication
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.chat.config.NimCache
import com.obleren.contactspace.chat.main.activity.AvCallActivity
import com.obleren.contactspace.chat.main.helper.SystemMessageUnreadManager
import com.obleren.contactspace.chat.main.reminder.ReminderItem
import com.obleren.contactspace.chat.main.reminder.ReminderManager
import com.obleren.contactspace.chat.team.TeamCreateHelper
import com.obleren.contactspace.common.Constant
import com.obleren.contactspace.data.api.user.request.AppUpdateRequest
import com.obleren.contactspace.databinding.ActivityMainBinding
import com.obleren.contactspace.entity.NotificationMessage
import com.obleren.contactspace.entity.OnSelectListener
import com.obleren.contactspace.event.BackLiveRoomEvent
import com.obleren.contactspace.event.LoginUpdateEvent
import com.obleren.contactspace.event.SystemUnreadMessageEvent
import com.obleren.contactspace.home.chat.SessionListFragment
import com.obleren.contactspace.home.index.IndexFragment
import com.obleren.contactspace.home.mine.MineFragment
import com.obleren.contactspace.home.topic.TopicFragment
import com.obleren.contactspace.live.activity.AudienceActivity
import com.obleren.contactspace.live.activity.LiveActivity
import com.obleren.contactspace.live.viewmodel.LiveViewModel
import com.obleren.contactspace.ui.login.LoginActivity
import com.obleren.contactspace.ui.mine.NotificationListActivity
import com.obleren.contactspace.ui.news.NewsDetailActivity
import com.obleren.contactspace.ui.web.WebViewActivity
import com.obleren.contactspace.uikit.api.NimUIKit
import com.obleren.contactspace.uikit.common.ToastHelper
import com.obleren.contactspace.util.CityUtil
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.Utils
import com.obleren.contactspace.util.extensions.toast
import com.obleren.contactspace.view.AgreementPopup
import com.obleren.contactspace.view.PermissionPopup
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.startActivity
import org.json.JSONObject
import rxhttp.wrapper.param.RxHttp

/**
 * Implements UnreadNumChangedCallback so ReminderManager can push unread counts to the bottom bar.
 * The callback is registered in init() and removed in onDestroy().
 */
class MainActivity : BaseActivity<ActivityMainBinding>(),
    ReminderManager.UnreadNumChangedCallback {
    /**
     * Comes from the application's provider rather than this activity, so login state and user
     * written here are visible to every screen that reads the same AppViewModel.
     */
    private val appViewModel by lazy {
        (Utils.getApp() as MainApplication).mProvider.get(AppViewModel::class.java)
    }
    /**
     * The array index is the bottom-bar position that onTabSelected receives, so position 1 maps
     * to TAG_SESSION, which is the only login-gated tab.
     */
    private val tags = arrayOf(TAG_INDEX, TAG_SESSION, TAG_MOMENT, TAG_MINE)
    private var currentFragmentTag = ""
    /**
     * The fragment that is visible now. replaceFragment() hides it before it shows or adds the
     * next one.
     */
    private var currentFragment: Fragment? = null
    /**
     * Time of the last back press that showed the exit toast. Starting at 0 means the first press
     * always shows the toast, because now − 0 is far above 2000.
     */
    private var currentTime: Long = 0//点击时间
    /**
     * Last tab the user was allowed onto. A rejected tap on the session tab sends the bar back
     * here.
     */
    private var lastPos: Int = 0//上次点击的tab
    /**
     * Activity-scoped LiveViewModel. It fetches video-call tokens for the token service and room
     * info for intoLiveRoom().
     */
    val viewModel by lazy { ViewModelProvider(this).get(LiveViewModel::class.java) }

    //更新
    private var downloadUrl = ""
    /**
     * Both fields are set by checkUpdate() and read by downApkFile(). fileName is everything after
     * the last "/" of the URL, for example ".../files/app.apk" gives "app.apk".
     */
    private var fileName = ""
    /**
     * Assigned by showProgressDialog() at the start of each download, before any progress callback
     * can touch it.
     */
    private lateinit var progressDialog: ProgressDialog

    //云信

    private val sysMsgUnreadCountChangeObserver: Observer<Int> = Observer { unreadCount ->
        SystemMessageUnreadManager.getInstance().sysMsgUnreadCount = unreadCount
        // 系统通知未读数变化时，通知对应的Tab的未读数
        ReminderManager.getInstance().updateContactUnreadNum(unreadCount)
        // These are the same three steps as requestSystemMessageUnreadCount(): that method seeds
        // the count at startup, and this observer keeps it current afterwards.
        EventBus.getDefault().post(SystemUnreadMessageEvent(unreadCount))
    }
    /**
     * Turns each IM custom notification into a local tray notification. A null or empty push
     * payload becomes "", so onNewIntent() ignores a tap on it.
     */
    private var customNotificationObserver = Observer<CustomNotification> { event ->
        val data = if (event.pushPayload.isNullOrEmpty()) {
            ""
        } else {
            event.pushPayload.toString()
        }
        // event.content must be a JSON object string, because getNotificationString() parses it
        // with JSONObject.
        getNotificationString(event.content, event.sessionId, data)
    }

    /**
     * Request codes, tab tags and intent-extra keys shared by the launch helpers and the result
     * handlers.
     */
    companion object {
        /**
         * A fixed request code. Together with FLAG_CANCEL_CURRENT, each new notification replaces
         * the previous PendingIntent, so a tap carries the newest payload.
         */
        private const val REQUEST_CODE_NOTIFICATION: Int = 1001
        /**
         * Request code for the unknown-sources settings screen. onActivityResult() resumes the
         * download when it returns RESULT_OK.
         */
        const val REQUEST_CODE_INSTALL_PACKAGES: Int = 10001
        /**
         * If the launch intent has this extra, initPush() selects the session tab. Only the
         * extra's presence is checked.
         */
        const val CHAT_MSG = "chat"
        const val TAG_INDEX = "index"
        const val TAG_SESSION = "session"
        /**
         * The quit and kick extras are read by onNewIntent() only through hasExtra, so their
         * values never change the outcome.
         */
        private const val EXTRA_APP_QUIT = "APP_QUIT"
        private const val EXTRA_APP_KICK = "APP_KICK"
        const val TAG_MOMENT = "moment"
        const val TAG_MINE = "mine"


        @JvmOverloads
        fun start(context: Context, extras: Intent? = null) {
            val intent = Intent()
            intent.setClass(context, MainActivity::class.java)
            // CLEAR_TOP with SINGLE_TOP finishes the activities above an existing instance and
            // hands it the intent through onNewIntent(), instead of building a new MainActivity.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            if (extras != null) {
                intent.putExtras(extras)
            }
            context.startActivity(intent)
        }

        /**
         * Sends only the quit extra. Because onNewIntent() checks presence, quit = false still
         * removes the session tab and clears the badge.
         */
        fun logout(context: Context, quit: Boolean) {
            val extras = Intent()
            extras.putExtra(EXTRA_APP_QUIT, quit)
            start(context, extras)
        }

        /**
         * Also adds the kick extra. onNewIntent() then marks the user logged out and returns to
         * the index tab.
         */
        fun logout(context: Context, quit: Boolean, kick: String) {
            val extras = Intent()
            extras.putExtra(EXTRA_APP_QUIT, quit)
            extras.putExtra(EXTRA_APP_KICK, kick)
            start(context, extras)
        }
    }

    /**
     * Saved login state is copied into the shared view model before the first tab is created, and
     * the IM signs in with the saved IM account. When isLogin is true, getUser() must return non-null.
     */
    override fun init() {
        if (SPUtil.isLogin) {
            appViewModel.isLogin = SPUtil.isLogin
            appViewModel.user = SPUtil.getUser()!!
            // The IM login is started with a null callback and its result is not awaited.
            // loginSuccess is recorded right away with the same saved account.
            NimUIKit.login(LoginInfo(SPUtil.imAccount, SPUtil.imToken), null)
            NimUIKit.loginSuccess(SPUtil.imAccount)
        }
        CityUtil.initData()
        // The index tab is shown before the tab listener is attached, so this first show does not
        // go through onTabSelected.
        initFragment()
        mBinding.mainMenu.setTabSelectedListener(object : BottomNavigationBar.OnTabSelectedListener {
            override fun onTabSelected(position: Int) {
                // Position 1 is the session tab. When the user is logged out, the bar is set back
                // to lastPos and the login screen opens, while lastPos and the visible fragment
                // stay the same. Example: on tab 2, tapping tab 1 while logged out puts the bar
                // back on 2.
                if (position == 1) {
                    if (SPUtil.isLogin) {
                        lastPos = position
                        replaceFragment(tags[position])
                    } else {
                        mBinding.mainMenu.selectTab(lastPos)
                        startActivity<LoginActivity>()

                    }
                } else {
                    lastPos = position
                    replaceFragment(tags[position])
                }

            }

            override fun onTabUnselected(position: Int) {
            }

            override fun onTabReselected(position: Int) {
            }

        })
        // Reads only the intent that created this activity. Later intents are handled in
        // onNewIntent().
        initPush()
        // Each of these four registrations is undone in onDestroy() with register = false.
        registerMsgUnreadInfoObserver(true)
        registerSystemMessageObservers(true)
        registerCustomMessageObservers(true)
        registerEventBusObserver(true)
        // Queries the current unread count after the observers are registered, so the badge is
        // correct even before any change event arrives.
        requestSystemMessageUnreadCount()
        // On the first run, initSome() (notification check, update check, X5 setup and video
        // setup) waits until the agreement is accepted in the popup.
        if (SPUtil.isFirstShow) {
            showAgreementDialog()
        } else {
            initSome()
        }
    }

    /**
     * Runs after the agreement has been accepted. Video setup needs a logged-in user; otherwise
     * onUpdateApp() runs it later, when a LoginUpdateEvent arrives.
     */
    private fun initSome() {
        checkNotification()
        checkUpdate()
        initTBS()
        //是否登录
        if (SPUtil.isLogin) {
            initVideo()
        }
    }

    /**
     * The popup cannot be closed by touch or back. Option 0 finishes the activity, 1 records
     * acceptance and continues, and 2 and 3 open the agreement and privacy pages in a WebView.
     */
    private fun showAgreementDialog() {
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(AgreementPopup(this, object : OnSelectListener {
                override fun onSelect(position: Int) {
                    when (position) {
                        0 -> {
                            finish()
                        }
                        1 -> {
                            SPUtil.isFirstShow = false
                            initSome()
                        }
                        2 -> {
                            WebViewActivity.start(this@MainActivity, "注册协议", "${Constant.BASE_URL}api/article/showRegAgreement")
                        }
                        3 -> {
                            WebViewActivity.start(this@MainActivity, "隐私政策", "${Constant.BASE_URL}api/article/showPrivacyPolicy")
                        }
                    }
                }
            })).show()
    }

    /**
     * Prompts only when notifications are turned off for the app. Choosing option 1 opens this
     * app's notification settings page.
     */
    private fun checkNotification() {
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            XPopup.Builder(this)
                .asCustom(PermissionPopup(this, "权限申请", "在设置-应用-环e评中开启通知权限，以正常使用接收通知功能", object : OnSelectListener {
                    override fun onSelect(position: Int) {
                        if (position == 1) {
                            val intent = Intent()
                            //跳转到应用的通知设置界面
                            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                            // This key is the string value of Settings.EXTRA_APP_PACKAGE, which
                            // tells the settings page which app to show.
                            intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName())
                            startActivity(intent)
                        }

                    }
                })).show()
        }
    }

    /**
     * Sets up the QbSdk X5 web core with the speedy classloader and the dex loader service. Both
     * init callbacks are empty, so the outcome is not checked here.
     */
    private fun initTBS() {
        val map: HashMap<String, Any> = HashMap()
        map["use_speedy_classloader"] = true
        map["use_dexloader_service"] = true
        QbSdk.initTbsSettings(map as Map<String, Any>?)
        // Lets the core be downloaded over mobile data as well as Wi-Fi.
        QbSdk.setDownloadWithoutWifi(true)
        QbSdk.initX5Environment(this, object : QbSdk.PreInitCallback {
            override fun onViewInitFinished(b: Boolean) {

            }

            override fun onCoreInitFinished() {
            }
        })
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent, so later getIntent() calls see this intent instead of the
        // launch intent.
        setIntent(intent)
        if (intent != null && intent.hasExtra(EXTRA_APP_QUIT)) {
            // The quit extra is removed so that reading this stored intent again does not repeat
            // the reset.
            intent.removeExtra(EXTRA_APP_QUIT)
            // Removing the session fragment means the next visit to that tab builds a fresh one.
            // The unread badge is reset to 0 at the same time.
            this.supportFragmentManager.findFragmentByTag(TAG_SESSION)?.let {
                this.supportFragmentManager.beginTransaction().remove(it).commit()
            }
            mBinding.mainMenu.setUnreadNum(0)
        }
        if (intent != null && intent.hasExtra(EXTRA_APP_KICK)) {
            // The kick path marks the user logged out and shows the index tab both on the bar and
            // in the fragment container.
            SPUtil.isLogin = false
            mBinding.mainMenu.selectTab(0)
            replaceFragment(tags[0])
        }
        if (intent != null && intent.hasExtra("notification")) {
            // Payloads come from showNotification(). An empty string is skipped, and a JSON object
            // without both msgType and info opens nothing. msgType 3 opens the news detail with
            // info.articleId; any other msgType opens the notification list.
            if (intent.getStringExtra("notification")!!.isNotEmpty()) {
                val s = intent.getStringExtra("notification")
                val jsonObject = JSONObject(s)
                if (jsonObject.has("msgType") && jsonObject.has("info")) {
                    val notificationMessage = Gson().fromJson<NotificationMessage>(s, NotificationMessage::class.java)
                    if (notificationMessage.msgType == 3) {
                        //资讯
                        startActivity<NewsDetailActivity>("id" to notificationMessage.info.articleId)
                    } else {
                        //通知
                        startActivity<NotificationListActivity>()
                    }
                }
            }
        }
    }

    private fun initPush() {
        val intent = intent
        // A launch from a chat push carries CHAT_MSG, which selects the session tab.
        if (intent != null && intent.hasExtra(CHAT_MSG)) {
            mBinding.mainMenu.selectTab(1)
        }
    }

    private fun initFragment() {
        // Always shows the index tab. BackLiveRoomEvent also resets to it through this method.
        replaceFragment(TAG_INDEX)
    }

    /**
     * The tag must be one of the four tab tags; otherwise currentFragment stays null and the add
     * fails on !!. Example: going from index to mine for the first time hides IndexFragment and
     * adds a MineFragment tagged "mine". Going back finds the hidden IndexFragment by tag and
     * shows it.
     */
    private fun replaceFragment(tag: String) {
        currentFragmentTag = tag
        if (currentFragment != null) {
            supportFragmentManager.beginTransaction().hide(currentFragment!!).commit()
        }
        currentFragment = supportFragmentManager.findFragmentByTag(tag)
        if (currentFragment == null) {
            when (tag) {
                TAG_SESSION -> {
                    currentFragment = SessionListFragment()
                }
                TAG_INDEX -> {
                    currentFragment = IndexFragment()
                }
                TAG_MOMENT -> {
                    currentFragment = TopicFragment()
                }

                TAG_MINE -> {
                    currentFragment = MineFragment()
                }
            }

            supportFragmentManager.beginTransaction().add(R.id.fragmentLayout, currentFragment!!, tag).commit()
        } else {
            supportFragmentManager.beginTransaction().show(currentFragment!!).commit()
        }
    }

    /**
     * Only RESULT_OK results are handled. The three SessionListFragment codes carry contact picks
     * or scan data, and the install code resumes the download.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // 普通群
                SessionListFragment.REQUEST_CODE_NORMAL -> {
                    // A normal team needs at least one selected contact. A null or empty list
                    // shows a toast instead.
                    val selector = data!!.getStringArrayListExtra("RESULT_DATA")
                    if (selector != null && !selector.isEmpty()) {
                        TeamCreateHelper.createNormalTeam(this, selector, false, null)
                    } else {
                        ToastHelper.showToast(this, "请选择至少一个联系人！")
                    }
                }
                // 高级群
                SessionListFragment.REQUEST_CODE_ADVANCED -> {
                    val selector = data!!.getStringArrayListExtra("RESULT_DATA")
                    // The advanced team gets the selection as it is, with no empty check.
                    TeamCreateHelper.createAdvancedTeam(this, selector)
                }
                // 会话列表的返回结果
                SessionListFragment.REQUEST_CODE_SCAN -> {
                    // The session fragment must already exist under TAG_SESSION for this cast to
                    // succeed.
                    val fragment = supportFragmentManager.findFragmentByTag(TAG_SESSION) as SessionListFragment
                    fragment.onResult(data!!)
                }
                REQUEST_CODE_INSTALL_PACKAGES -> {
                    // Goes straight to downApkFile(). installAPK() checks the install permission
                    // again before it starts the installer.
                    downApkFile()
                }
            }
        }
    }

    /**
     * Exits on a second press within 2000 ms. Example: a press at 10 000 ms shows the toast; a
     * press at 11 500 ms is 1 500 ms later and exits; a press at 13 000 ms instead would be 3 000
     * ms later and show the toast again.
     */
    override fun onBackPressed() {
        if (System.currentTimeMillis() - currentTime > 2000) {
            this.toast("再次点击退出")
            currentTime = System.currentTimeMillis()
        } else {
            super.onBackPressed()
        }
    }

    @Subscribe
    fun onBackEvent(event: BackLiveRoomEvent?) {
        intoLiveRoom(event!!.teamId)
        initFragment()
    }

    @Subscribe
    fun onUpdateApp(event: LoginUpdateEvent) {
        if (SPUtil.isLogin) {
            initVideo()
        }
    }

    /**
     * Holds the last online-status observer that initVideo() registered, so a repeat call and
     * onDestroy() can unregister it.
     */
    private var videoLoginObserver: Observer<StatusCode>? = null

    /**
     * The previous observer is removed first, so repeated login events never stack observers. The
     * new observer waits for LOGINED and unregisters itself on that first event, so setup runs
     * once per call. It then reads the app key, configures NertcVideoCall, logs in and installs
     * the token service.
     */
    private fun initVideo() {
        videoLoginObserver?.let {
            NIMClient.getService(AuthServiceObserver::class.java).observeOnlineStatus(it, false)
        }
        val observer = object : Observer<StatusCode> {
            override fun onEvent(statusCode: StatusCode) {
                if (statusCode == StatusCode.LOGINED) {
                    NIMClient.getService(AuthServiceObserver::class.java).observeOnlineStatus(this, false)

                    try {
                        val info: ApplicationInfo = packageManager.getApplicationInfo(
                            packageName,
                            PackageManager.GET_META_DATA
                        )
                        // The app key comes from manifest meta-data. A missing package is caught
                        // below and only logged.
                        val appKey = info.metaData.getString("com.netease.nim.appKey")
                        NertcVideoCall.sharedInstance()
                            .setupAppKey(applicationContext, appKey, VideoCallOptions(null, object : UiService {
                                override fun getOneToOneAudioChat(): Class<out Activity> {
                                    return AvCallActivity::class.java
                                }

                                override fun getOneToOneVideoChat(): Class<out Activity> {
                                    return AvCallActivity::class.java
                                }

                                override fun getGroupVideoChat(): Class<out Activity>? {
                                    return null
                                }

                                override fun startContactSelector(
                                    context: Context,
                                    teamId: String,
                                    excludeUserList: MutableList<String>,
                                    requestCode: Int
                                ) {
                                }

                                override fun getNotificationIcon(): Int {
                                    return R.mipmap.ic_launcher
                                }

                                override fun getNotificationSmallIcon(): Int {
                                    return R.mipmap.ic_launcher
                                }

                            }) { _, _ -> })
                        //登录云信
                        NertcVideoCall.sharedInstance()
                            .login(SPUtil.imAccount, SPUtil.imToken, object : RequestCallback<LoginInfo> {
                                override fun onSuccess(param: LoginInfo?) {
                                }

                                override fun onFailed(code: Int) {
                                }

                                override fun onException(exception: Throwable) {
                                }

                            })
                        //设置创建房间超时时间
                        NertcVideoCall.sharedInstance().setTimeOut(30 * 1000.toLong())
                        //获取呼叫和被叫时的IM token
                        NertcVideoCall.sharedInstance()
                            .setTokenService { uid, fetchVideoChatRequestCallback ->
                                viewModel.getVideoToken(uid.toString(), "", {
                                    // isNotEmpty() on a nullable token gives true, false or null,
                                    // and toString() turns that into "true", "false" or "null".
                                    // Only "true" converts to true. So a null response, a null
                                    // token or an empty token all go to onException.
                                    if ((it?.token?.isNotEmpty().toString()).toBoolean()) {
                                        fetchVideoChatRequestCallback.onSuccess(it?.token)
                                    } else {
                                        fetchVideoChatRequestCallback.onException(IllegalStateException("empty token"))
                                    }
                                }, { msg, _ ->
                                    fetchVideoChatRequestCallback.onFailed(msg)
                                    // Error code 1001 is treated as an expired login. It clears
                                    // the saved user, logs out of the IM and restarts this
                                    // activity with the quit extra.
                                    if (msg == 1001) {
                                        toast("登录已过期")
                                        SPUtil.clearUser()
                                        LogoutHelper.logout()
                                        logout(this@MainActivity, false)
                                    }
                                })

                            }
                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                    }

                }
            }

        }
        videoLoginObserver = observer
        NIMClient.getService(AuthServiceObserver::class.java).observeOnlineStatus(observer, true)
    }

    private fun intoLiveRoom(teamId: String) {
        // A null room info does nothing. Ownership is decided by comparing the room's accId with
        // the cached IM account.
        viewModel.getRoomInfo(teamId, {
            if (it != null) {
                if (it.status == "1" || it.status == "2") {
                    if (it.accId == NimCache.getAccount()) {
                        //自己拉的流  断流重连
                        LiveActivity.start(this, teamId, true, true)
                    } else {
                        //拉的别人的流 观众身份重新加入直播间
                        AudienceActivity.start(this, teamId, it.orientation)
                    }
                } else {
                    //直播已结束
                    LiveActivity.start(this, teamId, true, true)
                }
            }

        }, { msg, err ->
            if (msg == 1005 || msg == 2602) {
                //房间不存在 防止该直播间存在在离线问题  进入这里
                LiveActivity.start(this, teamId, true, true)
            } else {
                // Any other error code only shows the error text.
                toast(err)
            }
        })
    }

    /**
     * Adds or removes this activity as a ReminderManager callback, matching the register flag.
     */
    private fun registerMsgUnreadInfoObserver(register: Boolean) {
        if (register) {
            ReminderManager.getInstance().registerUnreadNumChangedCallback(this)
        } else {
            ReminderManager.getInstance().unregisterUnreadNumChangedCallback(this)
        }
    }

    /**
     * Reacts only to statuses that will not log in again by themselves. The message is picked by
     * the kicking client type: Web, Windows and MAC share the PC text, and other types keep the
     * default. The popup cannot be closed by back or outside touch. Confirming sends the kick
     * logout intent, then clears the saved user and the IM state.
     */
    private var userStatusObserver: Observer<StatusCode> = Observer<StatusCode> { code ->
        if (code.wontAutoLogin()) {
            SPUtil.isLogin = false
            var kickOutStr = "您的账号已在其他端登录，如果不是本人操作请及时修改密码，或联系我们"
            when (NIMClient.getService(AuthService::class.java).kickedClientType) {
                ClientType.Web ->
                    kickOutStr = "您的账号已在PC端登录，如果不是本人操作请及时修改密码，或联系我们"
                ClientType.Windows ->
                    kickOutStr = "您的账号已在PC端登录，如果不是本人操作请及时修改密码，或联系我们"
                ClientType.MAC ->
                    kickOutStr = "您的账号已在PC端登录，如果不是本人操作请及时修改密码，或联系我们"
                ClientType.Android ->
                    kickOutStr = "您的账号已在安卓设备登录，如果不是本人操作请及时修改密码，或联系我们"
                ClientType.iOS ->
                    kickOutStr = "您的账号已在苹果设备登录，如果不是本人操作请及时修改密码，或联系我们"
                else -> {

                }
            }
            XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.NoAnimation)
                .setPopupCallback(object : SimpleCallback() {
                    override fun onBackPressed(): Boolean {
                        return true
                    }

                })
                .asConfirm("提示", kickOutStr, "", "确定", {
                    logout(this, false, "kick")
                    SPUtil.clearUser()
                    LogoutHelper.logout()
                }, null, true)
                .show()
        }
    }

    /**
     * The unread-count observer and the online-status observer are switched on and off together.
     */
    private fun registerSystemMessageObservers(register: Boolean) {
        NIMClient.getService(SystemMessageObserver::class.java)
            .observeUnreadCountChange(sysMsgUnreadCountChangeObserver, register)
        NIMClient.getService(AuthServiceObserver::class.java).observeOnlineStatus(
            userStatusObserver,
            register
        )
    }

    /**
     * Feeds IM custom notifications to customNotificationObserver.
     */
    private fun registerCustomMessageObservers(register: Boolean) {
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeCustomNotification(customNotificationObserver, register)
    }

    /**
     * Both noticeTitle and noticeContent must be present, or nothing is shown. The values go into
     * the title and content fields that getNotification() reads. The sender's name is added in
     * front when the IM has user info for sessionId. Example: content "hi" from sender N becomes
     * "N: hi".
     */
    private fun getNotificationString(json: String, sessionId: String, pushPayload: String) {
        val jsonObject = JSONObject(json)
        if (jsonObject.has("noticeTitle") && jsonObject.has("noticeContent")) {
            title = jsonObject.getString("noticeTitle")
            content = jsonObject.getString("noticeContent")
            val userInfo = NIMClient.getService(UserService::class.java).getUserInfo(sessionId)
            if (userInfo != null) {
                content = userInfo.name + ": " + content
            }
            showNotification(this, pushPayload)
        }
    }

    /**
     * NOTIFICATION_ID is fixed, so each new notification replaces the previous one in the tray
     * instead of adding another.
     */
    private val CHANNEL_ONE_ID = "hyp002"
    private val CHANNEL_ONE_NAME = "环e评"
    private val NOTIFICATION_ID = 9083151
    private val NOTIFICATION_MSG = "notification"
    /**
     * Written by getNotificationString() just before showNotification(), and read by
     * getNotification() when it builds the notification.
     */
    private var title = ""
    private var content = ""

    /**
     * The parameter named content is a Context and hides the content field here. getNotification()
     * still reads the field.
     */
    private fun showNotification(content: Context, pushPayload: String) {
        val builder = NotificationCompat.Builder(content, CHANNEL_ONE_ID)
        //PendingIntent 跳转动作
        val intent = Intent(content, MainActivity::class.java)
        // The payload is read back by onNewIntent() when the notification is tapped.
        intent.putExtra("notification", pushPayload)
        val intentPend = PendingIntent.getActivity(
            content,
            REQUEST_CODE_NOTIFICATION,
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT
        )
        //获取状态通知栏管理
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // On API 26 and above, notify() needs the channel to exist. Creating a channel that
        // already exists does not change its importance or vibration settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //适配8.0
            val mChannel = NotificationChannel(
                CHANNEL_ONE_ID,
                CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_HIGH
            )
            mChannel.enableLights(true)
            mChannel.setShowBadge(true)
            mChannel.enableVibration(true)
            // Pattern: no delay, vibrate 1 s, pause 1 s, vibrate 1 s.
            mChannel.vibrationPattern = longArrayOf(0, 1000, 1000, 1000)
            // VISIBILITY_SECRET hides these notifications on the lock screen.
            mChannel.lockscreenVisibility = Notification.VISIBILITY_SECRET
            notificationManager.createNotificationChannel(mChannel)
            notificationManager.notify(NOTIFICATION_ID, getNotification(builder, intentPend))
        } else {
            notificationManager.notify(NOTIFICATION_ID, getNotification(builder, intentPend))
        }
    }

    /**
     * Reads the title and content fields instead of taking them as parameters. The notification
     * cancels itself on tap, always shows a count of 3, and uses maximum priority, which ranks it
     * on systems older than API 26.
     */
    private fun getNotification(builder: NotificationCompat.Builder, intentPend: PendingIntent): Notification {
        return builder.setTicker("您有一条新的通知消息")
            .setDefaults(Notification.DEFAULT_ALL)// 设置默认的声音，振动等
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setContentText(content)
            .setAutoCancel(true)
            .setNumber(3)
            .setPriority(Notification.PRIORITY_MAX)
            .setWhen(System.currentTimeMillis())
            .setContentIntent(intentPend)
            .setVibrate(longArrayOf(0, 1000, 1000, 1000)) //震动
            .build()
    }

    private fun registerEventBusObserver(register: Boolean) {
        if (register) {
            EventBus.getDefault().register(this)
        } else {
            EventBus.getDefault().unregister(this)
        }
    }

    private fun requestSystemMessageUnreadCount() {
        // A blocking query at startup that seeds the same three places the unread observer later
        // updates.
        val unread =
            NIMClient.getService(SystemMessageService::class.java).querySystemMessageUnreadCountBlock()
        SystemMessageUnreadManager.getInstance().sysMsgUnreadCount = unread

        // 启动时，通知对应的Tab的未读数
        ReminderManager.getInstance().updateContactUnreadNum(unread)
        EventBus.getDefault().post(SystemUnreadMessageEvent(unread))
    }

    /**
     * Only the reminder item with id 0 drives the bottom bar's unread badge. Items with other ids
     * are ignored.
     */
    override fun onUnreadNumChanged(item: ReminderItem?) {
        if (item!!.id == 0) {
            mBinding.mainMenu.setUnreadNum(item.unread)
        }
    }

    override fun onDestroy() {
        // The video online-status observer is removed along with the four registrations made in
        // init().
        videoLoginObserver?.let {
            NIMClient.getService(AuthServiceObserver::class.java).observeOnlineStatus(it, false)
        }
        registerMsgUnreadInfoObserver(false)
        registerSystemMessageObservers(false)
        registerCustomMessageObservers(false)
        registerEventBusObserver(false)
        super.onDestroy()
    }

    private fun checkUpdate() {
        // A prompt appears when the server's version string differs from the installed one and
        // enable is "1". Inequality is all that is checked, not which version is newer.
        // upgradeLevel "1" gives an optional dialog with a cancel button; "2" gives a forced one
        // with no cancel button and back blocked. Any other level shows nothing.
        appViewModel.getAppUpdateInfo(AppUpdateRequest("2", "1", Utils.getVerName(this)), {
            if (it != null) {
                if (Utils.getVerName(this) != it.version && it.enable == "1") {
                    downloadUrl = it.downloadUrl
                    val url = it.downloadUrl
                    val startIndex = url.lastIndexOf("/") + 1
                    fileName = url.substring(startIndex)
                    when {
                        it.upgradeLevel == "1" -> XPopup.Builder(this).dismissOnTouchOutside(true)
                            .popupAnimation(
                                PopupAnimation.NoAnimation
                            )
                            .isDarkTheme(false)
                            .asConfirm("更新提示", it.description, "取消", "确定",
                                {
                                    checkPermissions()
                                }, null, false)
                            .show()
                        it.upgradeLevel == "2" ->
                            XPopup.Builder(this).dismissOnTouchOutside(false)
                                .popupAnimation(
                                    PopupAnimation.NoAnimation
                                )
                                .isDarkTheme(false)
                                .setPopupCallback(object : SimpleCallback() {
                                    override fun onBackPressed(): Boolean {
                                        return true
                                    }

                                })
                                .asConfirm("更新提示", it.description,
                                    "", "确定", {
                                        checkPermissions()
                                    }, null, true)
                                .show()


                    }
                }
            }
        }, { msg, err ->
            if (msg == 1001) {
                // Error code 1001 goes through the same expired-login steps as the video token
                // path.
                this.toast("登录已过期")
                SPUtil.clearUser()
                LogoutHelper.logout()
                logout(this, false)
            } else {
                this.toast(err)
            }
        })
    }

    /**
     * Asks for the storage permission group. If granted, it moves on to the install-permission
     * check. If denied, a popup offers this app's details page in settings.
     */
    private fun checkPermissions() {
        val activity = this
        AndPermission.with(this)
            .runtime()
            .permission(Permission.Group.STORAGE)
            .onGranted {
                activity.downApkFileAdapt()
            }
            .onDenied {
                XPopup.Builder(activity)
                    .asCustom(PermissionPopup(activity, "权限申请", "在设置-应用-环e评中开启存储权限，以正常使用存储功能", object : OnSelectListener {
                        override fun onSelect(position: Int) {
                            if (position == 1) {
                                try {
                                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                    intent.data = Uri.parse("package:" + activity.packageName)
                                    activity.startActivity(intent)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    })).show()
            }.start()
    }

    /**
     * On API 26 and above, the download waits until installing from unknown sources is allowed.
     * The settings screen returns through REQUEST_CODE_INSTALL_PACKAGES.
     */
    private fun downApkFileAdapt() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val b = packageManager.canRequestPackageInstalls()
            if (!b) {
                startInstallPermissionSettingActivity()
            } else {
                downApkFile()
            }
        } else {
            downApkFile()
        }
    }

    /**
     * Saves to Constant.localPath/fileName and updates the dialog with 0–100 progress on the main
     * thread. RxLife ties the request to this activity's lifecycle. On success the saved path goes
     * to installAPK(); on failure the dialog closes and a toast shows.
     */
    private fun downApkFile() {
        showProgressDialog()
        progressDialog.setMessage("正在下载文件，请稍后")
        val mSavePath = Constant.localPath + "/" + fileName
        val activity = this
        RxHttp.get(downloadUrl)
            .asDownload(mSavePath, { progress ->
                val currentProgress = progress.progress //当前进度 0-100
                activity.progressDialog.progress = currentProgress
            }, AndroidSchedulers.mainThread()) //指定主线程回调
            .`as`(RxLife.`as`(this)) //感知生命周期
            .subscribe({ s ->
                activity.progressDialog.dismiss()
                activity.installAPK(s.toString())
            }) { e ->
                activity.progressDialog.dismiss()
                activity.toast("下载失败")
            }
    }

    /**
     * A new dialog is built for every download. It cannot be cancelled, so the user cannot close
     * it while the file is downloading.
     */
    private fun showProgressDialog() {
        progressDialog = ProgressDialog(this)
        progressDialog.setTitle("请稍后")
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        progressDialog.isIndeterminate = false
        progressDialog.setCanceledOnTouchOutside(false)
        progressDialog.setCancelable(false)
        progressDialog.show()
    }

    /**
     * A missing file returns without notice. An APK whose package name or signatures differ from
     * this app is deleted. The FileProvider authority is packageName + ".fileProvider". The
     * installer starts only if some activity resolves the intent.
     */
    private fun installAPK(mSavePath: String) {
        val apkFile = File(mSavePath) //下载好的apk的路径mSavePath
        if (!apkFile.exists()) {
            return
        }
        if (!isSameSignedPackage(apkFile)) {
            apkFile.delete()
            this.toast("下载失败")
            return
        }
        val intent = Intent(Intent.ACTION_VIEW)
        try {
            // Lets the installer read the content URI that FileProvider returns.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            val uri = FileProvider.getUriForFile(
                this,
                packageName + ".fileProvider",
                apkFile
            )
            intent.setDataAndType(
                uri,
                "application/vnd.android.package-archive"
            )
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (!packageManager.canRequestPackageInstalls()) {
                    startInstallPermissionSettingActivity()
                    return
                }
            }
            //判断是否系统中存在可以启动的 apk装包程序
            val manager = packageManager
            val infos: List<ResolveInfo> = manager.queryIntentActivities(intent, 0)
            if (infos.size > 0) {
                startActivity(intent)
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    /**
     * True only when the APK's package name equals this app's, and its non-empty signature set
     * equals the installed signature set. Example: same package but a different signing
     * certificate gives false. Any exception also gives false.
     */
    private fun isSameSignedPackage(apkFile: File): Boolean {
        return try {
            val archiveInfo = packageManager.getPackageArchiveInfo(
                apkFile.absolutePath,
                PackageManager.GET_SIGNATURES
            ) ?: return false
            if (archiveInfo.packageName != packageName) return false
            val installedInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
            val archiveSignatures = archiveInfo.signatures ?: return false
            val installedSignatures = installedInfo.signatures ?: return false
            archiveSignatures.isNotEmpty() && archiveSignatures.toSet() == installedSignatures.toSet()
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Opens this package's unknown-sources setting with a toast, and expects the answer in
     * onActivityResult().
     */
    private fun startInstallPermissionSettingActivity() {
        this.toast("需要手动设置，允许安装应用")
        val packageUri = Uri.parse("package:" + packageName)
        //注意这个是8.0新API
        val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri)
        startActivityForResult(intent, REQUEST_CODE_INSTALL_PACKAGES)
    }

}
