/*
 * Unit tests for DateUtil's formatting and clock comparisons. Fields below ten are zero-padded.
 * isToday and isThisYears are checked against a timestamp built from the current clock and against
 * a 2001 date, and isToday must throw ParseException for a date with no time part.
 */
package com.obleren.contactspace.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateUtilTest {

    @Test
    fun padsSingleDigitFieldsOfTheFormattedDates() {
        assertEquals("2022-09-29 10:05", DateUtil.genDateTime(2022, 9, 29, 10, 5))
        assertEquals("2022-01-02", DateUtil.getDate(2022, 1, 2))
        assertEquals("2022-11", DateUtil.getAcceptanceDate(2022, 11))
    }

    @Test
    fun todayAndThisYearCompareWithTheClock() {
        // The yyyy-MM-dd HH:mm:ss layout matches the 2001 string below, and substring(0, 10) keeps
        // only its yyyy-MM-dd part for isThisYears.
        val now = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date())
        assertTrue(DateUtil.isToday(now))
        assertFalse(DateUtil.isToday("2001-01-01 00:00:00"))
        assertTrue(DateUtil.isThisYears(now.substring(0, 10)))
        assertFalse(DateUtil.isThisYears("2001-06-01"))
    }

    @Test(expected = ParseException::class)
    fun isTodayRejectsADateWithoutTime() {
        DateUtil.isToday("2022-09-29")
    }
}
