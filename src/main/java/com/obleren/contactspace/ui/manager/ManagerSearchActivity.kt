/*
 * Runs a keyword search over two result pages, EnvironmentSearchFragment and
 * PollutionSearchFragment, by posting each keyword as a ManagerSearchEvent on the default
 * EventBus. The keyboard search action posts the typed text and shows the tab strip. Emptying the
 * field, either by deleting text or with the clear button, posts an empty keyword and hides the
 * tabs again. searchName holds the last keyword that was posted.
 */
package com.obleren.contactspace.ui.manager

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import com.gyf.immersionbar.ImmersionBar
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.base.BaseFragment
import com.obleren.contactspace.base.BaseFragmentAdapter
import com.obleren.contactspace.databinding.ActivityManagerSearchBinding
import com.obleren.contactspace.event.ManagerSearchEvent
import com.obleren.contactspace.ui.manager.fragment.EnvironmentSearchFragment
import com.obleren.contactspace.ui.manager.fragment.PollutionSearchFragment
import com.obleren.contactspace.util.KeyboardUtil
import com.obleren.contactspace.util.extensions.isBlank
import com.obleren.contactspace.util.extensions.toast
import org.greenrobot.eventbus.EventBus

class ManagerSearchActivity : BaseActivity<ActivityManagerSearchBinding>() {
    private var mTitles: List<String> = arrayListOf("环境影响评价", "排污许可")
    private val adapter by lazy {
        BaseFragmentAdapter<BaseFragment<*>>(supportFragmentManager)
    }
    private var searchName: String = ""

    override fun init() {
        ImmersionBar.setTitleBarMarginTop(this, mBinding.toolbar)
        adapter.addFragment(EnvironmentSearchFragment())
        adapter.addFragment(PollutionSearchFragment())
        mBinding.viewPager.adapter = adapter
        mBinding.tabLayout.setViewPager(mBinding.viewPager, mTitles.toTypedArray())
        // The listener returns true for every editor action, including actions other than search,
        // so the IME never handles any of them itself.
        mBinding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // A blank field only shows a toast. Nothing is posted, and the tab strip keeps its
                // current visibility.
                if (mBinding.etSearch.isBlank()) {
                    toast("请输入搜索内容")
                } else {
                    KeyboardUtil.hideKeyboard(v)
                    searchName = mBinding.etSearch.text.toString()
                    mBinding.tabLayout.visibility = View.VISIBLE
                    EventBus.getDefault().post(ManagerSearchEvent(searchName))
                }
            }
            true
        }
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // This runs after every edit, but only an empty field posts an event. Typing alone
                // does not start a search until the search key is pressed.
                if (s.toString().isEmpty()) {
                    searchName = ""
                    EventBus.getDefault().post(ManagerSearchEvent(searchName))
                    mBinding.btnSearchClear.visibility = View.GONE
                    // INVISIBLE keeps the tab strip's space in the layout, whereas GONE on the
                    // clear button removes its space.
                    mBinding.tabLayout.visibility = View.INVISIBLE
                } else {
                    mBinding.btnSearchClear.visibility = View.VISIBLE
                }
            }
        })
        //  清空搜索框文本，刷新列表
        mBinding.btnSearchClear.setOnClickListener {
            // Setting empty text triggers afterTextChanged above, which posts the empty keyword
            // and hides the tabs. The pager is then reset to the first tab.
            mBinding.etSearch.setText("")
            mBinding.tabLayout.currentTab = 0
        }

        mBinding.btnCancel.setOnClickListener {
            finish()
        }
    }

}
