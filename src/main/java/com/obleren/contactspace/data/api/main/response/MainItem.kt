/*
 * One list entry with a name, an image URL and a link URL.
 */
package com.obleren.contactspace.data.api.main.response

data class MainItem(
    var name: String,
    var imgUrl: String,
    var linkUrl: String
)
