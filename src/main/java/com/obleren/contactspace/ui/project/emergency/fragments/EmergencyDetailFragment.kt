/*
 * Fills the project detail screen from projectInfo in the view model shared with the hosting
 * activity. Each time projectInfo is posted, the name, contact, phone, area and manager labels are
 * overwritten. The risk row is shown only for statuses above 30.
 */
package com.obleren.contactspace.ui.project.emergency.fragments

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.obleren.contactspace.base.BaseFragment
import com.obleren.contactspace.databinding.FragmentEmergencyDetailBinding
import com.obleren.contactspace.ui.project.vm.EmergencyDetailViewModel

class EmergencyDetailFragment :
    BaseFragment<FragmentEmergencyDetailBinding>() {

    /**
     * The activity is the ViewModelProvider owner, so this fragment gets the same view model
     * instance as the activity's other fragments.
     */
    val viewModel by lazy {
        ViewModelProvider(activity!!).get(EmergencyDetailViewModel::class.java)
    }

    override fun init() {
        viewModel.projectInfo.observe(this) {
            mBinding.tvName.text = it.projectName
            mBinding.tvContact.text = it.contact
            mBinding.tvPhoneNumber.text = it.phoneNumber
            mBinding.tvArea.text = it.buildOrg
            // Real name, then nickname, then a label with the phone number's last four digits
            mBinding.tvManager.text = if (it.managerUser.realName.isNotEmpty()) {
                it.managerUser.realName
            } else if (it.managerUser.nickName.isNotEmpty()) {
                it.managerUser.nickName
            } else {
                "手机用户" + it.managerUser.cellPhone.substring(7, 11)
            }
            // The status string is parsed as an integer. For example, "40" shows riskSource, while
            // "30" hides the row and leaves tvRisk's previous text in place.
            if (it.status.toInt() > 30) {
                mBinding.tvRisk.text = it.riskSource
                mBinding.layoutRisk.visibility = View.VISIBLE
            } else {
                mBinding.layoutRisk.visibility = View.GONE
            }

        }
    }


    override fun lazyLoad() {

    }
}
