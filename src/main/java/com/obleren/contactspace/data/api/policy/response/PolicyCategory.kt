/*
 * Describes one node of a policy category tree, with child categories nested recursively and a
 * policy count.
 */
package com.obleren.contactspace.data.api.policy.response

data class PolicyCategory(
    val children: List<PolicyCategory>,
    val id: Int,
    val level: Int,
    val name: String,
    val parentId: Int,
    val policyCount: Int
)
