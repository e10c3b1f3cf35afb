package com.obleren.contactspace.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint

/**
 * 系统分享: text with a link, or an image of the text.
 */
object ShareUtils {

    /**
     * What getShareText gives: the texts and thumb, an image with them drawn on it.
     */
    class ShareText(val title: String, val content: String, val url: String, val thumb: Bitmap)

    private const val IMAGE_WIDTH = 720
    private const val PADDING = 40

    /**
     * Draws the non-blank parts (title, content, url, source) one under the other on a white
     * image. Null when all of them are blank.
     */
    @JvmStatic
    fun getShareText(title: String, content: String, url: String, source: String): ShareText? {
        val text = listOf(title, content, url, source).filter { it.isNotBlank() }.joinToString("\n\n")
        if (text.isEmpty()) {
            return null
        }
        val paint = TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply {
            color = Color.BLACK
            textSize = 32f
        }
        val layout = StaticLayout.Builder
            .obtain(text, 0, text.length, paint, IMAGE_WIDTH - PADDING * 2)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .build()
        val bitmap = Bitmap.createBitmap(IMAGE_WIDTH, layout.height + PADDING * 2, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        canvas.translate(PADDING.toFloat(), PADDING.toFloat())
        layout.draw(canvas)
        return ShareText(title, content, url, bitmap)
    }

    /**
     * Shares an image (a content Uri) through the system chooser; nothing happens for null.
     */
    @JvmStatic
    fun shareTextImage(context: Context, uri: Uri?) {
        if (uri == null) {
            return
        }
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "image/*"
            putExtra(Intent.EXTRA_STREAM, uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        startChooser(context, intent)
    }

    /**
     * Shares a link as text: the non-blank title, description and url, one per line.
     */
    @JvmStatic
    fun shareUrl(context: Context, title: String, url: String, description: String, imageUrl: String) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, title)
            putExtra(Intent.EXTRA_TEXT, listOf(title, description, url).filter { it.isNotBlank() }.joinToString("\n"))
        }
        startChooser(context, intent)
    }

    private fun startChooser(context: Context, intent: Intent) {
        val chooser = Intent.createChooser(intent, "分享到")
        if (context !is Activity) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(chooser)
    }
}
