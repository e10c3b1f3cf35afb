/*
 * Shows one expert's details. The id from the launching intent goes to the view model's getDetail,
 * and the success callback fills the name, avatar and text views. A scroll listener, registered
 * before the request, switches the toolbar between a transparent background and a white
 * bottom-line shape, and shows the loaded name as the title only after the name view has scrolled
 * under the toolbar. Error code 1001 clears the stored user and logs out; any other error only
 * shows its message.
 */
package com.obleren.contactspace.ui.environment.customer

import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.common.Constant
import com.obleren.contactspace.databinding.ActivityProfessorDetailBinding
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.ui.environment.customer.vm.ExpertDetailViewModel
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.toast
import com.obleren.contactspace.view.MyScrollView

/**
 * @Description: 专家详情
 */
class ProfessorDetailActivity(private val layout: Int = R.layout.activity_professor_detail) :
    BaseActivity<ActivityProfessorDetailBinding>() {
    override fun getLayout() = layout

    val viewModel by lazy { ViewModelProviders.of(this).get(ExpertDetailViewModel::class.java) }

    /**
     * Read lazily from the "id" extra. It is null if the caller put none, and it is passed to
     * getDetail unchanged.
     */
    val id by lazy { intent.getStringExtra("id") }

    /**
     * Kept apart from tvName so the scroll listener can set the title. It stays empty until a
     * detail loads, so scrolling before then shows a blank title.
     */
    var name = ""
    override fun init() {
        mBinding.scrollView.setOnScrollListener(object : MyScrollView.OnScrollListener {
            override fun onScroll(scrollY: Int) {
                // The threshold is the name view's bottom minus the toolbar height. For example, a
                // bottom of 400 and a toolbar of 56 give 344, so from scrollY 344 the name is
                // hidden behind the toolbar.
                if (scrollY >= mBinding.tvName.bottom - mBinding.toolbar.height) {
                    mBinding.toolbar.setBackgroundResource(R.drawable.shape_white_bottom_line)
                    mBinding.tvTitle.text = name
                } else {
                    mBinding.toolbar.background = resources.getDrawable(android.R.color.transparent)
                    mBinding.tvTitle.text = ""
                }
            }
        })
        showLoading()
        // Both callbacks call hideLoading first, pairing with showLoading above. A null success
        // result leaves every view unchanged.
        viewModel.getDetail(
            id,
            success = {
                hideLoading()
                it?.let { bean ->
                    name = bean.name
                    mBinding.tvName.text = bean.name
                    // avatarPath is appended directly to Constant.BASE_URL, so it must be relative
                    // to that base.
                    Glide.with(this)
                        .load(Constant.BASE_URL + bean.avatarPath)
                        .into(mBinding.ivHead)
                    mBinding.tvAchieve.text = bean.achieve
                    mBinding.tvIntroduce.text = bean.introduce
                    mBinding.tvProject.text = bean.involved
                    mBinding.tvLevel.text = bean.level
                }
            },
            error = { code, msg ->
                hideLoading()
                when (code) {
                    // login token expired
                    1001 -> {
                        toast("登录已过期")
                        // The stored user and LogoutHelper state are cleared before
                        // MainActivity.logout is called.
                        SPUtil.clearUser()
                        LogoutHelper.logout()
                        MainActivity.logout(this, false)
                    }
                    else -> {
                        toast(msg)
                    }
                }
            })
        mBinding.ivLeftIcon.setOnClickListener { finish() }
    }
}
