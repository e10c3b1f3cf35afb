/*
 * Runs a chat screen for one session whose id comes from the EXTRA_ACCOUNT extra and whose session
 * type and actions a subclass supplies. onCreate binds the views, builds one button per action,
 * registers two IM observers and requests history. Every message from history, from the observers
 * or sent from here goes through addMessage, which keeps the list ordered by time and replaces a
 * copy already present. A sent message is shown before it reaches the IM service, so its later
 * status update changes that row in place. onDestroy removes the observers, and onActivityResult
 * routes results back to the action whose index the request code carries.
 */
package com.obleren.contactspace.uikit.business.session.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.QueryDirectionEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.obleren.contactspace.R
import com.obleren.contactspace.uikit.business.session.actions.BaseAction
import com.obleren.contactspace.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.obleren.contactspace.view.MyToolBar

/**
 * A chat screen: the session's messages, an input with a send button and the session's actions.
 */
abstract class BaseMessageActivity : AppCompatActivity() {

    /**
     * Set once in onCreate from the launching intent. The subclasses use it as the peer account or
     * the team id.
     */
    lateinit var sessionId: String
        private set

    lateinit var toolbar: MyToolBar
    lateinit var btnInfo: TextView
    private lateinit var recyclerView: RecyclerView
    private lateinit var editText: EditText
    /**
     * Kept sorted by message time and handed to the adapter at construction. Only addMessage
     * changes it, in place, and it then tells the adapter which position changed.
     */
    private val messages = ArrayList<IMMessage>()
    private val adapter = BaseMultiItemFetchLoadAdapter(messages)
    /**
     * Filled from getActions() in onCreate. An action's index in this list is the index that
     * onActivityResult decodes from a request code.
     */
    private lateinit var actions: List<BaseAction>

    abstract fun getSessionType(): SessionTypeEnum

    abstract fun getActions(): List<BaseAction>

    /**
     * Keeps only messages with this screen's session id and session type, and drops all others.
     */
    private val incomingObserver = Observer<List<IMMessage>> { list ->
        list.filter { it.sessionId == sessionId && it.sessionType == getSessionType() }.forEach { addMessage(it) }
    }

    /**
     * A status change for a message already shown replaces its row through the same-message check
     * in addMessage.
     */
    private val statusObserver = Observer<IMMessage> { message ->
        if (message.sessionId == sessionId && message.sessionType == getSessionType()) addMessage(message)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.nim_message_activity)
        // A launch without the extra throws here. The start helpers of both subclasses put the
        // extra.
        sessionId = intent.getStringExtra(EXTRA_ACCOUNT)!!
        toolbar = findViewById(R.id.toolbar)
        btnInfo = findViewById(R.id.btnInfo)
        recyclerView = findViewById(R.id.messageListView)
        editText = findViewById(R.id.editTextMessage)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter

        findViewById<Button>(R.id.buttonSendMessage).setOnClickListener {
            val text = editText.text.toString()
            // Blank input, such as only spaces, sends nothing and leaves the field as typed.
            if (text.isBlank()) return@setOnClickListener
            sendMessage(MessageBuilder.createTextMessage(sessionId, getSessionType(), text))
            editText.setText("")
        }

        // Each action receives this activity and its position in the list before its button is
        // inflated and wired to onClick.
        actions = getActions()
        val actionsLayout = findViewById<LinearLayout>(R.id.actionsLayout)
        actions.forEachIndexed { index, action ->
            action.setContainer(this, index)
            val button = layoutInflater.inflate(R.layout.nim_message_action_item, actionsLayout, false)
            button.findViewById<ImageView>(R.id.actionIcon).setImageResource(action.iconResId)
            button.findViewById<TextView>(R.id.actionTitle).setText(action.titleId)
            button.setOnClickListener { action.onClick() }
            actionsLayout.addView(button)
        }

        // The observers are registered only after sessionId is set, because both compare against
        // it. They are unregistered in onDestroy.
        NIMClient.getService(MsgServiceObserve::class.java).observeReceiveMessage(incomingObserver, true)
        NIMClient.getService(MsgServiceObserve::class.java).observeMsgStatus(statusObserver, true)
        loadHistory()
    }

    private fun loadHistory() {
        // An empty message of this session with time 0 serves as the query anchor, and up to 100
        // older messages are requested.
        val anchor = MessageBuilder.createEmptyMessage(sessionId, getSessionType(), 0)
        NIMClient.getService(MsgService::class.java).queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, 100, true)
            .setCallback(object : RequestCallbackWrapper<List<IMMessage>>() {
                override fun onResult(code: Int, result: List<IMMessage>?, exception: Throwable?) {
                    // A null result adds nothing. Each returned message is merged through
                    // addMessage, so the order of the result does not affect the order of the
                    // list.
                    result?.forEach { addMessage(it) }
                }
            })
    }

    private fun addMessage(message: IMMessage) {
        // A message already in the list is found by isTheSame, as when a sent message's status
        // changes, and the newer copy replaces the row.
        val index = messages.indexOfFirst { it.isTheSame(message) }
        if (index >= 0) {
            messages[index] = message
            adapter.notifyItemChanged(index)
            return
        }
        // Walks back from the end past newer messages, so messages with equal times keep their
        // arrival order. Example: for times [10, 20, 30] and a new 25, at moves from 3 to 2 and
        // stops at 20, so 25 is inserted at index 2.
        var at = messages.size
        while (at > 0 && messages[at - 1].time > message.time) at--
        messages.add(at, message)
        adapter.notifyItemInserted(at)
        // Scrolls to the last row even when the insertion landed earlier in the list.
        recyclerView.scrollToPosition(messages.size - 1)
    }

    fun sendMessage(message: IMMessage) {
        // Adding before sending shows the message at once, and the status observer then updates
        // the same row.
        addMessage(message)
        NIMClient.getService(MsgService::class.java).sendMessage(message, false)
    }

    override fun onResume() {
        super.onResume()
        // While the screen is resumed, the IM service is told which session is on screen. onPause
        // clears this by passing null.
        NIMClient.getService(MsgService::class.java).setChattingAccount(sessionId, getSessionType())
    }

    override fun onPause() {
        NIMClient.getService(MsgService::class.java).setChattingAccount(null, getSessionType())
        super.onPause()
    }

    override fun onDestroy() {
        NIMClient.getService(MsgServiceObserve::class.java).observeReceiveMessage(incomingObserver, false)
        NIMClient.getService(MsgServiceObserve::class.java).observeMsgStatus(statusObserver, false)
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The high bits of the request code hold the action's index plus one, and the low 8 bits
        // hold the action's own code. For example, 0x203 decodes to index 1 and code 3. Codes
        // below 0x100 give index -1, and results other than RESULT_OK are not forwarded.
        val index = (requestCode shr 8) - 1
        if (resultCode == RESULT_OK && index in actions.indices) {
            actions[index].onActivityResult(requestCode and 0xff, resultCode, data)
        }
    }

    companion object {
        const val EXTRA_ACCOUNT = "account"
    }
}
