/*
 * Lets the user pick a city from a list that narrows as they type. allCities is built once from
 * CityUtil's provinces. filter refills mData, the list the adapter reads, and updates the clear
 * button and the empty view. init wires the list, the search box and the clear and cancel buttons,
 * then calls filter with an empty key so every city shows at the start. A tap returns the tapped
 * City with RESULT_OK and finishes.
 */
package com.obleren.contactspace.home.index

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.obleren.contactspace.R
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.databinding.ActivityCityPickerBinding
import com.obleren.contactspace.home.index.model.City
import com.obleren.contactspace.util.CityUtil

/**
 * 城市选择：the cities of CityUtil, filtered by the search box; the picked one goes back as the
 * "city" extra.
 */
class CityPickerActivity : BaseActivity<ActivityCityPickerBinding>() {
    /**
     * Each City keeps its province's id and its own id, both as strings; the list is built lazily
     * on the first filter call.
     */
    private val allCities: List<City> by lazy {
        CityUtil.cities.flatMap { province ->
            province.children.map { City(it.name, province.id.toString(), it.id.toString()) }
        }
    }
    private val mData = arrayListOf<City>()
    private val adapter by lazy {
        object : BaseQuickAdapter<City, BaseViewHolder>(R.layout.item_top_region, mData) {
            override fun convert(holder: BaseViewHolder, item: City) {
                holder.setText(R.id.tv_city_name, item.name)
            }
        }
    }

    override fun init() {
        ImmersionBar.setTitleBarMarginTop(this, mBinding.toolbar)
        mBinding.cpCityRecyclerview.layoutManager = LinearLayoutManager(this)
        mBinding.cpCityRecyclerview.adapter = adapter
        // position indexes mData, the filtered list on screen, not allCities.
        adapter.setOnItemClickListener { _, _, position ->
            setResult(Activity.RESULT_OK, Intent().putExtra("city", mData[position]))
            finish()
        }
        mBinding.cpSearchBox.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The text is trimmed, so a key of only spaces counts as empty and shows all
                // cities.
                filter(s.toString().trim())
            }
        })
        mBinding.cpClearAll.setOnClickListener {
            mBinding.cpSearchBox.setText("")
        }
        mBinding.cpCancel.setOnClickListener {
            finish()
        }
        filter("")
    }

    private fun filter(key: String) {
        mData.clear()
        // contains is a plain substring match; for example, the key an keeps every city whose name
        // holds those two letters in that order.
        mData.addAll(allCities.filter { key.isEmpty() || it.name.contains(key) })
        adapter.notifyDataSetChanged()
        mBinding.cpClearAll.visibility = if (key.isEmpty()) View.GONE else View.VISIBLE
        mBinding.cpEmptyView.visibility = if (mData.isEmpty()) View.VISIBLE else View.GONE
    }
}
