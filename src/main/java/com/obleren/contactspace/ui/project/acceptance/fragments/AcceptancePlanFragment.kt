/*
 * Shows a project's plan, read from the activity-shared AcceptanceDetailViewModel. Each
 * projectInfo emission picks one of two layouts by status: for the six listed states the plan
 * panel is filled in, and for every other status only the empty layout is visible.
 */
package com.obleren.contactspace.ui.project.acceptance.fragments

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.obleren.contactspace.base.BaseFragment
import com.obleren.contactspace.databinding.FragmentProjectPlanBinding
import com.obleren.contactspace.ui.project.ProjectState
import com.obleren.contactspace.ui.project.vm.AcceptanceDetailViewModel

/**
 * 计划书
 */

class AcceptancePlanFragment : BaseFragment<FragmentProjectPlanBinding>() {

    val viewModel: AcceptanceDetailViewModel by lazy {
        ViewModelProvider(activity!!).get(AcceptanceDetailViewModel::class.java)
    }

    override fun lazyLoad() {
    }

    override fun init() {
        viewModel.projectInfo.observe(this){
            // Any status outside these six ProjectState values falls to the empty layout and
            // leaves the plan fields untouched.
            when(it.status.toInt()) {
                ProjectState.GRAB_SHEET,ProjectState.WAIT_SURVEY,ProjectState.REPORT_CHECKING,ProjectState.PROJECT_OVER,ProjectState.WAIT_UPLOAD_REPORT,ProjectState.REPORT_CHECK_FAULT->{
                    mBinding.projectPlanLayout.visibility = View.VISIBLE
                    mBinding.emptyLayout.visibility = View.GONE
                    mBinding.tvReportType.text = it.reportTypeLabel
                    mBinding.tvStartDate.text = it.startDate
                    mBinding.tvEndDate.text = it.endDate
                    // The technician row is hidden when techUser is null, and the !! below relies
                    // on this check.
                    if (it.techUser != null){
                        mBinding.techniqueLayout.visibility = View.VISIBLE
                        mBinding.tvTechnique.text = it.techUser!!.realName
                    } else {
                        mBinding.techniqueLayout.visibility = View.GONE
                    }
                    // Only an exact 0.0 hides the payment row. Any other value is shown with two
                    // decimals plus the currency suffix, e.g. 1500.5 becomes 1500.50.
                    if (it.techPayment != 0.0){
                        mBinding.publicLayout.visibility = View.VISIBLE
                        mBinding.tvPayment.text = "%.2f".format(it.techPayment) + "元"
                    } else {
                        mBinding.publicLayout.visibility = View.GONE
                    }
                    // The expertReview boolean maps to a yes or no label.
                    mBinding.tvReview.text = if (it.expertReview) "是" else "否"
                    mBinding.tvPlan.text = it.projectPlan
                }
                else -> {
                    mBinding.projectPlanLayout.visibility = View.GONE
                    mBinding.emptyLayout.visibility = View.VISIBLE

                }
            }

        }
    }
}
