/*
 * Empty non-data class, so two instances are equal only if identical.
 */
package com.obleren.contactspace.event

class StatusRefreshEvent
