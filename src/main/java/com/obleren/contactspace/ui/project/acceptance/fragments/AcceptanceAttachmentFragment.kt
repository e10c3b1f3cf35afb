/*
 * Shows how many files of each attachment category an acceptance record holds, and opens the file
 * list for a category when its label is tapped. The fragment never fetches anything itself. It
 * observes LiveData held in an AcceptanceDetailViewModel that belongs to the host activity. Eleven
 * per-category observers each update one count label and show or hide that category's row. A
 * separate observer on attachInfo adds up the same eleven lists to decide whether the empty
 * placeholder is shown. The click handlers read the same LiveData values at tap time, so a tap
 * always opens whatever list the ViewModel holds at that moment.
 */
package com.obleren.contactspace.ui.project.acceptance.fragments

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseFragment
import com.obleren.contactspace.data.api.project.request.UploadFile
import com.obleren.contactspace.databinding.FragmentAcceptanceAttachmentBinding
import com.obleren.contactspace.entity.AcceptanceInfo
import com.obleren.contactspace.ui.project.file.FileListActivity
import com.obleren.contactspace.ui.project.vm.AcceptanceDetailViewModel

class AcceptanceAttachmentFragment : BaseFragment<FragmentAcceptanceAttachmentBinding> () {
    /**
     * The ViewModel is scoped to the activity, not the fragment, so it holds the same data the
     * activity and any other fragment using this provider see. Because it is lazy, the first
     * access must happen while the fragment is attached, or activity!! throws.
     */
    private val viewModel by lazy { ViewModelProvider(activity!!).get(AcceptanceDetailViewModel::class.java) }

    /**
     * Observers are registered before click listeners, and the empty-state observer comes last.
     * Each observer is tied to this fragment's lifecycle, so it stops receiving updates once the
     * fragment is destroyed.
     */
    override fun init() {
        initObserver()
        initViews()
        // The placeholder is hidden only when the info is non-null and its combined count is above
        // zero. For example, eleven empty lists give 0, so the placeholder is VISIBLE, while a
        // single report file gives 1, so it is GONE. The rows themselves are shown or hidden
        // independently by initObserver.
        viewModel.attachInfo.observe(this) {
            if (it != null && getCount(it) > 0) {
                mBinding.emptyLayout.visibility = View.GONE
            } else {
                mBinding.emptyLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Each listener reads the matching LiveData's value when the tap happens. If that LiveData has
     * never been set, a new empty list is passed, so FileListActivity never receives null. Apart
     * from the list, every label passes the same launch arguments.
     */
    private fun initViews() {
        mBinding.tvReport.setOnClickListener {
            FileListActivity.start(activity!!, viewModel.eiaReportList.value ?: arrayListOf<UploadFile>(), 0, "", false, false, 2)
        }
        mBinding.tvReply.setOnClickListener {
            FileListActivity.start(activity!!, viewModel.eiaReplyList.value ?: arrayListOf<UploadFile>(), 0, "", false, false, 2)
        }
        mBinding.tvMain.setOnClickListener {
            FileListActivity.start(activity!!, viewModel.subjectPictureList.value ?: arrayListOf<UploadFile>(), 0, "", false, false, 2)
        }
        mBinding.tvAssist.setOnClickListener {
            FileListActivity.start(activity!!, viewModel.auxiliaryPictureList.value ?: arrayListOf<UploadFile>(), 0, "", false, false, 2)
        }
        mBinding.tvTransport.setOnClickListener {
            FileListActivity.start(activity!!, viewModel.storagePictureList.value ?: arrayListOf<UploadFile>(), 0, "", false, false, 2)
        }
        mBinding.tvPublic.setOnClickListener {
            FileListActivity.start(activity!!, viewModel.publicPictureList.value ?: arrayListOf<UploadFile>(), 0, "", false, false, 2)
        }
        mBinding.tvEnvironment.setOnClickListener {
            FileListActivity.start(activity!!, viewModel.protectPictureList.value ?: arrayListOf<UploadFile>(), 0, "", false, false, 2)
        }
        mBinding.tvRecord.setOnClickListener {
            FileListActivity.start(activity!!, viewModel.emergencyList.value ?: arrayListOf<UploadFile>(), 0, "", false, false, 2)
        }
        mBinding.tvSewage.setOnClickListener {
            FileListActivity.start(activity!!, viewModel.blowDownList.value ?: arrayListOf<UploadFile>(), 0, "", false, false, 2)
        }
        mBinding.tvContact.setOnClickListener {
            FileListActivity.start(activity!!, viewModel.contractList.value ?: arrayListOf<UploadFile>(), 0, "", false, false, 2)
        }
        mBinding.tvOther.setOnClickListener {
            FileListActivity.start(activity!!, viewModel.otherAttachList.value ?: arrayListOf<UploadFile>(), 0, "", false, false, 2)
        }
    }


    /**
     * Nothing is loaded here; all content arrives through the shared ViewModel's LiveData.
     */
    override fun lazyLoad() {
    }

    /**
     * Every block follows the same rule. The label gets the list size formatted through
     * R.string.attachment_format, and the row is VISIBLE only when the size is above zero. For
     * example, three files produce the formatted text for 3 and a visible row, while zero files
     * hide the row. The lambda reads it.size directly, so each of these LiveData values is
     * expected to be non-null once set.
     */
    private fun initObserver() {
        viewModel.eiaReportList.observe(this) {
            mBinding.tvReport.text = String.format(resources.getString(R.string.attachment_format), it.size)
            if (it.size > 0) {
                mBinding.reportLayout.visibility = View.VISIBLE
            } else {
                mBinding.reportLayout.visibility = View.GONE
            }
        }
        viewModel.eiaReplyList.observe(this) {
            mBinding.tvReply.text = String.format(resources.getString(R.string.attachment_format), it.size)
            if (it.size > 0) {
                mBinding.replyLayout.visibility = View.VISIBLE
            } else {
                mBinding.replyLayout.visibility = View.GONE
            }
        }
        viewModel.subjectPictureList.observe(this) {
            mBinding.tvMain.text = String.format(resources.getString(R.string.attachment_format), it.size)
            if (it.size > 0) {
                mBinding.mainLayout.visibility = View.VISIBLE
            } else {
                mBinding.mainLayout.visibility = View.GONE
            }
        }
        viewModel.auxiliaryPictureList.observe(this) {
            mBinding.tvAssist.text = String.format(resources.getString(R.string.attachment_format), it.size)
            if (it.size > 0) {
                mBinding.assistLayout.visibility = View.VISIBLE
            } else {
                mBinding.assistLayout.visibility = View.GONE
            }
        }
        viewModel.storagePictureList.observe(this) {
            mBinding.tvTransport.text = String.format(resources.getString(R.string.attachment_format), it.size)
            if (it.size > 0) {
                mBinding.transportLayout.visibility = View.VISIBLE
            } else {
                mBinding.transportLayout.visibility = View.GONE
            }
        }
        viewModel.publicPictureList.observe(this) {
            mBinding.tvPublic.text = String.format(resources.getString(R.string.attachment_format), it.size)
            if (it.size > 0) {
                mBinding.publicLayout.visibility = View.VISIBLE
            } else {
                mBinding.publicLayout.visibility = View.GONE
            }
        }
        viewModel.protectPictureList.observe(this) {
            mBinding.tvEnvironment.text = String.format(resources.getString(R.string.attachment_format), it.size)
            if (it.size > 0) {
                mBinding.environmentLayout.visibility = View.VISIBLE
            } else {
                mBinding.environmentLayout.visibility = View.GONE
            }
        }
        viewModel.emergencyList.observe(this) {
            mBinding.tvRecord.text = String.format(resources.getString(R.string.attachment_format), it.size)
            if (it.size > 0) {
                mBinding.recordLayout.visibility = View.VISIBLE
            } else {
                mBinding.recordLayout.visibility = View.GONE
            }
        }
        viewModel.blowDownList.observe(this) {
            mBinding.tvSewage.text = String.format(resources.getString(R.string.attachment_format), it.size)
            if (it.size > 0) {
                mBinding.sewageLayout.visibility = View.VISIBLE
            } else {
                mBinding.sewageLayout.visibility = View.GONE
            }
        }
        viewModel.contractList.observe(this) {
            mBinding.tvContact.text = String.format(resources.getString(R.string.attachment_format), it.size)
            if (it.size > 0) {
                mBinding.contactLayout.visibility = View.VISIBLE
            } else {
                mBinding.contactLayout.visibility = View.GONE
            }
        }
        viewModel.otherAttachList.observe(this) {
            mBinding.tvOther.text = String.format(resources.getString(R.string.attachment_format), it.size)
            if (it.size > 0) {
                mBinding.otherLayout.visibility = View.VISIBLE
            } else {
                mBinding.otherLayout.visibility = View.GONE
            }
        }
    }
    /**
     * Adds up the sizes of the same eleven lists that initObserver watches, giving the total
     * number of attachments on the record. For example, 2 report files, 1 contract file and
     * nothing else gives 3. Each list is dereferenced directly, so every one of them must be
     * non-null on the AcceptanceInfo passed in.
     */
    fun getCount(surveyData: AcceptanceInfo): Int {
        return surveyData.eiaReportList.size +
                surveyData.eiaReplyList.size +
                surveyData.subjectPictureList.size +
                surveyData.auxiliaryPictureList.size +
                surveyData.storagePictureList.size +
                surveyData.publicPictureList.size +
                surveyData.protectPictureList.size +
                surveyData.emergencyList.size +
                surveyData.blowDownList.size +
                surveyData.contractList.size +
                surveyData.otherAttachList.size
    }
}
