/*
 * Reads every response body after the request goes out and checks its code field with Gson,
 * without using up the body. On any path except refreshToken, code 1001 triggers a blocking
 * refresh through UserApi. If SPUtil.token changed and the original body was JSON, that body is
 * rebuilt with the new accessToken and sent once more. For the refresh path, the body is parsed as
 * BaseResponse<User>, and code 200 copies the returned accessToken into the stored SPUtil user.
 * Bodies that fail to parse go back to the caller unchanged.
 */
package com.obleren.contactspace.data.interceptor

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.obleren.contactspace.data.RetrofitFactory
import com.obleren.contactspace.data.api.BaseResponse
import com.obleren.contactspace.data.api.user.UserApi
import com.obleren.contactspace.data.api.user.request.RefreshTokenRequest
import com.obleren.contactspace.entity.User
import com.obleren.contactspace.util.SPUtil
import okhttp3.Interceptor
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import java.io.IOException
import java.nio.charset.Charset

class TokenInterceptor : Interceptor {

    override
    @Throws(IOException::class)
    fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val original = chain.proceed(request)
        var charSet: Charset = UTF8
        var response: BaseResponse<User>?
        val source = original.body!!.source()
        source.request(Long.MAX_VALUE) // Buffer the entire body.
        val buffer = source.buffer
        val contentType = original.body!!.contentType()
        if (contentType != null)
            // Uses the charset from the Content-Type header, falling back to UTF-8 when it names
            // none.
            charSet = contentType.charset(UTF8)!!
        // clone() copies the buffered bytes, so reading them here leaves the body readable for the
        // caller.
        val json = buffer.clone().readString(charSet)
        Log.i("WANT", "response body length: ${json.length}")
        response = try {
            // Only code is read on this path, so the raw class is enough; a JsonParseException
            // becomes null and the response passes through untouched.
            Gson().fromJson(json, BaseResponse::class.java) as BaseResponse<User>?
        } catch (e: JsonParseException) {
            null
        }
        if (response == null) return original
        // The check matches any path segment equal to refreshToken, not just the last one.
        if (!request.url.pathSegments.contains("refreshToken")) {
            // Code 1001 on any non-refresh call starts a blocking refresh. Once it stores a new
            // token, a JSON call is sent again with that token; otherwise the caller gets the 1001.
            if (response!!.code == 1001) {
                // Captured before the refresh so a changed token can be detected afterwards.
                val staleToken = SPUtil.token
                RetrofitFactory.createApi(UserApi::class.java).refresh(RefreshTokenRequest())
                    .execute()
                val body = request.body
                if (SPUtil.token != staleToken && body?.contentType()?.subtype == "json") {
                    // The request body is written into a fresh Buffer so it can be parsed as a
                    // JSON object and edited.
                    val json = JsonParser.parseString(Buffer().also { body.writeTo(it) }.readUtf8()).asJsonObject
                    // addProperty replaces any accessToken already in the body.
                    json.addProperty("accessToken", SPUtil.token)
                    // The first response is closed before the chain proceeds a second time.
                    original.close()
                    // newBuilder keeps URL and headers; the new body reuses the original content
                    // type.
                    return chain.proceed(request.newBuilder().method(request.method, json.toString().toRequestBody(body.contentType())).build())
                }
            }
            return original
        }

        response = try {
            // The TypeToken keeps the User type argument, so data is read as a User.
            Gson().fromJson(json, object : TypeToken<BaseResponse<User>>() {}.type)
        } catch (e: JsonParseException) {
            null
        }

            if (response == null || response.code == 1001) {
                return original
            }

        // A successful refresh saves the new access token and returns the refresh response.
        if (response.code == 200) {
            val user = SPUtil.user
            // Only accessToken on the stored user changes; the rest of the saved user is written
            // back as it was.
            user?.accessToken = response.data!!.accessToken
            SPUtil.user = user
            return original
        }
        return original
    }

    companion object {

        val UTF8: Charset = Charset.forName("UTF-8")
    }

}
