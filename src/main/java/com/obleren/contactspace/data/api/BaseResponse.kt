package com.obleren.contactspace.data.api

/** Envelope of every answer: code 200 = success, msg = text for the user, data = payload. */
data class BaseResponse<T>(
    val code: Int,
    val msg: String,
    val data: T
)
