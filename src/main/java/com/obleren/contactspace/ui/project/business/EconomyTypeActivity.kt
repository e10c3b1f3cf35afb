/*
 * Lets the user pick an economy category from a tree loaded through ProjectCategoryViewModel,
 * drilling down level by level in a single RecyclerView. init sets up the list and click handler,
 * then initData fetches the top level into mData and passes it to the adapter. Tapping an item
 * that has children replaces mData with those children. Tapping an item without children puts its
 * code and name on the activity's intent and finishes with RESULT_OK. An error code of 1001 clears
 * the stored user and logs out instead.
 */
package com.obleren.contactspace.ui.project.business

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.chat.LogoutHelper
import com.obleren.contactspace.data.api.project.response.ProjectCategory
import com.obleren.contactspace.databinding.ActivityEconomyTypeBinding
import com.obleren.contactspace.entity.ProjectType
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.ui.project.adapter.ProjectTypeAdapter
import com.obleren.contactspace.ui.project.vm.ProjectCategoryViewModel
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.toast

class EconomyTypeActivity : BaseActivity<ActivityEconomyTypeBinding>() {

    private val adapter by lazy { ProjectTypeAdapter() }

    private val viewModel: ProjectCategoryViewModel by lazy {
        ViewModelProvider(this)[ProjectCategoryViewModel::class.java]
    }
    private val list = mutableListOf<ProjectCategory>()
    /**
     * Entries currently on screen; the click handler looks items up here by adapter position, so
     * it must match what was last given to setList.
     */
    private val mData = mutableListOf<ProjectType>()
    private var id = ""

    override fun init() {
        ImmersionBar.setTitleBarMarginTop(this, mBinding.toolbar)
        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@EconomyTypeActivity)
            adapter = this@EconomyTypeActivity.adapter
        }
        adapter.setOnItemClickListener { _, _, position ->
            if (mData[position].type.children.isNotEmpty()) {
                id = mData[position].type.parentCode
                mBinding.tvTypeTitle.text = mData[position].type.name
                mBinding.line.visibility = View.VISIBLE
                val t = mutableListOf<ProjectType>()
                mData[position].type.children.forEach {
                    t.add(ProjectType(it, if (it.children.isEmpty()) true else false))
                }
                mData.clear()
                mData.addAll(t)
                adapter.setList(mData)
            } else {
                // A leaf was chosen; the caller reads these two extras from the returned intent.
                intent.putExtra("economyTypeId", mData[position].type.code)
                intent.putExtra("economyTypeName", mData[position].type.name)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
        initData()
    }

    private fun initData() {
        showLoading()

        viewModel.getEconomyCategory({
            // Loading is hidden before the null check, so a null result just leaves the list
            // empty.
            hideLoading()
            it?.let { it1 ->
                list.addAll(it1)
                list.forEach {
                    mData.add(ProjectType(it, if (it.children.isEmpty()) true else false))
                }
                adapter.setList(mData)
            }

        }, error = { code, msg ->
            hideLoading()
            if (code == 1001) {
                // Error code 1001 is handled as an expired login: the saved user is cleared and
                // the app goes through the logout path, while any other code only shows its
                // message.
                toast("登录已过期")
                SPUtil.clearUser()
                //退出登录
                LogoutHelper.logout()
                MainActivity.logout(this, false)
            } else {
                toast(msg)
            }
        })
    }

}
