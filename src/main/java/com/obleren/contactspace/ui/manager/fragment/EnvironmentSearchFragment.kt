/*
 * Shows server search results for project categories as a flat list and passes the tapped entry
 * back to EnvironmentFragment. A ManagerSearchEvent with text starts a request through initData,
 * which flattens the returned tree into mData, the list the adapter draws. Empty text just clears
 * the list. Tapping an entry posts an EnvironmentSearchEvent and finishes the hosting activity.
 * Requests start only from events, so the list stays empty until the first non-empty search
 * arrives.
 */
package com.obleren.contactspace.ui.manager.fragment

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.obleren.contactspace.base.BaseFragment
import com.obleren.contactspace.databinding.FragmentEnvironmentSearchBinding
import com.obleren.contactspace.entity.ManagerSearch
import com.obleren.contactspace.event.EnvironmentSearchEvent
import com.obleren.contactspace.event.ManagerSearchEvent
import com.obleren.contactspace.ui.manager.adapter.ManagerSearchAdapter
import com.obleren.contactspace.ui.project.vm.ProjectCategoryViewModel
import com.obleren.contactspace.util.extensions.toast
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class EnvironmentSearchFragment : BaseFragment<FragmentEnvironmentSearchBinding>() {
    private val viewModel by lazy {
        ViewModelProvider(this)[ProjectCategoryViewModel::class.java]
    }
    /**
     * Built lazily on first access in init, after mData exists; the adapter and the flattening
     * code share this one list instance.
     */
    private val adapter by lazy {
        ManagerSearchAdapter(mData)
    }
    private val mData = mutableListOf<ManagerSearch>()
    private var searchName = ""

    override fun init() {
        EventBus.getDefault().register(this)

        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mBinding.recyclerView.adapter = adapter
        // The event is posted before finish. With EventBus's default delivery mode, subscribers
        // registered at that moment receive it synchronously on this thread.
        adapter.setOnItemClickListener { _, _, position ->
            EventBus.getDefault().post(EnvironmentSearchEvent(mData[position]))
            requireActivity().finish()
        }
    }

    private fun initData() {
        showLoading()

        viewModel.getProjectCategory(
            searchName,
            success = { data ->
                hideLoading()
                if (data != null && data.isNotEmpty()) {
                    // Flatten categories: leaf categories as-is, otherwise one entry per child
                    data.forEach {
                        // For a result of A with children B and C plus a childless D, mData gets
                        // three rows. A/B and A/C carry the child's parentCode and code, and D
                        // carries an empty second name and its own codes.
                        if (it.children.isEmpty()) {
                            val managerSearch = ManagerSearch(
                                it.name,
                                "",
                                searchName,
                                it.parentCode,
                                it.code
                            )
                            mData.add(managerSearch)
                        } else {
                            it.children.forEach { child ->
                                val managerSearch = ManagerSearch(
                                    it.name,
                                    child.name,
                                    searchName,
                                    child.parentCode,
                                    child.code
                                )
                                mData.add(managerSearch)
                            }
                        }
                    }
                    // One full refresh after all rows are added.
                    notifyDataSetChanged()
                    mBinding.emptyLayout.visibility = View.GONE
                } else {
                    mBinding.emptyLayout.visibility = View.VISIBLE
                }
            },
            error = { _, msg ->
                hideLoading()
                toast(msg)
            }
        )
    }

    @Subscribe
    fun getSearchContent(event: ManagerSearchEvent) {
        // Both branches clear mData and refresh first, so old rows vanish at once; only non-empty
        // text triggers a new request.
        if (event.searchContent.isNotEmpty()) {
            searchName = event.searchContent
            mData.clear()
            notifyDataSetChanged()
            initData()
        } else {
            mData.clear()
            notifyDataSetChanged()
            // An empty query hides the empty-state layout instead of showing it, since no search
            // was made.
            mBinding.emptyLayout.visibility = View.GONE
        }
    }

    private fun notifyDataSetChanged() {
        adapter.notifyDataSetChanged()
    }

    override fun lazyLoad() {
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
