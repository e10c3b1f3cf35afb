/*
 * Shows a read-only project detail screen driven by three LiveData streams on a ViewModel shared
 * with the host activity. The projectInfo stream fills the text fields and hides rows whose value
 * is empty or zero. The surveyData stream counts the attachments and colours the attachment link
 * by that count. The reportTaskList stream fills the task list. The attachment click reads
 * projectId and status, both captured from projectInfo, and opens MaterialListActivity with the
 * latest surveyData value.
 */
package com.obleren.contactspace.ui.environment.business.fragments

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseFragment
import com.obleren.contactspace.data.api.environment.request.UploadFile
import com.obleren.contactspace.data.api.environment.response.ReportTask
import com.obleren.contactspace.data.api.environment.response.SurveyData
import com.obleren.contactspace.databinding.FragmentProjectDetailBinding
import com.obleren.contactspace.ui.environment.business.MaterialListActivity
import com.obleren.contactspace.ui.environment.business.adapter.ProjectTaskListAdapter
import com.obleren.contactspace.ui.environment.business.vm.ProjectDetailViewModel
import org.jetbrains.anko.textColor
import java.text.DecimalFormat
import java.util.ArrayList

/**
 * The layout resource comes in through the constructor with a default, and getLayout hands it back
 * to BaseFragment.
 */
class ProjectDetailFragment(private val layout: Int = R.layout.fragment_project_detail) : BaseFragment<FragmentProjectDetailBinding>() {
    /**
     * The ViewModel is scoped to the activity, so it is shared with the activity's other users;
     * activity!! throws if it is first read while the fragment is detached.
     */
    val viewModel by lazy {
        ViewModelProviders.of(activity!!).get(ProjectDetailViewModel::class.java)
    }
    var projectId = 0
    /**
     * The adapter is built lazily from the data list, on the first non-empty reportTaskList
     * emission, after that batch has been added to data.
     */
    val adapter by lazy { ProjectTaskListAdapter(data) }
    /**
     * Used for the investment ratio, always with two decimals, e.g. 12.3456 formats as "12.35".
     */
    val format = DecimalFormat("0.00")
    var fileList: MutableList<UploadFile> = ArrayList()
    var data: MutableList<ReportTask> = ArrayList()
    /**
     * Holds the raw status string from projectInfo; the click handler and the plan section parse
     * it as an integer.
     */
    var status = ""
    override fun getLayout(): Int {
        return layout
    }

    override fun init() {
        mBinding.tvAttachment.setOnClickListener {
            // status starts empty and is only set when projectInfo emits, so a tap before that
            // emission does nothing.
            val statusValue = status.toIntOrNull() ?: return@setOnClickListener
            // The surveyData value is passed as it stands, so it is null if that stream has not
            // emitted yet.
            MaterialListActivity.start(activity!!, 0, statusValue, projectId, viewModel.surveyData.value)
        }

        // Each emission overwrites the captured id, status and attachment list, then redraws every
        // field from the new project.
        viewModel.projectInfo.observe(this, Observer {
            projectId = it.id
            status = it.status
            fileList = it.attachmentList

            mBinding.tvName.text = it.name
            mBinding.tvSummary.text = it.summary
            mBinding.tvType.text = it.projectTypeLabel

            // Only an exactly empty label hides the row; a blank label such as " " is still shown.
            if (it.regionLabel == "") {
                mBinding.areaLayout.visibility = View.GONE
            } else {
                mBinding.tvArea.text = it.regionLabel
            }

            mBinding.tvApartment.text = it.buildOrg

            if (it.buildNatureLabel == "") {
                mBinding.buildNatureLayout.visibility = View.GONE
            } else {
                mBinding.tvBuildNature.text = it.buildNatureLabel
            }

            mBinding.tvBuildAddress.text = it.buildAddress

            mBinding.tvPostal.text = it.postalcode
            mBinding.tvFax.text = it.faxNumber
            mBinding.tvCorporate.text = it.legalPerson
            mBinding.tvContact.text = it.contact

            if (it.address == "") {
                mBinding.addressLayout.visibility = View.GONE
            } else {
                mBinding.tvAddress.text = it.address
            }

            mBinding.tvPhone.text = it.phoneNumber
            mBinding.tvApproveApartment.text = it.approvalDepart
            mBinding.tvApproveCode.text = it.approvalNumber

            // Zero means "not entered" here: the row shows only for a non-zero area, e.g. 120.5
            // shows "120.5㎡".
            if (it.coversArea != 0.toDouble()) {
                mBinding.tvCoverArea.text = "${it.coversArea}㎡"
                mBinding.coverAreaLayout.visibility = View.VISIBLE
            } else {
                mBinding.coverAreaLayout.visibility = View.GONE
            }

            mBinding.tvGreenArea.text = "${it.greenArea}㎡"
            mBinding.tvInvestSum.text = "${it.totalInvest}万元"
            mBinding.tvInvestGreen.text = "${it.envInvest}万元"

            if (it.deliveryDate == "") {
                mBinding.dateLayout.visibility = View.GONE
            } else {
                mBinding.tvDate.text = it.deliveryDate
            }

            mBinding.tvWorkDays.text = "${it.workDays}天"
            mBinding.tvDraftContract.text = if (it.examContract) "是" else "否"

            if (it.deptLabel != "") {
                mBinding.layoutDepartment.visibility = View.VISIBLE
                mBinding.tvDepartment.text = it.deptLabel
            } else {
                mBinding.layoutDepartment.visibility = View.GONE
            }

            // The whole price block hides only when all three prices are zero; each price row
            // below then decides its own visibility.
            if (it.estimatedPrice == 0.toDouble() && it.guidingPrice == 0.toDouble() && it.contractPrice == 0.toDouble()) {
                mBinding.layoutProjectPrice.visibility = View.GONE
            } else {
                mBinding.layoutProjectPrice.visibility = View.VISIBLE
            }

            if (it.estimatedPrice != 0.toDouble()) {
                mBinding.tvBudgetPrice.text = "${it.estimatedPrice}万元"
                mBinding.layoutBudgetPrice.visibility = View.VISIBLE
            } else {
                mBinding.layoutBudgetPrice.visibility = View.GONE
            }

            if (it.guidingPrice != 0.toDouble()) {
                mBinding.tvGuidePrice.text = "${it.guidingPrice}万元"
                mBinding.layoutGuidePrice.visibility = View.VISIBLE
            } else {
                mBinding.layoutGuidePrice.visibility = View.GONE
            }

            if (it.contractPrice != 0.toDouble()) {
                // This local pattern shadows the field format and prints two decimals without
                // grouping, e.g. 1234.5 becomes "1234.50万元".
                val format = DecimalFormat("###0.00")
                mBinding.tvContractPrice.text = "${format.format(it.contractPrice)}万元"
                mBinding.layoutContractPrice.visibility = View.VISIBLE
            } else {
                mBinding.layoutContractPrice.visibility = View.GONE
            }

            // Unlike the click handler, toInt throws NumberFormatException on a non-numeric
            // status. The plan section shows from status 40 up: "40" shows it, "30" hides it.
            if (it.status.toInt() >= 40) {
                mBinding.layoutProjectPlan.visibility = View.VISIBLE
                if (it.techUser != null) {
                    mBinding.layoutTechnique.visibility = View.VISIBLE
                    mBinding.tvTechnique.text = it.techUser!!.realName
                } else {
                    mBinding.layoutTechnique.visibility = View.GONE
                }
                mBinding.tvReportType.text = it.reportTypeLabel
                mBinding.tvStartTime.text = it.startDate
                mBinding.tvEndTime.text = it.endDate
                mBinding.tvPlan.text = it.projectPlan
                mBinding.tvMoney.text = "${it.techPayment}元"
            } else {
                mBinding.layoutProjectPlan.visibility = View.GONE
            }

            // The work-days text was already set above; the row is only hidden when the value is
            // zero.
            if (it.workDays == 0) {
                mBinding.layoutWorkDays.visibility = View.GONE
            }

            if (it.greenArea == 0.toDouble()) {
                mBinding.layoutGreenArea.visibility = View.GONE
            }

            if (it.envInvest == 0.toDouble()) {
                mBinding.layoutInvestGreen.visibility = View.GONE
                mBinding.layoutRatio.visibility = View.GONE
            } else {
                // The ratio is envInvest / totalInvest × 100, e.g. 50 and 200 give "25.00%". The
                // division is on doubles, so a zero totalInvest gives Infinity rather than an
                // exception.
                mBinding.tvInvestRatio.text = "${format.format(it.envInvest / it.totalInvest * 100)}%"
            }

            if (it.faxNumber == "") {
                mBinding.layoutFax.visibility = View.GONE
            }

            if (it.postalcode == "") {
                mBinding.layoutPostal.visibility = View.GONE
            }
        })

        // The link turns green when at least one attachment exists in any survey list and gray
        // when there are none.
        viewModel.surveyData.observe(this, Observer {
            if (getCount(it) > 0) {
                mBinding.tvAttachment.textColor = resources.getColor(R.color.lightGreen)
            } else {
                mBinding.tvAttachment.textColor = resources.getColor(R.color.color_gray_999999)
            }
            // getCount is called again here, and the count fills the attachment_format string
            // resource.
            mBinding.tvAttachment.text = String.format(resources.getString(R.string.attachment_format), getCount(it))
        })

        // Each non-empty emission appends to data instead of replacing it, and sets the layout
        // manager and adapter again. Nested scrolling is turned off so the list scrolls with its
        // enclosing layout. An empty emission hides the section but leaves earlier items in data.
        viewModel.reportTaskList.observe(this, Observer {
            if (it.size > 0) {
                this.data.addAll(it)
                mBinding.layoutProjectTask.visibility = View.VISIBLE
                mBinding.taskList.layoutManager = LinearLayoutManager(this.context)
                mBinding.taskList.isNestedScrollingEnabled = false
                mBinding.taskList.adapter = adapter
            } else {
                mBinding.layoutProjectTask.visibility = View.GONE
            }
        })
    }

    /**
     * Sums the sizes of all 21 attachment lists in SurveyData, e.g. 2 invoices and 3 live pictures
     * with the rest empty give 5.
     */
    fun getCount(surveyData: SurveyData): Int {
        return (surveyData.invoiceList.size + surveyData.commitmentList.size + surveyData.businessLicenceList.size +
                surveyData.emissionList.size + surveyData.landCertList.size + surveyData.propertyCertList.size +
                surveyData.environmentList.size + surveyData.wasteList.size + surveyData.productList.size +
                surveyData.materialsList.size + surveyData.envQualityList.size + surveyData.protectedObjList.size +
                surveyData.issuesList.size + surveyData.pollutantList.size + surveyData.rectPlanList.size +
                surveyData.geoLocationList.size + surveyData.areaPlanList.size + surveyData.factoryDistList.size +
                surveyData.workshopList.size + surveyData.livePictureList.size + surveyData.otherAttachList.size)
    }
}
