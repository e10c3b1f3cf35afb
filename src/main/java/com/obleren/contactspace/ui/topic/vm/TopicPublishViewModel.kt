/*
 * Runs topic and file repository calls as coroutines on viewModelScope through safeLaunch, and
 * reports each outcome through callbacks supplied by the caller rather than through observable
 * state. Each public method starts its own launch, and the methods share only the two
 * repositories.
 */
package com.obleren.contactspace.ui.topic.vm

import androidx.lifecycle.viewModelScope
import com.obleren.contactspace.base.BaseViewModel
import com.obleren.contactspace.data.api.file.response.UserInfoUploadResponse
import com.obleren.contactspace.data.api.topic.response.DiscussPublishResponse
import com.obleren.contactspace.data.api.topic.response.TopicPublishResponse
import com.obleren.contactspace.data.repository.FileRepository
import com.obleren.contactspace.data.repository.TopicRepository
import com.obleren.contactspace.entity.Task
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch
import java.io.File

class TopicPublishViewModel : BaseViewModel() {

    private val repository = TopicRepository()
    private val fileRepository = FileRepository()

    /**
     * 发布专题
     */
    fun publishTopic(title: String,
                     type:String,
                     content:String,
                     fileType: String = "",
                     fileList: List<Long> = emptyList(),
                     success:(data: TopicPublishResponse)->Unit,
                     wait: () -> Unit,
                     error:(code: Int, exception: String)->Unit){
        safeLaunch(viewModelScope,{
            val response = repository.publishTopic(title, type, content, fileType, fileList)
            // A 200 code passes the response data to success, 2405 calls wait with no data, and
            // any other code goes to error with the server's code and message.
            if (response.code == 200) {
                success(response.data)
            } else if (response.code == 2405) {
                wait()
            }else {
                error(response.code, response.msg)
            }
        },{
            // The failure block of safeLaunch reports -1 with a fixed message, so callers can tell
            // it apart from codes returned by the server.
            error(-1, "网络异常")
        })
    }

    /**
     * 发布讨论
     */
    fun publishDiscuss(topicId: String,
                       content:String,
                       fileType: String = "",
                       fileList: List<Long> = emptyList(),
                       success: (data: DiscussPublishResponse)->Unit,
                       error: (code: Int, exception: String)->Unit){
        safeLaunch(viewModelScope,{
            // Status handling is left to executeResponse, so unlike publishTopic there is no
            // separate wait branch here.
            executeResponse(repository.publishDiscuss(topicId,content,fileType, fileList),success,error)
        },{
            error(-1, "网络异常")
        })
    }

    /**
     * 多文件上传
     */
    fun uploadFiles(files: List<Task>,
                    success: (map:MutableMap<String,UserInfoUploadResponse>)->Unit,
                    error: (exception:String)->Unit){
        // A new map is made on each call and keyed by task name, so a later task with the same
        // name overwrites the earlier result; this same mutable map is handed to success.
        val resultList = mutableMapOf<String,UserInfoUploadResponse>()
        safeLaunch(viewModelScope, {
            fileRepository.multiUploadFile(files,{
                //上传中
            },{ task, result ->
                //上传成功
                resultList[task.name] = result
            },{
                //全部上传成功
                success(resultList)
            },{
                //任务失败
                error(it)
            })
        })
    }

    fun uploadVideo(file: File, success: (data: UserInfoUploadResponse)->Unit ,error: (code: Int, exception: String)->Unit){
        safeLaunch(viewModelScope, {
            // The single file is uploaded under the fixed type "video".
            executeResponse(fileRepository.uploadInfoFile("video",file),success,error)
        },{
            error(-1, "网络异常")
        })
    }

}
