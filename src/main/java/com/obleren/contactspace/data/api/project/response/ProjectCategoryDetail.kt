/*
 * Holds four description strings tied to a category code, all kept as plain text.
 */
package com.obleren.contactspace.data.api.project.response

data class ProjectCategoryDetail(
    var code: String,
    var envSensitiveDes: String,
    var repBookDes: String,
    var repRegisterDes: String,
    var repTableDes: String
)
