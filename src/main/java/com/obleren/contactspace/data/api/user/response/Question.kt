/*
 * Question and answer entry that is Serializable, so it can be stored or passed whole.
 */
package com.obleren.contactspace.data.api.user.response

import java.io.Serializable

data class Question(
    val answer: String,
    val id: String,
    val question: String,
    val updateTime: String
): Serializable
