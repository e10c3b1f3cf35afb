/*
 * Sends a task's contract files, amount and customer name to the repository's uploadContract on
 * viewModelScope. executeResponse passes the result to the caller's success or error callback. If
 * safeLaunch takes its error path, the error callback gets code -1 and a fixed message.
 */
package com.obleren.contactspace.ui.environment.business.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obleren.contactspace.data.api.environment.request.UploadFile
import com.obleren.contactspace.data.api.environment.response.ResponseUploadContract
import com.obleren.contactspace.data.repository.EnvironmentRepository
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch

class SignContractViewModel : ViewModel() {
    val repository = EnvironmentRepository()

    fun signContract(
        id: String,//任务id
        fileList: List<UploadFile>, //上传的图片路径和名字
        price: Double,//合同金额
        customer: String,//客户名称
        success: (ResponseUploadContract) -> Unit,
        error: (errorCode: Int, message: String?) -> Unit
    ) {
        // Because the scope belongs to the view model, an unfinished upload is cancelled when the
        // view model is cleared.
        viewModelScope.safeLaunch(
            block = {
                executeResponse(repository.uploadContract(id,fileList,price,customer),success,error)
            },
            error = {
                error.invoke(-1, "网络异常")
            }
        )
    }
}
