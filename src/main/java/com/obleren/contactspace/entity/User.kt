/*
 * Holds one user's account, token and identity data in a single mutable value, pairing the face
 * and both ID card picture strings with optional UploadFile objects.
 */
package com.obleren.contactspace.entity

import com.obleren.contactspace.data.api.project.request.UploadFile

/**
 * As a data class, equals, hashCode and copy are generated from every constructor property, so
 * changing any var changes the hashCode; only the fields typed with ? may be null.
 */
data class User(
    var accessToken: String,
    var account: String,
    var auditStatus: String,
    var avatar: String,
    var cellPhone: String,
    var certType: String,
    var company: String,
    var enterpriseId: Int,
    var facePic: String,
    var facePicFile: UploadFile?,
    var id: Int,
    var idCardBackPic: String,
    var idCardBackPicFile: UploadFile?,
    var idCardFontPic: String,
    var idCardFontPicFile: UploadFile?,
    var licenseList: List<UploadFile>?,
    var idCardNo: String,
    var industry: Industry?,
    var mods: List<Any>,
    var neteaseAccid: String,
    var neteaseToken: String,
    var nickName: String,
    var realName: String,
    var refreshToken: String,
    var region: Region?,
    var userRole: String,
    var wxOpenId: String
)
