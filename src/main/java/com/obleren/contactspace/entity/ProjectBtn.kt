/*
 * Mutable pairing of an integer type code with a display name.
 */
package com.obleren.contactspace.entity

data class ProjectBtn(var type: Int, var name: String)
