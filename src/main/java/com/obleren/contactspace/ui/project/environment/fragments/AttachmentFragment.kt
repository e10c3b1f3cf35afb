/*
 * Shows per-category attachment counts for a project, using the ProjectDetailViewModel shared with
 * the host activity, so lists loaded there appear here. init registers the observers before the
 * click handlers. Each observer rewrites its category's count label and shows or hides that
 * category's row whenever its list changes. Each click opens FileListActivity with whatever list
 * the same LiveData holds at that moment.
 */
package com.obleren.contactspace.ui.project.environment.fragments

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseFragment
import com.obleren.contactspace.databinding.FragmentAttachmentBinding
import com.obleren.contactspace.ui.project.file.FileListActivity
import com.obleren.contactspace.ui.project.vm.ProjectDetailViewModel

class AttachmentFragment : BaseFragment<FragmentAttachmentBinding>() {

    /**
     * Taken from the activity's ViewModelProvider, so every fragment in that activity shares this
     * instance; because it is lazy, the first access must come after the fragment is attached, or
     * activity!! throws.
     */
    val viewModel by lazy { ViewModelProvider(activity!!).get(ProjectDetailViewModel::class.java) }

    /**
     * Left empty; all setup runs from init.
     */
    override fun lazyLoad() {

    }

    override fun init() {
        initObserver()
        initViews()
    }

    private fun initViews() {
        mBinding.tvBusiness.setOnClickListener {
            // The value is read when the click happens, not when the listener is set; a LiveData
            // that never received a value falls back to an empty list. The other seven handlers
            // follow the same pattern with the same fixed trailing arguments.
            FileListActivity.start(activity!!, viewModel.businessLicenceList.value ?: arrayListOf(), 0, "", false, false, 2)
        }
        mBinding.tvRecord.setOnClickListener {
            FileListActivity.start(activity!!, viewModel.certRecordList.value ?: arrayListOf(), 0, "", false, false, 2)
        }
        mBinding.tvLive.setOnClickListener {
            FileListActivity.start(activity!!, viewModel.livePictureList.value ?: arrayListOf(), 0, "", false, false, 2)
        }
        mBinding.tvFeasibility.setOnClickListener {
            FileListActivity.start(activity!!, viewModel.feasibilityList.value ?: arrayListOf(), 0, "", false, false, 2)
        }
        mBinding.tvLand.setOnClickListener {
            FileListActivity.start(activity!!, viewModel.landCertList.value ?: arrayListOf(), 0, "", false, false, 2)
        }
        mBinding.tvFactory.setOnClickListener {
            FileListActivity.start(activity!!, viewModel.factoryDistList.value ?: arrayListOf(), 0, "", false, false, 2)
        }
        mBinding.tvContact.setOnClickListener {
            FileListActivity.start(activity!!, viewModel.contractList.value ?: arrayListOf(), 0, "", false, false, 2)
        }
        mBinding.tvOther.setOnClickListener {
            FileListActivity.start(activity!!, viewModel.otherAttachList.value ?: arrayListOf(), 0, "", false, false, 2)
        }
    }

    private fun initObserver() {
        viewModel.businessLicenceList.observe(this, Observer {
            // The list size fills the attachment_format string, so a list of 3 files puts 3 into
            // the label.
            mBinding.tvBusiness.text = String.format(resources.getString(R.string.attachment_format), it.size)

            // Visibility is reset on every emission, so a row hidden for an empty list reappears
            // once a later list has items.
            if (it.size > 0) mBinding.businessLayout.visibility = View.VISIBLE
            else mBinding.businessLayout.visibility = View.GONE
        })

        //安监备案附件
        viewModel.certRecordList.observe(this, Observer {
            mBinding.tvRecord.text = String.format(resources.getString(R.string.attachment_format), it.size)

            // This category has three outcomes. With files, both layouts show. With no files but a
            // reason, the file layout hides and the reason shows. With neither, the whole row
            // hides.
            if (it.size > 0) {
                mBinding.recordLayout.visibility = View.VISIBLE
                mBinding.recordFileLayout.visibility = View.VISIBLE
            } else {
                // Requires recordReason to already hold a value whenever an empty list arrives.
                // The reason is read here rather than observed, so a later change to it does not
                // reach the view until certRecordList emits again.
                if (viewModel.recordReason.value!!.isNotEmpty()) {
                    mBinding.recordFileLayout.visibility = View.GONE
                    mBinding.recordReason.visibility = View.VISIBLE
                    mBinding.recordReason.text = viewModel.recordReason.value
                } else {
                    mBinding.recordLayout.visibility = View.GONE
                }
            }
        })

        viewModel.livePictureList.observe(this, Observer {
            mBinding.tvLive.text = String.format(resources.getString(R.string.attachment_format), it.size)

            if (it.size > 0) mBinding.liveLayout.visibility = View.VISIBLE
            else mBinding.liveLayout.visibility = View.GONE
        })

        viewModel.feasibilityList.observe(this, Observer {
            mBinding.tvFeasibility.text = String.format(resources.getString(R.string.attachment_format), it.size)

            if (it.size > 0) mBinding.feasibilityLayout.visibility = View.VISIBLE
            else mBinding.feasibilityLayout.visibility = View.GONE
        })

        viewModel.landCertList.observe(this, Observer {
            mBinding.tvLand.text = String.format(resources.getString(R.string.attachment_format), it.size)

            if (it.size > 0) mBinding.landLayout.visibility = View.VISIBLE
            else mBinding.landLayout.visibility = View.GONE
        })

        viewModel.factoryDistList.observe(this, Observer {
            mBinding.tvFactory.text = String.format(resources.getString(R.string.attachment_format), it.size)

            if (it.size > 0) mBinding.factoryLayout.visibility = View.VISIBLE
            else mBinding.factoryLayout.visibility = View.GONE
        })

        viewModel.contractList.observe(this, Observer {
            mBinding.tvContact.text = String.format(resources.getString(R.string.attachment_format), it.size)

            // The contact row and label follow contractList.
            if (it.size > 0) mBinding.contactLayout.visibility = View.VISIBLE
            else mBinding.contactLayout.visibility = View.GONE
        })

        viewModel.otherAttachList.observe(this, Observer {
            mBinding.tvOther.text = String.format(resources.getString(R.string.attachment_format), it.size)

            // The other-attachments row follows the same rule as the simple categories: it is
            // visible only when the list is non-empty.
            if (it.size > 0) mBinding.otherLayout.visibility = View.VISIBLE
            else mBinding.otherLayout.visibility = View.GONE
        })
    }

}
