/*
 * Shows a two-level project category picker and the reporting requirements of the chosen
 * second-level category. On init it registers with EventBus and loads the category tree once into
 * mData. It then fills typeList1 with the first item's children and requests detail for the first
 * child. The two buttons open a list popup over either level, and an EnvironmentSearchEvent from
 * the search screen reselects both levels the same way. Every change of level ends in
 * getProjectDetail, which fills the four description fields.
 */
package com.obleren.contactspace.ui.manager.fragment

import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.lxj.xpopup.XPopup
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseFragment
import com.obleren.contactspace.common.Constant
import com.obleren.contactspace.data.api.project.response.ProjectCategory
import com.obleren.contactspace.databinding.FragmentEnvironmentBinding
import com.obleren.contactspace.entity.OnSelectListener
import com.obleren.contactspace.event.EnvironmentSearchEvent
import com.obleren.contactspace.ui.project.vm.ProjectCategoryViewModel
import com.obleren.contactspace.ui.web.WebViewActivity
import com.obleren.contactspace.util.extensions.toast
import com.obleren.contactspace.view.ManagerListPopup
import com.obleren.contactspace.view.SpanClickableSpan
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class EnvironmentFragment : BaseFragment<FragmentEnvironmentBinding>() {
    private val content = "依据《建设项目环境影响评价分类管理名录（2021年版）》（部令第16号）更新，最终结果以生态环境部正式发布的全文为主"
    private val directory = "《建设项目环境影响评价分类管理名录（2021年版）》（部令第16号）"
    private val viewModel by lazy {
        ViewModelProvider(this)[ProjectCategoryViewModel::class.java]
    }

    /**
     * Full first-level list from the server; only initData adds to it, and the rest of the class
     * only reads it.
     */
    private val mData = mutableListOf<ProjectCategory>()
    /**
     * Children of the currently selected first-level item. The second-level popup and every
     * second-level position index into this list, so it must be replaced whenever the first level
     * changes.
     */
    private val typeList1 = mutableListOf<ProjectCategory>()
    /**
     * Set by the buttons just before a popup opens and read in onSelect, because both popups share
     * one callback and only this flag says which list the position belongs to.
     */
    private var isFirst = true
    private var searchName = ""

    override fun init() {
        // Needed for getSearchResult to receive events; paired with unregister in onDestroy.
        EventBus.getDefault().register(this)
        // The span range comes from indexOf, so directory must stay an exact substring of content;
        // otherwise the start is -1 and setSpan gets an invalid range.
        val ss = SpannableStringBuilder(content)
        val clickableSpan = SpanClickableSpan(
            ContextCompat.getColor(
                requireContext(),
                R.color.lightGreen
            )
        ) { _, _ ->
        }
        // Highlight the directory title inside the tip text
        ss.setSpan(
            clickableSpan,
            content.indexOf(directory),
            content.indexOf(directory) + directory.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        mBinding.tvTips.text = ss

        mBinding.btnType1.setOnClickListener { // 项目类别（一级）
            isFirst = true
            showDialog("项目类别（一级）", mData)
        }
        mBinding.btnType2.setOnClickListener { // 项目类别（二级）
            isFirst = false
            showDialog("项目类别（二级）", typeList1)
        }
        mBinding.tvTips.setOnClickListener {
            // Opens the page at BASE_URL plus this path, with an empty title.
            WebViewActivity.start(requireContext(), "", "${Constant.BASE_URL}api/article/showProjectCategory")
        }

        initData()
    }

    private fun initData() {
        showLoading()
        viewModel.getProjectCategory(
            searchName,
            success = { result ->
                hideLoading()
                if (result != null) {
                    // Defaults the selection to the first category and its first child. If that
                    // first category has no children, the second title and the detail fields keep
                    // their previous text.
                    if (result.isNotEmpty()) {
                        mData.addAll(result)
                        typeList1.addAll(mData[0].children)
                        mBinding.tvProjectTitle1.text = mData[0].name
                        if (typeList1.isNotEmpty()) {
                            mBinding.tvProjectTitle2.text = typeList1[0].name
                            getProjectDetail(typeList1[0].code)
                        }
                    }
                }
            },
            error = { _, msg ->
                hideLoading()
                toast(msg)
            }
        )
    }

    /**
     * Fetches the requirements for one second-level code and writes its four descriptions. A null
     * result leaves the previous texts in place, and no loading indicator is shown for this
     * request.
     */
    private fun getProjectDetail(code: String) {
        viewModel.getProjectCategoryDetail(
            code, success =  {
                if (it != null) {
                    mBinding.tvBook.text = it.repBookDes
                    mBinding.tvTable.text = it.repTableDes
                    mBinding.tvRegister.text = it.repRegisterDes
                    mBinding.tvArea.text = it.envSensitiveDes
                }
            },
            error = { _, msg ->
                toast(msg)
            }
        )
    }

    private fun showDialog(title: String, data: MutableList<ProjectCategory>) {
        XPopup.Builder(requireContext())
            .asCustom(
                ManagerListPopup(
                    requireContext(),
                    title,
                    data = data,
                    listener = object : OnSelectListener {
                        override fun onSelect(position: Int) {
                            // For the first-level popup, position indexes mData, and the choice
                            // rebuilds typeList1 and selects its first child as initData does. For
                            // the second-level popup, position indexes typeList1 directly.
                            if (isFirst) {
                                typeList1.clear()
                                typeList1.addAll(mData[position].children)
                                mBinding.tvProjectTitle1.text = mData[position].name
                                if (typeList1.isNotEmpty()) {
                                    mBinding.tvProjectTitle2.text = typeList1[0].name
                                    getProjectDetail(typeList1[0].code)
                                }
                            } else {
                                mBinding.tvProjectTitle2.text = typeList1[position].name
                                getProjectDetail(typeList1[position].code)
                            }
                        }

                    }
                )
            )
            .show()
    }

    override fun lazyLoad() {
    }

    /**
     * Receives the pick posted by EnvironmentSearchFragment. A parentCode of "0" is handled as a
     * first-level pick matched against mData by code. Any other value is a second-level pick whose
     * parent is matched by parentCode and whose own code goes straight to getProjectDetail.
     */
    @Subscribe
    fun getSearchResult(event: EnvironmentSearchEvent) {
        if (event.managerSearch.parentCode == "0") {
            // If no item matches, typeList1 keeps the previous children while the title still
            // changes; if several items match, the last one wins.
            mData.forEach {
                if (it.code == event.managerSearch.code) {
                    typeList1.clear()
                    typeList1.addAll(it.children)
                }
            }
            mBinding.tvProjectTitle1.text = event.managerSearch.title
            if (typeList1.isNotEmpty()) {
                mBinding.tvProjectTitle2.text = typeList1[0].name
                getProjectDetail(typeList1[0].code)
            }
        } else {
            mData.forEach {
                if (it.code == event.managerSearch.parentCode) {
                    typeList1.clear()
                    typeList1.addAll(it.children)
                }
            }
            mBinding.tvProjectTitle1.text = event.managerSearch.title
            // Both titles come from the event rather than from mData, so they match what the
            // search list showed.
            mBinding.tvProjectTitle2.text = event.managerSearch.content
            getProjectDetail(event.managerSearch.code)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
