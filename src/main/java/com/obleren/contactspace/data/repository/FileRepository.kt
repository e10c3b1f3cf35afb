/*
 * Uploads, deletes and renames files through a lazily created Retrofit FileApi, running every
 * network call on the IO dispatcher with the token read from SPUtil at the moment of the call. The
 * single uploads send the token and a type as text/plain bodies and the file as one multipart
 * part. The two batch methods call those single uploads in list order and switch to the Main
 * dispatcher for every callback. In a batch, a non-200 response is only reported and the loop
 * continues, while a thrown exception stops the loop and replaces the final success callback with
 * an error.
 */
package com.obleren.contactspace.data.repository

import android.util.Log
import com.obleren.contactspace.data.RetrofitFactory
import com.obleren.contactspace.data.api.BaseResponse
import com.obleren.contactspace.data.api.file.FileApi
import com.obleren.contactspace.data.api.file.request.RequestDeleteFile
import com.obleren.contactspace.data.api.file.request.RequestRenameFile
import com.obleren.contactspace.data.api.file.response.SingleUploadResponse
import com.obleren.contactspace.data.api.file.response.UserInfoUploadResponse
import com.obleren.contactspace.data.api.project.request.UploadFile
import com.obleren.contactspace.entity.Task
import com.obleren.contactspace.util.SPUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

class FileRepository {

    /**
     * Built on first access and reused for every later call on this repository.
     */
    val api: FileApi by lazy {
        RetrofitFactory.createApi(FileApi::class.java)
    }

    suspend fun uploadInfoFile(type: String, file: File): BaseResponse<UserInfoUploadResponse> {
        return withContext(Dispatchers.IO) {
            with(MultipartBody.Builder()) {
                addFormDataPart("type", type)
                addFormDataPart("accessToken", SPUtil.token)
                addFormDataPart("files", file.name, file.asRequestBody("multipart/form-data".toMediaType()))
            }
            // The request that is sent carries the file under the part name "files", with the
            // token and type as separate plain-text bodies.
            api.uploadInfoFile(
                token = SPUtil.token.toRequestBody("text/plain".toMediaType()),
                type = type.toRequestBody("text/plain".toMediaType()),
                file = MultipartBody.Part.createFormData("files", file.name, file.asRequestBody("multipart/form-data".toMediaType()))
            )
        }
    }

    suspend fun uploadFile(fileModule: String, file: File): BaseResponse<SingleUploadResponse> {
        return withContext(Dispatchers.IO) {
            with(MultipartBody.Builder()) {
                addFormDataPart("fileModule", fileModule)
                addFormDataPart("accessToken", SPUtil.token)
                addFormDataPart("file", file.name, file.asRequestBody("multipart/form-data".toMediaType()))
            }
            // Same as uploadInfoFile except the file part is named "file" and fileModule goes in
            // as the type argument.
            api.uploadFile(
                token = SPUtil.token.toRequestBody("text/plain".toMediaType()),
                type = fileModule.toRequestBody("text/plain".toMediaType()),
                file = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("multipart/form-data".toMediaType()))
            )
        }
    }


    /**
     * Per task, start fires before the upload, then next on code 200 or error(msg) otherwise. For
     * example, with three tasks where the second gets code 500, the callbacks are start, next,
     * start, error, start, next, over.
     */
    suspend fun multiUploadFile(
        list: List<Task>,
        start: (Task) -> Unit,
        next: (Task, UserInfoUploadResponse) -> Unit,
        over: () -> Unit,
        error: (String) -> Unit
    ) {
        withContext(Dispatchers.IO) {
            Log.i("WANT", "LEN:${list.size}")
            // Set only when an upload throws; null after the loop means it ran through every task.
            var errTask: Task? = null
            for (t in list) {
                Log.i("WANT", "${t.name}:${t.type}")
                withContext(Dispatchers.Main) {
                    start.invoke(t)
                }
                // A failed response is reported and the loop goes on; an exception stops it
                try {
                    val response = uploadInfoFile(t.type, t.file)
                    if (response.code == 200) {
                        withContext(Dispatchers.Main) {
                            next.invoke(t, response.data)
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            error.invoke(response.msg)
                        }
                    }
                } catch (e: Exception) {
                    errTask = t
                    break
                }
            }
            // over still fires after non-200 failures, because only exceptions set errTask.
            if (errTask == null) {
                withContext(Dispatchers.Main) {
                    over.invoke()
                }
            } else {
                withContext(Dispatchers.Main) {
                    // The message is the failing file's name followed by fixed text.
                    error.invoke("${errTask.file.name}上传失败")
                }
            }
        }
    }

    /**
     * next fires before each item and again after a successful upload, with the item's fields
     * already replaced. over receives the same list, whose items have been changed in place.
     */
    suspend fun multiUploadFile2(
        list: List<UploadFile>,
        next: (UploadFile) -> Unit,
        over: (List<UploadFile>) -> Unit,
        error: (Int, String) -> Unit
    ) {
        withContext(Dispatchers.IO) {
            Log.i("WANT", "LEN:${list.size}")
            // Holds the item whose upload threw; null means every item was processed.
            var errItem: UploadFile? = null
            for (f in list) {
                Log.i("WANT", f.originalName)
                withContext(Dispatchers.Main) {
                    next.invoke(f)
                }
                // Only files without a URL yet are uploaded
                try {
                    // Items that already have a fileUrl get only the first next call and are not
                    // sent again.
                    if (f.fileUrl.isBlank()) {
                        // uriPath is used directly as a local file path.
                        val response = uploadFile(f.fileModule, File(f.uriPath))
                        if (response.code == 200) {
                            withContext(Dispatchers.Main) {
                                // The server's values overwrite the local item on the Main
                                // dispatcher, before next sees it.
                                f.id = response.data.id
                                f.fileSize = response.data.fileSize
                                f.fileType = response.data.fileType
                                f.fileUrl = response.data.fileUrl
                                f.insertTime = response.data.insertTime
                                f.originalName = response.data.originalName
                                next.invoke(f)
                            }
                        } else {
                            withContext(Dispatchers.Main) {
                                // The server's own code is passed on, so the caller can tell it
                                // apart from the -1 used after an exception.
                                error.invoke(response.code, response.msg)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    errItem = f
                    break
                }
            }
            if (errItem == null) {
                withContext(Dispatchers.Main) {
                    over.invoke(list)
                }
            } else {
                withContext(Dispatchers.Main) {
                    error.invoke(-1, "${errItem.originalName}上传失败")
                }
            }
        }
    }

    /**
     * Returns whatever api.deleteFile returns, computed on the IO dispatcher.
     */
    suspend fun deleteFile(id: String) = withContext(Dispatchers.IO) {
        api.deleteFile(RequestDeleteFile(
            accessToken = SPUtil.token,
            id = id
        ))
    }

    /**
     * Sends the file id and the new name together with the current token.
     */
    suspend fun renameFile(id: String, originalName: String) = withContext(Dispatchers.IO) {
        api.renameFile(RequestRenameFile(
            accessToken = SPUtil.token,
            id = id,
            originalName = originalName
        ))
    }

}
