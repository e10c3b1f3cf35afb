/*
 * Uploads local files to a server as multipart forms and copies the server's metadata back onto
 * each file, and also deletes, renames and fetches attachment data through repositories. Uploads
 * run as RxHttp subscriptions kept in a CompositeDisposable that onCleared disposes. The other
 * calls run in viewModelScope through safeLaunch, so they end with the view model. Every method
 * reports back through success and error callbacks instead of observable state, and transport
 * failures use code -1.
 */
package com.obleren.contactspace.ui.project.vm

import android.content.Context
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.obleren.contactspace.base.BaseViewModel
import com.obleren.contactspace.common.Constant
import com.obleren.contactspace.data.api.file.request.RequestUploadAcceptance
import com.obleren.contactspace.data.api.file.request.RequestUploadAttachment
import com.obleren.contactspace.data.api.file.request.RequestUploadEmergency
import com.obleren.contactspace.data.api.file.response.FileUploadResponse
import com.obleren.contactspace.data.api.file.response.UploadAttachmentResponse
import com.obleren.contactspace.data.api.project.request.UploadFile
import com.obleren.contactspace.data.repository.AcceptanceRepository
import com.obleren.contactspace.data.repository.EmergencyRepository
import com.obleren.contactspace.data.repository.EnvironmentRepository
import com.obleren.contactspace.data.repository.FileRepository
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch
import org.jetbrains.anko.runOnUiThread
import rxhttp.wrapper.param.RxHttp
import java.io.File
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import io.reactivex.disposables.CompositeDisposable

class FileViewModel : BaseViewModel() {
    private val environmentRepository = EnvironmentRepository()
    /**
     * Holds every upload subscription started by uploadFiles so that a single dispose in onCleared
     * cancels them all.
     */
    private val uploads = CompositeDisposable()
    private val acceptanceRepository = AcceptanceRepository()
    private val emergencyRepository = EmergencyRepository()
    private val fileRepository = FileRepository()

    fun uploadFiles(
        context: Context,
        list: MutableList<UploadFile>,
        success: (MutableList<UploadFile>) -> Unit,
        error: (Int, String) -> Unit
    ) {
        // Counts only files the server accepted with code 200, and success fires when the count
        // equals list.size. With three files where one returns 500, the count stops at 2: error
        // runs once and success never runs. With an empty list no request starts and neither
        // callback runs.
        val uploadIndex = AtomicInteger(0)
        // All requests start at once and may finish in any order, so the counter is shared
        // atomically instead of relying on which file completes last.
        list.forEach { file ->
            uploads.add(RxHttp.postForm("${Constant.BASE_URL}api/sys/ossFile/upload")
                .add("accessToken", SPUtil.token)
                .add("fileModule", file.fileModule)
                .addHeader("Content-Type", "multipart/form-data")
                .addFile("file", File(file.uriPath))
                .asClass(FileUploadResponse::class.java)
                .timeout(15L, TimeUnit.MINUTES)
                .subscribe({
                    Log.i("uploadFile-->", "成功:$it")
                    if (it.code == 200) {
                        // Writes the server-assigned values into the caller's own UploadFile
                        // objects, so the list passed in is mutated in place.
                        file.id = it.data.id
                        file.fileSize = it.data.fileSize
                        file.fileType = it.data.fileType
                        file.fileUrl = it.data.fileUrl
                        file.insertTime = it.data.insertTime
                        file.originalName = it.data.originalName
                        if (uploadIndex.incrementAndGet() == list.size) {
                            //如果全部上传完成了，那么就进行重新排序，文件按名称排序
                            if (list.size > 1) {
                                // Sorts the same list in place by originalName once all uploads
                                // are done, so the order given to success need not match the input
                                // order.
                                list.sortWith(Comparator { o1, o2 ->
                                    compareValues(o1.originalName, o2.originalName)
                                })
                            }
                            // No scheduler is set on this request, so the result is posted to the
                            // UI thread before the callback runs.
                            context.runOnUiThread {
                                success(list)
                            }
                            Log.i("uploadFile-->", "上传完")
                        }
                    } else {
                        // The server answered but rejected the file. The counter is not advanced,
                        // and each rejected file calls error separately, so error can run more
                        // than once.
                        context.runOnUiThread {
                            error(it.code, it.msg)
                        }
                    }
                }, {
                    Log.i("uploadFile-->", "失败:$it")
                    context.runOnUiThread {
                        // Transport failures carry no server code, so -1 is reported with the
                        // file's name in the message.
                        error(-1, file.originalName + "上传失败")
                    }
                }))
        }
    }

    /** Uploads still running when the screen goes away are cancelled. */
    override fun onCleared() {
        uploads.dispose()
    }

    fun deleteFile(
        id: String,
        success: (UploadFile) -> Unit,
        error: (Int, String) -> Unit
    ) {
        // executeResponse routes the repository result to success or error. The second safeLaunch
        // block handles a thrown call as a network failure with code -1, and the methods below
        // follow the same pattern.
        viewModelScope.safeLaunch({
            fileRepository.deleteFile(id).executeResponse(success, error)
        }, {
            error(-1, "网络异常")
        })
    }

    fun renameFile(
        id: String,
        originalName: String,
        success: (UploadFile) -> Unit,
        error: (Int, String) -> Unit
    ) {
        viewModelScope.safeLaunch({
            fileRepository.renameFile(id, originalName).executeResponse(success, error)
        }, {
            error(-1, "网络异常")
        })
    }

    fun getUploadAttach(
        request: RequestUploadAttachment,
        success: (UploadAttachmentResponse) -> Unit,
        error: (Int, String) -> Unit
    ) {
        viewModelScope.safeLaunch({
            // This method and the two after it differ only in the repository and request type, and
            // all three return UploadAttachmentResponse.
            environmentRepository.getUploadAttach(request).executeResponse(success, error)
        }, {
            error(-1, "网络异常")
        })
    }

    fun getUploadAcceptance(
        request: RequestUploadAcceptance,
        success: (UploadAttachmentResponse) -> Unit,
        error: (Int, String) -> Unit
    ) {
        viewModelScope.safeLaunch({
            acceptanceRepository.getUploadAttach(request).executeResponse(success, error)
        }, {
            error(-1, "网络异常")
        })
    }

    fun getUploadEmergency(
        request: RequestUploadEmergency,
        success: (UploadAttachmentResponse) -> Unit,
        error: (Int, String) -> Unit
    ) {
        viewModelScope.safeLaunch({
            emergencyRepository.getUploadAttach(request).executeResponse(success, error)
        }, {
            error(-1, "网络异常")
        })
    }

}
