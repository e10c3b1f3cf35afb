/*
 * Carries one search string, declared var so holders can later reassign it.
 */
package com.obleren.contactspace.event

data class ManagerSearchEvent(var searchContent: String)
