/*
 * Maps string status codes to statuses; fromString returns null unless a code matches exactly.
 */
package com.obleren.contactspace.entity

enum class Status(val state: String) {
    Fail("-1"),
    Checking("0"),
    Pass("1");


    companion object {
        fun fromString(state: String) = values().find { it.state == state }
    }
}
