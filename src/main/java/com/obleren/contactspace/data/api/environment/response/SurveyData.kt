/*
 * Holds a survey response's attachments sorted into 22 document categories, each kept as its own
 * mutable list of UploadFile so files can be added or removed per category. The whole record
 * implements Java Serializable, so it can be written out as one object graph together with every
 * list it holds.
 */
package com.obleren.contactspace.data.api.environment.response

import com.obleren.contactspace.data.api.environment.request.UploadFile
import java.io.Serializable

/**
 * There are no default values, so every list must be passed in, and none may be null. The
 * generated copy() is shallow, so a copy shares the same lists with the original. Serialization
 * succeeds only if the runtime list classes and every UploadFile element are themselves
 * serializable; otherwise writing a non-empty list throws NotSerializableException.
 */
data class SurveyData (
    var areaPlanList:MutableList<UploadFile>,//功能区划图
    var businessLicenceList:MutableList<UploadFile>,//营业执照
    var commitmentList: MutableList<UploadFile>,//法人委托书
    var contractList:MutableList<UploadFile>,//环境服务合同
    var emissionList:MutableList<UploadFile>,//能源消耗（燃料耗量）及采购发票
    var envQualityList: MutableList<UploadFile>,//项目区域大气环境质量达标情况、区域饮用水源保护情况证明材料
    var environmentList:MutableList<UploadFile>,//环评报告及批复文件
    var factoryDistList:MutableList<UploadFile>,//厂区平面布置图或总平图
    var geoLocationList:MutableList<UploadFile>,//地理位置图
    var invoiceList:MutableList<UploadFile>,//采购原辅材料发票
    var issuesList:MutableList<UploadFile>,//企业历史遗留问题
    var landCertList:MutableList<UploadFile>,//土地证或房屋租赁/购买合同
    var livePictureList:MutableList<UploadFile>,//开展踏勘时现场拍摄的法定代表人或委托人与工作人员、公司的站脸照片；
    var materialsList:MutableList<UploadFile>,//原辅材料均剂年耗量
    var otherAttachList: MutableList<UploadFile>,//其他附件（图片和附件）
    var pollutantList:MutableList<UploadFile>,//废气主要污染物及年许可排放量
    var productList:MutableList<UploadFile>,//产品种类及用途
    var propertyCertList:MutableList<UploadFile>,//不动产权证书和调查范围内房屋购买合同
    var protectedObjList:MutableList<UploadFile>,//项目区周围主要保护目标及其与项目区位置
    var rectPlanList:MutableList<UploadFile>,//整改方案与措施
    var wasteList:MutableList<UploadFile>,//废物处置合同、转移联单及采购废物及副产品发票
    var workshopList:MutableList<UploadFile>//主要生产车间的平面布置图
):Serializable
