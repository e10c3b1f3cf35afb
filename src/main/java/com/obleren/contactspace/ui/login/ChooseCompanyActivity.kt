/*
 * Lets the user pick a company from a searchable, sectioned list and returns the choice to the
 * caller. Every text change re-queries BusinessCompleteViewModel.getCompanyInfo with the current
 * text. The result is sorted by section. SectionItemDecoration is given the same data so its
 * headers line up with the rows.
 */
package com.obleren.contactspace.ui.login

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.databinding.ActivityChooseCompanyBinding
import com.obleren.contactspace.ui.login.adapter.ChooseCompanyAdapter
import com.obleren.contactspace.ui.login.decoration.SectionItemDecoration
import com.obleren.contactspace.ui.login.viewmodel.BusinessCompleteViewModel
import com.obleren.contactspace.util.extensions.toast

/**
 * 选择公司: lists the server's companies (filtered by the search text); a tap returns the extras
 * "company_id" (String) and "company_name" with RESULT_OK.
 */
class ChooseCompanyActivity : BaseActivity<ActivityChooseCompanyBinding>() {
    private val viewModel by lazy {
        ViewModelProvider(this).get(BusinessCompleteViewModel::class.java)
    }
    private val adapter = ChooseCompanyAdapter(mutableListOf())
    /**
     * Created in init because it needs the activity and the adapter's list; search must not run
     * before it exists.
     */
    private lateinit var decoration: SectionItemDecoration

    override fun init() {
        mBinding.toolbar.setTitle("选择公司")
        val manager = LinearLayoutManager(this)
        mBinding.recyclerView.layoutManager = manager
        adapter.setLayoutManager(manager)
        decoration = SectionItemDecoration(this, adapter.data)
        mBinding.recyclerView.addItemDecoration(decoration)
        mBinding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val company = adapter.data[position]
            // The id goes out as a String, whatever its numeric type.
            setResult(Activity.RESULT_OK, Intent()
                .putExtra("company_id", company.id.toString())
                .putExtra("company_name", company.entName))
            finish()
        }
        // Clearing the text also fires this listener, so btnSearchClear reloads the full list.
        mBinding.etSearch.addTextChangedListener { search(it.toString()) }
        mBinding.btnSearchClear.setOnClickListener { mBinding.etSearch.setText("") }
        search("")
    }

    private fun search(name: String) {
        viewModel.getCompanyInfo(name, {
            // Sorting by section puts companies of one section next to each other.
            val list = it.sortedBy { c -> c.section }
            adapter.setList(list)
            // Passed after setList, so the decoration reads the list that is now shown.
            decoration.setData(adapter.data)
            // An empty result shows the empty layout in place of the list.
            mBinding.emptyLayout.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        }) { _, msg -> toast(msg) }
    }
}
