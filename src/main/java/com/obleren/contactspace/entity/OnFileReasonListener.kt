/*
 * Callback that hands a file name to the implementer via onReason.
 */
package com.obleren.contactspace.entity

interface OnFileReasonListener {
    fun onReason(fileName:String)
}
