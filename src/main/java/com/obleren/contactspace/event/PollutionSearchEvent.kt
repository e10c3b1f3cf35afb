/*
 * Holds a ManagerSearch; two instances with equal contents compare equal.
 */
package com.obleren.contactspace.event

import com.obleren.contactspace.entity.ManagerSearch

data class PollutionSearchEvent(val managerSearch: ManagerSearch)
