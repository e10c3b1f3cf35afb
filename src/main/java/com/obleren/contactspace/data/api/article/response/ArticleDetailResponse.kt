package com.obleren.contactspace.data.api.article.response

/**
 * Only articleGroup is nullable, so callers must handle an article without a group; the state
 * fields arrive as strings.
 */
data class ArticleDetailResponse(
    var id: Int,
    var title: String,
    var content: String,    //内容
    var favoriteNum: Int,   //文章收藏数量
    var readingNum: Int,    //文章阅读数量
    var commentNum: Int,    //文章评论数量
    var imgPath: String,    //文章封面
    var articleGroup: ArticleGroup?,    //文章群组
    var createUser: Int,    //创建人
    var insertTime: String,
    var openingComments: String,    //文章开场评论
    var favorite: Boolean,  //文章收藏状态
    var articleState: String,   //文章状态
    var chatStatus: String, //文章聊天状态
    var ceilingState: String,   //文章置顶状态
    var updateTime: String
)
