/*
 * Tests changeToDFM, which writes decimal degrees as degrees, minutes and seconds with two
 * decimals on the seconds, carries a rounded 60.00 seconds into the minutes and keeps the sign.
 */
package com.obleren.contactspace.util

import org.junit.Assert.assertEquals
import org.junit.Test

class LocationUtilTest {

    @Test
    fun degreesBecomeDegreesMinutesSeconds() {
        // 0.391434° × 60 = 23.486′, giving 23′, and 0.48604′ × 60 = 29.16″.
        assertEquals("116°23′29.16″", LocationUtil.changeToDFM(116.391434))
        assertEquals("39°54′0.00″", LocationUtil.changeToDFM(39.9))
    }

    @Test
    fun roundingUpTo60SecondsCarriesIntoTheMinutes() {
        // 0.0166666 degrees is 59.99976 seconds, which rounds to 60.00.
        assertEquals("30°1′0.00″", LocationUtil.changeToDFM(30.0166666))
    }

    @Test
    fun negativeValuesKeepTheirSign() {
        assertEquals("-12°30′0.00″", LocationUtil.changeToDFM(-12.5))
    }
}
