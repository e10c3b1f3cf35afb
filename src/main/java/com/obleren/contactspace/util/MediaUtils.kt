package com.obleren.contactspace.util

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.FileOutputStream

object MediaUtils {

    interface OnLoadVideoImageListener {
        fun onLoadImage(file: File)
    }

    /**
     * 获取视频第一帧: read on a worker thread, saved as a JPEG in the app's cache (one file per
     * url), and handed to the listener on the main thread. Nothing is called when no frame can be
     * read.
     */
    @JvmStatic
    fun getImageForVideo(videoUrl: String, listener: OnLoadVideoImageListener) {
        val file = File(Utils.getApp().cacheDir, "video_frame_" + Integer.toHexString(videoUrl.hashCode()) + ".jpg")
        val handler = Handler(Looper.getMainLooper())
        if (file.exists()) {
            handler.post { listener.onLoadImage(file) }
            return
        }
        Thread {
            val retriever = MediaMetadataRetriever()
            try {
                if (videoUrl.startsWith("http")) {
                    retriever.setDataSource(videoUrl, HashMap())
                } else {
                    retriever.setDataSource(videoUrl)
                }
                val bitmap = retriever.frameAtTime ?: return@Thread
                FileOutputStream(file).use {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it)
                }
                handler.post { listener.onLoadImage(file) }
            } catch (e: Exception) {
                file.delete()
            } finally {
                retriever.release()
            }
        }.start()
    }
}
