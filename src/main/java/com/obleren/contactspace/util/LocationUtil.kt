package com.obleren.contactspace.util

import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToLong

object LocationUtil {

    /**
     * 度转度分秒: 116.391434 gives 116°23′29.16″. Seconds are rounded to hundredths before
     * splitting, so a rounding up to 60″ carries into the minutes. A negative value keeps its sign.
     */
    @JvmStatic
    fun changeToDFM(value: Double): String {
        val hundredths = (abs(value) * 360000).roundToLong()
        val degree = hundredths / 360000
        val minute = hundredths % 360000 / 6000
        val second = hundredths % 6000 / 100.0
        val sign = if (value < 0 && hundredths > 0) "-" else ""
        return String.format(Locale.US, "%s%d°%d′%.2f″", sign, degree, minute, second)
    }
}
