/*
 * Tests GetImageUrl.getUrl. A server path is joined to the base read from the contactspace.server
 * system property, with or without its leading slash, while http and https URLs come back
 * unchanged; the property is cleared after each test.
 */
package com.obleren.contactspace.util

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class GetImageUrlTest {

    @After
    fun clearServer() {
        System.clearProperty("contactspace.server")
    }

    @Test
    fun serverPathsResolveAgainstTheServerSetting() {
        System.setProperty("contactspace.server", "http://stub.test:9000/")
        assertEquals("http://stub.test:9000/files/logo.png", GetImageUrl.getUrl("files/logo.png"))
        assertEquals("http://stub.test:9000/files/logo.png", GetImageUrl.getUrl("/files/logo.png"))
    }

    @Test
    fun absoluteUrlsAreKept() {
        assertEquals("https://cdn.example/a.jpg", GetImageUrl.getUrl("https://cdn.example/a.jpg"))
        assertEquals("http://cdn.example/a.jpg", GetImageUrl.getUrl("http://cdn.example/a.jpg"))
    }
}
