/*
 * Shows pollutant factors matching a keyword that arrives over EventBus, and returns the one the
 * user picks. getSearchContent receives each keyword, clears the list and calls initData, which
 * asks ProjectCategoryViewModel for categories and flattens them into ManagerSearch rows in mData,
 * the list the adapter displays. Tapping a row posts PollutionSearchEvent with that row and closes
 * the host activity. The fragment registers with EventBus in init and unregisters in onDestroy.
 */
package com.obleren.contactspace.ui.manager.fragment

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.obleren.contactspace.base.BaseFragment
import com.obleren.contactspace.databinding.FragmentPollutionSearchBinding
import com.obleren.contactspace.entity.ManagerSearch
import com.obleren.contactspace.event.ManagerSearchEvent
import com.obleren.contactspace.event.PollutionSearchEvent
import com.obleren.contactspace.ui.manager.adapter.ManagerSearchAdapter
import com.obleren.contactspace.ui.project.vm.ProjectCategoryViewModel
import com.obleren.contactspace.util.extensions.toast
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

//搜索污染因子
class PollutionSearchFragment : BaseFragment<FragmentPollutionSearchBinding>(){
    private val viewModel by lazy { ViewModelProvider(this).get(ProjectCategoryViewModel::class.java) }
    /**
     * Lazy, so mData, declared below, is already set when init first reads the adapter.
     */
    private val adapter by lazy {
        ManagerSearchAdapter(mData)
    }
    private val mData = mutableListOf<ManagerSearch>()    //数据集合
    private var searchName = ""     //搜索关键字

    override fun init() {
        // Registers here so ManagerSearchEvent reaches getSearchContent; onDestroy unregisters.
        EventBus.getDefault().register(this)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mBinding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            EventBus.getDefault().post(PollutionSearchEvent(mData[position]))
            // activity!! throws if the fragment is no longer attached.
            activity!!.finish()
        }
    }

    private fun initData() {
        //获取污染因子列表数据
        showLoading()
        viewModel.getPollutantCategory(searchName,{ list ->
            hideLoading()
            if (!list.isNullOrEmpty()){
                list.forEach {
                    // A category with no children becomes one row with an empty second name and
                    // the category's own parentCode and id.
                    if (it.children.isNullOrEmpty()){
                        val search = ManagerSearch(it.name,"",searchName,it.parentCode,it.id)
                        mData.add(search)
                    }else{
                        // A category with two children becomes two rows, each pairing the category
                        // name with a child name and using that child's parentCode and id.
                        it.children.forEach { one ->
                            val search = ManagerSearch(it.name,one.name,searchName,one.parentCode,one.id)
                            mData.add(search)
                        }
                    }
                }
                notifyDataSetChanged()
                mBinding.emptyLayout.visibility = View.GONE
            }else{
                // An empty or null result leaves mData empty, so only the empty layout shows.
                mBinding.emptyLayout.visibility = View.VISIBLE
            }
        },{ code,msg ->
            hideLoading()
            toast(msg)
        })
    }

    @Subscribe
    fun getSearchContent(event: ManagerSearchEvent){
        // A blank keyword clears the list and hides the empty layout without any request.
        if (event.searchContent.isNotEmpty()){
            searchName = event.searchContent
            // Clears first because initData only appends, so rows from an older keyword would
            // otherwise stay.
            mData.clear()
            notifyDataSetChanged()
            initData()
        }else{
            mData.clear()
            notifyDataSetChanged()
            mBinding.emptyLayout.visibility = View.GONE
        }
    }

    override fun lazyLoad() {
    }

    private fun notifyDataSetChanged(){
        adapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
