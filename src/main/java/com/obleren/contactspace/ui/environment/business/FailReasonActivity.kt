/*
 * Displays the text passed in the intent extra "reason". If the extra is missing, the view gets
 * null text.
 */
package com.obleren.contactspace.ui.environment.business

import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.databinding.ActivityFailReasonBinding

class FailReasonActivity(private val layout: Int = R.layout.activity_fail_reason) :
    BaseActivity<ActivityFailReasonBinding>() {

    override fun getLayout(): Int {
        return layout
    }

    override fun init() {
        mBinding.tvReason.text = intent.getStringExtra("reason")
    }
}
