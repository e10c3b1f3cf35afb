/*
 * An empty marker class whose type alone carries the signal.
 */
package com.obleren.contactspace.event

class ConsultRefreshEvent
