package com.obleren.contactspace.util

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import com.obleren.contactspace.entity.ProjectCityListBean
import com.obleren.contactspace.entity.User

object SPUtil {
    /**
     * Lazy, so Utils.getApp() is only needed on first access.
     */
    private val sp: SharedPreferences by lazy { Utils.getApp().getSharedPreferences("zcah", Context.MODE_PRIVATE) }
    private val gson = Gson()


    var user: User?
        set(value) {
            if (value != null) {
                sp.edit {
                    putString("user", gson.toJson(value))
                    // Blank tokens leave the previously stored token values in place.
                    if (value.accessToken.isNotBlank()) {
                        putString("token", value.accessToken)
                    }
                    if (value.refreshToken.isNotBlank()) {
                        putString("refreshToken", value.refreshToken)
                    }
                }
            } else {
                // Clearing drops the user, login flag, token and IM keys. refreshToken, city and
                // the first-run flags are not removed.
                sp.edit { remove("user").remove("isLogin").remove("token").remove("IMAccount").remove("IMToken") }
            }
        }
        get() {
            val data: String? = sp.getString("user", "")
            // Blank stored JSON reads back as no user.
            return if (data.isNullOrBlank()) null else gson.fromJson(data, User::class.java)
        }

    fun clearUser() {
        user = null
    }

    //是否登录
    var isLogin: Boolean
        get() = sp.getBoolean("isLogin", false)
        set(value) {
            sp.edit { putBoolean("isLogin", value) }
        }

    //token
    fun getToken(): String {
        // Stored apart from the user JSON, so it can hold an older token if a later user had a
        // blank accessToken.
        return sp.getString("token", "") ?: ""
    }

    fun getRefreshToken(): String {
        return sp.getString("refreshToken", "") ?: ""
    }

    //IM账号
    var IMAccount: String?
        get() = sp.getString("IMAccount", "")
        set(value) {
            sp.edit { putString("IMAccount", value) }
        }

    //IM密码
    var IMToken: String?
        get() = sp.getString("IMToken", "")
        set(value) {
            sp.edit { putString("IMToken", value) }
        }

    //选择的城市
    var city: String?
        get() = sp.getString("city", "")
        set(value) {
            sp.edit { putString("city", value) }
        }

    //第一次启动app
    var isFirst: Boolean
        get() = sp.getBoolean("isNewFirst", true)
        set(value) {
            sp.edit { putBoolean("isNewFirst", value) }
        }

    //第一次展示协议
    var isFirstShow: Boolean
        get() = sp.getBoolean("isShowAgreement", true)
        set(value) {
            sp.edit { putBoolean("isShowAgreement", value) }
        }

    //录像
    var monitorScheme: String?
        get() = sp.getString("monitorScheme", "")
        set(value) {
            sp.edit { putString("monitorScheme", value) }
        }

    //文件
    var fileList: Set<String>?
        get() = sp.getStringSet("fileList", HashSet())
        set(value) {
            sp.edit { putStringSet("fileList", value) }
        }

    //全部项目
    var projectCityList: ProjectCityListBean?
        get() {
            val data: String? = sp.getString("projectCityList", "")
            return if (data.isNullOrEmpty()) null else gson.fromJson(data, ProjectCityListBean::class.java)
        }
        set(value) {
            if (value != null) {
                sp.edit { putString("projectCityList", gson.toJson(value)) }
            } else {
                sp.edit { remove("projectCityList") }
            }
        }
}
