/*
 * Fills a centred confirm layout in onCreate with a title, a consent text and two buttons. The two
 * bracketed document names inside the text become clickable spans that report to the listener. The
 * two buttons report to the listener and then close the popup.
 */
package com.obleren.contactspace.view

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.obleren.contactspace.R
import com.obleren.contactspace.entity.OnSelectListener

/**
 * 用户协议和隐私政策: 0 decline and 1 agree (both dismiss); tapping the agreement (2) or the
 * privacy policy (3) in the text leaves the popup open.
 */
class AgreementPopup(context: Context, val listener: OnSelectListener) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.popup_center_confirm
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvPopupTitle).text = "用户协议和隐私政策"
        val agreement = "《用户协议》"
        val privacy = "《隐私政策》"
        val content = "请您务必审慎阅读、充分理解${agreement}和${privacy}各条款，包括但不限于为了向您提供服务而收集、使用您的个人信息的规则。" +
                "如您同意，请点击“同意”开始使用我们的服务。"
        val color = Color.parseColor("#1AAD19")
        val builder = SpannableStringBuilder(content)
        // Each bracketed name appears once in content, so indexOf finds its own range. The end
        // index is one past the last bracket, so the whole name is covered. The span's two lambda
        // arguments are ignored.
        builder.setSpan(
            SpanClickableSpan(color) { _, _ -> listener.onSelect(2) },
            content.indexOf(agreement), content.indexOf(agreement) + agreement.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            SpanClickableSpan(color) { _, _ -> listener.onSelect(3) },
            content.indexOf(privacy), content.indexOf(privacy) + privacy.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        findViewById<TextView>(R.id.tvPopupContent).apply {
            text = builder
            // LinkMovementMethod routes taps on the text to the clickable spans. Without it the
            // spans are drawn but never receive a click.
            movementMethod = LinkMovementMethod.getInstance()
        }
        findViewById<TextView>(R.id.btnPopupCancel).apply {
            text = "不同意"
            setOnClickListener {
                // The listener runs before dismiss, so it sees the popup still showing.
                listener.onSelect(0)
                dismiss()
            }
        }
        findViewById<TextView>(R.id.btnPopupConfirm).apply {
            text = "同意"
            setOnClickListener {
                listener.onSelect(1)
                dismiss()
            }
        }
    }
}
