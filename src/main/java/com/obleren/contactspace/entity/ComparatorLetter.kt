/*
 * Sorts CompanyInfo entries by the first character of headChar, uppercased in the default locale,
 * so "apple" and "Banana" compare as "A" before "B".
 */
package com.obleren.contactspace.entity

import com.obleren.contactspace.ui.login.decoration.CompanyInfo
import java.util.Locale

class ComparatorLetter : Comparator<CompanyInfo> {
    override fun compare(l: CompanyInfo, r: CompanyInfo): Int {
        // Only one character is compared, so entries sharing a first letter compare equal, and an
        // empty headChar makes substring throw.
        val l1 = l.headChar.substring(0,1).uppercase(Locale.getDefault())
        val r1 = r.headChar.substring(0,1).uppercase(Locale.getDefault())
        return l1.compareTo(r1)
    }
}
