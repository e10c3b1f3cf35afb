/*
 * Shows the text passed in the "reason" intent extra, with the toolbar moved down below the status
 * bar.
 */
package com.obleren.contactspace.ui.project.business

import com.gyf.immersionbar.ImmersionBar
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.databinding.ActivityFailReasonBinding

class FailReasonActivity : BaseActivity<ActivityFailReasonBinding>() {

    override fun init() {
        ImmersionBar.setTitleBarMarginTop(this, mBinding.toolbar)
        mBinding.tvReason.text = intent.getStringExtra("reason")
    }

}
