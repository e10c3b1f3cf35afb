/*
 * Wraps one ManagerSearch; as a data class, it compares instances by their contents.
 */
package com.obleren.contactspace.event

import com.obleren.contactspace.entity.ManagerSearch

data class EnvironmentSearchEvent(val managerSearch: ManagerSearch)
