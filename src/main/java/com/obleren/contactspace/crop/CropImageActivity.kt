/*
 * Crops the image given as the intent's data, without showing any UI, and finishes in onCreate.
 * When asked, it crops the largest centred square. The result is saved as JPEG to the EXTRA_OUTPUT
 * URI. crop returns false if the image can't be read or decoded, the output can't be opened, or
 * any exception is thrown; each case gives RESULT_CANCELED. On success, the output URI is sent
 * back under EXTRA_OUTPUT.
 */
package com.obleren.contactspace.crop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle

/**
 * Crops the image of the intent's data without showing anything: the largest centred square when
 * asked for, else the whole image, saved as JPEG to EXTRA_OUTPUT. Finishes at once with the result.
 */
class CropImageActivity : Activity() {

    companion object {
        const val EXTRA_OUTPUT = "output"
        const val EXTRA_SQUARE = "square"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val source = intent.data
        val output: Uri? = intent.getParcelableExtra(EXTRA_OUTPUT)
        // A missing source or output URI skips cropping and cancels.
        if (source == null || output == null || !crop(source, output, intent.getBooleanExtra(EXTRA_SQUARE, false))) {
            setResult(RESULT_CANCELED)
        } else {
            setResult(RESULT_OK, Intent().putExtra(EXTRA_OUTPUT, output))
        }
        finish()
    }

    private fun crop(source: Uri, output: Uri, square: Boolean): Boolean {
        return try {
            // openInputStream may return null and decodeStream returns null for data it cannot
            // decode; either way crop returns false.
            val bitmap = contentResolver.openInputStream(source)?.use { BitmapFactory.decodeStream(it) }
                ?: return false
            val result = if (square) {
                // For example, a 400×300 image gives size 300 with offsets x = 50 and y = 0.
                val size = minOf(bitmap.width, bitmap.height)
                Bitmap.createBitmap(bitmap, (bitmap.width - size) / 2, (bitmap.height - size) / 2, size, size)
            } else {
                bitmap
            }
            val stream = contentResolver.openOutputStream(output) ?: return false
            // Quality 90; the value returned by compress becomes the result of crop.
            stream.use { result.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        } catch (e: Exception) {
            false
        }
    }
}
