/*
 * Binds each ChooseOrganization to an item_choose_organization row, showing the department name
 * and styling the row by its isChoose flag. The more button is registered as a child click target,
 * so the host receives its taps through the adapter's child-click callback.
 */
package com.obleren.contactspace.ui.mine.adapter

import android.widget.CheckBox

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obleren.contactspace.R
import com.obleren.contactspace.ui.mine.model.ChooseOrganization

/**
 * @package: com.obleren.contactspace.ui.mine.adapter
 */
class ChooseOrganizationAdapter(data: MutableList<ChooseOrganization>):
    BaseQuickAdapter<ChooseOrganization, BaseViewHolder>(R.layout.item_choose_organization,data){
    init {
        addChildClickViewIds(R.id.btn_more)
    }
    override fun convert(helper: BaseViewHolder, item: ChooseOrganization) {
        val cCheckBox = helper.getView<CheckBox>(R.id.choose_box)
        cCheckBox.isChecked = item.isChoose
        helper.setText(R.id.organization_title,item.department.deptName)
        // Both branches set the text colour and the background, so a recycled row never keeps the
        // styling of the item it showed before.
        if (item.isChoose){
            helper.setTextColorRes(R.id.organization_title,R.color.lightGreen)
            helper.setBackgroundResource(R.id.btn_choose_layout,R.drawable.item_organization_bg)
        }else{
            helper.setTextColorRes(R.id.organization_title,R.color.black1)
            helper.setBackgroundResource(R.id.btn_choose_layout,R.drawable.item_project_type_bg)
        }
    }
}
