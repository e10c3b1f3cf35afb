/*
 * Shows a paged, searchable list of discussions for one topic, with the topic title, discussion
 * count, summary and a publish button read from the launching intent. Refresh, search and every
 * resume clear the list and fetch page 1, while reaching the bottom of the scroll view fetches the
 * next page. Each request carries a sequence number, so only the newest response updates the
 * shared list, page counter and loading flags. Praise toggles update the local item after the
 * server confirms, and error code 1001 logs the user out everywhere.
 */
package com.obleren.contactspace.ui.topic

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.chat.contact.activity.PersonInfoActivity
import com.obleren.contactspace.data.api.topic.response.DiscussItem
import com.obleren.contactspace.databinding.ActivityDiscussListBinding
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.ui.login.LoginActivity
import com.obleren.contactspace.ui.topic.adapter.DiscussListAdapter
import com.obleren.contactspace.ui.topic.vm.DiscussListViewModel
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.toast
import org.jetbrains.anko.startActivity

class DiscussListActivity: BaseActivity<ActivityDiscussListBinding>() {

    companion object {
        var needFresh = false
        var commentNum = 0
    }

    var num: Int = 0

    val viewModel by lazy { ViewModelProvider(this).get(DiscussListViewModel::class.java) }

    var mData = ArrayList<DiscussItem>()

    val adapter by lazy { DiscussListAdapter() }

    /**
     * The intent must carry "id", "type" and "topic"; otherwise the !! throws when the value is
     * first read.
     */
    val id: String by lazy { intent.getStringExtra("id")!! }

    val type by lazy { intent.getStringExtra("type")!! }

    private var currentPage = 1

    private var isLoading = false

    private var hasMore = true

    /**
     * Counts issued list requests so that callbacks from older, superseded requests can tell they
     * are stale and do nothing.
     */
    private var requestSeq = 0

    override fun init() {
        ImmersionBar.setTitleBarMarginTop(this, mBinding.toolbar)
        mBinding.toolbar.setCustomBackListener {
            onBackPressed()
        }

        num = intent.getIntExtra("person", 0)
        var topic: String = intent.getStringExtra("topic")!!
        // A title that already contains a hash is shown as is; otherwise it is wrapped, so
        // "travel" becomes "#travel#".
        if (topic.contains("#")){
            mBinding.tvTopic.text= topic.toString()
        }else{
            mBinding.tvTopic.text= "#$topic#"
        }

        mBinding.tvJoinNum.text= "${num}条讨论"

        val summary = intent.getStringExtra("summary")?: ""
        mBinding.tvSummary.text= "导语："+ summary
        // The "导语：" prefix is added before the blank check, so the view is hidden rather than
        // showing the prefix alone.
        if (summary.isBlank()) mBinding.tvSummary.visibility= View.GONE

        mBinding.btnPublish.setOnClickListener {
            if (SPUtil.isLogin()) {
                TopicPublishActivity.startDiscussPublish(this, topic,id, type, false)
            } else {
                startActivity<LoginActivity>()
            }
        }

        initRecyclerView()

        mBinding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                refresh()
            }
            // Returning true reports every editor action as handled, not only search.
            true
        }

    }

    override fun onResume() {
        super.onResume()
        // Reloads from page 1 each time the screen returns to the foreground, for example after
        // publishing from TopicPublishActivity.
        refresh()
        GSYVideoManager.onResume()
    }

    override fun onPause() {
        super.onPause()
        GSYVideoManager.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        GSYVideoManager.releaseAllVideos()
    }

    override fun onBackPressed() {
        // When the video player takes the back press, for example to leave full screen, the
        // activity stays open.
        if (GSYVideoManager.backFromWindowFull(this)) return
        super.onBackPressed()
    }

    private fun initRecyclerView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter= adapter
        mBinding.refreshLayout.setOnRefreshListener {
            refresh()
        }
        // paging is driven by the scroll listener below
        adapter.loadMoreModule.setOnLoadMoreListener {
        }

        adapter.setOnItemClickListener { _, _, position ->
            DiscussDetailActivity.start(this, mData[position].id.toInt())
        }

        adapter.setOnItemChildClickListener {_, view, position ->
            when(view.id){
                R.id.layoutComment ->{
                    DiscussDetailActivity.start(this, mData[position].id.toInt())
                }
                R.id.layoutGood ->{
                    if (SPUtil.isLogin()) {
                        changeGoodStatus(mData[position].praiseStatus == 1, position)
                    } else {
                        startActivity<LoginActivity>()
                    }
                }
                R.id.ivHead ->{
                    if (SPUtil.isLogin()) {
                        PersonInfoActivity.start(this, mData[position].accId)
                    }else{
                        startActivity<LoginActivity>()
                    }
                }
            }
        }

        mBinding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if(scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight) {
                loadMore()
            }
        })

    }

    /**
     * isGood is the current praise state, so true means un-praise. Count and state change only in
     * the success callback, after the view model reports success.
     */
    private fun changeGoodStatus(isGood: Boolean, position: Int) {
        viewModel.goodStatus(mData[position].id.toInt(), isGood, {
            if (isGood) {
                mData[position].praiseNum = mData[position].praiseNum - 1
                mData[position].praiseStatus = 0
            } else {
                mData[position].praiseNum = mData[position].praiseNum + 1
                mData[position].praiseStatus = 1
            }
            adapter.notifyDataSetChanged()
        },{code,msg->
            if (code == 1001) {
                toast("登录已过期")
                SPUtil.clearUser()
                LogoutHelper.logout()
                MainActivity.logout(this, false)
            } else {
                toast(msg)
            }
        })
    }

    /**
     * The shared list is cleared and pushed to the adapter before the request, so the old items
     * vanish at once.
     */
    private fun refresh(){
        mData.clear()
        adapter.setList(mData)
        currentPage = 1
        getDiscussList()
    }

    private fun loadMore() {
        // Skips paging while a request is in flight or after the last page, so repeated bottom
        // scroll events do not skip pages.
        if (isLoading || !hasMore) return
        adapter.loadMoreModule.isEnableLoadMore = true
        currentPage++
        getDiscussList()
    }

    private fun getDiscussList(){
        // Pre-increment gives this request a new number. A later refresh or search bumps
        // requestSeq, and the earlier callbacks then return early.
        val seq = ++requestSeq
        isLoading = true
        viewModel.getDiscussList(id, currentPage, mBinding.etSearch.text.toString(), {
            if (seq != requestSeq) return@getDiscussList
            isLoading = false
            //停止刷新
            mBinding.refreshLayout.isRefreshing = false
            if (it != null){
                mData.addAll(it.records)
                adapter.setList(mData)
                // With 3 pages in total, loading page 3 makes hasMore false, so the footer shows
                // the end state and loadMore stops.
                hasMore = currentPage < it.pages
                if (hasMore) {
                    adapter.loadMoreModule.loadMoreComplete()
                } else {
                    //加载完成
                    adapter.loadMoreModule.loadMoreEnd(false)
                }

                // The adapter's load-more is left on only when the result spans more than one
                // page.
                adapter.loadMoreModule.isEnableLoadMore = it.pages > 1
            }
        }, {code,msg->
            if (seq != requestSeq) return@getDiscussList
            isLoading = false
            // The failed page is rolled back, so a failure on page 2 returns the counter to 1 and
            // the next loadMore asks for page 2 again. Page 1 is never decremented.
            if (currentPage > 1) currentPage--
            mBinding.refreshLayout.isRefreshing = false
            adapter.loadMoreModule.loadMoreFail()
            if (code == 1001) {
                toast("登录已过期")
                SPUtil.clearUser()
                LogoutHelper.logout()
                MainActivity.logout(this, false)
            } else {
                toast(msg)
            }
        })
    }
}
