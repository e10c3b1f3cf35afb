/*
 * Lets the user pick an image and decodes a QR code or other barcode from it with ZXing. The
 * decoded text goes back to the caller as extra "code" with RESULT_OK. If nothing can be read, a
 * toast appears and the screen stays open for another try.
 */
package com.obleren.contactspace.ui.chat

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.obleren.contactspace.R
import com.obleren.contactspace.util.extensions.toast
import com.obleren.contactspace.view.MyToolBar

/**
 * Reads a QR code from a picture; the text goes back under "code".
 */
class ScanActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan)
        findViewById<MyToolBar>(R.id.toolbar).setTitle("扫一扫")
        findViewById<Button>(R.id.btnAlbum).setOnClickListener {
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_CODE_IMAGE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // Results for other request codes, a cancelled picker, or a missing URI are ignored.
        if (requestCode != REQUEST_CODE_IMAGE || resultCode != RESULT_OK || uri == null) return
        val text = try {
            // Any exception from opening or decoding the picture, or ZXing's failure to find a
            // code, ends in the catch and yields null.
            val bitmap = contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }
            // ZXing reads luminance from packed colour ints, so the whole bitmap is copied into
            // one array of width × height entries, row by row with a stride of width.
            val pixels = IntArray(bitmap.width * bitmap.height)
            bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
            val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
            MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source))).text
        } catch (e: Exception) {
            null
        }
        if (text == null) {
            toast("未识别到二维码")
            return
        }
        setResult(RESULT_OK, Intent().putExtra("code", text))
        finish()
    }

    companion object {
        private const val REQUEST_CODE_IMAGE = 1
    }
}
