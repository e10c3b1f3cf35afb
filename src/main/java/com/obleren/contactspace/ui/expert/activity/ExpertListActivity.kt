/*
 * Shows a paged list of experts that the user can filter by profession, by region and by a name
 * search. init first wires the views, then loads the profession and region lists that back the two
 * filter popups, then fetches page 1. The filter state lives in fields that getList reads each
 * time it builds a request. Load-more appends the next page to dataList. refreshData clears the
 * list and bumps requestSeq, so responses from an earlier query are dropped.
 */
package com.obleren.contactspace.ui.expert.activity

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.XPopupCallback
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.data.api.dict.response.DictItem
import com.obleren.contactspace.data.api.dict.response.RegionResponse
import com.obleren.contactspace.data.api.expert.response.ExpertListRecords
import com.obleren.contactspace.databinding.ActivityExpertListBinding
import com.obleren.contactspace.entity.OnSelectListener
import com.obleren.contactspace.entity.OnTopRegionSelectListener
import com.obleren.contactspace.ui.expert.adapter.ExpertListAdapter
import com.obleren.contactspace.ui.expert.vm.ExpertViewModel
import com.obleren.contactspace.util.KeyboardUtil
import com.obleren.contactspace.util.extensions.isBlank
import com.obleren.contactspace.util.extensions.toast
import com.obleren.contactspace.view.ProfessionSelectPopup
import com.obleren.contactspace.view.RegionTopPopup

class ExpertListActivity : BaseActivity<ActivityExpertListBinding>() {

    /**
     * A provinceId of 0 means no region filter; getList then sends empty strings for both province
     * and city, whatever cityId holds.
     */
    var provinceId : Long = 0
    var cityId : Long = 0
    var viewModel: ExpertViewModel = ExpertViewModel()
    /**
     * One-based page index. Load-more increments it before calling getList, and a failed load-more
     * decrements it again.
     */
    private var pageNum = 1
    /**
     * Query generation counter. refreshData increments it, and getList's callbacks ignore any
     * response whose captured value no longer matches. For example, a page-2 request sent at 3
     * that returns after a new search has moved the counter to 4 is discarded.
     */
    private var requestSeq = 0

    /**
     * Holds the rows from every page loaded so far; the adapter is given this same list.
     */
    val dataList: MutableList<ExpertListRecords> = mutableListOf()
    val adapter by lazy {
        ExpertListAdapter(dataList)
    }

    /**
     * Holds the `val` of the chosen profession item; an empty string means all professions.
     */
    var industry = ""
    private var expertName = ""
    /**
     * Filled asynchronously by getData; chooseCity shows a toast and returns while this list is
     * still empty.
     */
    private val cityData: MutableList<RegionResponse> = mutableListOf()
    val dictList: MutableList<DictItem> = mutableListOf()

    /**
     * initView runs first so the adapter and listeners exist before getList's callbacks touch
     * them. getData and getList are sent together and are not ordered with each other.
     */
    override fun init() {
        ImmersionBar.setTitleBarMarginTop(this, mBinding.toolbar)
        mBinding.toolbar.setLeftText("")

        initView()
        getData()
        getList()
    }

    private fun initView() {
        mBinding.refreshLayout.isEnabled = false
        // Clears all four filters and reloads from page 1, but leaves the filter labels and the
        // search box text unchanged.
        mBinding.refreshLayout.setOnRefreshListener {
            industry = ""
            expertName = ""
            provinceId = 0
            cityId = 0
            refreshData()
        }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            ExpertDetailActivity.start(this, dataList[position].id)
        }
        // pageNum is advanced before getList, so the request asks for the next page and the
        // results are appended to dataList.
        adapter.loadMoreModule.setOnLoadMoreListener {
            pageNum ++
            getList()
        }
        adapter.loadMoreModule.loadMoreView = SimpleLoadMoreView()
        adapter.loadMoreModule.isEnableLoadMore = true
        adapter.loadMoreModule.isAutoLoadMore = true
        // A first page that does not fill the screen does not trigger further automatic loads.
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        // Resets the filter fields and labels without calling refreshData. Clearing etSearch lets
        // the TextWatcher below, seeing empty text, clear expertName and reload.
        mBinding.tvComplex.setOnClickListener {
            industry = ""
            mBinding.tvNationwide.text = getString(R.string.expert_hint_0012)
            mBinding.tvProfession.text = getString(R.string.expert_hint_0013)
            mBinding.tvProfession.setTextColor(resources.getColor(R.color.black1, resources.newTheme()))
            mBinding.tvNationwide.setTextColor(resources.getColor(R.color.black1, resources.newTheme()))
            provinceId = 0
            cityId = 0
            mBinding.etSearch.setText("")
        }
        mBinding.tvNationwide.setOnClickListener {
            chooseCity()
        }
        mBinding.ivNationwide.setOnClickListener {
            chooseCity()
        }
        mBinding.tvProfession.setOnClickListener {
            chooseProfession()
        }
        mBinding.ivProfession.setOnClickListener {
            chooseProfession()
        }

        // Action id 3 is the IME search action. The listener returns true, so it consumes every
        // editor action, not only search.
        mBinding.etSearch.setOnEditorActionListener { v, actionId, event ->
            //判断是否是“搜索”键
            if (actionId == 3) {
                if (mBinding.etSearch.isBlank()){
                    toast("请输入搜索内容")
                } else {
                    //点击搜索的时候隐藏软键盘
                    KeyboardUtil.hideKeyboard(v)
                    expertName = mBinding.etSearch.text.toString()
                    refreshData()
                }
            }
            true
        }

        mBinding.etSearch.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Only an emptied box triggers a reload, so typing alone never searches; a new search
            // needs the search key.
            override fun afterTextChanged(s: Editable?) {
                Log.i("chooseProfession", "textChanged:$s")
                if (s.toString().isEmpty()) {
                    expertName = ""
                    refreshData()
                }
            }

        })
    }

    /**
     * Sends two independent requests whose results are appended, not replaced, so calling this
     * twice would duplicate the filter entries.
     */
    private fun getData() {
        //获取专业列表
        viewModel.getExpertTypeList(
            success = {
                Log.i("ExpertType-->", it.toString())
                dictList.addAll(it!!.children)
            },
            error = { code, s ->
                Log.i("ExpertType-->", "error:$code,s:$s")
            }
        )
        //获取区域地址
        viewModel.getRegion(
            success = {
                Log.i("getRegion-->", it.toString())
                cityData.addAll(it!!)
            },
            error = { code, s ->
                Log.i("getRegion-->", "error:$code,s:$s")
            }
        )

    }

    private fun getList() {
        // Region ids are sent as strings. A zero province blanks both values, so a city can only
        // be filtered together with a province.
        var province = provinceId.toString()
        var city = cityId.toString()
        if (provinceId == 0L) {
            province = ""
            city = ""
        }
        // Captured before the call so the callbacks can tell whether refreshData ran while the
        // request was in flight.
        val seq = requestSeq
        // On success, the records are appended and the whole list is pushed to the adapter. The
        // empty view is shown only when the server total is 0.
        viewModel.getExpertList(
            industry = industry,
            expertName = expertName,
            page = pageNum,
            provinceId = province,
            cityId = city,
            success = {
                if (seq != requestSeq) return@getExpertList
                Log.i("getDetail-->", it.toString())
                dataList.addAll(it!!.records)
                mBinding.emptyLayout.visibility = if (it.total == 0) View.VISIBLE else View.GONE
                adapter.setList(dataList)
                if (it.current < it.pages) {
                    // More pages remain while current is below pages. For example, current 2 of
                    // pages 5 keeps load-more active, while current 5 of 5 ends it.
                    adapter.loadMoreModule.loadMoreComplete()
                } else {
                    // The false argument keeps the end-of-list view visible instead of hiding it.
                    adapter.loadMoreModule.loadMoreEnd(false)
                }
                mBinding.refreshLayout.isRefreshing = false
            },
            error = { code, s ->
                if (seq != requestSeq) return@getExpertList
                Log.i("getDetail-->", "error:$code,s:$s")
                toast(s)
                if (pageNum > 1) {
                    // Only load-more failures roll back the page. A first-page error just shows a
                    // toast.
                    pageNum--
                    adapter.loadMoreModule.loadMoreFail()
                }
            }
        )
    }

    /**
     * The counter is bumped before the list is cleared, so no in-flight response can append stale
     * rows to the new result.
     */
    private fun refreshData() {
        // Re-enables load-more in case loadMoreEnd stopped it during the previous query.
        adapter.loadMoreModule.isEnableLoadMore = true
        requestSeq++
        pageNum = 1
        dataList.clear()
        adapter.setList(dataList)

        getList()
    }

    private fun chooseProfession() {
        if(dictList.isEmpty()){
            toast("所属专业获取失败，请刷新重试")
            return
        }
        // The arrow turns to 180 while the popup is open; onDismiss turns it back to 0.
        animateArrow(mBinding.ivProfession, 180f)
        mBinding.tvProfession.setTextColor(resources.getColor(R.color.c64B765, resources.newTheme()))
        mBinding.viewCover.visibility = View.VISIBLE
        XPopup.Builder(this)
            .atView(mBinding.rlChooseType)
            .hasShadowBg(false) // 去掉半透明背景
            .setPopupCallback(object : XPopupCallback {
                override fun onShow() {
                }

                // The highlight colour is kept after closing only when a profession is selected.
                override fun onDismiss() {
                    animateArrow(mBinding.ivProfession, 0f)
                    mBinding.viewCover.visibility = View.GONE
                    if (industry == "") {
                        mBinding.tvProfession.setTextColor(resources.getColor(R.color.black1, resources.newTheme()))
                    }
                }

                override fun beforeShow() {

                }

                override fun onBackPressed(): Boolean {
                    return false
                }

                override fun onCreated() {
                }

            })
            .asCustom(ProfessionSelectPopup(this, dictList = dictList, object : OnSelectListener {
                override fun onSelect(position: Int) {
                    // Position 0 is the "all" entry, so the other positions are offset by one into
                    // dictList. For example, position 3 maps to dictList[2].
                    val profession = if (position == 0) {
                        industry = ""
                        getString(R.string.expert_hint_0013)
                    } else {
                        val professionItem = dictList[position - 1]
                        industry = professionItem.`val`
                        val text = professionItem.label
                        // Labels longer than 4 characters are cut to their first 4, with no
                        // ellipsis, unlike city names.
                        if (text.length > 4) {
                            text.substring(0, 4)
                        } else {
                            text
                        }
                    }
                    mBinding.tvProfession.text = profession
                    Log.i("chooseProfession", "industry:$industry,profession:$profession")
                    refreshData()
                }
            }))
            .show()
    }

    private fun chooseCity() {
        if (cityData.isEmpty()) {
            toast("城市获取失败，请刷新重试")
            return
        }
        animateArrow(mBinding.ivNationwide, 180f)
        mBinding.tvNationwide.setTextColor(resources.getColor(R.color.c64B765, resources.newTheme()))
        mBinding.viewCover.visibility = View.VISIBLE
        XPopup.Builder(this)
            .atView(mBinding.rlChooseType)
            .hasShadowBg(false) // 去掉半透明背景
            .setPopupCallback(object : XPopupCallback {
                override fun onShow() {
                }

                override fun onDismiss() {
                    animateArrow(mBinding.ivNationwide, 0f)
                    mBinding.viewCover.visibility = View.GONE
                    // The highlight is kept after closing only while a province is selected.
                    if (provinceId == 0L) {
                        mBinding.tvNationwide.setTextColor(resources.getColor(R.color.black1, resources.newTheme()))
                    }
                }

                override fun beforeShow() {

                }

                override fun onBackPressed(): Boolean {
                    return false
                }

                override fun onCreated() {
                }

            })
            .asCustom(RegionTopPopup(this, cityList = cityData, object : OnTopRegionSelectListener {
                override fun onSelect(cityRegion: RegionResponse, provinceName: String, provinceCode: String, cityCode: String) {
                    Log.i("chooseCity", "province:$provinceCode,city:$cityCode,provinceName:$provinceName")
                    // Names longer than 4 characters are cut to 4 and followed by "...". The label
                    // then reads province-city.
                    val city = if (cityRegion.name.length > 4) {
                        cityRegion.name.substring(0, 4) + "..."
                    } else {
                        cityRegion.name
                    }
                    val str = "$provinceName-$city"
                    mBinding.tvNationwide.text = str
                    // A blank province code maps to 0, which makes getList drop the city filter as
                    // well.
                    provinceId = if (provinceCode.isBlank()) 0 else provinceCode.toLong()
                    cityId = cityCode.toLong()
                    refreshData()
                }
            }))
            .show()
    }

    /**
     * Rotation is absolute, so repeated calls with the same angle do not keep turning the view.
     */
    private fun animateArrow(view: View, rotation: Float) {
        view.animate().rotation(rotation).setDuration(300).start()
    }
}
