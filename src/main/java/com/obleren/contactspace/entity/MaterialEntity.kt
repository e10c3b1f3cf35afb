package com.obleren.contactspace.entity

import com.obleren.contactspace.data.api.environment.request.UploadFile

//选择上传的材料文件 id 为材料id name 为名称 data 为上传文件
data class MaterialEntity(var id:Int,var name :String,var data:MutableList<UploadFile>)
