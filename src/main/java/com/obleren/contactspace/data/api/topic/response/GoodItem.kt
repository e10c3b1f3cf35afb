/*
 * One like entry: the account, avatar, names and phone of who liked, and when.
 */
package com.obleren.contactspace.data.api.topic.response

data class GoodItem(
    var id: Int,
    var userId: Int,
    var accId: String,
    var avatar: String,
    var nickName: String,
    var cellPhone: String,
    var insertTime: String
)
