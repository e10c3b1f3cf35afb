/*
 * Handles a build-type pick: it shows the chosen label on the budget screen and records that
 * entry's value as the selected build type.
 */
package com.obleren.contactspace.ui.environment.business.budget

import android.view.View
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.obleren.contactspace.databinding.ActivityBudgetBinding

class BuildTypeSelectListener(private val activity: BudgetActivity) : OnOptionsSelectListener {
    override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View?) {
        (activity.mBinding as ActivityBudgetBinding).tvCreateType.text =  activity.buildTypeList[options1].label
        activity.selectedBuildType = activity.buildTypeList[options1].`val`
    }

}
