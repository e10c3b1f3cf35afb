/*
 * Mutable data holder that carries a single article id.
 */
package com.obleren.contactspace.entity

data class Info(
        var articleId: Int
)
