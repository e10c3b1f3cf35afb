/*
 * One organization level: a department, its child departments and its users.
 */
package com.obleren.contactspace.data.api.user.response

data class Organization(
    var dept: Department,
    var children: List<Department>,
    var userList: List<OrganizationUser>
)
