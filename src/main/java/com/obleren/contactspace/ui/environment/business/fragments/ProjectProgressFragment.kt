/*
 * Shows a project's progress entries in a vertical list. The view model comes from the host
 * activity, so this fragment shares its data with the other fragments of that activity. init()
 * attaches the adapter first, then observes projectProcess and hands each list it emits to the
 * adapter.
 */
package com.obleren.contactspace.ui.environment.business.fragments

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseFragment
import com.obleren.contactspace.data.api.environment.response.ProgressItem
import com.obleren.contactspace.databinding.FragmentProjectProgressBinding
import com.obleren.contactspace.ui.environment.business.adapter.ProjectProgressAdapter
import com.obleren.contactspace.ui.environment.business.vm.ProjectDetailViewModel

class ProjectProgressFragment(private val layoutRes: Int = R.layout.fragment_project_progress) :
    BaseFragment<FragmentProjectProgressBinding>() {

    override fun getLayout(): Int = layoutRes

    /**
     * Created on first use. activity!! throws if the fragment is not attached at that moment, so
     * it must not be read before init().
     */
    val viewModel by lazy {
        ViewModelProviders.of(activity!!).get(ProjectDetailViewModel::class.java)
    }
    var progressList: ArrayList<ProgressItem> = ArrayList()
    val adapter = ProjectProgressAdapter(progressList)

    override fun init() {
        initList()
        // Observing with the fragment as owner means updates only arrive while it is started and
        // stop when it is destroyed.
        viewModel.projectProcess.observe(this, Observer {
            adapter.setNewData(it)
        })
    }

    private fun initList() {
        mBinding.recyclerView.layoutManager =
            LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
        mBinding.recyclerView.adapter = adapter
    }
}
