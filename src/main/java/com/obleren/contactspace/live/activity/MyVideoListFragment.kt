/*
 * Shows one team's own meeting recordings as a paged list with pull-to-refresh, load-more and
 * tap-to-play. init and the refresh listener reset to page 1, while loadMore raises currentPage.
 * Each path then calls getVideoRecordData, which asks LiveViewModel for that page and appends the
 * records to data, the list the adapter shows. On an error the page counter steps back. An expired
 * session instead clears the stored user and logs out.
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

class MyVideoListFragment(private val layout: Int = R.layout.fragment_video_list) :
    BaseFragment<FragmentVideoListBinding>() {
    override fun getLayout() = layout

    val viewModel by lazy {
        ViewModelProviders.of(this).get(LiveViewModel::class.java)
    }

    /**
     * The adapter holds this same list, so it is changed in place and then notifyDataSetChanged is
     * called, rather than being replaced.
     */
    var data: MutableList<VideoRecord> = mutableListOf()
    val adapter by lazy {
        MeetingRecordAdapter(data)
    }

    /**
     * Set by getInstance after construction and kept in the arguments, so a fragment the system
     * recreates still has it. While it is empty, getVideoRecordData sends no request.
     */
    var teamId: String
        get() = arguments?.getString("teamId") ?: ""
        set(value) { arguments = bundleOf("teamId" to value) }

    /**
     * One-based number of the page last requested; loadMore raises it before fetching and the
     * error path lowers it again.
     */
    var currentPage = 1
    override fun init() {
        mBinding.refreshLayout.setColorSchemeResources(R.color.lightGreen)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(getContext()!!)
        mBinding.recyclerView.adapter = adapter

        data.clear()
        currentPage = 1
        getVideoRecordData()

        initListener()
    }

    private fun getVideoRecordData() {
        if (teamId.isNotEmpty()) {

            viewModel.getMyVideoRecordList(
                teamId,
                currentPage,
                {
                    mBinding.refreshLayout.isRefreshing = false

                    // Records are appended, so any path that restarts from page 1 must clear data
                    // first, as init and the refresh listener do.
                    data.addAll(it!!.records)
                    adapter.notifyDataSetChanged()
                    // Compares the requested page with the server's page count: page 3 of 3 calls
                    // loadMoreComplete, while page 4 of 3 calls loadMoreEnd.
                    if (currentPage <= it.pages) {
                        adapter.loadMoreModule!!.loadMoreComplete()
                    } else {
                        adapter.loadMoreModule!!.loadMoreEnd()
                    }
                    if (data.size > 0) {
                        mBinding.emptyLayout.visibility = View.GONE
                    } else {
                        mBinding.emptyLayout.visibility = View.VISIBLE
                    }

                    // Load-more is switched off when the whole result fits on a single page.
                    adapter.loadMoreModule!!.isEnableLoadMore = it.pages > 1

                },
                { code, msg ->
                    // 1001: login session expired
                    if (code == 1001) {
                        adapter.loadMoreModule!!.loadMoreFail()
                        toast("登录已过期")
                        SPUtil.clearUser()
                        LogoutHelper.logout()
                        MainActivity.logout(getContext()!!, false)
                    } else {
                        mBinding.refreshLayout.isRefreshing = false
                        adapter.loadMoreModule!!.loadMoreFail()
                        // Undoes loadMore's increment so the next attempt asks for the same page
                        // again; page 1 is never lowered.
                        if (currentPage > 1) currentPage--
                        toast(msg)
                    }
                })
        }
    }

    private fun initListener() {
        mBinding.refreshLayout.setOnRefreshListener {
            data.clear()
            adapter.notifyDataSetChanged()
            currentPage = 1
            getVideoRecordData()
        }
        adapter.loadMoreModule?.setOnLoadMoreListener {
            loadMore()
        }

        // Opens the player with the tapped record's original URL and name, using the adapter
        // position as an index into data.
        adapter.setOnItemClickListener() { adapter, view, position ->

            VideoRecordPlayActivity.start(
                getContext()!!, data[position].originalUrl,
                data[position].recordName
            )
        }


    }

    private fun loadMore() {
        adapter.loadMoreModule?.isEnableLoadMore = true
        ++currentPage
        getVideoRecordData()

    }

    companion object {

        fun getInstance(teamId: String): MyVideoListFragment {
            val fragment = MyVideoListFragment()
            fragment.teamId = teamId
            return fragment
        }
    }

}
