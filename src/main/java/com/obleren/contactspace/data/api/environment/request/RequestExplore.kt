/*
 * Bundles an access token, project id and publish flag with one UploadFile list per document or
 * image category in a single BaseRequest.
 */
package com.obleren.contactspace.data.api.environment.request

import com.obleren.contactspace.data.api.BaseRequest

/**
 * Each list is non-nullable, so a category without files must be passed as an empty list, not
 * null; as a data class, instances compare by all twenty-four properties.
 */
data class RequestExplore(
    val accessToken: String,
    val projectId: String,
    val publish: Boolean,
    val contractList: List<UploadFile>,
    val invoiceList: List<UploadFile>,
    val commitmentList: List<UploadFile>,
    val businessLicenceList: List<UploadFile>,
    val emissionList: List<UploadFile>,
    val landCertList: List<UploadFile>,
    val propertyCertList: List<UploadFile>,
    val environmentList: List<UploadFile>,
    val wasteList: List<UploadFile>,
    val productList: List<UploadFile>,
    val materialsList: List<UploadFile>,
    val envQualityList: List<UploadFile>,
    val protectedObjList: List<UploadFile>,
    val issuesList: List<UploadFile>,
    val pollutantList: List<UploadFile>,
    val rectPlanList: List<UploadFile>,
    val geoLocationList: List<UploadFile>,
    val areaPlanList: List<UploadFile>,
    val factoryDistList: List<UploadFile>,
    val workshopList: List<UploadFile>,
    val livePictureList: List<UploadFile>
) : BaseRequest()
