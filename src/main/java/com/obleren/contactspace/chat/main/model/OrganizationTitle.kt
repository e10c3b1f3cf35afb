/*
 * Data holder for one heading in a level-ordered title chain; deptId defaults empty, department
 * null.
 */
package com.obleren.contactspace.chat.main.model

import com.obleren.contactspace.data.api.user.response.Department

data class OrganizationTitle(
    var id: Int,// id
    var level: Int,// 等级(从0开始）
    var title: String,// 标题名称
    var isChange: Boolean,// 标题是否被遮挡
    var deptId: String = "", // 部门ID
    var department: Department? = null// 部门
)
