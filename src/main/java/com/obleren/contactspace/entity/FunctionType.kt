package com.obleren.contactspace.entity

import androidx.annotation.DrawableRes

/**
 * One cell of the function menu: a label and its icon.
 */
data class FunctionType(val name: String, @DrawableRes val resId: Int)
