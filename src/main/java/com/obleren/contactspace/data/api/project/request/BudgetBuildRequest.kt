/*
 * Holds the body that EnvironmentApi.projectBudget sends to create a project record and that
 * EnvironmentApi.changeBudget sends to update one.
 */
package com.obleren.contactspace.data.api.project.request

import com.obleren.contactspace.data.api.BaseRequest
import com.obleren.contactspace.entity.AttachInfo

/**
 * id has a default yet precedes required parameters, so a caller that omits it must pass every
 * later argument by name. All fields are var, so an instance can be edited before it is sent.
 */
data class BudgetBuildRequest(
    //登录时的Token（就是登陆后接口返回的Token）
    var accessToken: String,
    //项目ID，没有传""
    var id: String = "",
    //项目名称
    var projectName: String,
    //项目编号
    var projectCode: String,
    //建设单位
    var buildOrg: String,
    //法人代表
    var legalPerson: String,
    //联系人
    var contact: String,
    //联系手机号
    var phoneNumber: String,
    //区ID（corp表主建的ID）
    var countyId: String,
    //详细地址
    var detailAddress: String,
    //经度
    var longitude: Double,
    //纬度
    var latitude: Double,
    //项目经理人员（corp表的主键ID）
    var managerId: String,
    //记录原因,新建传“新建”，修改传”修改
    var recordReason: String,
    //项目附件
    var attachInfo: AttachInfo,
    //摘要
    var summary: String = "",
) : BaseRequest()
