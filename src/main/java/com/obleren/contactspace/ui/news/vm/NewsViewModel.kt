/*
 * Wraps the article, comment and group requests of the news detail screen in callback form. Each
 * request method hands viewModelScope to safeLaunch, which ties the call to this ViewModel's
 * lifetime, and executeResponse routes the server result to success or error. The fallback lambda
 * given to safeLaunch reports a failed call as code -1 with 网络异常, or as that bare message for the
 * group methods. Callers get nothing back and must act inside the callbacks. getImageUri is the
 * exception: it writes a file synchronously and returns a content uri.
 */
package com.obleren.contactspace.ui.news.vm

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import com.obleren.contactspace.base.BaseViewModel
import com.obleren.contactspace.data.api.article.response.ArticleDetailResponse
import com.obleren.contactspace.data.api.comment.request.CommentDto
import com.obleren.contactspace.data.api.comment.response.CommentItem
import com.obleren.contactspace.data.api.comment.response.CommentListResponse
import com.obleren.contactspace.data.repository.ArticleRepository
import com.obleren.contactspace.data.repository.ChatRepository
import com.obleren.contactspace.ui.news.repository.CommentRepository
import com.obleren.contactspace.util.extensions.executeResponse
import com.obleren.contactspace.util.extensions.safeLaunch
import java.io.File
import java.io.FileOutputStream

/**
 * 资讯详情：the article, favouring it, its comments and its discussion group.
 */
class NewsViewModel : BaseViewModel() {

    /**
     * Each repository is created once per ViewModel and shared by all of its calls.
     */
    private val articleRepository = ArticleRepository()
    private val commentRepository = CommentRepository()
    private val chatRepository = ChatRepository()

    fun getArticleDetail(id: Int, success: (ArticleDetailResponse?) -> Unit, error: (Int, String) -> Unit) {
        safeLaunch(viewModelScope, {
            executeResponse(articleRepository.getArticleDetail(id), success, error)
        }, {
            error(-1, "网络异常")
        })
    }

    fun favorite(id: Int, success: (Any?) -> Unit, error: (Int, String) -> Unit) {
        safeLaunch(viewModelScope, {
            executeResponse(articleRepository.favorite(id), success, error)
        }, {
            error(-1, "网络异常")
        })
    }

    fun cancelFavorite(id: Int, success: (Any?) -> Unit, error: (Int, String) -> Unit) {
        safeLaunch(viewModelScope, {
            executeResponse(articleRepository.cancelFavorite(id), success, error)
        }, {
            error(-1, "网络异常")
        })
    }

    fun getCommentList(id: Int, page: Int, success: (CommentListResponse?) -> Unit, error: (Int, String) -> Unit) {
        safeLaunch(viewModelScope, {
            executeResponse(commentRepository.getCommentList(id, page), success, error)
        }, {
            error(-1, "网络异常")
        })
    }

    fun sendComment(id: Int, content: String, success: (CommentItem?) -> Unit, error: (Int, String) -> Unit) {
        safeLaunch(viewModelScope, {
            executeResponse(commentRepository.sendComment(id, content), success, error)
        }, {
            error(-1, "网络异常")
        })
    }

    fun sendComment(comment: CommentDto, success: (CommentItem?) -> Unit, error: (Int, String) -> Unit) {
        // Only articleId and content are forwarded, and a null content is sent as an empty string.
        // For example, a dto with article id 7 and null content posts an empty comment to article
        // 7.
        sendComment(comment.articleId, comment.content ?: "", success, error)
    }

    /** Creates the article's group on the server; success gets the IM team id. */
    fun createGroup(id: Int, title: String, announcement: String, success: (String) -> Unit, error: (String) -> Unit) {
        safeLaunch(viewModelScope, {
            // Success receives only the response's team id. The server's error code is dropped, so
            // both server errors and the network fallback reach error as a bare message.
            executeResponse(chatRepository.createGroup(id, title, announcement), { success(it.teamId) }, { _, msg -> error(msg) })
        }, {
            error("网络异常")
        })
    }

    /** true once the server sees the user in the team tid. */
    fun dealResult(tid: String, success: (Boolean) -> Unit, error: (Int, String) -> Unit) {
        safeLaunch(viewModelScope, {
            // The Boolean from the server goes to success unchanged, and the caller decides what a
            // false means for it.
            executeResponse(chatRepository.dealResult(tid), success, error)
        }, {
            error(-1, "网络异常")
        })
    }

    /** success gets the team id to apply to; joined is called when the user is already a member. */
    fun joinGroup(groupId: String, success: (String) -> Unit, joined: () -> Unit, error: (String) -> Unit) {
        safeLaunch(viewModelScope, {
            executeResponse(chatRepository.joinGroup(groupId), {
                // The joined flag picks exactly one callback: true calls joined with no id, and
                // false passes the team id on to success.
                if (it.joined) joined() else success(it.teamId)
            }, { _, msg -> error(msg) })
        }, {
            error("网络异常")
        })
    }

    /** Saves the share picture in the cache and gives its content uri. */
    fun getImageUri(context: Context, bitmap: Bitmap, name: String): Uri {
        val file = File(context.cacheDir, "$name.png")
        // use closes the stream even if compress throws. PNG is lossless, so the 100 only fills
        // the quality argument. A second call with the same name overwrites the earlier file.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The authority must belong to a FileProvider whose paths cover cacheDir; otherwise
        // getUriForFile throws IllegalArgumentException.
        return FileProvider.getUriForFile(context, "${context.packageName}.fileProvider", file)
    }
}
