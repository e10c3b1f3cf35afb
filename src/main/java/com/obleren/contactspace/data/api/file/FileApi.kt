/*
 * Declares Retrofit suspend endpoints for the file service, all sent as POST and each answered
 * with a BaseResponse around a typed payload. The two upload calls are multipart: a token part and
 * a category part go along with the file part. Delete and rename send a single request object as
 * the body.
 */
package com.obleren.contactspace.data.api.file

import com.obleren.contactspace.data.api.BaseResponse
import com.obleren.contactspace.data.api.file.request.RequestDeleteFile
import com.obleren.contactspace.data.api.file.request.RequestRenameFile
import com.obleren.contactspace.data.api.file.response.SingleUploadResponse
import com.obleren.contactspace.data.api.file.response.UserInfoUploadResponse
import com.obleren.contactspace.data.api.project.request.UploadFile

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * 文件相关的网络接口
 */
interface FileApi {

    /**
     * 上传用户信息文件
     */
    @Multipart
    @POST("file/upload")
    suspend fun uploadInfoFile(
        @Part("accessToken") token: RequestBody,
        @Part("type") type: RequestBody,
        @Part file: MultipartBody.Part
    ): BaseResponse<UserInfoUploadResponse>

    /**
     * The second part goes out under the name "fileModule", whatever the Kotlin parameter is
     * called.
     */
    @Multipart
    @POST("sys/ossFile/upload")
    suspend fun uploadFile(
        @Part("accessToken") token: RequestBody,
        @Part("fileModule") type: RequestBody,
        @Part file: MultipartBody.Part
    ): BaseResponse<SingleUploadResponse>

    /**
     * The response payload is read as an UploadFile record.
     */
    @POST("sys/ossFile/delete")
    suspend fun deleteFile(
        @Body request: RequestDeleteFile
    ): BaseResponse<UploadFile>

    /**
     * This returns the same UploadFile payload type as delete.
     */
    @POST("sys/ossFile/updateNameById")
    suspend fun renameFile(
        @Body request: RequestRenameFile
    ): BaseResponse<UploadFile>
}
