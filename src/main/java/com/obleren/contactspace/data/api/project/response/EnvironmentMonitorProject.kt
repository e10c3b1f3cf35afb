/*
 * Holds one project record, with its location, dates, contacts, users and attached MonitorInfo, as
 * a mutable Serializable data class.
 */
package com.obleren.contactspace.data.api.project.response

import com.obleren.contactspace.entity.MonitorInfo

import java.io.Serializable

/**
 * Only techUser and testRemark may be null. Java serialization also needs the MonitorInfo and
 * UserItem values to be Serializable, or it throws NotSerializableException.
 */
data class EnvironmentMonitorProject (
    var attachInfo:MonitorInfo,
    var buildOrg:String,
    var cityId:String,
    var contact:String,
    var countyId:String,
    var createUser:UserItem,
    var detailAddress:String,
    var endDate:String,
    var id:String,
    var insertTime:String,
    var latitude:Double,
    var longitude:Double,
    var phoneNumber:String,
    var projectCode:String,
    var projectName:String,
    var projectNo:String,
    var projectPlan :String,
    var provinceId:String,
    var regionLabel:String,
    var startDate:String,
    var status:String,
    var techPayment:Double,
    var techUser: UserItem?,
    var updateTime:String,
    var testRemark:String?,
    var testCompanyId:Int
):Serializable
