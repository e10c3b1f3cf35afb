/*
 * Shows the monitoring companies fetched from the server as a list the user can pick from, and
 * returns the chosen one to the caller. Each company becomes a Record so that
 * TechniqueSelectAdapter can display it, with the company id in id and companyName in realName.
 * Tapping a row puts these back as the "id" and "name" extras, sets RESULT_OK and finishes the
 * screen.
 */
package com.obleren.contactspace.ui.environment_monitor.activity

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.data.api.user.response.Record
import com.obleren.contactspace.databinding.ActivityMonitorCompanySelectBinding
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.ui.environment_monitor.viewmodel.EnvironmentMonitorViewModel
import com.obleren.contactspace.ui.project.adapter.TechniqueSelectAdapter
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.toast

class MonitorCompanySelectActivity : BaseActivity<ActivityMonitorCompanySelectBinding>() {
    private val adapter: TechniqueSelectAdapter by lazy {
        TechniqueSelectAdapter()
    }

    /**
     * Backing list for the adapter. The click handler reads it by position, so it must stay in the
     * same order as the adapter rows.
     */
    private val mData = mutableListOf<Record>()

    private val viewModel: EnvironmentMonitorViewModel by lazy {
        ViewModelProvider(this)[EnvironmentMonitorViewModel::class.java]
    }

    override fun init() {
        ImmersionBar.setTitleBarMarginTop(this, mBinding.toolbar)

        initRecycleView()
        // The fetch starts right away; rows appear only once its success callback fills mData.
        getMonitorCompanies()
    }

    private fun initRecycleView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter

        // The tapped row's id and realName (the company name) go back on the launch intent.
        adapter.setOnItemClickListener { _, _, position ->
            val data = mData[position]
            intent.putExtra("id", data.id)
            intent.putExtra("name", data.realName)

            setResult(RESULT_OK, intent)
            finish()
        }
    }

    private fun getMonitorCompanies() {
        viewModel.getMonitorCompanyList(
            {
                hideLoading()
                // A null company list leaves both the adapter and the empty view untouched.
                it?.let {
                    for (item in it) {
                        // Record fields that the company row does not use are filled with empty
                        // strings.
                        val data = Record(
                            accId = "",
                            avatarUrl = "",
                            cellPhone = "",
                            id = item.id,
                            nickName = "",
                            realName = item.companyName,
                            userRole = ""
                        )
                        mData.add(data)
                    }
                    // mData is only ever appended to. It is filled once per screen, because
                    // getMonitorCompanies runs only from init.
                    adapter.setList(mData)
                    // An empty result shows emptyLayout in place of the list.
                    if (mData.size > 0) {
                        mBinding.emptyLayout.visibility = View.GONE
                    } else {
                        mBinding.emptyLayout.visibility = View.VISIBLE
                    }
                }
            }
        ) { code, msg ->
            hideLoading()
            // Code 1001 means the login has expired and triggers the same clear-and-logout
            // sequence; any other code toasts the server message.
            when (code) {
                1001 -> {
                    toast("登录已过期")
                    SPUtil.clearUser()
                    LogoutHelper.logout()
                    MainActivity.logout(
                        this,
                        false,
                    )
                }

                else -> {
                    toast(msg)
                }
            }
        }
    }


}
