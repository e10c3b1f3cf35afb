/*
 * Reads files bundled in the app's assets as whole text or as a decoded Bitmap. Both methods close
 * the stream through use and turn any exception into a fallback value.
 */
package com.obleren.contactspace.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlin.jvm.JvmStatic

object AssetsLoader {
    @JvmStatic
    fun getTextFromAssets(context: Context, file: String): String {
        // A missing or unreadable file yields "" instead of throwing.
        return try {
            context.resources.assets.open(file).bufferedReader().use {
                it.readText()
            }
        } catch (e: Exception) {
            ""
        }
    }

    @JvmStatic
    fun getImageFromAssets(context: Context, file: String): Bitmap? {
        // Returns null when opening throws and also when decodeStream cannot decode the data.
        return try {
            context.resources.assets.open(file).use {
                BitmapFactory.decodeStream(it)
            }
        } catch (e: Exception) {
            null
        }
    }
}
