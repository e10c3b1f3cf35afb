/*
 * Shows one category's policies as a paged list that can be sorted by publish time or by title,
 * and opens an item's HTML page on click. Every reload goes through refresh, which resets the
 * page, clears the list and bumps requestId; loadMore only advances the page. getPolicyList
 * captures requestId so that replies from an earlier refresh are dropped. Sort state lives in
 * orderBy and isAsc, with isDate and isFile remembering which direction each button picks next.
 */
package com.obleren.contactspace.ui.policy

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.obleren.contactspace.data.api.policy.response.PolicyDetail
import com.obleren.contactspace.databinding.ActivityPolicyListBinding
import com.obleren.contactspace.ui.policy.adapter.PolicyListAdapter
import com.obleren.contactspace.ui.policy.vm.PolicyViewModel
import com.obleren.contactspace.ui.web.WebViewActivity
import com.obleren.contactspace.util.extensions.toast
import org.jetbrains.anko.textColorResource

class PolicyListActivity : BaseActivity<ActivityPolicyListBinding>() {
    private val adapter by lazy { PolicyListAdapter() }
    private val viewModel by lazy { ViewModelProvider(this).get(PolicyViewModel::class.java) }
    /**
     * A missing extra turns into the text "null" through the string template.
     */
    private val title by lazy { "${intent.getStringExtra("title")}" }
    private val categoryId by lazy { intent.getIntExtra("categoryId",0) }
    private val mData = mutableListOf<PolicyDetail>()
    private var currentPage = 1
    /**
     * Counts refreshes; a reply is applied only if this value has not changed since its request
     * was sent.
     */
    private var requestId = 0
    //默认发布时间排序
    private var orderBy = "publishTime"
    private var isAsc = false
    /**
     * isDate and isFile hold the isAsc value the next tap on that button will use, so repeated
     * taps alternate the direction.
     */
    private var isDate = true
    private var isFile = false
    override fun init() {
        ImmersionBar.setTitleBarMarginTop(this,mBinding.toolbar)
        mBinding.toolbar.setTitle(title)
        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@PolicyListActivity)
            adapter = this@PolicyListActivity.adapter
        }
        // The position indexes mData, which is the list last handed to the adapter.
        adapter.setOnItemClickListener { _, _, i ->
            WebViewActivity.start(this,"详情",mData[i].htmlUrl)
        }
        mBinding.btnDate.setOnClickListener {
            orderBy = "publishTime"
            mBinding.tvDate.textColorResource = R.color.black1
            mBinding.tvFile.textColorResource = R.color.cA3A3A3
            mBinding.ivFile.setImageResource(R.mipmap.icon_policy_sort_default)
            // Starting from isDate = true, the first tap sorts ascending with the up icon and sets
            // isDate false, so the second tap sorts the other way with the down icon.
            isAsc = isDate
            if(isAsc){
                mBinding.ivDate.setImageResource(R.mipmap.icon_policy_sort_up)
                isDate = false
            }else{
                mBinding.ivDate.setImageResource(R.mipmap.icon_policy_sort_down)
                isDate = true
            }
            refresh()
        }
        mBinding.btnFile.setOnClickListener {
            orderBy = "title"
            mBinding.tvFile.textColorResource = R.color.black1
            mBinding.tvDate.textColorResource = R.color.cA3A3A3
            mBinding.ivDate.setImageResource(R.mipmap.icon_policy_sort_default)
            // isFile starts false, so the first title tap uses isAsc = false and the second flips
            // it to true.
            isAsc = isFile
            if(isAsc){
                mBinding.ivFile.setImageResource(R.mipmap.icon_policy_sort_up)
                isFile = false
            }else{
                mBinding.ivFile.setImageResource(R.mipmap.icon_policy_sort_down)
                isFile = true
            }
            refresh()
        }
        adapter.loadMoreModule.setOnLoadMoreListener {
            loadMore()
        }
        refresh()
    }

    /**
     * Clearing the adapter before the request keeps old rows from showing while the new sort
     * loads.
     */
    private fun refresh(){
        currentPage = 1
        mData.clear()
        adapter.setList(mData)
        requestId++
        getPolicyList()
    }
    /**
     * The page number is advanced before the request; the failure callback steps it back.
     */
    private fun loadMore(){
        currentPage++
        getPolicyList()
    }
    private fun getPolicyList(){
        // Captured so the callbacks can tell whether a newer refresh has started meanwhile.
        val id = requestId
        viewModel.getPolicyList(currentPage,categoryId,orderBy, isAsc,{
            if(id != requestId){
                // A newer refresh has started; this response belongs to the previous list.
            }else if(it != null && !it.records.isNullOrEmpty()){
               mData.addAll(it.records)
               adapter.setList(mData)
               if(mData.size > 0){
                   mBinding.emptyLayout.visibility = View.GONE
               }else{
                   mBinding.emptyLayout.visibility = View.VISIBLE
               }
                // With pages = 3, pages 1 and 2 allow further loading and page 3 ends it.
                if(currentPage < it.pages){
                    adapter.loadMoreModule.loadMoreComplete()
                }else{
                    adapter.loadMoreModule.loadMoreEnd()
                }
                // Load-more is turned off entirely when the result fits on a single page.
                adapter.loadMoreModule.isEnableLoadMore = it.pages > 1
            }else{
                // Reached when the page is null or has no records.
                mBinding.emptyLayout.visibility = View.VISIBLE
            }
        }, { _, s ->
            if(id == requestId){
                // Steps the page back so the next load-more retries the same page; page 1 is never
                // stepped below.
                if(currentPage > 1) currentPage--
                adapter.loadMoreModule.loadMoreFail()
                toast(this, s)
            }
        })
    }

}
