/*
 * Shows a bottom-anchored reply input as a dialog fragment, with an emoji editor and a send
 * button. The caller builds it through createDialog, which puts the hint text in the arguments,
 * and registers an OnReplySendListener to receive the typed text. onCreateDialog inflates the
 * layout, calls init to wire the views, sets up the window, then calls initEmoji to build the
 * emoji popup. Tapping the backdrop or closing the soft keyboard dismisses the dialog.
 */
package com.obleren.contactspace.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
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
import com.obleren.contactspace.ui.welcome.DepthPageTransformer as PageTransformer

class CommentReplyDialog : DialogFragment() {

    companion object {
        /**
         * The replyTo text is stored under the "data" key, and init reads it back as the input
         * hint.
         */
        fun createDialog(replyTo: String): CommentReplyDialog {
            val dialog = CommentReplyDialog()
            val bundle = Bundle()
            bundle.putString("data", replyTo)
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * Stays null until setOnReplySendListener is called, so until then a send tap does nothing.
     */
    private var listener: OnReplySendListener? = null
    private lateinit var rootLayout: FrameLayout
    private lateinit var btnEmoji: ImageView
    private lateinit var btnSend: TextView
    private lateinit var emojiEditText: EmojiEditText
    private lateinit var emojiMenu: EmojiPopup
    private lateinit var mDialog: Dialog
    /**
     * initEmoji runs after init because the popup builder needs emojiEditText and btnEmoji to be
     * assigned already.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        mDialog = Dialog(activity!!,R.style.ArticleReplyDialog)
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = View.inflate(activity,R.layout.dialog_article_reply_input,null)
        init(view)
        mDialog.setContentView(view)
        mDialog.setCanceledOnTouchOutside(true)
        val window = mDialog.window
        val attributes = window?.attributes
        attributes?.apply {
            gravity = Gravity.BOTTOM
            alpha = 1f
            dimAmount = 0f
            width = WindowManager.LayoutParams.MATCH_PARENT
            // The window fills the screen, so rootLayout catches taps outside the input and
            // dismisses the dialog.
            height = WindowManager.LayoutParams.MATCH_PARENT
        }
        window?.attributes = attributes
        // dimAmount is 0, so this dim flag leaves the background visibly unchanged.
        window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        initEmoji(view)
        return mDialog
    }
    private fun  init(view: View){
        rootLayout = view.findViewById(R.id.rootLayout)
        rootLayout.setOnClickListener {
            dismiss()
        }
        emojiEditText = view.findViewById(R.id.emojiEditText)
        emojiEditText.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // Whitespace-only text counts as blank, so typing "  " keeps send disabled and
                // grey.
                if (s.isNullOrBlank()) {
                    btnSend.isEnabled = false
                    btnSend.setTextColor(resources.getColor(R.color.gray9))
                } else {
                    btnSend.isEnabled = true
                    btnSend.setTextColor(resources.getColor(R.color.lightGreen))
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }


        })
        // If no "data" argument is present, for example when the fragment is created without
        // createDialog, a fixed default hint is used.
        val replyTo = if(arguments?.getString("data")!=null)
            arguments?.getString("data")
        else
            "请发表你的观点"
        emojiEditText.hint = replyTo
        btnEmoji = view.findViewById(R.id.btnEmoji)
        btnEmoji.setOnClickListener {
            emojiMenu.toggle()
        }
        btnSend = view.findViewById(R.id.btnSend)
        btnSend.setOnClickListener {
            // The text is passed without trimming, and the dialog stays open, so dismissing it is
            // up to the listener.
            listener?.onSend(emojiEditText.text.toString())

        }
    }

    private fun initEmoji(view: View) {
        val emojiMenuBuilder = EmojiPopup.Builder
            .fromRootView(view)
            .setOnEmojiBackspaceClickListener {
                Log.d("WANT", "Clicked on Backspace")
            }
            .setOnEmojiClickListener { imageView, emoji ->
                Log.d("WANT", "Clicked on emoji")
            }
            .setOnEmojiPopupShownListener { btnEmoji.setImageResource(R.drawable.icon_keyboard) }
            .setOnSoftKeyboardOpenListener {
                Log.d("WANT", "Opened soft keyboard")

            }
            .setOnSoftKeyboardCloseListener {
                // Hiding the soft keyboard closes the whole reply dialog, not just the keyboard.
                dismiss()
            }
            .setOnEmojiPopupDismissListener { btnEmoji.setImageResource(R.drawable.icon_emoji) }
            .setKeyboardAnimationStyle(R.style.emoji_fade_animation_style)
            .setPageTransformer(PageTransformer())
        // Building the popup against emojiEditText makes emoji picks insert into that field.
        // btnEmoji toggles the popup, which swaps the icon through the shown and dismiss
        // listeners.
        emojiMenu = emojiMenuBuilder.build(emojiEditText)




    }
    fun setOnReplySendListener(l: OnReplySendListener){
        listener = l
    }

/**
 * Callers implement this to receive the reply text when send is tapped.
 */
interface OnReplySendListener{
    fun onSend(content:String)
}
}
