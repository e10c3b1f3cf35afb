/*
 * Shows how many attachments of each of seven categories an emergency record has, and lets the
 * user open each category's files. The fragment reads seven list LiveData fields plus an
 * attachInfo record from a view model scoped to the hosting activity, so any fragment of that
 * activity reading the same view model sees the same data. For each list, an observer writes the
 * count into a label and hides the row when the count is zero. Click listeners pass the list's
 * current value to FileListActivity. A separate attachInfo observer sums all seven lists to decide
 * whether the empty-state layout is shown.
 */
package com.obleren.contactspace.ui.project.emergency.fragments

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseFragment
import com.obleren.contactspace.databinding.FragmentEmergencyAttachmentBinding
import com.obleren.contactspace.entity.EmergencyInfo
import com.obleren.contactspace.ui.project.file.FileListActivity
import com.obleren.contactspace.ui.project.vm.EmergencyDetailViewModel

class EmergencyAttachmentFragment :
    BaseFragment<FragmentEmergencyAttachmentBinding>() {

    /**
     * Built lazily so the activity is first read when init runs, after the fragment is attached;
     * activity!! throws if it is read while the fragment is detached. Using the activity as the
     * ViewModelProvider owner returns one instance shared with the activity's other fragments.
     */
    val viewModel by lazy {
        ViewModelProvider(activity!!).get(EmergencyDetailViewModel::class.java)
    }

    override fun init() {
        initObserver()
        initViews()
        // The empty state follows attachInfo, not the seven list LiveData fields, so the two can
        // disagree if they are posted separately. For example, seven empty lists give a total of 0
        // and the empty layout is shown, while one report and nothing else gives 1 and it is
        // hidden.
        viewModel.attachInfo.observe(this) {
            if (it == null || getCount(it) <= 0) {
                mBinding.emptyLayout.visibility = View.VISIBLE
            } else {
                mBinding.emptyLayout.visibility = View.GONE
            }
        }
    }

    private fun initViews() {
        // Each row's listener sends the list's value at the moment of the tap, or an empty list if
        // nothing has been posted yet. The remaining arguments are the same fixed values for all
        // seven rows.
        mBinding.tvReport.setOnClickListener {
            FileListActivity.start(
                activity!!,
                viewModel.eiaReportList.value ?: arrayListOf(),
                0,
                "",
                false,
                false,
                2
            )
        }
        mBinding.tvReply.setOnClickListener {
            FileListActivity.start(
                activity!!,
                viewModel.eiaReplyList.value ?: arrayListOf(),
                0,
                "",
                false,
                false,
                2
            )
        }
        mBinding.tvMonitor.setOnClickListener {
            FileListActivity.start(
                activity!!,
                viewModel.monitoringReportList.value ?: arrayListOf(),
                0,
                "",
                false,
                false,
                2
            )
        }
        mBinding.tvEmergency.setOnClickListener {
            FileListActivity.start(
                activity!!,
                viewModel.emergencyOrganizationList.value ?: arrayListOf(),
                0,
                "",
                false,
                false,
                2
            )
        }
        mBinding.tvFireFignt.setOnClickListener {
            FileListActivity.start(
                activity!!,
                viewModel.fireControlList.value ?: arrayListOf(),
                0,
                "",
                false,
                false,
                2
            )
        }
        mBinding.tvContact.setOnClickListener {
            FileListActivity.start(
                activity!!,
                viewModel.contractList.value ?: arrayListOf(),
                0,
                "",
                false,
                false,
                2
            )
        }
        mBinding.tvOther.setOnClickListener {
            FileListActivity.start(
                activity!!,
                viewModel.otherAttachList.value ?: arrayListOf(),
                0,
                "",
                false,
                false,
                2
            )
        }

    }

    private fun initObserver() {
        // All seven observers follow one pattern: the list size is put into the attachment_format
        // string and the row is shown only for sizes above zero. For example, three reports give
        // the formatted text with 3 and a visible reportLayout. Calling it.size assumes the posted
        // list is never null.
        viewModel.eiaReportList.observe(this) {
            mBinding.tvReport.text = String.format(
                resources.getString(R.string.attachment_format),
                it.size
            )
            if (it.size > 0) {
                mBinding.reportLayout.visibility = View.VISIBLE
            } else {
                mBinding.reportLayout.visibility = View.GONE
            }
        }
        viewModel.eiaReplyList.observe(this) {
            mBinding.tvReply.text = String.format(
                resources.getString(R.string.attachment_format),
                it.size
            )
            if (it.size > 0) {
                mBinding.replyLayout.visibility = View.VISIBLE
            } else {
                mBinding.replyLayout.visibility = View.GONE
            }
        }
        viewModel.monitoringReportList.observe(this) {
            mBinding.tvMonitor.text = String.format(
                resources.getString(R.string.attachment_format),
                it.size
            )
            if (it.size > 0) {
                mBinding.monitorLayout.visibility = View.VISIBLE
            } else {
                mBinding.monitorLayout.visibility = View.GONE
            }
        }
        viewModel.emergencyOrganizationList.observe(this) {
            mBinding.tvEmergency.text = String.format(
                resources.getString(R.string.attachment_format),
                it.size
            )
            if (it.size > 0) {
                mBinding.emergencyLayout.visibility = View.VISIBLE
            } else {
                mBinding.emergencyLayout.visibility = View.GONE
            }
        }
        viewModel.fireControlList.observe(this) {
            mBinding.tvFireFignt.text = String.format(
                resources.getString(R.string.attachment_format),
                it.size
            )
            if (it.size > 0) {
                mBinding.fireFightLayout.visibility = View.VISIBLE
            } else {
                mBinding.fireFightLayout.visibility = View.GONE
            }
        }
        viewModel.contractList.observe(this) {
            mBinding.tvContact.text = String.format(
                resources.getString(R.string.attachment_format),
                it.size
            )
            if (it.size > 0) {
                mBinding.contactLayout.visibility = View.VISIBLE
            } else {
                mBinding.contactLayout.visibility = View.GONE
            }
        }
        viewModel.otherAttachList.observe(this) {
            mBinding.tvOther.text = String.format(
                resources.getString(R.string.attachment_format),
                it.size
            )
            if (it.size > 0) {
                mBinding.otherLayout.visibility = View.VISIBLE
            } else {
                mBinding.otherLayout.visibility = View.GONE
            }
        }
    }

    /**
     * All data arrives through the observers registered in init, so this hook does no work.
     */
    override fun lazyLoad() {

    }

    /**
     * Adds up the sizes of the seven attachment lists of one EmergencyInfo. A record whose lists
     * are all empty returns 0.
     */
    fun getCount(surveyData: EmergencyInfo): Int {
        val total = surveyData.eiaReportList.size +
                surveyData.eiaReplyList.size +
                surveyData.monitoringReportList.size +
                surveyData.emergencyOrganizationList.size +
                surveyData.fireControlList.size +
                surveyData.contractList.size +
                surveyData.otherAttachList.size
        return total
    }

}
