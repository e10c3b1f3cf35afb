/*
 * Searches articles by the typed text and lists the results page by page. Pressing the search key
 * checks the input, resets currentPage to 1, empties mData and loads the first page. The load-more
 * listener raises currentPage and loads the next page into the same mData that the adapter shows.
 * getArticleList appends each page and uses the server's page count to decide whether more can
 * load. On failure it steps the page back, so the next load-more asks for that page again.
 */
package com.obleren.contactspace.home.index

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.data.api.article.response.Record
import com.obleren.contactspace.databinding.ActivityMainSearchBinding
import com.obleren.contactspace.home.index.adapter.IndexArticleAdapter
import com.obleren.contactspace.home.index.vm.IndexSearchModel
import com.obleren.contactspace.ui.news.NewsDetailActivity
import com.obleren.contactspace.util.KeyboardUtil
import com.obleren.contactspace.util.extensions.isBlank
import com.obleren.contactspace.util.extensions.toast
import org.jetbrains.anko.startActivity

/**
 * 搜索资讯：articles whose title holds the typed words.
 */
class MainSearchActivity : BaseActivity<ActivityMainSearchBinding>() {
    /**
     * Scoped to this activity and created on first access.
     */
    private val viewModel: IndexSearchModel by lazy {
        ViewModelProvider(this)[IndexSearchModel::class.java]
    }
    /**
     * The same list object is given to the adapter, so adding to or clearing it changes what the
     * adapter shows. Pages are appended; only a new search clears it.
     */
    private val mData = arrayListOf<Record>()
    private val adapter by lazy { IndexArticleAdapter(mData) }
    /**
     * 1-based number of the last requested page. After two successful load-mores it is 3.
     */
    private var currentPage = 1
    /**
     * The trimmed text of the last submitted search. Load-more reuses it, even if the field has
     * been edited since.
     */
    private var searchName = ""

    override fun init() {
        ImmersionBar.setTitleBarMarginTop(this, mBinding.toolbar)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter
        // mData is the adapter's own list, so position indexes it directly.
        adapter.setOnItemClickListener { _, _, position ->
            startActivity<NewsDetailActivity>("id" to mData[position].id)
        }
        // The page is raised before the request, and getArticleList's error callback lowers it
        // again.
        adapter.loadMoreModule.setOnLoadMoreListener {
            currentPage++
            getArticleList()
        }
        // Returns true for every editor action, so the event is consumed even when it is not a
        // search.
        mBinding.etSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Blank input only shows a toast and leaves the current results in place.
                if (mBinding.etSearch.isBlank()) {
                    toast("请输入搜索内容")
                } else {
                    KeyboardUtil.hideKeyboard(v)
                    searchName = mBinding.etSearch.text.toString().trim()
                    currentPage = 1
                    // The old results are cleared and the view notified before the request, so
                    // they never mix with the new search's first page.
                    mData.clear()
                    adapter.notifyDataSetChanged()
                    getArticleList()
                }
            }
            true
        }
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The clear button shows only while the field holds text.
                mBinding.btnSearchClear.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        })
        mBinding.btnSearchClear.setOnClickListener {
            // Emptying the field hides the clear button through the watcher, but it leaves the
            // list and searchName as they are.
            mBinding.etSearch.setText("")
        }
        mBinding.tvCancel.setOnClickListener {
            finish()
        }
    }

    private fun getArticleList() {
        // On success the page's records are appended. The empty layout shows only when nothing has
        // loaded at all, across every page.
        viewModel.getArticleList(searchName, currentPage, {
            mData.addAll(it.records)
            adapter.notifyDataSetChanged()
            mBinding.emptyLayout.visibility = if (mData.isEmpty()) View.VISIBLE else View.GONE
            // With pages = 3, pages 1 and 2 call loadMoreComplete so load-more can fire again, and
            // page 3 calls loadMoreEnd. A result with zero pages also ends.
            if (currentPage < it.pages) {
                adapter.loadMoreModule.loadMoreComplete()
            } else {
                adapter.loadMoreModule.loadMoreEnd()
            }
        }, { _, msg ->
            if (currentPage > 1) currentPage--
            adapter.loadMoreModule.loadMoreFail()
            // Before this point, a failed page above 1 has already been stepped back, so the next
            // load-more retries the same page.
            toast(msg)
        })
    }
}
