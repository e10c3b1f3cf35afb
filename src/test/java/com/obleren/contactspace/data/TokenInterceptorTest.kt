/*
 * Checks that a call made with an access token the server answers with 1001 still ends in a 200
 * response for the right user. It also checks that the saved log-in now holds a new token that the
 * store knows.
 */
package com.obleren.contactspace.data

import com.obleren.contactspace.TestServer
import com.obleren.contactspace.data.repository.UserRepository
import com.obleren.contactspace.util.SPUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TokenInterceptorTest {

    @Test
    fun anExpiredTokenIsRefreshedAndTheCallSentAgainWithTheNewOne() {
        TestServer.loginAs(TestServer.TECHNICIAN)
        // An access token the server no longer knows: the call answers 1001.
        SPUtil.user = SPUtil.user!!.apply { accessToken = "expired" }

        // The repository call is made once; any refresh and resend happen inside it.
        val response = runBlocking { UserRepository().getUserInfo() }

        assertEquals(200, response.code)
        assertEquals(TestServer.TECHNICIAN, response.data!!.cellPhone)
        // Read back from SPUtil after the call, so it must be the renewed token, not "expired".
        val renewed = SPUtil.user!!.accessToken
        assertNotEquals("expired", renewed)
        assertNotNull(TestServer.server.store.userByToken(renewed))
    }
}
