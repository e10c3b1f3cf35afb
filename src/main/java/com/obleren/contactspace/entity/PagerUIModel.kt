/*
 * Immutable paged-list state for any item type T; when isEmpty is omitted, it defaults to false.
 */
package com.obleren.contactspace.entity

data class PagerUIModel<T>(
    val showLoading: Boolean,
    val showErrorCode: Int?,
    val showError: String?,
    val showSuccess: List<T>?,
    val showEnd: Boolean,
    val isRefresh: Boolean,
    val isEmpty: Boolean=false
)
