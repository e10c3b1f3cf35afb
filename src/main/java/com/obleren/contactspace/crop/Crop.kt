package com.obleren.contactspace.crop

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * 图片裁剪: Crop.of(source, destination).asSquare().start(activity) opens CropImageActivity,
 * which writes the cropped JPEG to destination and answers REQUEST_CROP with RESULT_OK (or
 * RESULT_CANCELED when the image cannot be read or written).
 */
class Crop private constructor(private val source: Uri, private val destination: Uri) {

    companion object {
        const val REQUEST_CROP = 6709

        fun of(source: Uri, destination: Uri): Crop {
            return Crop(source, destination)
        }
    }

    private var square = false

    /**
     * Crops the largest centred square.
     */
    fun asSquare(): Crop {
        square = true
        return this
    }

    fun start(activity: Activity) {
        val intent = Intent(activity, CropImageActivity::class.java)
            .setData(source)
            .putExtra(CropImageActivity.EXTRA_OUTPUT, destination)
            .putExtra(CropImageActivity.EXTRA_SQUARE, square)
        activity.startActivityForResult(intent, REQUEST_CROP)
    }
}
