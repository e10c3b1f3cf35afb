package com.obleren.contactspace.chat.main.model

/**
 * 人员信息(同事、项目成员）
 */
class PersonInfo(
    var title: String,
    var name: String,
)
