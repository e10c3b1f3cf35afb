/*
 * Plain-function forms of the TextView isBlank and String ifEmpty extensions.
 */
package com.obleren.contactspace.util.extensions

import android.widget.TextView

fun isBlank(view: TextView): Boolean = view.isBlank()

fun ifEmpty(value: String?, default: String): String = value.ifEmpty(default)
