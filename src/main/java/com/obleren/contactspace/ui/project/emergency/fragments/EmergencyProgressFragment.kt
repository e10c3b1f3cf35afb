/*
 * Lists the progress records of the project from the shared activity-scoped view model. Each
 * projectProcess emission clears the list the adapter holds and refills it in place. Each record
 * gets a type: 0 for the first, 2 for the last and 1 otherwise, and some records also get a true
 * third argument. The adapter is then told to redraw. init calls initList before observing, so the
 * RecyclerView already has its adapter when data arrives.
 */
package com.obleren.contactspace.ui.project.emergency.fragments

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.obleren.contactspace.base.BaseFragment
import com.obleren.contactspace.databinding.FragmentProjectProgressBinding
import com.obleren.contactspace.entity.ProjectProgressEntity
import com.obleren.contactspace.ui.project.adapter.ProjectProgressAdapter
import com.obleren.contactspace.ui.project.vm.EmergencyDetailViewModel

/**
 * //应急项目 流程
 */
class EmergencyProgressFragment : BaseFragment<FragmentProjectProgressBinding>() {

    val viewModel by lazy {
        ViewModelProvider(activity!!).get(EmergencyDetailViewModel::class.java)
    }
    /**
     * The adapter holds this same instance, so it is changed in place rather than replaced.
     */
    private var progressList = mutableListOf<ProjectProgressEntity>()
    val adapter by lazy {
        ProjectProgressAdapter(progressList)
    }

    override fun lazyLoad() {

    }
    override fun init() {
        initList()
        viewModel.projectProcess.observe(this) {
            progressList.clear()
            val size=it.size
            if (size>0) {
                // The lastIndex check comes before index==1. With one record only a type 0 row is
                // made. With two records the rows are type 0, then type 2 with true. With four
                // records they are 0, 1 with true, 1, and then 2 with false.
                it.forEachIndexed { index, progressRecord ->
                    if (index==0) {
                        progressList.add(ProjectProgressEntity(type = 0, progressItem = it.first()))
                    } else if(index==it.lastIndex) {
                        progressList.add(ProjectProgressEntity(type = 2, progressItem = it.last(),it.size-1==1))
                    }else if (index==1) {
                        progressList.add(ProjectProgressEntity(type = 1, progressItem = it[index],true))
                    }else {
                        progressList.add(ProjectProgressEntity(type = 1, progressItem = it[index]))
                    }
                }
            }
            // This runs even for an empty emission, so the old rows are removed.
            adapter.notifyDataSetChanged()
        }
    }

    private fun initList() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mActivity)
        mBinding.recyclerView.adapter = adapter
    }

}
