/*
 * Shows the plan details of the project held in the activity-scoped EmergencyDetailViewModel,
 * driven by its projectInfo LiveData. On each emission, a status in the listed set fills the plan
 * layout and hides the empty layout; any other status shows only the empty layout. Because the
 * view model comes from the host activity, this fragment reads the same project as other fragments
 * of that activity. lazyLoad does nothing.
 */
package com.obleren.contactspace.ui.project.emergency.fragments

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.obleren.contactspace.base.BaseFragment
import com.obleren.contactspace.databinding.FragmentProjectPlanBinding
import com.obleren.contactspace.ui.project.ProjectState
import com.obleren.contactspace.ui.project.vm.EmergencyDetailViewModel

class EmergencyPlanFragment : BaseFragment<FragmentProjectPlanBinding>() {

    /**
     * Scoped to the host activity, so activity!! throws if this is first read before the fragment
     * is attached.
     */
    val viewModel by lazy {
        ViewModelProvider(activity!!).get(EmergencyDetailViewModel::class.java)
    }

    override fun lazyLoad() {

    }
    override fun init() {
        viewModel.projectInfo.observe(this) {
            // status is converted with toInt() before it is matched against the ProjectState
            // constants.
            when (it.status.toInt()) {
                // The plan is only shown for these statuses
                ProjectState.GRAB_SHEET, ProjectState.WAIT_SURVEY, ProjectState.REPORT_CHECKING, ProjectState.PROJECT_OVER,ProjectState.WAIT_UPLOAD_REPORT,ProjectState.REPORT_CHECK_FAULT-> {
                    mBinding.projectPlanLayout.visibility = View.VISIBLE
                    mBinding.emptyLayout.visibility = View.GONE

                    mBinding.tvReportType.text = it.reportTypeLabel
                    mBinding.tvStartDate.text = it.startDate
                    mBinding.tvEndDate.text = it.endDate
                    // The technician row is shown only when a techUser is present.
                    if (it.techUser != null) {
                        mBinding.techniqueLayout.visibility = View.VISIBLE
                        mBinding.tvTechnique.text = it.techUser!!.realName
                    } else {
                        mBinding.techniqueLayout.visibility = View.GONE
                    }
                    // The payment row is hidden only for exactly 0.0; for example, 1234.5 is shown
                    // as "1234.50元".
                    if (it.techPayment != 0.0) {
                        mBinding.publicLayout.visibility = View.VISIBLE
                        mBinding.tvPayment.text = String.format("%.2f", it.techPayment)+"元"
                    } else {
                        mBinding.publicLayout.visibility = View.GONE
                    }
                    // A null expertReview shows the same text as false.
                    mBinding.tvReview.text = if (it.expertReview == true) "是" else "否"

                    mBinding.tvPlan.text = it.projectPlan
                }
                else -> {
                    // For every other status the details are hidden and the empty layout is shown.
                    mBinding.projectPlanLayout.visibility = View.GONE
                    mBinding.emptyLayout.visibility = View.VISIBLE
                }
            }
        }
    }

}
