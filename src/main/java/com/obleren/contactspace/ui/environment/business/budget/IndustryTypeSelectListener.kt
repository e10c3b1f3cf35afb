/*
 * Handles an industry-type pick by showing the chosen label and recording its value as the
 * selected industry type; the other option indexes are ignored.
 */
package com.obleren.contactspace.ui.environment.business.budget

import android.view.View
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.obleren.contactspace.databinding.ActivityBudgetBinding

class IndustryTypeSelectListener(private val activity: BudgetActivity) : OnOptionsSelectListener {
    override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View?) {
        (activity.mBinding as ActivityBudgetBinding).tvIndustryType.text =  activity.industryTypeList[options1].label
        activity.selectedIndustryType = activity.industryTypeList[options1].`val`
    }

}
