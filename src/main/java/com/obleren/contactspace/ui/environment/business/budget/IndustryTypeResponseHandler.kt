/*
 * Stores the industry-type entries from a dictionary response on the budget screen and builds
 * their picker from the labels; a null response does nothing.
 */
package com.obleren.contactspace.ui.environment.business.budget

import com.obleren.contactspace.data.api.dict.response.DictResponse

class IndustryTypeResponseHandler(private val activity: BudgetActivity):(DictResponse?) -> Unit {
    override fun invoke(bean: DictResponse?) {
        bean?.let {
            activity.industryTypeList = bean.children
            val list = activity.industryTypeList.map { it.label }
            // The labels keep industryTypeList order, so a picked row index maps back to its
            // entry.
            activity.industryTypePicker = activity.createPicker(list,IndustryTypeSelectListener(activity))
        }

    }
}
