package com.obleren.contactspace.entity

import com.obleren.contactspace.data.api.project.request.UploadFile

import java.io.Serializable

/**
 * @Description 应急信息
 **/
data class EmergencyInfo(
    var eiaReportList: MutableList<UploadFile>,  // 环评报告
    var eiaReplyList: MutableList<UploadFile>,  // 环评报告批复
    var monitoringReportList: MutableList<UploadFile>,  // 监测报告集合
    var emergencyOrganizationList: MutableList<UploadFile>,  //应急组织机构及职责分工
    var fireControlList: MutableList<UploadFile>,  // 拟投入防治应急设备
    var contractList: MutableList<UploadFile>,  // 支援协议、合同
    var otherAttachList: MutableList<UploadFile>  // 其他需要上传的附件
) : Serializable
