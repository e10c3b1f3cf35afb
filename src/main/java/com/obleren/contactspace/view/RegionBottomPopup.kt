/*
 * A three-step bottom picker that walks a province, city and area tree and reports the chosen
 * area. One RecyclerView shows one level at a time: item taps move down a level, and taps on the
 * province or city header move back up. The two codes hold the ids chosen so far, and they alone
 * decide what the next tap means. Each level change clears mData, refills it from cityList and
 * passes it to the adapter again. The listener is called only once an area is picked, after the
 * popup is dismissed.
 */
package com.obleren.contactspace.view

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.lxj.xpopup.core.BottomPopupView
import com.obleren.contactspace.R
import com.obleren.contactspace.data.api.dict.response.RegionResponse
import com.obleren.contactspace.entity.OnLocationSelectListener
import com.obleren.contactspace.entity.RegionEntity
import com.obleren.contactspace.ui.project.adapter.RegionAdapter
import kotlinx.android.synthetic.main.region_bottom_layout.*

class RegionBottomPopup(
    context: Context, val cityList: List<RegionResponse>, val listener: OnLocationSelectListener
) : BottomPopupView(context) {

    // Rows currently on screen; the click handlers index into this list by adapter position, so it
    // must always match what was last passed to setList.
    private val mData = mutableListOf<RegionEntity>()
    private val adapter: RegionAdapter by lazy {
        RegionAdapter()
    }

    // 0 means "not chosen"; the pair picks the level: both 0 is the province list, province only
    // is the city list, both set is the area list. A region id of 0 would therefore read as
    // unselected, and tapping it would repeat the same level.
    private var provinceCode = 0 //省code
    private var cityCode = 0 //市code

    override fun onCreate() {
        super.onCreate()
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter

        initData()
        initListener()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.region_bottom_layout
    }

    // Starts at the top level: every entry of cityList becomes a row, flagged true.
    private fun initData() {
        for (t in cityList) {
            mData.add(RegionEntity(t, true))
        }
        adapter.setList(mData)
    }

    private fun initListener() {

        // Which branch runs depends only on the two codes, not on which list the row came from.
        adapter.setOnItemClickListener { _, _, position -> //点击

            if (provinceCode > 0 && cityCode == 0) { //选中市
                // A city was tapped: its id and name are stored, then the area list is built by
                // finding the province, then the matching city, and taking its children.
                cityCode = mData[position].city.id
                tvCity.text = mData[position].city.name

                lineProvince.visibility = View.GONE
                cityLayout.visibility = View.VISIBLE
                lineCity.visibility = View.VISIBLE
                areaLayout.visibility = View.GONE
                lineArea.visibility = View.GONE

                //更新数据,区
                mData.clear()
                // If the province or city id is not found, mData stays empty and the list shows no
                // rows.
                for (t in cityList) {
                    if (t.id == provinceCode) {
                        for (t1 in t.children) {
                            if (t1.id == cityCode) {
                                for (areaBean in t1.children) {
                                    mData.add(RegionEntity(areaBean, false))
                                }
                            }
                        }
                    }
                }
                adapter.setList(mData)

            } else if (provinceCode > 0 && cityCode > 0) { //选中区
                // An area was tapped; the codes are left set, so any further tap would still land
                // here until a header resets a level.
                tvArea.text = mData[position].city.name

                lineProvince.visibility = View.GONE
                cityLayout.visibility = View.VISIBLE
                lineCity.visibility = View.GONE
                areaLayout.visibility = View.VISIBLE
                lineArea.visibility = View.VISIBLE

                dismiss()

                // The area region is passed with the province and city names read back from the
                // header texts filled in the earlier steps.
                listener.onSelect(
                    mData[position].city, tvProvince.text.toString(), tvCity.text.toString()
                )

            } else {
                // Neither code is set, so the tap chooses a province and the list switches to that
                // province's children.
                provinceCode = mData[position].city.id
                chooseLocationLayout.visibility = View.VISIBLE
                tvProvince.text = mData[position].city.name

                //更新数据,市
                mData.clear()
                for (t in cityList) {
                    if (t.id == provinceCode) {
                        for (t1 in t.children) {
                            mData.add(RegionEntity(t1, true))
                        }
                    }
                }
                adapter.setList(mData)
            }
        }

        // Going back to provinces only works after a province is chosen; both codes and header
        // texts are cleared so the next tap is a province choice again.
        provinceLayout.setOnClickListener { //省
            if (provinceCode > 0) {
                //更新数据,省
                mData.clear()
                for (t in cityList) {
                    mData.add(RegionEntity(t, true))
                }
                adapter.setList(mData)

                provinceCode = 0
                cityCode = 0
                tvProvince.text = ""
                tvCity.text = ""

                chooseLocationLayout.visibility = View.GONE
                lineProvince.visibility = View.GONE
                cityLayout.visibility = View.GONE
                lineCity.visibility = View.GONE
            }
        }

        // Going back to cities only works after a city is chosen; cityCode is reset while
        // provinceCode is kept, so the next tap picks a city of the same province.
        cityLayout.setOnClickListener { //市
            if (cityCode > 0) {
                //更新数据,市
                mData.clear()
                for (t in cityList) {
                    if (t.id == provinceCode) {
                        for (t1 in t.children) {
                            mData.add(RegionEntity(t1, true))
                        }
                    }
                }
                adapter.setList(mData)

                cityCode = 0
                tvCity.text = ""

                lineProvince.visibility = View.VISIBLE
                cityLayout.visibility = View.GONE
                areaLayout.visibility = View.GONE
                lineArea.visibility = View.GONE
            }
        }
    }
}
