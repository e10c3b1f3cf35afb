/*
 * Callback that reports a selected item by its integer position.
 */
package com.obleren.contactspace.entity

interface OnSelectListener {
    fun onSelect(position: Int)
}
