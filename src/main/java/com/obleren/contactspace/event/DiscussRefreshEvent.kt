/*
 * Holds no fields, so receivers can match only on its type.
 */
package com.obleren.contactspace.event

class DiscussRefreshEvent
