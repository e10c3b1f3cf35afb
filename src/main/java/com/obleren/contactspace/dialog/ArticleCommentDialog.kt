package com.obleren.contactspace.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.vanniktech.emoji.EmojiEditText
import com.vanniktech.emoji.EmojiPopup
import com.obleren.contactspace.R
import com.obleren.contactspace.ui.welcome.DepthPageTransformer

/**
 * 文章评论输入框: a bottom input with emoji keyboard. Send passes the text to the listener; the
 * dialog stays open until the caller dismisses it.
 */
class ArticleCommentDialog : DialogFragment() {

    companion object {
        /**
         * The hint is kept in the arguments, so it survives the fragment being recreated.
         */
        fun createDialog(hint: String): ArticleCommentDialog {
            val dialog = ArticleCommentDialog()
            val bundle = Bundle()
            bundle.putString("data", hint)
            dialog.arguments = bundle
            return dialog
        }
    }

    private var listener: OnReplySendListener? = null
    private var sendListener: ((Any?, String?, List<String>?) -> Unit)? = null
    private var emojiEditText: EmojiEditText? = null
    private lateinit var btnEmoji: ImageView
    private lateinit var btnSend: TextView
    private lateinit var emojiMenu: EmojiPopup

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity(), R.style.ArticleReplyDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = View.inflate(activity, R.layout.dialog_article_reply_input, null)
        init(view)
        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(true)
        val window = dialog.window
        val attributes = window?.attributes
        attributes?.apply {
            gravity = Gravity.BOTTOM
            dimAmount = 0f
            width = WindowManager.LayoutParams.MATCH_PARENT
            // Full height, so a tap beside the input lands on rootLayout, which dismisses.
            height = WindowManager.LayoutParams.MATCH_PARENT
        }
        window?.attributes = attributes
        initEmoji(view)
        return dialog
    }

    private fun init(view: View) {
        view.findViewById<FrameLayout>(R.id.rootLayout).setOnClickListener {
            dismiss()
        }
        btnSend = view.findViewById(R.id.btnSend)
        btnSend.isEnabled = false
        val editText: EmojiEditText = view.findViewById(R.id.emojiEditText)
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Blank input disables sending and greys out the button.
                btnSend.isEnabled = !s.isNullOrBlank()
                btnSend.setTextColor(resources.getColor(if (s.isNullOrBlank()) R.color.gray9 else R.color.lightGreen))
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        editText.hint = arguments?.getString("data") ?: "请发表你的观点"
        emojiEditText = editText
        btnEmoji = view.findViewById(R.id.btnEmoji)
        btnEmoji.setOnClickListener {
            emojiMenu.toggle()
        }
        btnSend.setOnClickListener {
            val content = editText.text.toString()
            listener?.onSend(content)
            // The input has no attachments, so files is always null.
            sendListener?.invoke(this, content, null)
        }
    }

    private fun initEmoji(view: View) {
        emojiMenu = EmojiPopup.Builder
            .fromRootView(view)
            .setOnEmojiPopupShownListener { btnEmoji.setImageResource(R.drawable.icon_keyboard) }
            .setOnEmojiPopupDismissListener { btnEmoji.setImageResource(R.drawable.icon_emoji) }
            // Closing the soft keyboard closes the whole input.
            .setOnSoftKeyboardCloseListener { dismiss() }
            .setKeyboardAnimationStyle(R.style.emoji_fade_animation_style)
            .setPageTransformer(DepthPageTransformer())
            .build(emojiEditText!!)
    }

    fun setOnReplySendListener(l: OnReplySendListener) {
        listener = l
    }

    /**
     * The lambda gets the dialog, the text and the attached files (always null here).
     */
    fun setOnReplySendListener(l: (Any?, String?, List<String>?) -> Unit) {
        sendListener = l
    }

    /**
     * Empties the input; does nothing before the dialog has been shown.
     */
    fun clear() {
        emojiEditText?.setText("")
    }

    interface OnReplySendListener {
        fun onSend(content: String)
    }
}
