/*
 * Has no state at all, so the class type itself is the message.
 */
package com.obleren.contactspace.event

class RegisterSuccessEvent
