/*
 * Lists a project's progress steps in a RecyclerView, fed from projectProcess on the
 * activity-shared AcceptanceDetailViewModel. init attaches the adapter first. Each emission then
 * rebuilds progressList in place, tags every step with a position type, and tells the adapter to
 * redraw.
 */
package com.obleren.contactspace.ui.project.acceptance.fragments

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.obleren.contactspace.base.BaseFragment
import com.obleren.contactspace.databinding.FragmentProjectProgressBinding
import com.obleren.contactspace.entity.ProjectProgressEntity
import com.obleren.contactspace.ui.project.adapter.ProjectProgressAdapter
import com.obleren.contactspace.ui.project.vm.AcceptanceDetailViewModel

/**
 * 项目进度
 */

class AcceptanceProgressFragment : BaseFragment<FragmentProjectProgressBinding>() {


    val viewModel: AcceptanceDetailViewModel by lazy {
        ViewModelProvider(activity!!).get(AcceptanceDetailViewModel::class.java)
    }

    /**
     * The adapter holds this same list object, so it is cleared and refilled rather than replaced.
     */
    private var progressList = mutableListOf<ProjectProgressEntity>()

    val adapter by lazy { ProjectProgressAdapter(progressList) }

    override fun lazyLoad() {
    }

    override fun init() {
        initList()
        viewModel.projectProcess.observe(this){
            progressList.clear()
            val size = it.size
            if (size > 0){
                // item types: 0 = first, 1 = middle, 2 = last
                for (index in 0 until size){
                    // Branch order matters. With one step, only type 0 is added. With two steps,
                    // index 1 hits the last-item branch with the flag true. With three steps,
                    // index 1 gets type 1 with true and index 2 gets type 2 with false.
                    when(index) {
                        0 -> {
                            progressList.add(ProjectProgressEntity(0,it.first()))
                        }
                        it.size - 1 -> {
                            progressList.add(ProjectProgressEntity(2,it.last(),it.size - 1 == 1))
                        }
                        1 -> {
                            progressList.add(ProjectProgressEntity(1,it[index],true))
                        }
                        else -> {
                            progressList.add(ProjectProgressEntity(1,it[index]))
                        }
                    }
                }
            }
            // This runs even for an empty list, so an empty emission clears the view.
            adapter.notifyDataSetChanged()
        }
    }

    private fun initList() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mActivity)
        mBinding.recyclerView.adapter = adapter
    }
}
