/*
 * Renders a QR code for the account id passed in the intent, with the name shown beside it. start
 * packs the extras and init reads them. zxing encodes the text into a size-by-size bit matrix,
 * paints it into a pixel array and sets the resulting bitmap.
 */
package com.obleren.contactspace.ui.mine

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.gyf.immersionbar.ImmersionBar
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.databinding.ActivityTeamQrcodeBinding

/**
 * 我的二维码: the code holds "accId=<IM account>", which the session list's scanner opens as a
 * person.
 */
class MyQRCodeActivity : BaseActivity<ActivityTeamQrcodeBinding>() {

    /**
     * Side length in pixels of both the QR matrix and the bitmap built from it.
     */
    private val size = 300

    companion object {
        private const val DATA_NAME = "name"
        private const val DATA_ACCOUNT = "accId"
        private const val DATA_AVATAR = "avatar"

        @JvmStatic
        fun start(context: Context, name: String, accId: String, avatar: String) {
            val intent = Intent(context, MyQRCodeActivity::class.java)
            intent.putExtra(DATA_NAME, name)
            intent.putExtra(DATA_ACCOUNT, accId)
            intent.putExtra(DATA_AVATAR, avatar)
            context.startActivity(intent)
        }
    }

    override fun init() {
        ImmersionBar.setTitleBarMarginTop(this, mBinding.toolbar)
        mBinding.toolbar.setTitle("我的二维码")
        mBinding.tvName.text = intent.getStringExtra(DATA_NAME) ?: ""
        // A missing extra still yields a code, holding just the "accId=" prefix.
        zxing("accId=" + (intent.getStringExtra(DATA_ACCOUNT) ?: ""))
    }

    private fun zxing(content: String) {
        val hints: MutableMap<EncodeHintType, Any> = HashMap()
        hints[EncodeHintType.CHARACTER_SET] = "utf-8"
        // On an encoding failure the stack trace is printed and the image view is left unchanged.
        val bitMatrix = try {
            QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints)
        } catch (e: WriterException) {
            e.printStackTrace()
            return
        }
        val pixels = IntArray(size * size)
        for (y in 0 until size) {
            for (x in 0 until size) {
                // Row-major fill: module (x = 2, y = 1) lands at index 1 * 300 + 2 = 302. Set
                // modules are opaque black and the rest opaque white.
                pixels[y * size + x] = if (bitMatrix[x, y]) 0xff000000.toInt() else 0xffffffff.toInt()
            }
        }
        mBinding.qrcode.setImageBitmap(Bitmap.createBitmap(pixels, size, size, Bitmap.Config.RGB_565))
    }
}
