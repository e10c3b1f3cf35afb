package com.obleren.contactspace.home.index

import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.databinding.ActivityMainSearchBinding

/**
 * 搜索 (opened from the home tab's search bar). Smallest form so the home tab compiles: the
 * screen opens and 取消 closes it; the search itself is the info area's to finish.
 */
class MainSearchActivity : BaseActivity<ActivityMainSearchBinding>() {

    override fun init() {
        mBinding.tvCancel.setOnClickListener { finish() }
    }
}
