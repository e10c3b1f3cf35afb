/*
 * Shows a team's name and a QR code built from the team id. start puts the name and id into the
 * launching Intent. init reads them back through parseIntent, sets the name text and calls zxing.
 * zxing encodes "teamId=<id>" with ZXing's QRCodeWriter into a bit matrix and paints it pixel by
 * pixel into a Bitmap for the qrcode view. parseIntent must run before zxing, because both fields
 * start out empty.
 */
package com.obleren.contactspace.uikit.business.team.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.gyf.immersionbar.ImmersionBar
import com.obleren.contactspace.base.BaseActivity
import com.obleren.contactspace.databinding.ActivityTeamQrcodeBinding

class TeamQRCodeActivity() : BaseActivity<ActivityTeamQrcodeBinding>() {

    /**
     * One size serves both the encoded matrix and the bitmap, so each matrix cell maps to one
     * pixel.
     */
    private val width = 300
    private val height = 300
    private var teamId: String = ""
    private var name: String = ""
    companion object {
        const val DATA_TEAM = "team"
        const val DATA_NAME = "name"

        @JvmStatic
        fun start(context: Context, name: String, teamId: String) {
            val intent = Intent(context, TeamQRCodeActivity::class.java)
            intent.putExtra(DATA_NAME,name)
            intent.putExtra(DATA_TEAM,teamId)
            context.startActivity(intent)
        }
    }

    override fun init() {
        ImmersionBar.setTitleBarMarginTop(this,mBinding.toolbar)
        parseIntent()
        mBinding.tvName.text = name
        // The encoded payload is the literal prefix "teamId=" followed by the id. For example, an
        // id of 123 gives "teamId=123".
        zxing("teamId=$teamId")
    }

    private fun parseIntent(){
        // Both extras are required. Launching this screen without them, other than through start,
        // throws here because of the non-null assertions.
        teamId = intent.getStringExtra(DATA_TEAM)!!
        name = intent.getStringExtra(DATA_NAME)!!
    }

    private fun zxing(string: String) {
        val qrCodeWriter = QRCodeWriter()
        val content = string
        val hints: MutableMap<EncodeHintType, Any> = HashMap()
        //字符编码
        hints[EncodeHintType.CHARACTER_SET] = "utf-8"

        var bitMatrix: BitMatrix? = null

        try {
            bitMatrix = qrCodeWriter.encode(content, BarcodeFormat.QR_CODE, width, height, hints)
        } catch (e: WriterException) {
            e.printStackTrace()
        }

        //准备把它画在 Bitmap 中
        //建立一个像素数组
        val pixels = IntArray(height * width)

        for (y in 0 until width) {
            for (x in 0 until height) {
                if (bitMatrix!![x, y]) {
                    // The pixel array is filled row by row, so with width 300 the cell at x=5, y=2
                    // lands at index 2*300+5 = 605. Set cells become opaque black and unset cells
                    // opaque white.
                    pixels[y * width + x] = 0xff000000.toInt()
                } else {
                    pixels[y * width + x] = 0xffffffff.toInt()
                }
            }
        }
        // RGB_565 has no alpha channel. That is enough here, because only opaque black and white
        // are drawn.
        val bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.RGB_565)
        mBinding.qrcode.setImageBitmap(bitmap)
    }
}
