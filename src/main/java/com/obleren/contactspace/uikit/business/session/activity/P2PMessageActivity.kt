/*
 * Shows a one-to-one chat with the account passed to start. It reuses the base screen with the P2P
 * session type and image, file and call actions, and uses the contact's display name as the title.
 */
package com.obleren.contactspace.uikit.business.session.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.obleren.contactspace.chat.session.action.AvChatAction
import com.obleren.contactspace.chat.session.action.FileAction
import com.obleren.contactspace.uikit.business.session.actions.BaseAction
import com.obleren.contactspace.uikit.business.session.actions.ImageAction
import com.obleren.contactspace.uikit.business.uinfo.UserInfoHelper

/**
 * One-to-one chat.
 */
class P2PMessageActivity : BaseMessageActivity() {

    override fun getSessionType() = SessionTypeEnum.P2P

    /**
     * The order of this list fixes each action's index, which the base class uses to route
     * activity results.
     */
    override fun getActions(): List<BaseAction> = listOf(ImageAction(), FileAction(), AvChatAction())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after the base onCreate, which has already set sessionId and bound the toolbar.
        toolbar.setTitle(UserInfoHelper.getUserName(sessionId))
    }

    companion object {
        @JvmStatic
        fun start(context: Context, account: String) {
            context.startActivity(Intent(context, P2PMessageActivity::class.java).putExtra(EXTRA_ACCOUNT, account))
        }
    }
}
