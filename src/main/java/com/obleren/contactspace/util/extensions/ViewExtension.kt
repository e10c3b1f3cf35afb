package com.obleren.contactspace.util.extensions

import android.widget.TextView

/** True when the text is empty or only whitespace. */
fun TextView.isBlank(): Boolean = text.toString().isBlank()

/** A non-negative number, optionally with decimals ("12", "3.5"), so toDouble() works on it. */
fun TextView.isDigit(): Boolean = text.toString().trim().matches(Regex("\\d+(\\.\\d+)?"))

/** A mainland mobile number: 11 digits, starting with 1 and a second digit of 3 to 9. */
fun TextView.checkPhone(): Boolean = text.toString().trim().matches(Regex("1[3-9]\\d{9}"))

/** 6 to 16 letters or digits. */
fun TextView.checkPassword(): Boolean = text.toString().matches(Regex("[A-Za-z0-9]{6,16}"))

/** An 18-character resident identity number: 17 digits, then the check digit (0-9 or X). */
fun TextView.checkIdCard(): Boolean {
    val id = text.toString().trim().uppercase()
    if (!id.matches(Regex("\\d{17}[\\dX]"))) return false
    val weights = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
    val sum = (0 until 17).sumOf { (id[it] - '0') * weights[it] }
    return id[17] == "10X98765432"[sum % 11]
}

/** The string, or [default] when it is null or empty. */
fun String?.ifEmpty(default: String): String = if (this.isNullOrEmpty()) default else this
