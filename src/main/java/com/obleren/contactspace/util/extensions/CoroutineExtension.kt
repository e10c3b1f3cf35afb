package com.obleren.contactspace.util.extensions

import com.obleren.contactspace.data.api.BaseResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException

/** Launches [block]; an exception it throws goes to [error] instead of crashing. */
fun CoroutineScope.safeLaunch(block: suspend CoroutineScope.() -> Unit, error: (Throwable) -> Unit = {}): Job =
    launch {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            error(e)
        }
    }

/** Code 200 hands data to [success]; any other code hands code and msg to [error]. */
fun <T> BaseResponse<T>.executeResponse(success: (T) -> Unit, error: (Int, String) -> Unit) {
    if (code == 200) success(data) else error(code, msg)
}

fun <T> BaseResponse<T>.executeResponse(scope: CoroutineScope, success: (T) -> Unit, error: (Int, String) -> Unit) =
    executeResponse(success, error)
