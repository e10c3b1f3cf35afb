package com.obleren.contactspace.chat.main.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.obleren.contactspace.data.api.user.response.Department
import com.obleren.contactspace.data.api.user.response.OrganizationUser

/**
 * @desc 组织架构Item
 */
class OrganizationItem(
    override val itemType: Int,
    var department: Department? = null,
    var organizationUser: OrganizationUser? = null
) : MultiItemEntity {}
