package com.obleren.contactspace.entity

import java.io.File

/**
 * 下载任务类
 * @property type String 类型：escort-护理协议
 * @property name String 名称
 * @property file File 文件路径
 */
data class Task(
    val type: String,
    val name: String,
    val file: File,
)
