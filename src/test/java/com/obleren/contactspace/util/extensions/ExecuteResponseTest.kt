/*
 * Tests both forms of executeResponse, the top-level function and the BaseResponse extension. Code
 * 200 sends the data to the success callback, and any other code, 201 included, sends the code and
 * message to the error callback.
 */
package com.obleren.contactspace.util.extensions

import com.obleren.contactspace.data.api.BaseResponse
import org.junit.Assert.assertEquals
import org.junit.Test

class ExecuteResponseTest {

    /**
     * JUnit makes a new instance for each test, so this list starts empty each time. It records
     * both which callback ran and in what order.
     */
    private val calls = mutableListOf<String>()
    private val success: (String) -> Unit = { calls.add("success $it") }
    private val error: (Int, String) -> Unit = { code, msg -> calls.add("error $code $msg") }

    @Test
    fun code200HandsTheDataToSuccess() {
        executeResponse(BaseResponse(200, "操作成功", "data"), success, error)
        BaseResponse(200, "操作成功", "more").executeResponse(success, error)
        assertEquals(listOf("success data", "success more"), calls)
    }

    @Test
    fun otherCodesHandCodeAndMsgToError() {
        executeResponse(BaseResponse(1001, "登录已过期", "x"), success, error)
        BaseResponse(2405, "等待管理员审核", "y").executeResponse(success, error)
        BaseResponse(201, "失败", "z").executeResponse(success, error)
        assertEquals(listOf("error 1001 登录已过期", "error 2405 等待管理员审核", "error 201 失败"), calls)
    }
}
