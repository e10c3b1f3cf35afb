/*
 * A class with no fields, so an instance conveys nothing beyond its type.
 */
package com.obleren.contactspace.event

class LogoutEvent
