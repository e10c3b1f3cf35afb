package com.obleren.contactspace.home.index

import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.bingoogolapple.bgabanner.BGABanner
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseFragment
import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.common.Constant
import com.obleren.contactspace.data.api.article.response.Record
import com.obleren.contactspace.data.api.main.response.MainItem
import com.obleren.contactspace.data.api.project.response.PublicProject
import com.obleren.contactspace.databinding.FragmentIndexBinding
import com.obleren.contactspace.entity.User
import com.obleren.contactspace.event.LogoutEvent
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.home.index.adapter.IndexArticleAdapter
import com.obleren.contactspace.home.index.model.City
import com.obleren.contactspace.home.index.vm.IndexViewModel
import com.obleren.contactspace.ui.consult.ConsultListActivity
import com.obleren.contactspace.ui.environment_monitor.activity.EnvironmentMonitorActivity
import com.obleren.contactspace.ui.environment_monitor.activity.EnvironmentMonitorProjectDetailActivity
import com.obleren.contactspace.ui.expert.activity.ExpertListActivity
import com.obleren.contactspace.ui.learn.OnlineLearnListActivity
import com.obleren.contactspace.ui.login.LoginActivity
import com.obleren.contactspace.ui.login.RoleSelectActivity
import com.obleren.contactspace.ui.manager.ManagerListActivity
import com.obleren.contactspace.ui.mine.MyProjectActivity
import com.obleren.contactspace.ui.mine.NotificationListActivity
import com.obleren.contactspace.ui.news.ArticleListActivity
import com.obleren.contactspace.ui.news.NewsDetailActivity
import com.obleren.contactspace.ui.policy.PolicyHallActivity
import com.obleren.contactspace.ui.project.PublishProjectActivity
import com.obleren.contactspace.ui.project.acceptance.AcceptanceDetailActivity
import com.obleren.contactspace.ui.project.business.BudgetActivity
import com.obleren.contactspace.ui.project.chat.MyCustomerActivity
import com.obleren.contactspace.ui.project.chat.ProjectTeamActivity
import com.obleren.contactspace.ui.project.emergency.EmergencyDetailActivity
import com.obleren.contactspace.ui.project.environment.ProjectDetailActivity
import com.obleren.contactspace.ui.project.technique.GrabListActivity
import com.obleren.contactspace.ui.projects.ProjectListActivity
import com.obleren.contactspace.ui.site.DataSiteActivity
import com.obleren.contactspace.ui.wallet.BillListActivity
import com.obleren.contactspace.ui.web.WebViewActivity
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.toast
import java.lang.reflect.Field
import kotlin.math.abs
import kotlin.math.roundToInt
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.setTextColorResource
import org.jetbrains.anko.startActivity

class IndexFragment : BaseFragment<FragmentIndexBinding>(), View.OnClickListener {
    private val indexViewModel: IndexViewModel by lazy {
        ViewModelProvider(this)[IndexViewModel::class.java]
    }
    /**
     * Lazy, so it is created on first use in init. By then mData, declared below, is already
     * initialized.
     */
    private val adapter: IndexArticleAdapter by lazy { IndexArticleAdapter(mData) }
    private lateinit var city: City
    private var cityId: Int = 0
    private var isTechnique: Boolean = false
    private var provinceId: Int = 0
    private var screenHeight: Int = 0
    private var screenWidth: Int = 0
    private val mData: MutableList<Record> = mutableListOf()
    private var currentPage = 1
    private var bannerList: MutableList<PublicProject> = mutableListOf()

    override fun init() {
        ImmersionBar.setTitleBarMarginTop(this, mBinding.toolbar)
        val dm = resources.displayMetrics
        screenWidth = dm.widthPixels
        screenHeight = dm.heightPixels - 50
        initClick()
        initScroll()
        // Only the saved city name is restored. provinceId and cityId stay 0 until a city is
        // picked in onActivityResult.
        if (SPUtil.getCity()!!.isNotEmpty()) {
            val city = Gson().fromJson(
                SPUtil.getCity(),
                City::class.java
            )
            mBinding.tvLocation.text = city.name
        }
        mBinding.banner.setAdapter { _, view, _, position ->
            val tvPublicTitle = view.findViewById<TextView>(R.id.tvPublicTitle)
            val tvPublicDate = view.findViewById<TextView>(R.id.tvPublicDate)
            val tvProjectType = view.findViewById<TextView>(R.id.tvProjectType)
            val tvPublicPrice = view.findViewById<TextView>(R.id.tvPublicPrice)
            val publicGrabLayout = view.findViewById<LinearLayout>(R.id.btnPublicGrab)
            val pu = bannerList[position]
            tvPublicTitle.text = pu.projectName
            val s = pu.startDate
            // Keeps characters 5 to 9 of each date. For a yyyy-MM-dd string that is MM-dd. Shorter
            // strings make substring throw.
            val sd = s.substring(5, 10)
            val en = pu.endDate
            val ed = en.substring(5, 10)
            tvPublicDate.text = "项目时间：$sd~$ed"
            // String.format with no locale uses the device default, so the decimal separator can
            // differ by locale.
            val num = String.format("%.2f", pu.techPayment.toDouble())
            val numS = "预估¥$num"
            tvPublicPrice.text = getSizeSpanSp(numS, numS.length)
            // Only the type codes "1" to "4" get a label and colors. Any other value leaves the
            // view as inflated. The delegate below uses the same codes to choose a detail screen
            // and ignores other values.
            when (pu.projectType) {
                "1" -> {
                    tvProjectType.text = "环评评价"
                    tvProjectType.setTextColorResource(R.color.lightGreen)
                    tvProjectType.setBackgroundResource(R.color.cEAF5EA)
                }

                "2" -> {
                    tvProjectType.text = "应急预案"
                    tvProjectType.setTextColorResource(R.color.cFA1010)
                    tvProjectType.setBackgroundResource(R.color.cFFDEDE)
                }

                "3" -> {
                    tvProjectType.text = "竣工验收"
                    tvProjectType.setTextColorResource(R.color.c298FFF)
                    tvProjectType.setBackgroundResource(R.color.cD4E8FF)
                }

                "4" -> {
                    tvProjectType.text = "环境监测"
                    tvProjectType.setTextColorResource(R.color.cFF9D10)
                    tvProjectType.setBackgroundResource(R.color.cFFE5BF)
                }
            }
            // The grab button is hidden when the current user is the project's manager. If there
            // is no manager, the creator is checked instead. SPUtil.getUser() must be non-null
            // here; getPublicList only fills the list for logged-in users.
            if (bannerList[position].managerUser != null) {
                if (bannerList[position].managerUser!!.id == SPUtil.getUser()!!.id) {
                    publicGrabLayout.visibility = View.GONE
                }
            } else if (bannerList[position].createUser != null) {
                if (bannerList[position].createUser!!.id == SPUtil.getUser()!!.id) {
                    publicGrabLayout.visibility = View.GONE
                }
            }
        }
        mBinding.banner.setDelegate { _, _, _, position ->
            when (bannerList[position].projectType) {
                "1" -> {
                    ProjectDetailActivity.start(
                        this.context!!,
                        bannerList[position].id.toString()
                    )
                }

                "2" -> {
                    EmergencyDetailActivity.start(
                        this.context!!,
                        bannerList[position].id.toString()
                    )
                }

                "3" -> {
                    AcceptanceDetailActivity.start(
                        this.context!!,
                        bannerList[position].id.toString()
                    )
                }

                "4" -> {
                    EnvironmentMonitorProjectDetailActivity.start(
                        this.context!!,
                        bannerList[position].id.toString()
                    )
                }
            }
        }
        mBinding.indexBanner.setAdapter(BGABanner.Adapter<View, MainItem> { _: BGABanner, itemView: View, item: MainItem?, _: Int ->
            val infoImage = itemView.findViewById<ImageView>(R.id.infoImage)
            Glide.with(this.context!!).load(item!!.imgUrl).into(infoImage)
        })
        mBinding.indexBanner.setDelegate(BGABanner.Delegate<View, MainItem> { _: BGABanner, _: View, item: MainItem?, _: Int ->
            WebViewActivity.start(activity!!, "详情", item!!.linkUrl)
        })
        mBinding.infoBanner.setAdapter(BGABanner.Adapter<View, MainItem> { _: BGABanner, itemView: View, item: MainItem?, _: Int ->
            val infoImage = itemView.findViewById<ImageView>(R.id.infoImage)
            Glide.with(this.context!!).load(item!!.imgUrl).into(infoImage)
        })
        mBinding.infoBanner.setDelegate(BGABanner.Delegate<View, MainItem> { _: BGABanner, _: View, item: MainItem?, _: Int ->
            WebViewActivity.start(activity!!, "详情", item!!.linkUrl)
        })
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mBinding.recyclerView.adapter = adapter
        adapter.loadMoreModule.isEnableLoadMore = false
        // The index is valid for mData because the adapter was built on that same list instance.
        adapter.setOnItemClickListener { _, _, i ->
            requireActivity().startActivity<NewsDetailActivity>("id" to mData[i].id)
        }
        // Paging is disabled. Each refresh loads page 1 only.
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.refreshLayout.setOnRefreshListener {
            //加载数据
            lazyLoad()
        }
    }

    private fun getSizeSpanSp(text: String, end: Int): SpannableString {
        val str = SpannableString(text)
        val sizeSpan = AbsoluteSizeSpan(resources.getDimensionPixelSize(R.dimen.sp_15))
        // The span starts at index 3 to skip the three-character prefix built in the banner
        // adapter, so only the amount is resized. In "预估¥12.50" it covers "12.50". The text must
        // be at least 3 characters long or setSpan throws.
        str.setSpan(sizeSpan, 3, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return str
    }

    override fun lazyLoad() {
        refresh()
    }

    /**
     * The public projects, unread count and role layout are reloaded on every resume, because
     * login state or role may change in other screens.
     */
    override fun onResume() {
        super.onResume()
        if (needRefresh) {
            needRefresh = false
        }
        getPublicList()
        getInfo()
        changeIndexLayout()
    }

    private fun changeIndexLayout() {
        if (SPUtil.isLogin()) {
            val user = SPUtil.getUser()!!
            // An empty role sends the user to role selection. A non-numeric role makes parseInt
            // throw.
            if (user.userRole.isNotEmpty()) {
                changeLayout(Integer.parseInt(user.userRole))
            } else {
                requireActivity().startActivity<RoleSelectActivity>()
            }
        } else {
            changeLayout(0)
        }
    }

    private fun changeLayout(userRole: Int) {
        // Roles 2 and 4 share the technique layout. Role 0, used for logged-out users, and unknown
        // roles fall to the guest layout with the index banner.
        when (userRole) {
            1 -> {
                mBinding.indexBanner.visibility = View.GONE
                mBinding.loginLayout.visibility = View.VISIBLE
                mBinding.infoBanner.visibility = View.VISIBLE
                mBinding.customerLayout.visibility = View.VISIBLE
                mBinding.businessLayout.visibility = View.GONE
                mBinding.techniqueLayout.visibility = View.GONE
                mBinding.publicProjectLayout.visibility = View.GONE
                mBinding.btnMonitor.visibility = View.GONE
                changeStatusBar(true)
                initInfo()
            }

            2, 4 -> {
                // isTechnique is only ever set to true here.
                isTechnique = true
                mBinding.indexBanner.visibility = View.GONE
                mBinding.loginLayout.visibility = View.VISIBLE
                mBinding.infoBanner.visibility = View.VISIBLE
                mBinding.customerLayout.visibility = View.GONE
                mBinding.businessLayout.visibility = View.GONE
                mBinding.techniqueLayout.visibility = View.VISIBLE
                mBinding.btnMonitor.visibility = View.VISIBLE
                changeStatusBar(true)
                initInfo()
            }

            3 -> {
                mBinding.indexBanner.visibility = View.GONE
                mBinding.loginLayout.visibility = View.VISIBLE
                mBinding.infoBanner.visibility = View.VISIBLE
                mBinding.customerLayout.visibility = View.GONE
                mBinding.businessLayout.visibility = View.VISIBLE
                mBinding.btnMonitor.visibility = View.VISIBLE
                mBinding.techniqueLayout.visibility = View.GONE
                mBinding.publicProjectLayout.visibility = View.GONE
                changeStatusBar(true)
                initInfo()
            }

            else -> {
                mBinding.indexBanner.visibility = View.VISIBLE
                mBinding.loginLayout.visibility = View.GONE
                mBinding.publicProjectLayout.visibility = View.GONE
                mBinding.infoBanner.visibility = View.GONE
                mBinding.btnMonitor.visibility = View.GONE
                changeStatusBar(false)
            }
        }
    }

    private fun initInfo() {
        if (SPUtil.isLogin()) {
            val user = SPUtil.getUser()
            // The avatar is loaded only when present. Otherwise ivAvatar keeps whatever it showed
            // before.
            if (!user?.avatar.isNullOrBlank()) {
                Glide.with(this).load(Constant.BASE_URL + user.avatar)
                    .into(mBinding.ivAvatar)
            }
            mBinding.tvName.text = getUserName(user!!)
        }
    }

    private fun getUserName(data: User): String {
        // Unknown roles are labeled like role "1".
        val userRole = when (data.userRole) {
            "1" -> "客户"
            "2" -> "技术"
            "3" -> "业务"
            "4" -> "管理"
            else -> "客户"
        }
        val userName = when {
            data.realName.isNotBlank() -> data.realName
            data.nickName.isNotBlank() -> data.nickName
            // substring(7) keeps everything after the first seven characters. An 11-digit number
            // gives its last four digits, and fewer than 7 characters throws.
            data.cellPhone.isNotBlank() -> "用户" + data.cellPhone.substring(7)
            else -> "用户****"
        }
        return "$userRole-$userName"
    }

    private fun changeStatusBar(isChange: Boolean) {
        if (isChange) {
            mBinding.locationLayout.visibility = View.GONE
            mBinding.searchBg.visibility = View.GONE
            mBinding.systemNotifyLayout.visibility = View.GONE
        } else {
            mBinding.locationLayout.visibility = View.VISIBLE
            mBinding.searchBg.visibility = View.VISIBLE
            mBinding.systemNotifyLayout.visibility = View.GONE
        }
    }

    /**
     * The page is reset and the list cleared before fetching, so a refresh replaces the articles
     * instead of appending to them.
     */
    private fun refresh() {
        currentPage = 1
        mData.clear()
        adapter.notifyDataSetChanged()
        getArticleList()
        getPublicList()
        getInfo()
        initData()
    }

    private fun initData() {
        // Each request calls finishRefresh, so whichever finishes first stops the refresh
        // indicator. A success that returns null leaves it running for that request.
        indexViewModel.getBanners(success = {
            it?.let {
                mBinding.refreshLayout.finishRefresh()
                mBinding.indexBanner.setData(R.layout.item_info_banner_layout, it, null)
            }
        }, error = { _, msg ->
            mBinding.refreshLayout.finishRefresh()
            toast(msg)
        })
        indexViewModel.getActivities(success = {
            it?.let {
                mBinding.refreshLayout.finishRefresh()
                mBinding.infoBanner.setData(R.layout.item_info_banner_layout, it, null)
            }
        }, error = { _, msg ->
            mBinding.refreshLayout.finishRefresh()
            toast(msg)
        })
    }

    private fun getArticleList() {
        indexViewModel.getArticleList(currentPage, provinceId, cityId,
            success = {
                //请求成功
                mBinding.refreshLayout.finishRefresh()
                it?.let {
                    // notifyDataSetChanged runs even for an empty page, so the cleared list is
                    // shown as empty.
                    if (it.records.isNotEmpty()) {
                        mData.addAll(it.records)
                    }
                    adapter.notifyDataSetChanged()
                }
            },
            error = { _, errorMsg ->
                mBinding.refreshLayout.finishRefresh()
                adapter.loadMoreModule.loadMoreFail()
                toast(errorMsg)
            })
    }

    @Subscribe
    fun onLogoutEvent(event: LogoutEvent) {
        // On logout, the badge and toolbar state are reset for a guest.
        getInfo()
        changeStatusBar(false)
    }

    private fun getPublicList() {
        if (SPUtil.isLogin()) {
            // Public projects are fetched only for logged-in users with role "2" or "4". Others
            // keep the previous banner state.
            if (SPUtil.getUser()!!.userRole != "2" && SPUtil.getUser()!!.userRole != "4") {
                return
            }
            indexViewModel.getProjectList("", 1,
                success = {
                    //请求成功
                    it?.let {
                        bannerList.clear()
                        if (it.list.isNotEmpty()) {
                            // Shows at most the first three projects. bannerList is cleared first,
                            // so old entries never mix with new ones.
                            for (index in 0 until if (it.list.size <= 3) it.list.size else 3) {
                                val data: PublicProject = it.list[index]
                                bannerList.add(data)
                            }
                            mBinding.banner.setData(
                                R.layout.item_public_project_layout,
                                bannerList,
                                null
                            )
                            mBinding.publicProjectLayout.visibility = View.VISIBLE
                        } else {
                            mBinding.publicProjectLayout.visibility = View.GONE
                        }
                    }
                },
                error = { code, msg ->
                    if (code == 1001) {
                        toast("登录已过期")
                        SPUtil.clearUser()
                        LogoutHelper.logout()
                        MainActivity.logout(context = this.context!!, quit = false)
                    } else {
                        toast(msg)
                    }
                })
        }
    }

    private fun getInfo() {
        if (SPUtil.isLogin()) {
            indexViewModel.getMessages(
                success = {
                    //请求成功
                    if (it != null && it > 0) {
                        mBinding.systemNotifyUnread.visibility = View.VISIBLE
                        mBinding.systemNotifyUnread.text = "$it"
                        mBinding.otherSystemNotifyUnread.visibility = View.VISIBLE
                        mBinding.otherSystemNotifyUnread.text = "$it"
                    } else {
                        mBinding.systemNotifyUnread.visibility = View.GONE
                        mBinding.otherSystemNotifyUnread.visibility = View.GONE
                    }
                },
                error = { code, msg ->
                    mBinding.systemNotifyUnread.visibility = View.GONE
                    mBinding.otherSystemNotifyUnread.visibility = View.GONE
                    if (code == 1001) {
                        toast("登录已过期")
                        SPUtil.clearUser()
                        LogoutHelper.logout()
                        MainActivity.logout(context = this.context!!, quit = false)
                    } else {
                        toast(msg)
                    }
                })
        } else {
            // Logged out, every notification badge is hidden along with btnMonitor.
            mBinding.systemNotifyLayout.visibility = View.GONE
            mBinding.systemNotifyUnread.visibility = View.GONE
            mBinding.otherSystemNotifyUnread.visibility = View.GONE
            mBinding.btnMonitor.visibility = View.GONE
        }
    }

    private fun initClick() {
        mBinding.tvLocation.setOnClickListener(this)
        mBinding.searchBg.setOnClickListener(this)
        mBinding.btnSearch.setOnClickListener(this)
        mBinding.systemNotifyLayout.setOnClickListener(this)
        mBinding.btnNotify.setOnClickListener(this)
        mBinding.btnCustomProject.setOnClickListener(this)
        mBinding.btnCustomTeam.setOnClickListener(this)
        mBinding.btnBusinessIncome.setOnClickListener(this)
        mBinding.btnBusinessCustom.setOnClickListener(this)
        mBinding.btnBusinessProject.setOnClickListener(this)
        mBinding.btnTechniqueIncome.setOnClickListener(this)
        mBinding.btnTechniqueTeam.setOnClickListener(this)
        mBinding.btnTechniqueProject.setOnClickListener(this)
        mBinding.btnTechniquePublic.setOnClickListener(this)
        mBinding.btnMorePublic.setOnClickListener(this)
        mBinding.btnManagement.setOnClickListener(this)
        mBinding.btnPolicy.setOnClickListener(this)
        mBinding.btnProject.setOnClickListener(this)
        mBinding.btnData.setOnClickListener(this)
        mBinding.btnBudget.setOnClickListener(this)
        mBinding.btnConsult.setOnClickListener(this)
        mBinding.btnMoreInfo.setOnClickListener(this)
        mBinding.btnLearn.setOnClickListener(this)
        mBinding.btnExpert.setOnClickListener(this)
        mBinding.btnGuideLines.setOnClickListener(this)
        mBinding.btnMonitor.setOnClickListener(this)
        //设置可移动
        mBinding.btnConsult.setOnTouchListener(movingEventListener)
    }

    /**
     * Drag state lives in the listener object, so one instance should serve only one view. Here
     * that is btnConsult.
     */
    private val movingEventListener = object : View.OnTouchListener {
        var lastX: Int = 0
        var lastY: Int = 0
        var x: Int = 0
        var y: Int = 0

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastX = event.rawX.toInt()
                    lastY = event.rawY.toInt()
                    x = event.rawX.toInt()
                    y = event.rawY.toInt()
                }

                MotionEvent.ACTION_MOVE -> {
                    // Deltas are taken from rawX/rawY because those are screen coordinates;
                    // view-relative coordinates would shift as the view itself moves.
                    val dx = event.rawX.toInt() - lastX
                    val dy = event.rawY.toInt() - lastY
                    var l = v.left + dx
                    var r = v.right + dx
                    var t = v.top + dy
                    var b = v.bottom + dy
                    // Each clamp moves both edges together so the size stays v.width by v.height.
                    // For example, with a width of 1080, a view 150 wide and l = -20, the result
                    // is l = 0 and r = 150.
                    if (l < 0) {
                        l = 0
                        r = l + v.width
                    }
                    if (r > screenWidth) {
                        r = screenWidth
                        l = r - v.width
                    }
                    if (t < 0) {
                        t = 0
                        b = t + v.height
                    }
                    if (b > screenHeight) {
                        b = screenHeight
                        t = b - v.height
                    }
                    // The position is set directly with layout(), not through layout params, so a
                    // later layout pass of the parent can put the button back.
                    v.layout(l, t, r, b)
                    lastX = event.rawX.toInt()
                    lastY = event.rawY.toInt()
                }

                // a tap without real movement is forwarded to the view's click listener
                MotionEvent.ACTION_UP -> if (abs(event.rawX - x) < 10 && abs(event.rawY - y) < 10) try {
                    // onTouch always returns true, so the view never runs its own click handling.
                    // Reading the private mListenerInfo and mOnClickListener fields by reflection
                    // is how a tap still reaches the listener set in initClick. If an exception is
                    // thrown, the tap is passed on through performClick instead.
                    val field: Field = View::class.java.getDeclaredField("mListenerInfo")
                    field.isAccessible = true
                    val listenerInfo: Any = field.get(v)!!
                    val clickListener: Field =
                        listenerInfo.javaClass.getDeclaredField("mOnClickListener")
                    clickListener.isAccessible = true
                    val l: Any? = clickListener.get(listenerInfo)
                    if (l is View.OnClickListener) {
                        l.onClick(v)
                    }
                } catch (e: Exception) {
                    v.performClick()
                }
            }
            // Consuming every event is what lets ACTION_MOVE keep arriving for the drag.
            return true
        }
    }

    private fun initScroll() {
        mBinding.appBarLayout.addOnOffsetChangedListener { appBarLayout, i ->
            val totalRange = appBarLayout.totalScrollRange
            // The fraction of the collapse still left is range / total. With total 400 and offset
            // -100, range is 300, value is 0.75 and the alpha is round(255 × 0.25) = 64.
            // totalScrollRange must be non-zero: 0/0 gives NaN and roundToInt throws on NaN.
            val range = totalRange - abs(i)
            val value: Float = range.toFloat() / totalRange
            var alpha = (255 * (1 - value)).roundToInt()
            mBinding.toolbar.setBackgroundColor(
                Color.argb(
                    alpha, 255, 255,
                    255
                )
            ) //设置alpha值
            mBinding.line.setBackgroundColor(Color.argb(alpha, 245, 245, 245)) //设置alpha值
            // The status bar fades in step with the toolbar, using the same 1 - value fraction.
            ImmersionBar.with(activity!!).statusBarColor(R.color.transparent, R.color.white, 1 - value).init()

            // Past half opacity the toolbar is nearly white, so the gray icons and the anti search
            // background are used, and location and search are always shown. Below that, logged-in
            // users get neither.
            if (alpha > 128) {
                mBinding.tvLocation.setTextColor(
                    ContextCompat.getColor(
                        this.context!!,
                        R.color.c999999
                    )
                )
                mBinding.ivMore.setImageResource(R.mipmap.icon_location_more_gray)
                mBinding.searchBg.setBackgroundResource(R.drawable.shape_main_search_bg_anti)
                mBinding.systemNotifyImg.setImageResource(R.mipmap.icon_system_notify_message_gray)
                mBinding.locationLayout.visibility = View.VISIBLE
                mBinding.searchBg.visibility = View.VISIBLE
                if (SPUtil.isLogin()) {
                    mBinding.systemNotifyLayout.visibility = View.VISIBLE
                } else {
                    mBinding.systemNotifyLayout.visibility = View.GONE
                }
            } else {
                if (SPUtil.isLogin()) {
                    mBinding.locationLayout.visibility = View.GONE
                    mBinding.searchBg.visibility = View.GONE
                } else {
                    mBinding.locationLayout.visibility = View.VISIBLE
                    mBinding.searchBg.visibility = View.VISIBLE
                }
                mBinding.systemNotifyLayout.visibility = View.GONE
                mBinding.tvLocation.setTextColor(
                    ContextCompat.getColor(
                        this.context!!,
                        R.color.black1
                    )
                )
                mBinding.ivMore.setImageResource(R.mipmap.icon_location_more_black)
                mBinding.searchBg.setBackgroundResource(R.drawable.shape_main_search_bg)
                mBinding.systemNotifyImg.setImageResource(R.mipmap.icon_system_notify_message_black)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                CITY_PICKER_CODE -> {
                    // pid and code are strings parsed with toInt, so non-numeric values throw. The
                    // whole City is saved as JSON, which init reads back for the name.
                    city = data!!.getSerializableExtra("city") as City
                    mBinding.tvLocation.text = city.name
                    provinceId = city.pid.toInt()
                    cityId = city.code.toInt()
                    SPUtil.setCity(Gson().toJson(city))
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            mBinding.btnCustomProject -> {
                requireActivity().startActivity<MyProjectActivity>()
            }

            mBinding.btnCustomTeam -> {
                requireActivity().startActivity<ProjectTeamActivity>()
            }

            // The project, team, customer, public and monitor buttons go through getUserInfo so
            // the audit status is current before the user navigates.
            mBinding.btnBusinessProject, mBinding.btnTechniqueProject -> {
                getUserInfo(1)
            }

            mBinding.btnTechniqueTeam -> {
                getUserInfo(2)
            }

            mBinding.btnBusinessIncome, mBinding.btnTechniqueIncome -> {
                requireActivity().startActivity<BillListActivity>()
            }

            mBinding.btnBusinessCustom -> {
                getUserInfo(3)
            }

            mBinding.btnBudget -> {
                requireActivity().startActivity<PublishProjectActivity>()
            }

            mBinding.btnTechniquePublic, mBinding.btnMorePublic -> {
                getUserInfo(5)
            }

            mBinding.btnManagement -> {
                requireActivity().startActivity<ManagerListActivity>()
            }

            mBinding.btnPolicy -> {
                requireActivity().startActivity<PolicyHallActivity>("policyType" to 2)
            }

            mBinding.btnProject -> {
                requireActivity().startActivity<ProjectListActivity>()
            }

            mBinding.btnData -> {
                requireActivity().startActivity<DataSiteActivity>()
            }

            mBinding.btnConsult -> {
                requireActivity().startActivity<ConsultListActivity>()
            }

            mBinding.tvLocation -> {
                startActivityForResult(
                    requireActivity().intentFor<CityPickerActivity>("cityName" to mBinding.tvLocation.text),
                    CITY_PICKER_CODE
                )
            }

            mBinding.searchBg, mBinding.btnSearch -> {
                requireActivity().startActivity<MainSearchActivity>()
                // Passing 0, 0 turns off the transition animation when the search screen opens.
                activity!!.overridePendingTransition(0, 0)
            }

            mBinding.systemNotifyLayout, mBinding.btnNotify -> {
                if (SPUtil.isLogin()) {
                    requireActivity().startActivity<NotificationListActivity>()
                } else {
                    requireActivity().startActivity<LoginActivity>()
                }
            }

            mBinding.btnMoreInfo -> {
                requireActivity().startActivity<ArticleListActivity>()
            }

            mBinding.btnLearn -> {
                requireActivity().startActivity<OnlineLearnListActivity>()
            }

            mBinding.btnExpert -> {
                requireActivity().startActivity<ExpertListActivity>()
            }

            mBinding.btnMonitor -> {
                getUserInfo(6)
            }

            mBinding.btnGuideLines -> {
                requireActivity().startActivity<PolicyHallActivity>("policyType" to 1)
            }
        }
    }

    /**
     * The user is fetched again and saved before navigation. auditStatus "0" shows a blocking
     * notice, "1" opens the screen for the given type, and "2" goes to role selection. Other
     * values do nothing. onClick passes types 1, 2, 3, 5 and 6.
     */
    private fun getUserInfo(type: Int) {
        indexViewModel.getUserInfo(
            success = { user ->
                user?.let {
                    SPUtil.setUser(user)
                    if (user.userRole.isNotEmpty()) {
                        when (user.auditStatus) {
                            "0" -> {
                                XPopup.Builder(this.context)
                                    .dismissOnBackPressed(false)
                                    .dismissOnTouchOutside(false)
                                    .popupAnimation(PopupAnimation.NoAnimation)
                                    .asConfirm(
                                        "提示",
                                        "您的身份信息正在审核中，请稍后",
                                        "", "确定",
                                        {
                                        },
                                        {
                                        },
                                        true
                                    )
                                    .show()
                            }

                            "1" -> {
                                when (type) {
                                    1 -> requireActivity().startActivity<MyProjectActivity>()
                                    2 -> requireActivity().startActivity<ProjectTeamActivity>()
                                    3 -> requireActivity().startActivity<MyCustomerActivity>()
                                    4 -> requireActivity().startActivity<BudgetActivity>()
                                    5 -> requireActivity().startActivity<GrabListActivity>()
                                    6 -> {
                                        // Type 6 opens the monitor screen only for users whose
                                        // role is not "1".
                                        if (SPUtil.getUser()!!.userRole != "1") {
                                            requireActivity().startActivity<EnvironmentMonitorActivity>()
                                        }
                                    }
                                }
                            }

                            "2" -> requireActivity().startActivity<RoleSelectActivity>()
                        }
                    } else {
                        requireActivity().startActivity<RoleSelectActivity>()
                    }
                }
            },
            error = { code, msg ->
                if (code == 1001) {
                    toast("登录已过期")
                    SPUtil.clearUser()
                    LogoutHelper.logout()
                    MainActivity.logout(context = this.context!!, quit = false)
                } else {
                    toast(msg)
                }
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate and unregistered in onDestroy, so logout events are received for
        // the fragment's whole life, even while its view is gone.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        private const val CITY_PICKER_CODE = 10001
        /**
         * Shared by all instances through the companion object. onResume only clears it.
         */
        var needRefresh = false
    }
}
