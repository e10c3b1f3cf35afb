/*
 * Makes sure the city data is loaded, opens the city picker with a placeholder current city, types
 * two names into its search box and checks the filtered rows and the empty view. It then checks
 * the result the picker returns when a row is clicked. The city list is filled and waited for
 * before the picker is built.
 */
package com.obleren.contactspace.info

import com.obleren.contactspace.waitFor

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.obleren.contactspace.R
import com.obleren.contactspace.home.index.CityPickerActivity
import com.obleren.contactspace.home.index.model.City
import com.obleren.contactspace.util.CityUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** City filter: a typed name narrows the cities; the picked city goes back to the home tab. */
@RunWith(RobolectricTestRunner::class)
class CityPickerTest {

    @Test
    fun pickedCityGoesBack() {
        // initData is called only when the shared city list is still empty, so a list left by an
        // earlier test is reused. The wait below covers data that arrives later.
        if (CityUtil.cities.isEmpty()) CityUtil.initData()
        waitFor("the city list") { CityUtil.cities.isNotEmpty() }
        val start = Intent(RuntimeEnvironment.getApplication(), CityPickerActivity::class.java).putExtra("cityName", "定位中")
        val picker = Robolectric.buildActivity(CityPickerActivity::class.java, start).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.cp_city_recyclerview)
        // A name with no match leaves zero rows and shows cp_empty_view. The assertions read the
        // adapter right after setText, so the filter is expected to apply at once, without
        // waiting.
        picker.findViewById<EditText>(R.id.cp_search_box).setText("成都")
        assertEquals(0, list.adapter!!.itemCount)
        assertEquals(View.VISIBLE, picker.findViewById<View>(R.id.cp_empty_view).visibility)

        picker.findViewById<EditText>(R.id.cp_search_box).setText("苏州")
        assertTrue(list.adapter!!.itemCount > 0)
        // Clicking the first match ends the pick. The activity's result is RESULT_OK, and the
        // chosen City is in the "city" extra, compared by equality with a City built from three
        // strings.
        list.clickRow(0)
        val result = shadowOf(picker).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals(City("苏州市", "320000", "320500"), result.getSerializableExtra("city"))
    }
}
