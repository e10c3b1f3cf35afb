/*
 * Stores the build-type entries from a dictionary response on the budget screen and builds their
 * picker from the labels; a null response changes nothing.
 */
package com.obleren.contactspace.ui.environment.business.budget

import com.obleren.contactspace.data.api.dict.response.DictResponse

class BuildTypeResponseHandler(private val activity: BudgetActivity):(DictResponse?) -> Unit {
    override fun invoke(bean: DictResponse?) {
        bean?.let {
            activity.buildTypeList = bean.children
            val list = activity.buildTypeList.map { it.label }
            // The labels stay in buildTypeList order, so a picked row index maps straight back to
            // its entry.
            activity.buildTypePicker = activity.createPicker(list,BuildTypeSelectListener(activity))
        }

    }
}
