/*
 * Immutable news item record, with equality and copy covering all eight properties.
 */
package com.obleren.contactspace.entity

data class News(
    val id: String,
    val title: String,
    val type: Int,
    val date: String,
    val reading: Int,
    val comment: Int,
    val favorite: Int,
    val image: Int
)
