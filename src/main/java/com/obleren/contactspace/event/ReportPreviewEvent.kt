/*
 * Event value carrying a list position and the child position within it.
 */
package com.obleren.contactspace.event

data class ReportPreviewEvent(var position: Int, var childPosition: Int)
