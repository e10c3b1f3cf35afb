/*
 * Persists the login state, tokens, IM credentials and app choices in the private "zcah"
 * SharedPreferences, with objects stored as Gson JSON. Each property reads or writes its key
 * directly, with no in-memory copy kept here. The user setter also writes the token keys, and
 * clearing the user removes the login-related keys together. The functions at the end expose the
 * same properties under the names the renamed accessors leave free.
 */
package com.obleren.contactspace.util

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import com.obleren.contactspace.entity.ProjectCityListBean
import com.obleren.contactspace.entity.User

object SPUtil {
    /**
     * The preferences are opened on first access, so Utils.getApp() must already return a Context
     * by then.
     */
    private val sp: SharedPreferences by lazy { Utils.getApp().getSharedPreferences("zcah", Context.MODE_PRIVATE) }
    private val gson = Gson()


    /**
     * The JvmName renames stop the generated getter and setter from clashing with the explicit
     * getUser and setUser functions below.
     */
    @get:JvmName("getUserValue") @set:JvmName("setUserValue")
    var user: User?
        set(value) {
            if (value != null) {
                // core-ktx edit applies asynchronously, but later reads in this process see the
                // new values at once.
                sp.edit {
                    putString("user", gson.toJson(value))
                    // Blank tokens are skipped, so a stored token stays in place instead of being
                    // overwritten with an empty one.
                    if (value.accessToken.isNotBlank()) {
                        putString("token", value.accessToken)
                    }
                    if (value.refreshToken.isNotBlank()) {
                        putString("refreshToken", value.refreshToken)
                    }
                }
            } else {
                // Removes the user, the login flag, the token and the IM keys; refreshToken, city
                // and every other key are kept.
                sp.edit { remove("user").remove("isLogin").remove("token").remove("IMAccount").remove("IMToken") }
            }
        }
        get() {
            val data: String? = sp.getString("user", "")
            // A missing or blank entry gives null; otherwise the JSON is rebuilt into a User.
            return if (data.isNullOrBlank()) null else gson.fromJson(data, User::class.java)
        }

    fun clearUser() {
        user = null
    }

    //是否登录
    @get:JvmName("isLoginValue") @set:JvmName("setLoginValue")
    var isLogin: Boolean
        get() = sp.getBoolean("isLogin", false)
        set(value) {
            sp.edit { putBoolean("isLogin", value) }
        }

    //token
    fun getToken(): String {
        // The elvis operator covers getString's nullable return, so a missing value always comes
        // back as "".
        return sp.getString("token", "") ?: ""
    }

    fun getRefreshToken(): String {
        return sp.getString("refreshToken", "") ?: ""
    }

    //IM账号
    @get:JvmName("getIMAccountValue") @set:JvmName("setIMAccountValue")
    var IMAccount: String?
        get() = sp.getString("IMAccount", "")
        set(value) {
            sp.edit { putString("IMAccount", value) }
        }

    //IM密码
    @get:JvmName("getIMTokenValue") @set:JvmName("setIMTokenValue")
    var IMToken: String?
        get() = sp.getString("IMToken", "")
        set(value) {
            sp.edit { putString("IMToken", value) }
        }

    //选择的城市
    @get:JvmName("getCityValue") @set:JvmName("setCityValue")
    var city: String?
        get() = sp.getString("city", "")
        set(value) {
            sp.edit { putString("city", value) }
        }

    //第一次启动app
    var isFirst: Boolean
        get() = sp.getBoolean("isNewFirst", true)
        set(value) {
            // Stored under "isNewFirst", and reads default to true until false is written.
            sp.edit { putBoolean("isNewFirst", value) }
        }

    //第一次展示协议
    @get:JvmName("isFirstShowValue") @set:JvmName("setFirstShowValue")
    var isFirstShow: Boolean
        get() = sp.getBoolean("isShowAgreement", true)
        set(value) {
            // Stored under "isShowAgreement", and reads default to true.
            sp.edit { putBoolean("isShowAgreement", value) }
        }

    //录像
    @get:JvmName("getMonitorSchemeValue") @set:JvmName("setMonitorSchemeValue")
    var monitorScheme: String?
        get() = sp.getString("monitorScheme", "")
        set(value) {
            sp.edit { putString("monitorScheme", value) }
        }

    //文件
    @get:JvmName("getFileListValue") @set:JvmName("setFileListValue")
    var fileList: Set<String>?
        get() = sp.getStringSet("fileList", HashSet())
        set(value) {
            // Passing null removes the key, after which the getter returns an empty set.
            sp.edit { putStringSet("fileList", value) }
        }

    //全部项目
    @get:JvmName("getProjectCityListValue") @set:JvmName("setProjectCityListValue")
    var projectCityList: ProjectCityListBean?
        get() {
            val data: String? = sp.getString("projectCityList", "")
            // A missing or empty value gives null; any other stored text is parsed by Gson as a
            // ProjectCityListBean.
            return if (data.isNullOrEmpty()) null else gson.fromJson(data, ProjectCityListBean::class.java)
        }
        set(value) {
            if (value != null) {
                sp.edit { putString("projectCityList", gson.toJson(value)) }
            } else {
                sp.edit { remove("projectCityList") }
            }
        }

    // Java-style accessors, as callers use them next to the property syntax.
    fun getUser() = user
    fun setUser(value: User?) { user = value }
    fun isLogin() = isLogin
    fun setLogin(value: Boolean) { isLogin = value }
    fun isFirstShow() = isFirstShow
    fun setFirstShow(value: Boolean) { isFirstShow = value }
    fun setIMAccount(value: String?) { IMAccount = value }
    fun setIMToken(value: String?) { IMToken = value }
    fun getCity() = city
    fun setCity(value: String?) { city = value }
    fun getMonitorScheme() = monitorScheme
    fun setMonitorScheme(value: String?) { monitorScheme = value }
    fun getFileList() = fileList
    fun setFileList(value: Set<String>?) { fileList = value }
    fun getProjectCityList() = projectCityList
    /**
     * These compile to getImAccount and getImToken, which differ from the renamed
     * getIMAccountValue and getIMTokenValue accessors.
     */
    val imAccount get() = IMAccount
    val imToken get() = IMToken
    /**
     * Renamed because the default names, getToken and getRefreshToken, are already declared above.
     */
    @get:JvmName("tokenValue") val token get() = getToken()
    @get:JvmName("refreshTokenValue") val refreshToken get() = getRefreshToken()
}
