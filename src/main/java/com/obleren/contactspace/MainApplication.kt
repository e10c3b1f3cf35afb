/*
 * Sets up the app process. It is its own ViewModelStoreOwner, so view models obtained through
 * mProvider sit in one store for as long as the process lives. onCreate installs the Google emoji
 * set, gives NimCache the context and then calls SessionHelper.init, in that order.
 */
package com.obleren.contactspace

import com.obleren.contactspace.chat.config.NimCache
import com.obleren.contactspace.chat.session.SessionHelper
import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.vanniktech.emoji.EmojiManager
import com.vanniktech.emoji.google.GoogleEmojiProvider

/** Application: holds the application-scoped view models ([mProvider]) and sets up libraries. */
class MainApplication : Application(), ViewModelStoreOwner {

    private val appViewModelStore = ViewModelStore()

    val mProvider: ViewModelProvider by lazy {
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(this))
    }

    override fun getViewModelStore(): ViewModelStore = appViewModelStore

    override fun onCreate() {
        super.onCreate()
        EmojiManager.install(GoogleEmojiProvider())
        NimCache.setContext(this)
        SessionHelper.init()
    }

    companion object {
        //是否在音视频通话中
        var avStatus = false
    }
}
