/*
 * Pairs an id and file name with the file's local path.
 */
package com.obleren.contactspace.entity

data class DataFilePath(
val id: Int,
val fileName: String,
val localPath: String)
