/*
 * Describes one region with its child regions nested in children, so a picker can step down
 * through levels, and shows only name in the picker.
 */
package com.obleren.contactspace.entity

import com.contrarywind.interfaces.IPickerViewData

data class City(val children: List<City>, val citycode: String, val id: Int, val lat: Double, val level: Int, val lng: Double, val mername: String, val name: String, val pid: Int, val pinyin: String, val sname: String, val yzcode: String) :
    IPickerViewData {

    override fun getPickerViewText(): String {
        return name
    }

}
