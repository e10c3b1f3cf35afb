/*
 * Parses the "city.json" asset with Gson on a background thread and publishes the result through
 * the volatile cities field.
 */
package com.obleren.contactspace.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obleren.contactspace.entity.City
import kotlin.concurrent.thread

object CityUtil {
    @Volatile
    var cities: MutableList<City> = mutableListOf()

    fun initData() {
        thread {
            val gson = Gson()
            val type = object : TypeToken<List<City>>() {}.type
            val loaded = gson.fromJson<List<City>>(
                AssetsLoader.getTextFromAssets(Utils.getApp(), "city.json"), type
            )
            // A new list replaces the reference instead of being mutated, so readers of the
            // volatile field see the old list or the combined one.
            cities = (cities + loaded).toMutableList()
        }
    }
}
