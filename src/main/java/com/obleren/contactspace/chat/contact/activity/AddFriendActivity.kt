/*
 * Screen for adding a friend. The typed phone number is checked and sent to
 * AddFriendViewModel.searchUser, and on success PersonInfoActivity opens for the account found.
 * The scan entry starts ScanActivity and reads its result in onActivityResult. BaseActivity's
 * showLoading and hideLoading bracket the search on both outcomes.
 */
package com.obleren.contactspace.chat.contact.activity

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.chat.contact.viewmodel.AddFriendViewModel
import com.obleren.contactspace.databinding.ActivityAddFriendBinding
import com.obleren.contactspace.ui.chat.ScanActivity
import com.obleren.contactspace.util.extensions.checkPhone
import com.obleren.contactspace.util.extensions.toast

/**
 * Finds a user by phone number and opens the card; or scans a code.
 */
class AddFriendActivity : BaseActivity<ActivityAddFriendBinding>() {

    private val viewModel by lazy { ViewModelProvider(this).get(AddFriendViewModel::class.java) }

    override fun init() {
        ImmersionBar.setTitleBarMarginTop(this, mBinding.toolbar)
        mBinding.toolbar.setTitle("加好友")
        mBinding.btnSearch.setOnClickListener {
            val phone = mBinding.etSearchFriend.text.toString().trim()
            // The check runs on the field itself; the trimmed text is used only once it passes.
            if (!mBinding.etSearchFriend.checkPhone()) {
                toast("请输入正确的手机号")
                return@setOnClickListener
            }
            showLoading()
            viewModel.searchUser(phone, {
                // Each outcome hides the dialog before acting.
                hideLoading()
                PersonInfoActivity.start(this, it.accId)
            }, { _, msg ->
                hideLoading()
                toast(msg)
            })
        }
        mBinding.layoutScan.setOnClickListener {
            startActivityForResult(Intent(this, ScanActivity::class.java), REQUEST_CODE_SCAN)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK) {
            val code = data?.getStringExtra("code")
            // Splits at "=" and takes the second piece; for example, a code "accId=abc" opens the
            // card for "abc".
            if (code != null && code.contains("accId=")) {
                PersonInfoActivity.start(this, code.split("=")[1])
            } else {
                toast("不能识别的二维码")
            }
        }
    }

    companion object {
        /**
         * Ties the scan result back to this screen in onActivityResult.
         */
        private const val REQUEST_CODE_SCAN = 273

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, AddFriendActivity::class.java))
        }
    }
}
