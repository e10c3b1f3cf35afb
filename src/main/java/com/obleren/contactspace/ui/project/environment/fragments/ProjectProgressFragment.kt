/*
 * Lists a project's progress steps from the activity-scoped ProjectDetailViewModel in a
 * RecyclerView. init attaches the adapter first. Each projectProcess emission then clears
 * progressList, rebuilds it with a position type per item and notifies the adapter, which was
 * built over that same list object.
 */
package com.obleren.contactspace.ui.project.environment.fragments

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.obleren.contactspace.base.BaseFragment
import com.obleren.contactspace.databinding.FragmentProjectProgressBinding
import com.obleren.contactspace.entity.ProjectProgressEntity
import com.obleren.contactspace.ui.project.adapter.ProjectProgressAdapter
import com.obleren.contactspace.ui.project.vm.ProjectDetailViewModel

class ProjectProgressFragment : BaseFragment<FragmentProjectProgressBinding>() {

    val viewModel: ProjectDetailViewModel by lazy { ViewModelProvider(activity!!).get(ProjectDetailViewModel::class.java) }
    /**
     * Lazy, so it is created on first use in initList, after progressList below has been
     * initialized; it keeps that list object, so later changes need notifyDataSetChanged.
     */
    val adapter: ProjectProgressAdapter by lazy { ProjectProgressAdapter(progressList) }
    private val progressList: MutableList<ProjectProgressEntity> = mutableListOf()

    override fun init() {
        // Runs before observing, so the list view already has its adapter when data is added.
        initList()

        viewModel.projectProcess.observe(this, {
            // Cleared even for an empty emission, so an empty list leaves the view empty after the
            // notify.
            progressList.clear()
            if (it.size > 0) {
                // Entry type: 0 for the first item, 2 for the last, 1 for the ones in between
                it.forEachIndexed { index, homeDataBean ->
                    if (index == 0) {
                        progressList.add(ProjectProgressEntity(0, homeDataBean))
                    } else if (index == it.size - 1) {
                        // The third argument is true when the item sits at index 1. Two items give
                        // type 0, then type 2 with true. Four items give 0, 1 with true, 1, then 2
                        // with false. A single item takes only the index 0 branch and gets type 0.
                        progressList.add(ProjectProgressEntity(2, it.last(), it.size-1 == 1))
                    } else if (index == 1) {
                        progressList.add(ProjectProgressEntity(1, it[index], true))
                    } else {
                        progressList.add(ProjectProgressEntity(1, it[index]))
                    }
                }
            }

            // A full refresh, since the whole list was rebuilt in place.
            adapter.notifyDataSetChanged()
        })
    }

    private fun initList() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mActivity)
        mBinding.recyclerView.adapter = adapter
    }

    override fun lazyLoad() {

    }
}
