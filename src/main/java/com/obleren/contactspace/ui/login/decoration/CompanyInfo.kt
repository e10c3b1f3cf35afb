/*
 * Holds one company's name, index key and id. The section getter turns headChar into the letter
 * used for grouping and indexing.
 */
package com.obleren.contactspace.ui.login.decoration

import android.text.TextUtils
import java.io.Serializable
import java.util.Locale
import java.util.regex.Pattern

class CompanyInfo(var entName: String, var headChar: String, var id: Int) : Serializable {

    /**
     * Computed on every read. For example, "abc" gives "A", "9x" gives "#", and an empty headChar
     * gives "#". Only ASCII letters count.
     */
    val section: String
        get() = if (TextUtils.isEmpty(headChar)) {
            "#"
        } else {

            val string = headChar.substring(0, 1)
            if (Pattern.compile("[a-zA-Z]").matcher(string)
                    .matches()
            ) {
                string.uppercase(Locale.getDefault())
            } else {
                "#"
            }
        }
}
