/*
 * Top-level forms of the CoroutineScope and BaseResponse extensions. Each takes the receiver as
 * its first argument and forwards to the extension with no change in behaviour.
 */
package com.obleren.contactspace.util.extensions

import com.obleren.contactspace.data.api.BaseResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * As in the extension, cancellation is rethrown and any other throwable goes to error.
 */
fun safeLaunch(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit, error: (Throwable) -> Unit = {}): Job =
    scope.safeLaunch(block, error)

fun <T> executeResponse(response: BaseResponse<T>, success: (T) -> Unit, error: (Int, String) -> Unit) =
    response.executeResponse(success, error)

fun <T> executeResponse(scope: CoroutineScope, response: BaseResponse<T>, success: (T) -> Unit, error: (Int, String) -> Unit) =
    response.executeResponse(success, error)
