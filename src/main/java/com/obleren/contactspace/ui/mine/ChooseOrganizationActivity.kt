/*
 * Lets the user drill down a department tree fetched from the view model and return one department
 * to the caller. The adapter renders `departments`, which holds the nodes of the level on screen.
 * `titles` is a breadcrumb stack whose root entry has id 0, and selecting a row puts that row's
 * entry on top. Tapping a row toggles its selection, tapping a child view of the selected row
 * descends into its children, and back pops a breadcrumb and rebuilds the level it belonged to.
 * Confirm returns the top breadcrumb's name and department id.
 */
package com.obleren.contactspace.ui.mine

import android.app.Activity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.chat.main.model.OrganizationTitle
import com.obleren.contactspace.chat.main.viewmodel.OrganizationViewModel
import com.obleren.contactspace.data.api.user.response.Department
import com.obleren.contactspace.databinding.ActivityChooseOrganizationBinding
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.ui.mine.adapter.ChooseOrganizationAdapter
import com.obleren.contactspace.ui.mine.model.ChooseOrganization
import com.obleren.contactspace.uikit.common.ToastHelper
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.toast

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor
 * for the framework to instantiate.
 */
class ChooseOrganizationActivity(
    private val layout: Int = R.layout.activity_choose_organization
) : BaseActivity<ActivityChooseOrganizationBinding>() {
    override fun getLayout(): Int = layout

    val viewModel by lazy { ViewModelProviders.of(this).get(OrganizationViewModel::class.java) }

    /**
     * The order matters: the list view attaches the lazily built adapter over `departments` before
     * `initData` fills that list.
     */
    override fun init() {
        initListView()
        initData()
        initListener()
    }

    /**
     * Holds the root-level departments for the whole screen, so back navigation can rebuild the
     * top level.
     */
    private var mData = mutableListOf<Department>()

    private var titles = mutableListOf<OrganizationTitle>()

    /**
     * Passed to the adapter when it is created, and afterwards only mutated in place (cleared and
     * refilled), never reassigned.
     */
    private var departments: MutableList<ChooseOrganization> = mutableListOf()

    private fun initListView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
    }
    private fun initData() {
        // This root breadcrumb has id 0 and no department; the confirm button treats id 0 as
        // nothing chosen.
        titles.add(
            OrganizationTitle(
                0, 0,
                "组织架构",
                false
            )
        )
        mBinding.organizationTitle.text = titles.last().title
        showLoading()
        viewModel.getOrganizationTree(
            { result ->
                hideLoading()
                // A null or empty result leaves the list empty and shows no message.
                result?.takeIf { it.isNotEmpty() }?.run {
                    mData.addAll(this)
                    mData.forEach {
                        departments.add(ChooseOrganization(false, it))
                    }
                    adapter.notifyDataSetChanged()
                }
            }, { errCode, errMsg ->
                hideLoading()
                // 1001: the login session has expired
                if (errCode == 1001) {
                    toast("登录已过期")
                    SPUtil.clearUser()
                    LogoutHelper.logout()
                    MainActivity.logout(this, false)
                } else {
                    toast(errMsg)
                }
            })
    }

    private fun initListener() {
        adapter.setOnItemClickListener { adapter, view, position ->
            if (departments[position].isChoose) {
                departments[position].isChoose = false
                titles.removeLast()
                mBinding.organizationTitle.text = titles.last().title
            } else {
                // At most one row per level is selected, and it owns the top breadcrumb, so
                // switching replaces that entry: [root, A] becomes [root, B], not [root, A, B].
                if (departments.any { it.isChoose }) {
                    titles.removeLast()
                }
                departments.forEach {
                    it.isChoose = false
                }
                departments[position].isChoose = true
                // Both numbers use the size before the push, so the entry at index n gets id n and
                // only the root has id 0.
                titles.add(OrganizationTitle(
                    titles.size, titles.size,
                    departments[position].department.deptName,
                    false,
                    departments[position].department.id.toString(),
                    departments[position].department
                ))

                mBinding.organizationTitle.text = titles.last().title
            }
            adapter.notifyDataSetChanged()
        }

        // Descending needs the row to be selected, so its breadcrumb is already on the stack; the
        // new level starts with nothing selected.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (departments[position].isChoose) {
                if (departments[position].department.children.size > 0) {
                    val data = mutableListOf<ChooseOrganization>()
                    departments[position].department.children.forEach {
                        data.add(
                            ChooseOrganization(false, it)
                        )
                    }
                    departments.clear()
                    departments.addAll(data)
                    adapter.notifyDataSetChanged()
                } else {
                    ToastHelper.showToast(this, "没有子级部门")
                }
            } else {
                ToastHelper.showToast(this, "请先选择一个部门")
            }
        }

        mBinding.btnConfirm.setOnClickListener {
            // A non-zero id means the top breadcrumb is a chosen department, not the root.
            if (titles.last().id != 0) {
                // The extras go into the activity's own launching intent, which is handed back as
                // the result.
                intent.putExtra("department_name", titles.last().title)
                intent.putExtra("department_id", titles.last().deptId)
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else {
                ToastHelper.showToast(this, "请至少选择一个部门")
            }
        }
    }

    val adapter by lazy { ChooseOrganizationAdapter(
        departments
    ) }

    override fun onBackPressed() {
        // Pops one breadcrumb and reloads the level the popped entry was chosen on, with every
        // selection cleared. From [root, A, C], popping C shows A's children. From [root, A],
        // popping A shows `mData`.
        if (titles.size > 1) {
            titles.removeLast()
            mBinding.organizationTitle.text = titles.last().title
            if (titles.last().department != null) {
                val data = mutableListOf<ChooseOrganization>()
                titles.last().department!!.children.forEach {
                    data.add(
                        ChooseOrganization(false, it)
                    )
                }
                departments.clear()
                departments.addAll(data)
                adapter.notifyDataSetChanged()
            } else {
                departments.clear()
                mData.forEach {
                    departments.add(ChooseOrganization(false, it))
                }

                adapter.notifyDataSetChanged()
            }
        } else if (titles.size == 1) {
            // With only the root left, back closes the screen without setting a result.
            finish()
        }
    }
}
