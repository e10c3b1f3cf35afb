/*
 * Shows a question-and-answer list for online help and lets the user ask a question or hand over
 * to a human agent. Each send passes the trimmed text to ConsultViewModel.getAnswer. Whatever list
 * comes back replaces the shown one. On start, an empty keyword loads the default list. The
 * human-agent button asks the server for a customer-service account and opens a one-to-one chat
 * with it.
 */
package com.obleren.contactspace.ui.consult

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.chat.session.SessionHelper
import com.obleren.contactspace.data.api.user.response.Question
import com.obleren.contactspace.databinding.ActivityConsultListBinding
import com.obleren.contactspace.ui.consult.adapter.ConsultListAdapter
import com.obleren.contactspace.ui.consult.vm.ConsultViewModel
import com.obleren.contactspace.util.KeyboardUtil
import com.obleren.contactspace.util.extensions.isBlank
import com.obleren.contactspace.util.extensions.toast

/**
 * 在线咨询：a question typed in etContent is looked up in the answers; without a match the
 * common questions are listed. 转人工 opens a chat with the customer service.
 */
class ConsultListActivity : BaseActivity<ActivityConsultListBinding>() {
    private val viewModel: ConsultViewModel by lazy {
        ViewModelProvider(this)[ConsultViewModel::class.java]
    }
    /**
     * Backing list handed to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private val mData = arrayListOf<Question>()
    private val adapter by lazy { ConsultListAdapter(mData) }

    override fun init() {
        ImmersionBar.setTitleBarMarginTop(this, mBinding.toolbar)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
        mBinding.btnSend.setOnClickListener {
            if (mBinding.etContent.isBlank()) {
                toast("请输入您要咨询的问题")
            } else {
                KeyboardUtil.hideKeyboard(it)
                getAnswer(mBinding.etContent.text.toString().trim())
                // The input is cleared right after the request starts; getAnswer has already taken
                // the keyword as a value.
                mBinding.etContent.setText("")
            }
        }
        mBinding.btnToMan.setOnClickListener {
            viewModel.getCustomerService({
                // An empty accId means no agent is available, so only a toast is shown.
                if (it.accId.isEmpty()) {
                    toast("暂无在线客服")
                } else {
                    SessionHelper.startP2PSession(this, it.accId)
                }
            }, { _, msg ->
                toast(msg)
            })
        }
        // The empty keyword fills the list before any question is asked, and skips the no-match
        // toast in getAnswer.
        getAnswer("")
    }

    private fun getAnswer(keyword: String) {
        viewModel.getAnswer(keyword, {
            mData.clear()
            mData.addAll(it.dataList)
            adapter.notifyDataSetChanged()
            // A type of "0" for a typed keyword means no answer matched, and the returned list
            // holds the common questions instead.
            if (keyword.isNotEmpty() && it.type == "0") {
                toast("未找到相关答案，您可以看看以下常见问题")
            }
        }, { _, msg ->
            toast(msg)
        })
    }
}
