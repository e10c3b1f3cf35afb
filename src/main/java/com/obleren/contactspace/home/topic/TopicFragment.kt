/*
 * Builds the topic home screen from the topic type dictionary. On lazy load it asks TopicViewModel
 * for the types and turns their children into a tab strip: a leading page with an empty type, then
 * one DiscoverFragment per child. The same children fill the publish button's popup list, so menus
 * and menuItems share indices and a tapped row picks the type given to TopicPublishActivity.
 * Tapping the title opens search.
 */
package com.obleren.contactspace.home.topic

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseFragment
import com.obleren.contactspace.base.BaseFragmentAdapter
import com.obleren.contactspace.data.api.dict.response.DictItem
import com.obleren.contactspace.databinding.FragmentTopicBinding
import com.obleren.contactspace.home.topic.vm.TopicViewModel
import com.obleren.contactspace.ui.login.LoginActivity
import com.obleren.contactspace.ui.topic.TopicPublishActivity
import com.obleren.contactspace.ui.topic.TopicSearchActivity
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.toast
import org.jetbrains.anko.startActivity

class TopicFragment : BaseFragment<FragmentTopicBinding>() {
    private val viewModel by lazy { ViewModelProvider(this).get(TopicViewModel::class.java) }
    private val adapter by lazy {
        BaseFragmentAdapter<DiscoverFragment>(childFragmentManager)
    }
    /**
     * Set only when the type request succeeds. The popup can index it only after menus, which has
     * the same order, is filled in that same step, because an empty menus shows no rows to tap.
     */
    private lateinit var menuItems: List<DictItem>

    private val menus = ArrayList<String>()
    private val mTitles = mutableListOf<String>()

    override fun init() {
        ImmersionBar.setTitleBarMarginTop(this, mBinding.toolbar)
        mBinding.btnPublish.setOnClickListener {
            XPopup.Builder(context)
                .offsetY(-30)
                .popupPosition(PopupPosition.Bottom)
                .atView(mBinding.btnPublish)
                .asAttachList(
                    menus.toTypedArray(), intArrayOf()
                ) { position, _ ->
                    if (SPUtil.isLogin()) {
                        TopicPublishActivity.startTopicPublish(
                            activity!!,
                            menuItems[position].`val`
                        )
                    } else {
                        requireActivity().startActivity<LoginActivity>()
                    }
                }
                .bindLayout(R.layout.dialog_chat_choose_layout)
                .bindItemLayout(R.layout.item_chat_choose_layout)
                .show()
        }
        mBinding.tvTitle.setOnClickListener {
            requireActivity().startActivity<TopicSearchActivity>()
            // Passing zero for both resources turns off the opening transition.
            activity?.overridePendingTransition(0, 0)
        }
    }

    override fun lazyLoad() {
        viewModel.getType({
            it?.let { t ->
                mTitles.clear()
                menuItems = t.children.toList()
                // Example: children A and B give the titles [fixed title, A, B], pages with the
                // types "", A.val and B.val, and the popup rows [A, B].
                mTitles.add("推荐")
                adapter.addFragment(getFragment(""))
                menuItems.forEach { data ->
                    menus.add(data.label)
                    mTitles.add(data.label)
                    adapter.addFragment(getFragment(data.`val`))
                }
                // The adapter is attached only after every page is added, and the tab strip takes
                // its titles in the same order as the pages.
                mBinding.viewPager.adapter = adapter
                mBinding.tabLayout.setViewPager(mBinding.viewPager, mTitles.toTypedArray())
            }
        }, { _, s ->
            toast(s)
        })
    }

    private fun getFragment(type: String): DiscoverFragment {
        val fragment = DiscoverFragment()
        val bundle = Bundle()
        bundle.putString("type", type)
        fragment.arguments = bundle
        return fragment
    }
}
