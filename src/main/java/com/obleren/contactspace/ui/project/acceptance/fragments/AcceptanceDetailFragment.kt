/*
 * Shows one project's basic details, read from an AcceptanceDetailViewModel held by the host
 * activity. init registers one observer on projectInfo, and each emitted value rewrites every text
 * field and shows or hides the economy and project-category rows.
 */
package com.obleren.contactspace.ui.project.acceptance.fragments

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.obleren.contactspace.base.BaseFragment
import com.obleren.contactspace.databinding.FragmentAcceptanceDetailBinding
import com.obleren.contactspace.ui.project.vm.AcceptanceDetailViewModel

/**
 * 详情
 *
 */

class AcceptanceDetailFragment :
    BaseFragment<FragmentAcceptanceDetailBinding>() {

    /**
     * The ViewModel is scoped to the activity, so sibling fragments in the same activity share one
     * instance. activity!! requires the fragment to be attached on first access.
     */
    val viewModel: AcceptanceDetailViewModel by lazy {
        ViewModelProvider(activity!!).get(AcceptanceDetailViewModel::class.java)
    }

    override fun lazyLoad() {
    }

    override fun init() {
        viewModel.projectInfo.observe(this){
            mBinding.tvName.text = it.projectName
            mBinding.tvContact.text = it.contact
            mBinding.tvPhoneNumber.text = it.phoneNumber
            mBinding.tvArea.text = it.buildOrg
            mBinding.tvStartDate.text = it.startProjectDate
            mBinding.tvEndDate.text = it.endProjectDate
            mBinding.tvDebugDate.text = it.debugProjectDate
            // The manager label falls back from real name to nickname to a phone-based label. That
            // label takes characters 7 to 10 of cellPhone, so cellPhone needs at least 11
            // characters.
            mBinding.tvManager.text = when {
                it.managerUser.realName.isNotEmpty() -> {
                    it.managerUser.realName
                }
                it.managerUser.nickName.isNotEmpty() -> {
                    it.managerUser.nickName
                }
                else -> {
                    "手机用户${it.managerUser.cellPhone.substring(7,11)}"
                }
            }
            // The category rows appear only when status is above 30, e.g. 31 shows them and 30
            // hides them.
            if (it.status.toInt() > 30){
                mBinding.tvEconomy.text = it.economyCategoryLabel
                mBinding.tvProjectType.text = it.projectCategoryLabel
                mBinding.layoutEconomy.visibility = View.VISIBLE
                mBinding.layoutProject.visibility = View.VISIBLE
            } else {
                mBinding.layoutEconomy.visibility = View.GONE
                mBinding.layoutProject.visibility = View.GONE
            }
        }
    }
}
