/*
 * Shows one project's details from the ProjectDetailViewModel held by the host activity, and fills
 * the bound views each time projectInfo emits. The observer first fills the basic fields and
 * coordinates. It then shows or hides the block of detailed rows as one group, based on the
 * numeric status, and keeps the id and status in fields. lazyLoad does nothing, so all work
 * happens in init.
 */
package com.obleren.contactspace.ui.project.environment.fragments

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.obleren.contactspace.base.BaseFragment
import com.obleren.contactspace.databinding.FragmentProjectDetailBinding
import com.obleren.contactspace.ui.project.vm.ProjectDetailViewModel
import com.obleren.contactspace.util.LocationUtil
import java.text.DecimalFormat

class ProjectDetailFragment :BaseFragment<FragmentProjectDetailBinding>() {

    /**
     * Scoped to the activity, so any fragment in the same activity that asks for this class gets
     * the same instance and sees the same projectInfo; activity!! requires the fragment to be
     * attached when this is first read.
     */
    val viewModel: ProjectDetailViewModel by lazy { ViewModelProvider(activity!!).get(ProjectDetailViewModel::class.java) }
    val format = DecimalFormat("###0.00")

    /**
     * Set from the latest projectInfo emission; it stays 0, and status stays empty, until the
     * first one arrives.
     */
    var projectId = 0
    var status = ""

    override fun init() {
        // With the fragment as lifecycle owner, updates arrive only while it is active; each
        // emission rewrites every bound field again.
        viewModel.projectInfo.observe(this, {
            projectId = it.id.toInt()
            status = it.status

            mBinding.tvName.text = it.projectName
            mBinding.tvCode.text = it.projectCode
            mBinding.tvContact.text = it.contact
            mBinding.tvApartment.text = it.buildOrg

            // Only an exactly empty label hides the area row; any other value, including
            // whitespace, is written into tvArea.
            if (it.regionLabel == "") {
                mBinding.areaLayout.visibility = View.GONE
            } else {
                mBinding.tvArea.text = it.regionLabel
            }
            mBinding.tvAddress.text = it.detailAddress
            val e = LocationUtil.changeToDFM(it.longitude)
            val n = LocationUtil.changeToDFM(it.latitude)
            // Longitude goes after E and latitude after N, each passed through
            // LocationUtil.changeToDFM first.
            mBinding.tvBuildAddress.text = "E${e} N${n}"

            // Detailed project data is only shown once the status is past 30
            if (it.status.toInt() > 30) {
                mBinding.tvEconomy.text = it.economyCategoryLabel
                mBinding.tvProjectType.text = it.projectCategoryLabel
                mBinding.tvBuildNature.text = it.buildNatureLabel
                mBinding.tvSituation.text = it.projectSituationLabel

                mBinding.tvApproveApartment.text = it.approvalDepart
                mBinding.tvApproveCode.text = it.approvalNumber
                // With two decimals, a totalInvest of 1234.5 becomes 1234.50 and is shown as
                // 1234.50元; envInvest below is formatted the same way.
                var totalInvest = String.format("%.2f", it.totalInvest)
                mBinding.tvInvestSum.text = "${totalInvest}元"
                var envInvest = String.format("%.2f", it.envInvest)
                mBinding.tvInvestEnv.text = "${envInvest}元"
                mBinding.tvDate.text = "${it.constructionDays}天"
                // Only the exact string "0" shows 否; any other value shows 是.
                mBinding.tvIsStart.text = if (it.constructionStatus == "0") "否" else "是"
                mBinding.tvLandArea.text = "${it.coversArea}m²"
                // The eleven detail rows are made visible together here and hidden together in the
                // else branch, so a later emission with a lower status hides rows shown earlier.
                mBinding.layoutEconomy.visibility = View.VISIBLE
                mBinding.layoutProject.visibility = View.VISIBLE
                mBinding.buildLayout.visibility = View.VISIBLE
                mBinding.situationLayout.visibility = View.VISIBLE
                mBinding.approveLayout.visibility = View.VISIBLE
                mBinding.approveCodeLayout.visibility = View.VISIBLE
                mBinding.investSumLayout.visibility = View.VISIBLE
                mBinding.investEnvLayout.visibility = View.VISIBLE
                mBinding.dateLayout.visibility = View.VISIBLE
                mBinding.isStartLayout.visibility = View.VISIBLE
                mBinding.coversAreaLayout.visibility = View.VISIBLE
            } else {
                // A status of 30 or below, such as "30", lands here; toInt throws if status is not
                // a whole number.
                mBinding.layoutEconomy.visibility = View.GONE
                mBinding.layoutProject.visibility = View.GONE
                mBinding.buildLayout.visibility = View.GONE
                mBinding.situationLayout.visibility = View.GONE
                mBinding.approveLayout.visibility = View.GONE
                mBinding.approveCodeLayout.visibility = View.GONE
                mBinding.investSumLayout.visibility = View.GONE
                mBinding.investEnvLayout.visibility = View.GONE
                mBinding.dateLayout.visibility = View.GONE
                mBinding.isStartLayout.visibility = View.GONE
                mBinding.coversAreaLayout.visibility = View.GONE
            }

        })
    }

    /**
     * Left empty; the data arrives through the shared view model observed in init.
     */
    override fun lazyLoad() {

    }
}
