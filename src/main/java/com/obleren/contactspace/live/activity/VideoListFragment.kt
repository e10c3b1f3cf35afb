/*
 * Shows a paged, pull-to-refresh list of one team's video records and opens a record for playback
 * when it is tapped. init sets up the list and fetches page 1. Refresh and load-more both go back
 * through getVideoRecordData, which asks the view model for currentPage and appends the returned
 * records to data. data is the same list the adapter draws, so each change to it is followed by a
 * notify call. currentPage is shared state: refresh resets it, load-more advances it, and a failed
 * fetch steps it back.
 */
package com.obleren.contactspace.live.activity

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseFragment
import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.data.api.live.response.VideoRecord
import com.obleren.contactspace.databinding.FragmentVideoListBinding
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.live.adapter.MeetingRecordAdapter
import com.obleren.contactspace.live.viewmodel.LiveViewModel
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.toast

/**
 * layout defaults to the video list layout and is what getLayout returns.
 */
class VideoListFragment constructor(private val layout: Int = R.layout.fragment_video_list) :
    BaseFragment<FragmentVideoListBinding>() {

    /**
     * Scoped to this fragment and created on first use.
     */
    val viewModel: LiveViewModel by lazy {
        ViewModelProviders.of(this).get(LiveViewModel::class.java)
    }
    var data: MutableList<VideoRecord> = ArrayList()
    /**
     * Built over the same list object as data, so adding to data and then notifying is enough to
     * update the rows.
     */
    val adapter: MeetingRecordAdapter by lazy {
        MeetingRecordAdapter(data)
    }

    /**
     * Reads come from the arguments bundle and give an empty string when there are no arguments or
     * no key. Setting the value replaces the whole bundle.
     */
    var teamId: String
        get() = arguments?.getString("teamId") ?: ""
        set(value) { arguments = bundleOf("teamId" to value) }

    companion object {
        /**
         * teamId is set after construction and kept in the arguments, so a fragment the system
         * recreates still has it. While it is empty, getVideoRecordData requests nothing and the
         * list stays blank.
         */
        fun getInstance(teamId: String): VideoListFragment {
            val videoListFragment = VideoListFragment()
            videoListFragment.teamId = teamId
            return videoListFragment
        }
    }

    override fun getLayout(): Int {
        return layout
    }

    override fun init() {
        mBinding.refreshLayout.setColorSchemeResources(R.color.lightGreen)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context!!)
        mBinding.recyclerView.adapter = adapter
        // Clearing here keeps records from an earlier run of init from showing twice if the same
        // instance is set up again.
        data.clear()
        currentPage = 1

        getVideoRecordData()


        initListener()
    }

    var currentPage: Int = 1

    private fun getVideoRecordData() {
        if (teamId.isNotEmpty()) {
            viewModel.getVideoRecordList(teamId, currentPage, {
                mBinding.refreshLayout.isRefreshing = false
                data.addAll(it!!.records)
                adapter.notifyDataSetChanged()
                // Example with pages = 3: requests for pages 1 to 3 mark loading complete, so
                // another load can start, and a request for page 4 ends paging.
                if (currentPage <= it.pages) {
                    adapter.loadMoreModule?.loadMoreComplete()
                } else {
                    adapter.loadMoreModule?.loadMoreEnd()
                }

                if (data.size > 0) {
                    mBinding.emptyLayout.visibility = View.GONE
                } else {
                    mBinding.emptyLayout.visibility = View.VISIBLE
                }
                // A result that fits on one page turns paging off.
                adapter.loadMoreModule?.isEnableLoadMore = it.pages > 1
            }, { code, msg ->
                if (code == 1001) {
                    adapter.loadMoreModule?.loadMoreFail()
                    toast("登录已过期")
                    SPUtil.clearUser()
                    LogoutHelper.logout()
                    MainActivity.logout(context!!, false)
                } else {
                    mBinding.refreshLayout.isRefreshing = false
                    adapter.loadMoreModule?.loadMoreFail()
                    // Stepping back lets the next load-more ask for the failed page again. Failing
                    // on page 3 leaves 2, and loadMore raises it back to 3.
                    if (currentPage > 1) currentPage--
                    toast(msg)
                }
            })
        }
    }

    private fun initListener() {
        mBinding.refreshLayout.setOnRefreshListener {
            // Reload from the first page instead of appending the current page again
            data.clear()
            adapter.notifyDataSetChanged()
            currentPage = 1
            getVideoRecordData()
        }
        adapter.loadMoreModule?.setOnLoadMoreListener {
            loadMore()
        }

        // position indexes data directly, which holds because the adapter shows that same list.
        adapter.setOnItemClickListener { adapter, view, position ->
            VideoRecordPlayActivity.start(
                context!!,
                data[position].originalUrl,
                data[position].recordName
            )
        }
    }

    private fun loadMore() {
        // Paging is switched back on before the next page is requested.
        adapter.loadMoreModule?.isEnableLoadMore = true
        currentPage++
        getVideoRecordData()
    }

}
