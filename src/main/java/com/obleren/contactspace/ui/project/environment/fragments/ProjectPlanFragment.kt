/*
 * Shows the project plan from the activity-scoped ProjectDetailViewModel and switches between the
 * plan layout and an empty layout each time projectInfo emits. The status decides which layout is
 * visible. Within the plan, the technician and payment rows appear only when their values are
 * present.
 */
package com.obleren.contactspace.ui.project.environment.fragments

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.obleren.contactspace.base.BaseFragment
import com.obleren.contactspace.databinding.FragmentProjectPlanBinding
import com.obleren.contactspace.ui.project.ProjectState
import com.obleren.contactspace.ui.project.vm.ProjectDetailViewModel

class ProjectPlanFragment : BaseFragment<FragmentProjectPlanBinding>(){

    /**
     * Obtained from the activity, so it is the same instance that other fragments of that activity
     * get when they request this class.
     */
    val viewModel: ProjectDetailViewModel by lazy { ViewModelProvider(activity!!).get(ProjectDetailViewModel::class.java) }

    override fun init() {
        viewModel.projectInfo.observe(this, {
            // The plan only exists for these project statuses
            when(it.status.toInt()) {
                // Status is parsed with toInt and compared with these six ProjectState constants;
                // any other number falls to the else branch and shows only the empty layout.
                ProjectState.GRAB_SHEET, ProjectState.WAIT_SURVEY, ProjectState.REPORT_CHECKING, ProjectState.PROJECT_OVER, ProjectState.WAIT_UPLOAD_REPORT, ProjectState.REPORT_CHECK_FAULT -> {
                    mBinding.projectPlanLayout.visibility = View.VISIBLE
                    mBinding.emptyLayout.visibility = View.GONE

                    mBinding.tvReportType.text = it.reportTypeLabel
                    mBinding.tvStartDate.text = it.startDate
                    mBinding.tvEndDate.text = it.endDate

                    // A null techUser hides the technician row; the !! below relies on this check.
                    if (it.techUser != null) {
                        mBinding.techniqueLayout.visibility = View.VISIBLE
                        mBinding.tvTechnique.text = it.techUser!!.realName
                    } else {
                        mBinding.techniqueLayout.visibility = View.GONE
                    }
                    // Only a payment of exactly 0.0 hides the row; for example, 1500.0 is shown as
                    // 1500.00元.
                    if (it.techPayment != 0.0) {
                        mBinding.publicLayout.visibility = View.VISIBLE
                        val techPayment = String.format("%.2f", it.techPayment)
                        mBinding.tvPayment.text = "${techPayment}元"
                    } else {
                        mBinding.publicLayout.visibility = View.GONE
                    }
                    // True shows 是, and false shows 否.
                    mBinding.tvReview.text = if (it.expertReview) "是" else "否"
                    mBinding.tvPlan.text = it.projectPlan

                }
                else -> {
                    // The plan text views keep whatever an earlier emission wrote; they are only
                    // hidden.
                    mBinding.projectPlanLayout.visibility = View.GONE
                    mBinding.emptyLayout.visibility = View.VISIBLE
                }
            }

        })
    }

    override fun lazyLoad() {

    }
}
