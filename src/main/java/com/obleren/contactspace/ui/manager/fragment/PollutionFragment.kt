/*
 * Shows a two-level category picker and, for the chosen second-level category, three lists of
 * linked items plus three text descriptions. `initData` loads the tree from the view model into
 * `mData` and fills `typeList1` with the children of the current first-level entry. Picking an
 * entry from a popup or receiving a `PollutionSearchEvent` ends in `getProjectDetail`. That method
 * clears and refills the three lists that the adapters display. `isFirst` is shared state between
 * the two buttons and the single popup callback, so it must be set before each popup opens.
 */
package com.obleren.contactspace.ui.manager.fragment

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseFragment
import com.obleren.contactspace.data.api.project.PollutantItem
import com.obleren.contactspace.data.api.project.response.ProjectCategory
import com.obleren.contactspace.databinding.FragmentPollutionBinding
import com.obleren.contactspace.entity.OnSelectListener
import com.obleren.contactspace.event.PollutionSearchEvent
import com.obleren.contactspace.ui.manager.adapter.AppendixAdapter
import com.obleren.contactspace.ui.project.vm.ProjectCategoryViewModel
import com.obleren.contactspace.ui.web.WebViewActivity
import com.obleren.contactspace.util.extensions.toast
import com.obleren.contactspace.view.ClickableSpanNoUnderline
import com.obleren.contactspace.view.ManagerListPopup
import com.obleren.contactspace.view.PollutionTipsPopup
import com.obleren.contactspace.view.SpanClickableSpan
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PollutionFragment : BaseFragment<FragmentPollutionBinding>() {

    /**
     * The span range is found by locating `directory` inside `content`, so `directory` must stay
     * an exact substring of `content`.
     */
    private val content = "依据《通用工序》的执行要求"
    private val directory = "《通用工序》"
    private val viewModel by lazy {
        ViewModelProvider(this).get(ProjectCategoryViewModel::class.java)
    }
    /**
     * The adapters are created on first access in `init`, after construction, so they see the list
     * instances declared below. Without `lazy`, they would read those properties before the
     * properties were initialised.
     */
    private val blowDownAdapter by lazy { AppendixAdapter(blowDownList) }
    private val monitorAdapter by lazy { AppendixAdapter(monitorList) }
    private val guideAdapter by lazy { AppendixAdapter(guideList) }
    /**
     * `mData` and `typeList1` are changed in place rather than reassigned, so a popup always gets
     * the list instance these fields hold at the moment it opens.
     */
    private val mData = ArrayList<ProjectCategory>() // 保存第一级
    private val typeList1 = ArrayList<ProjectCategory>() // 保存第二级
    /**
     * Set by whichever button opened the popup; `onSelect` uses it to decide whether a position
     * indexes `mData` or `typeList1`.
     */
    private var isFirst = true
    private var searchName = ""

    private val blowDownList = ArrayList<PollutantItem>()
    private val monitorList = ArrayList<PollutantItem>()
    private val guideList = ArrayList<PollutantItem>()

    override fun init() {
        // Paired with the unregister in `onDestroy`; while registered, `getSearchResult` receives
        // `PollutionSearchEvent` posts.
        EventBus.getDefault().register(this)

        val span = SpannableStringBuilder(content).apply {
            setSpan(
                SpanClickableSpan(
                    ContextCompat.getColor(context!!, R.color.lightGreen),
                    object : ClickableSpanNoUnderline.OnClickListener {
                        override fun onClick(widget: View, span: ClickableSpanNoUnderline) {
                        }
                    }),
                content.indexOf(directory),
                content.indexOf(directory) + directory.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        mBinding.tvTips.text = span
        mBinding.pollutionList.layoutManager = LinearLayoutManager(context)
        mBinding.monitorList.layoutManager = LinearLayoutManager(context)
        mBinding.guideList.layoutManager = LinearLayoutManager(context)
        // Each adapter wraps one of the ArrayLists, so a later clear or `addAll` followed by
        // `notifyDataSetChanged` is enough to refresh the rows.
        mBinding.pollutionList.adapter = blowDownAdapter
        mBinding.monitorList.adapter = monitorAdapter
        mBinding.guideList.adapter = guideAdapter

        initData()
        initListener()
    }

    private fun initListener() {
        mBinding.btnType1.setOnClickListener {
            isFirst = true
            showDialog("项目类别（一级）", mData)
        }
        mBinding.btnType2.setOnClickListener {
            isFirst = false
            showDialog("项目类别（二级）", typeList1)
        }
        mBinding.tvTips.setOnClickListener {
            XPopup.Builder(context).asCustom(PollutionTipsPopup(context!!)).show()
        }
        // The click position indexes the backing list directly, which stays valid because the list
        // and the adapter change together.
        blowDownAdapter.setOnItemClickListener { _, _, position ->
            WebViewActivity.start(context!!, "", blowDownList[position].htmlUrl)
        }
        monitorAdapter.setOnItemClickListener { _, _, position ->
            WebViewActivity.start(context!!, "", monitorList[position].htmlUrl)
        }
        guideAdapter.setOnItemClickListener { _, _, position ->
            WebViewActivity.start(context!!, "", guideList[position].htmlUrl)
        }
    }

    private fun initData() {
        showLoading()
        // Both the success and the failure callback hide the loading indicator. An empty or null
        // result leaves both levels empty and loads no detail.
        viewModel.getPollutantCategory(searchName, { result ->
            hideLoading()
            if (result.isNullOrEmpty()) return@getPollutantCategory
            // Each top-level node is rebuilt with its children copied as new nodes that have no
            // children of their own, giving a tree exactly two levels deep.
            result.forEach {
                val child1 = ArrayList<ProjectCategory>()
                it.children.forEach { item ->
                    child1.add(
                        ProjectCategory(
                            arrayListOf(), item.id, item.name, item.parentCode
                        )
                    )
                }
                mData.add(ProjectCategory(child1, it.id, it.name, it.parentCode))
            }

            // The default selection is the first top-level entry and its first child. If that
            // entry has no children, the second title and the detail sections keep their current
            // content.
            typeList1.addAll(mData[0].children)
            mBinding.tvProjectTitle1.text = mData[0].name
            if (typeList1.isNotEmpty()) {
                mBinding.tvProjectTitle2.text = typeList1[0].name
                getProjectDetail(typeList1[0].code)
            }
        }, { code, msg ->
            hideLoading()
            toast(msg)
        })
    }

    private fun getProjectDetail(code: String) {
        // The lists are cleared and the adapters notified before the request, so old rows
        // disappear at once and the later `addAll` calls cannot append onto a previous category's
        // items.
        blowDownList.clear()
        monitorList.clear()
        guideList.clear()
        blowDownAdapter.notifyDataSetChanged()
        monitorAdapter.notifyDataSetChanged()
        guideAdapter.notifyDataSetChanged()
        viewModel.getPollutantCategoryDetail(code, { detail ->
            if (detail == null) return@getPollutantCategoryDetail
            mBinding.tvBook.text = detail.focusDes
            mBinding.tvTable.text = detail.simplifyDes
            mBinding.tvRegister.text = detail.registDes
            // Each section, and the divider under it where one exists, is shown only when its list
            // has items; the guide section has no divider.
            if (detail.blowDownList.isNotEmpty()) {
                blowDownList.addAll(detail.blowDownList)
                blowDownAdapter.notifyDataSetChanged()
                mBinding.pollutionLayout.visibility = View.VISIBLE
                mBinding.line5.visibility = View.VISIBLE
            } else {
                mBinding.pollutionLayout.visibility = View.GONE
                mBinding.line5.visibility = View.GONE
            }
            if (detail.monitorList.isNotEmpty()) {
                monitorList.addAll(detail.monitorList)
                monitorAdapter.notifyDataSetChanged()
                mBinding.monitorLayout.visibility = View.VISIBLE
                mBinding.line6.visibility = View.VISIBLE
            } else {
                mBinding.monitorLayout.visibility = View.GONE
                mBinding.line6.visibility = View.GONE
            }
            if (detail.guideList.isNotEmpty()) {
                guideList.addAll(detail.guideList)
                guideAdapter.notifyDataSetChanged()
                mBinding.guideLayout.visibility = View.VISIBLE
            } else {
                mBinding.guideLayout.visibility = View.GONE
            }
            // The outer layout is hidden only when all three lists are empty, and shown if any one
            // has items.
            if (detail.blowDownList.isEmpty() && detail.monitorList.isEmpty() && detail.guideList.isEmpty()) {
                mBinding.techniqueLayout.visibility = View.GONE
            } else {
                mBinding.techniqueLayout.visibility = View.VISIBLE
            }
        }, { _, msg -> toast(msg) })
    }

    private fun showDialog(title: String, data: MutableList<ProjectCategory>) {
        XPopup.Builder(context!!).asCustom(
            ManagerListPopup(context!!, title, data,
                object :
                    OnSelectListener {
                    override fun onSelect(position: Int) {
                        // A first-level pick swaps the children into `typeList1` in place and
                        // selects its first child automatically, just as `initData` does.
                        if (isFirst) {
                            typeList1.clear()
                            typeList1.addAll(mData[position].children)
                            mBinding.tvProjectTitle1.text = mData[position].name
                            if (typeList1.isNotEmpty()) {
                                mBinding.tvProjectTitle2.text = typeList1[0].name
                                getProjectDetail(typeList1[0].code)
                            }
                        } else {
                            // A second-level pick indexes the `typeList1` that was filled by the
                            // last first-level choice.
                            mBinding.tvProjectTitle2.text = typeList1[position].name
                            getProjectDetail(typeList1[position].code)
                        }
                    }
                })
        ).show()
    }

    @Subscribe
    fun getSearchResult(event: PollutionSearchEvent) {
        // A `parentCode` of "0" marks a top-level hit: the matching node's children become the
        // second level and its first child is loaded. For any other hit, the node whose code
        // equals the event's `parentCode` supplies the second level, and the event's own code is
        // loaded directly. When no node matches, `typeList1` keeps its previous entries.
        if (event.managerSearch.parentCode == "0") {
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
            mBinding.tvProjectTitle2.text = event.managerSearch.content
            getProjectDetail(event.managerSearch.code)
        }
    }

    /**
     * Empty on purpose in effect, since all loading is already started from `init`.
     */
    override fun lazyLoad() {}

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters only at destroy, so events posted while the view is gone still reach this
        // object until then.
        EventBus.getDefault().unregister(this)
    }
}
