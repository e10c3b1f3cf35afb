/*
 * A two-column region picker attached to an anchor view, with provinces on the left and their
 * cities on the right. Picking a province marks it as the only selected row and rebuilds the city
 * column. Picking a city sends that region to the listener along with the stored province name and
 * code, then closes the popup. On creation the first province is preselected and its cities are
 * shown. The province and city lists are kept in provinceData and cityData and handed to their
 * adapters after each change.
 */
package com.obleren.contactspace.view

import android.content.Context
import android.util.Log

import androidx.recyclerview.widget.LinearLayoutManager

import com.lxj.xpopup.core.AttachPopupView
import com.obleren.contactspace.R
import com.obleren.contactspace.data.api.dict.response.RegionResponse
import com.obleren.contactspace.entity.OnTopRegionSelectListener
import com.obleren.contactspace.entity.TopRegionEntity
import com.obleren.contactspace.ui.expert.adapter.TopRegionAdapter
import kotlinx.android.synthetic.main.region_top_layout.*

class RegionTopPopup(
    context: Context,
    private val cityList: List<RegionResponse>,
    val listener: OnTopRegionSelectListener
) : AttachPopupView(context) {

    // Backing lists for the two adapters; click positions are looked up in these lists.
    private val provinceData = mutableListOf<TopRegionEntity>()
    private val cityData = mutableListOf<TopRegionEntity>()


    // Ids are stored as strings; provinceCode and provinceName are set in onCreate from the first
    // province, so a city tap before any province tap still has values.
    private var provinceCode = ""
    private var provinceName = ""
    private var cityCode = ""
    private val provinceAdapter: TopRegionAdapter by lazy {
        TopRegionAdapter()
    }
    private val cityAdapter: TopRegionAdapter by lazy {
        TopRegionAdapter()
    }

    override fun onCreate() {
        super.onCreate()

        rv_province.layoutManager = LinearLayoutManager(context)
        rv_city.layoutManager = LinearLayoutManager(context)
        rv_province.adapter = provinceAdapter
        rv_city.adapter = cityAdapter

        provinceAdapter.setOnItemClickListener { _, _, position ->
            val provinceEntity = provinceData[position]
            provinceCode = provinceEntity.city.id.toString()
            provinceName = provinceEntity.city.name
            // Single selection: all flags are cleared, then only the tapped row is set, and the
            // whole list is pushed again.
            provinceData.forEach {
                it.isSelected = false
            }
            provinceEntity.isSelected = true
            provinceAdapter.setList(provinceData)

            cityData.clear()
            // The province's own region is the first city row, so tapping it reports the province
            // itself as the selection.
            val allCityEntity = TopRegionEntity(provinceEntity.city, false)
            cityData.add(allCityEntity)

            // With more than one child the children are listed. With exactly one child, its
            // children are listed instead. An empty children list adds nothing beyond the
            // province entry.
            if (provinceEntity.city.children.size > 1) {
                provinceEntity.city.children.forEach {
                    cityData.add(TopRegionEntity(it, false))
                }
            } else if (provinceEntity.city.children.isNotEmpty()) {
                provinceEntity.city.children[0].children.forEach {
                    cityData.add(TopRegionEntity(it, false))
                }

            }

            Log.i("city-->", "cityData:$cityData")

            cityAdapter.setList(cityData)
        }

        cityAdapter.setOnItemClickListener { _, _, position ->
            val cityEntity = cityData[position]
            cityCode = cityEntity.city.id.toString()
            // The listener is called before dismiss, with provinceName and provinceCode from the
            // latest province tap or from the initial first province.
            listener.onSelect(cityEntity.city, provinceName, provinceCode, cityCode)
            dismiss()
        }

        // Names longer than two characters are cut to their first two, except "黑龙江". This changes
        // the RegionResponse objects the caller passed in.
        cityList.forEach {
            if (it.name.length > 2 && it.name != "黑龙江") {
                it.name = it.name.substring(0, 2)
            }
            provinceData.add(TopRegionEntity(it, false))
        }
        // Preselecting index 0 requires cityList to be non-empty.
        provinceData[0].isSelected = true
        provinceCode = provinceData[0].city.id.toString()
        provinceName = provinceData[0].city.name

        provinceAdapter.setList(provinceData)


        // The first province's children come first, then the children of its first child. Unlike a
        // province tap, no province row is put at the top, and index 0 of children must exist.
        cityList[0].children.forEach {
            it.name = "北京"
            cityData.add(TopRegionEntity(it, false))
        }
        cityList[0].children[0].children.forEach {
            cityData.add(TopRegionEntity(it, false))
        }


        cityAdapter.setList(cityData)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.region_top_layout
    }

}
