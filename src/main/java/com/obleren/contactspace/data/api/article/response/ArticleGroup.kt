/*
 * Holds the group linked to an article, with its member list, announcement, owner and member
 * count; ArticleDetailResponse carries it as a nullable field.
 */
package com.obleren.contactspace.data.api.article.response

data class ArticleGroup(
    var announcement: String,
    var articleId: Int,
    var createUser: Int,
    var groupUsers: List<GroupUser>,
    var id: Int,
    var insertTime: String,
    var owner: String,
    var teamId: String,
    var title: String,  //群组名称
    var updateTime: String,
    var groupUserNum: Int   //群组成员人数
)
