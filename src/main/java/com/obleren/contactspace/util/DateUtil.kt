/*
 * Builds zero-padded date strings from numeric parts, and compares parsed date strings with the
 * current date through Calendar. Each parsing method expects its own pattern and throws
 * ParseException on input that does not match it.
 */
package com.obleren.contactspace.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtil {
    /// 格式化数据 如 04
    private fun formatSingleData(data: Int): String {
        // Pads single digits only: 4 gives "04", while 12 stays "12".
        return if (data < 10) {
            "0$data"
        } else {
            data.toString()
        }
    }

    // 例如 2022-09-29 10:30
    fun genDateTime(year: Int, month: Int, day: Int, hour: Int, minutes: Int): String {
        // For example, (2022, 9, 29, 10, 5) gives "2022-09-29 10:05"; the month is printed as
        // passed, with no 0-based Calendar adjustment.
        return "$year-${formatSingleData(month)}-${formatSingleData(day)} ${formatSingleData(hour)}:${
            formatSingleData(
                minutes
            )
        }"
    }

    // 例如 2022-09-29
    fun getDate(year: Int, month: Int, day: Int): String {
        return "$year-${formatSingleData(month)}-${formatSingleData(day)}"
    }

    // 例如 2022-09
    fun getAcceptanceDate(year: Int, month: Int): String {
        return "$year-${formatSingleData(month)}"
    }

    @Throws(ParseException::class)
    fun isToday(day: String?): Boolean {
        val calendar = Calendar.getInstance()
        val date = Date(System.currentTimeMillis())
        calendar.time = date //设置当前日期
        val c = Calendar.getInstance()
        // Input must match "yyyy-MM-dd HH:mm:ss", for example "2022-09-29 10:30:00"; a date-only
        // string such as getDate's output fails to parse here.
        c.time = getDateFormat().parse(day) //传入的日期
        // The same year and the same day of the year count as today, and the time of day is
        // ignored.
        return c[Calendar.YEAR] == calendar[Calendar.YEAR] && (c[Calendar.DAY_OF_YEAR] - calendar[Calendar.DAY_OF_YEAR]) == 0
    }

    fun isThisYears(date: String): Boolean {
        val calendar = Calendar.getInstance()
        val currentdate = Date(System.currentTimeMillis())
        calendar.time = currentdate //设置当前日期
        val c = Calendar.getInstance()
        val df = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        // Only "yyyy-MM-dd" is accepted here, so getDate output parses.
        c.time = df.parse(date) //传入的日期
        return c[Calendar.YEAR] == calendar[Calendar.YEAR]
    }

    private fun getDateFormat(): SimpleDateFormat {
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
    }

    fun longToDate(lo: Long): String? {
        val date = Date(lo)
        // The device's default locale and time zone apply, unlike the CHINA locale used for
        // parsing.
        val sd = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return sd.format(date)
    }
}
