/*
 * Routes app start without showing a layout. On first launch it opens GuideActivity. For a
 * logged-in user it refreshes the token through WelcomeViewModel and then opens MainActivity.
 * Otherwise it opens MainActivity directly. Every branch finishes this activity.
 */
package com.obleren.contactspace.ui.welcome

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.obleren.contactspace.home.MainActivity
import com.obleren.contactspace.ui.welcome.vm.WelcomeViewModel
import com.obleren.contactspace.util.SPUtil
import com.obleren.contactspace.util.extensions.toast
import org.jetbrains.anko.startActivity

class WelcomeActivity : AppCompatActivity() {


    val viewModel: WelcomeViewModel by lazy {
        ViewModelProvider(this).get(WelcomeViewModel::class.java)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (SPUtil.isFirst) {//参数为是否是第一次启动
            startActivity<GuideActivity>()
            finish()
        } else {
            if (SPUtil.isLogin) {
                // A success carrying a null user leaves the stored user and IM credentials
                // unchanged, but MainActivity still opens.
                viewModel.refresh({
                    if (it != null) {
                        SPUtil.setUser(it)
                        SPUtil.isLogin = true
                        SPUtil.setIMAccount(it.neteaseAccid)
                        SPUtil.setIMToken(it.neteaseToken)
                    }
                    // When launched from a NetEase IM notification, passes "chat" to "session" so
                    // MainActivity can open the chat.
                    if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
                        startActivity<MainActivity>("chat" to "session")
                    } else {
                        startActivity<MainActivity>()
                    }
                    finish()
                }, {
                    // The expired-login case clears the stored user before continuing
                    // unauthenticated.
                    toast("身份已过期，请重新登录")
                    SPUtil.clearUser()
                    startActivity<MainActivity>()
                    finish()
                }, {
                    // Other failures only show the message and keep the stored login.
                    toast(it)
                    startActivity<MainActivity>()
                    finish()
                })
            } else {
                startActivity<MainActivity>()
                finish()
            }
        }
    }
}
