/*
 * Groups a type string, a name and a File into one immutable value with data-class equality.
 */
package com.obleren.contactspace.data.repository

import java.io.File

data class Task(val type:String, val name:String, val file: File)
