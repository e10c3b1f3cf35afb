/*
 * Serializable article summary holding an id, a title and an image path.
 */
package com.obleren.contactspace.data.api.user.response

import java.io.Serializable

data class Article(
    var id: Int,
    var title: String,
    var imgPath: String
) : Serializable
