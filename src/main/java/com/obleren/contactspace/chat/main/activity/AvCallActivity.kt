/*
 * Runs one call screen from intent extras and the kit's delegate events. onCreate reads the
 * account, channel type and direction, sets MainApplication.avStatus and registers as a delegate.
 * It then either waits for an answer or places the call. onUserEnter starts the timer, and the
 * remote reject, hangup and timeout events go through end. onDestroy unregisters, hangs up and
 * clears the flag.
 */
package com.obleren.contactspace.chat.main.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.format.DateUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.ResponseCode
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType
import com.netease.yunxin.nertc.nertcvideocall.model.NertcVideoCall
import com.obleren.contactspace.MainApplication
import com.obleren.contactspace.R
import com.obleren.contactspace.uikit.business.uinfo.UserInfoHelper
import com.obleren.contactspace.uikit.common.ui.imageview.HeadImageView

/**
 * The 1:1 audio or video call with a friend through the call kit: started by AvChatAction to call out, or by the
 * kit (the UiService's screen) for a call in, which it shows with 接听 / 拒绝. Leaving the screen hangs up.
 */
class AvCallActivity : AppCompatActivity(), NertcVideoCall.CallingDelegate {
    private val kit = NertcVideoCall.sharedInstance()
    private var incoming = false
    private lateinit var tvState: TextView
    private lateinit var tvTime: TextView
    /**
     * The uptimeMillis at which both sides joined; the timer counts from here.
     */
    private var since = 0L
    private val tick = object : Runnable {
        override fun run() {
            // Whole seconds elapsed; for example, 75 000 ms gives 75 s, shown as "01:15".
            tvTime.text = DateUtils.formatElapsedTime((SystemClock.uptimeMillis() - since) / 1000)
            // Reposts itself every second until end or onDestroy removes it.
            tvTime.postDelayed(this, 1000)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.av_call_activity)
        val account = intent.getStringExtra(NertcVideoCall.EXTRA_ACCOUNT)
        // A missing extra counts as audio; only the VIDEO value starts a video call.
        val video = intent.getIntExtra(NertcVideoCall.EXTRA_CHANNEL_TYPE, ChannelType.AUDIO.value) == ChannelType.VIDEO.value
        incoming = intent.getBooleanExtra(NertcVideoCall.EXTRA_INCOMING, false)
        MainApplication.avStatus = true
        tvState = findViewById(R.id.tvState)
        tvTime = findViewById(R.id.tvTime)
        findViewById<HeadImageView>(R.id.ivHead).loadBuddyAvatar(account)
        findViewById<TextView>(R.id.tvName).text = UserInfoHelper.getUserName(account)
        kit.addDelegate(this)
        // On success, onUserEnter is run directly with the caller's account to switch the view to
        // the running call.
        findViewById<Button>(R.id.btnAccept).setOnClickListener { kit.accept(result("接听失败") { onUserEnter(account!!) }) }
        findViewById<Button>(R.id.btnReject).setOnClickListener {
            // Rejecting and hanging up close the screen at once, and onDestroy then calls hangup
            // again.
            kit.reject()
            finish()
        }
        findViewById<Button>(R.id.btnHangUp).setOnClickListener {
            kit.hangup()
            finish()
        }
        if (incoming) {
            tvState.text = if (video) "邀请你视频通话" else "邀请你语音通话"
            findViewById<View>(R.id.btnHangUp).visibility = View.GONE
        } else {
            tvState.text = if (video) "正在等待对方接受视频通话…" else "正在等待对方接受语音通话…"
            findViewById<View>(R.id.llAnswer).visibility = View.GONE
            // An outgoing call is placed as soon as the screen opens, and a failed request ends it
            // through result.
            kit.call(account, if (video) ChannelType.VIDEO else ChannelType.AUDIO, result("呼叫失败"))
        }
    }

    /** goes on when the kit's request succeeded; else the call ends with [failed] */
    private fun result(failed: String, then: () -> Unit = {}) = object : RequestCallbackWrapper<Void>() {
        override fun onResult(code: Int, result: Void?, exception: Throwable?) {
            // Any code other than RES_SUCCESS shows the failure text and closes the screen after
            // the delay.
            if (code == ResponseCode.RES_SUCCESS) then() else end(failed)
        }
    }

    /** both are in the call: the running time shows */
    override fun onUserEnter(account: String) {
        tvState.text = "通话中"
        findViewById<View>(R.id.llAnswer).visibility = View.GONE
        findViewById<View>(R.id.btnHangUp).visibility = View.VISIBLE
        tvTime.visibility = View.VISIBLE
        since = SystemClock.uptimeMillis()
        // Runs once now to show 00:00 and schedule the next tick.
        tick.run()
    }

    override fun onRejectByUserId(account: String) = end("对方已拒绝")

    override fun onUserHangup(account: String) = end("对方已挂断")

    /**
     * The text depends on direction: an incoming call went unanswered, or an outgoing one got no
     * reply.
     */
    override fun onCallTimeout() = end(if (incoming) "未接听，通话已结束" else "对方无应答")

    /** the call is over: its words show for a moment, then the screen closes */
    private fun end(text: String) {
        tvState.text = text
        tvTime.removeCallbacks(tick)
        // The text stays for 1.5 s before finish, whose onDestroy then hangs up.
        tvState.postDelayed({ finish() }, 1500)
    }

    override fun onDestroy() {
        kit.removeDelegate(this)
        // Hangs up on every exit, so leaving by Back or by the system also ends the call.
        kit.hangup()
        tvTime.removeCallbacks(tick)
        MainApplication.avStatus = false
        super.onDestroy()
    }

    companion object {
        /**
         * Used for outgoing calls only: with no incoming extra, the screen places the call itself.
         */
        fun startCallOther(context: Context, channelType: Int, account: String) {
            context.startActivity(
                Intent(context, AvCallActivity::class.java)
                    .putExtra(NertcVideoCall.EXTRA_ACCOUNT, account)
                    .putExtra(NertcVideoCall.EXTRA_CHANNEL_TYPE, channelType)
            )
        }
    }
}
