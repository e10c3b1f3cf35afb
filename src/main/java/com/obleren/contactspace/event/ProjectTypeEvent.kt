package com.obleren.contactspace.event

/**
 * The picked project category: its name for display and its id for submitting.
 */
class ProjectTypeEvent(val type: String, val id: String)
