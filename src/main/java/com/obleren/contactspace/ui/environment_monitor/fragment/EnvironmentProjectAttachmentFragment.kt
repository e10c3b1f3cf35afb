/*
 * Shows how many "other" attachments the activity-scoped environment monitor view model holds, and
 * opens the file list screen with them when the label is tapped. Because the view model belongs to
 * the activity, this fragment reads the same otherAttachList as its sibling fragments.
 */
package com.obleren.contactspace.ui.environment_monitor.fragment

import androidx.lifecycle.ViewModelProvider
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseFragment
import com.obleren.contactspace.databinding.FragmentEnvironmentProjectAttachmentBinding
import com.obleren.contactspace.ui.environment_monitor.viewmodel.EnvironmentMonitorViewModel
import com.obleren.contactspace.ui.project.file.FileListActivity

class EnvironmentProjectAttachmentFragment : BaseFragment<FragmentEnvironmentProjectAttachmentBinding>() {

    val viewModel: EnvironmentMonitorViewModel by lazy {
        ViewModelProvider(activity!!).get(EnvironmentMonitorViewModel::class.java)
    }

    override fun init() {
        mBinding.apply {
            tvOther.setOnClickListener {
                // A tap does nothing when the list is empty. The list screen opens only when there
                // is at least one attachment.
                if (viewModel.otherAttachList.value!!.isNotEmpty()) {
                    FileListActivity.start(
                        activity!!, viewModel.otherAttachList.value
                            ?: mutableListOf(), 0, "", false, false, 2
                    )
                }
            }
        }
        // The observer is tied to this fragment's lifecycle. Each posted list rewrites the label
        // with its size formatted into attachment_format, so a list of 3 fills the format with 3.
        viewModel.otherAttachList.observe(this) {
            mBinding.tvOther.text = String.format(
                resources.getString(
                    R.string.attachment_format
                ), it.size
            )
        }
    }

    override fun lazyLoad() {
    }
}
