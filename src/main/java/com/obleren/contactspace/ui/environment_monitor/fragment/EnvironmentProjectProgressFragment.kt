/*
 * Shows the project's progress as a vertical timeline built from the view model's projectProcess
 * stream. Each emission refills the single progressList the adapter was created with, tagging
 * every node by its position, and then hands the list back through setList. initList runs before
 * the observer is registered, so the recycler view already has its layout manager and adapter.
 */
package com.obleren.contactspace.ui.environment_monitor.fragment

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.obleren.contactspace.base.BaseFragment
import com.obleren.contactspace.databinding.FragmentProjectProgressBinding
import com.obleren.contactspace.entity.ProjectProgressEntity
import com.obleren.contactspace.ui.environment_monitor.viewmodel.EnvironmentMonitorViewModel
import com.obleren.contactspace.ui.project.adapter.ProjectProgressAdapter

class EnvironmentProjectProgressFragment : BaseFragment<FragmentProjectProgressBinding>() {

    val viewModel: EnvironmentMonitorViewModel by lazy {
        ViewModelProvider(
            this.activity!!
        ).get(EnvironmentMonitorViewModel::class.java)
    }

    /**
     * The adapter is built on this same instance, so it is cleared and refilled in place rather
     * than replaced.
     */
    private var progressList = mutableListOf<ProjectProgressEntity>()

    val adapter by lazy {
        ProjectProgressAdapter(progressList)
    }

    override fun init() {
        initList()
        viewModel.projectProcess.observe(this) {
            progressList.clear()
            // Item type: 0 for the first node, 2 for the last node, 1 for the nodes in between
            for (i in it.indices) {
                if (i == 0) {
                    progressList.add(ProjectProgressEntity(0, it.first()))
                } else if (i == it.size - 1) {
                    // With one node, only the first branch runs. With two nodes, index 1 is also
                    // the last, so its flag is true because size - 1 == 1. With three or more
                    // nodes, the last node gets false.
                    progressList.add(
                        ProjectProgressEntity(
                            2,
                            it.last(),
                            it.size - 1 == 1
                        )
                    )
                } else if (i == 1) {
                    // Index 1 reaches this branch only when there are at least three nodes. It is
                    // the only middle node given the true flag.
                    progressList.add(
                        ProjectProgressEntity(
                            1,
                            it[i], true
                        )
                    )
                } else {
                    progressList.add(
                        ProjectProgressEntity(
                            1,
                            it[i]
                        )
                    )
                }
            }
            adapter.setList(progressList)
        }
    }

    override fun lazyLoad() {
    }

    private fun initList() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mActivity)
        mBinding.recyclerView.adapter = adapter
    }
}
