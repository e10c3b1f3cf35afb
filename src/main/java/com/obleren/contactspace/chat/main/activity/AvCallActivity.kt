package com.obleren.contactspace.chat.main.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType
import com.obleren.contactspace.MainApplication
import com.obleren.contactspace.R
import com.obleren.contactspace.uikit.business.uinfo.UserInfoHelper
import com.obleren.contactspace.uikit.common.ui.imageview.HeadImageView

/**
 * The 1:1 audio or video call with a friend; the call engine is a stand-in, so the call stays in
 * its calling state until hung up.
 */
class AvCallActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.av_call_activity)
        val account = intent.getStringExtra(EXTRA_ACCOUNT)
        val video = intent.getIntExtra(EXTRA_CHANNEL_TYPE, ChannelType.AUDIO.value) == ChannelType.VIDEO.value
        MainApplication.avStatus = true
        findViewById<HeadImageView>(R.id.ivHead).loadBuddyAvatar(account)
        findViewById<TextView>(R.id.tvName).text = UserInfoHelper.getUserName(account)
        findViewById<TextView>(R.id.tvState).text = if (video) "正在等待对方接受视频通话…" else "正在等待对方接受语音通话…"
        findViewById<Button>(R.id.btnHangUp).setOnClickListener { finish() }
    }

    override fun onDestroy() {
        MainApplication.avStatus = false
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_ACCOUNT = "account"
        private const val EXTRA_CHANNEL_TYPE = "channelType"

        fun startCallOther(context: Context, channelType: Int, account: String) {
            context.startActivity(
                Intent(context, AvCallActivity::class.java)
                    .putExtra(EXTRA_ACCOUNT, account)
                    .putExtra(EXTRA_CHANNEL_TYPE, channelType)
            )
        }
    }
}
