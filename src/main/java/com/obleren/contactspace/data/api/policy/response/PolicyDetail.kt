/*
 * Holds one policy document's details: category id, publishing and effect fields kept as strings,
 * and links to its file and HTML page.
 */
package com.obleren.contactspace.data.api.policy.response

data class PolicyDetail(
    val categoryId: Int,
    val draftUnit: String,
    val effectStatus: String,
    val fileUrl: String,
    val htmlUrl: String,
    val id: Int,
    val implementTime: String,
    val policyNo: String,
    val publishDept: String,
    val publishTime: String,
    val regionLabel: String,
    val status: String,
    val title: String
)
