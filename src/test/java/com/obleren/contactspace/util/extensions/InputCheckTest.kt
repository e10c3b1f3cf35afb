/*
 * Robolectric tests of the EditText check extensions, run with a plain Application so that a real
 * EditText can be built on the JVM. checkPhone, checkPassword and checkIdCard each get valid
 * inputs and inputs that break one rule.
 */
package com.obleren.contactspace.util.extensions

import android.app.Application
import android.widget.EditText
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InputCheckTest {

    private fun input(text: String) = EditText(RuntimeEnvironment.getApplication()).apply { setText(text) }

    @Test
    fun phoneIsAnElevenDigitMobileNumber() {
        assertTrue(input("13812345678").checkPhone())
        assertTrue(input("19900000000").checkPhone())
        // A leading 12 fails while 13 and 19 pass. Ten or twelve digits, a letter and empty text
        // also fail, so exactly eleven digits are needed.
        assertFalse(input("12812345678").checkPhone())
        assertFalse(input("1381234567").checkPhone())
        assertFalse(input("138123456789").checkPhone())
        assertFalse(input("1381234567a").checkPhone())
        assertFalse(input("").checkPhone())
    }

    @Test
    fun passwordIsSixToSixteenLettersOrDigits() {
        assertTrue(input("abc123").checkPassword())
        assertTrue(input("A1f7C8v4E5h8X5n1").checkPassword())
        // Five and seventeen characters fall just outside the six-to-sixteen range, and a space or
        // punctuation fails even within it.
        assertFalse(input("abc12").checkPassword())
        assertFalse(input("A1h9L7t3R9p5K3q5l").checkPassword())
        assertFalse(input("abc 123").checkPassword())
        assertFalse(input("abc12!").checkPassword())
    }

    @Test
    fun idCardNeedsEighteenCharactersAndAMatchingCheckDigit() {
        // The last character must match a check digit over the first seventeen, and X counts in
        // either case. Changing it to 1, moving X away from the end or dropping a character fails.
        assertTrue(input("11010519491231002X").checkIdCard())
        assertTrue(input("11010519491231002x").checkIdCard())
        assertTrue(input("440524188001010014").checkIdCard())
        assertFalse(input("110105194912310021").checkIdCard())
        assertFalse(input("11010519491231002").checkIdCard())
        assertFalse(input("1101051949123100X2").checkIdCard())
    }
}
