/*
 * Option with a title and value whose isSelect flag callers toggle in place.
 */
package com.obleren.contactspace.entity

data class ApproveType(var isSelect: Boolean, val title: String, val value:String)
