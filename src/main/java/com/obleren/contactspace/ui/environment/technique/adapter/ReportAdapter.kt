/*
 * Binds each UploadFile to a report-list row by choosing an icon from its file-type string, or,
 * for "jpg", loading the picture itself with Glide. It then fills in the name, a formatted size
 * and an upload date. The download icon is registered as a child click target, so whoever owns the
 * adapter receives taps on it through the base adapter's child-click listener.
 */
package com.obleren.contactspace.ui.environment.technique.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obleren.contactspace.R
import com.obleren.contactspace.common.Constant
import com.obleren.contactspace.data.api.environment.request.UploadFile
import org.jetbrains.anko.imageResource
import java.text.DecimalFormat

class ReportAdapter(data: MutableList<UploadFile>) :
        BaseQuickAdapter<UploadFile, BaseViewHolder>(R.layout.item_report_list, data) {

    /**
     * Gives sizes two fixed decimals. For example, 1536 bytes becomes "1.50KB". One instance is
     * reused for every row.
     */
    private val format = DecimalFormat("0.00")

    init {
        // Without this registration, taps on ivDownload would not be forwarded to the adapter's
        // child-click listener.
        addChildClickViewIds(R.id.ivDownload)
    }

    override fun convert(holder: BaseViewHolder, item: UploadFile) {
        val img = holder.getView<ImageView>(R.id.ivFileImage)
        // Reset on every bind because rows are recycled. A row that last showed a jpg would
        // otherwise keep CENTER_CROP for the next file type.
        img.scaleType = ImageView.ScaleType.FIT_CENTER
        when (item.fileType) {
            "doc" -> img.imageResource = R.drawable.file_ic_session_word
            "excel" -> img.imageResource = R.drawable.file_ic_session_excel
            "ppt" -> img.imageResource = R.drawable.file_ic_session_ppt
            "mp3" -> img.imageResource = R.drawable.file_ic_session_mp3
            "mp4" -> img.imageResource = R.drawable.file_ic_session_mp4
            "pdf" -> img.imageResource = R.drawable.file_ic_session_pdf
            "txt" -> img.imageResource = R.drawable.file_ic_session_txt
            "zip" -> img.imageResource = R.drawable.file_ic_session_zip
            "rar" -> img.imageResource = R.drawable.file_ic_session_rar
            "jpg" -> {
                img.scaleType = ImageView.ScaleType.CENTER_CROP
                // A non-blank path is loaded as given. Otherwise the uriPath is appended to
                // Constant.BASE_URL and fetched from there.
                if (item.path.isNotBlank()) {
                    Glide.with(context)
                            .load(item.path)
                            .into(img)
                } else {
                    Glide.with(context)
                            .load(Constant.BASE_URL + item.uriPath)
                            .into(img)
                }
            }
        }
        holder.setText(R.id.tvFileName, item.originalName)
        holder.setText(R.id.tvFileSize, parseFileSize(item.fileSize))
        if (item.insertTime.isNotBlank())
            // Shows only the first ten characters of insertTime followed by a fixed suffix. A
            // non-blank value shorter than ten characters makes substring throw.
            holder.setText(R.id.tvFileDate, "${item.insertTime.substring(0, 10)}上传")
        else
            holder.setText(R.id.tvFileDate, "")
    }

    private fun parseFileSize(size: Long): String {
        // Integer division tests whether size is under 1048576 bytes. For example, 500000 gives 0,
        // so it is shown as "488.28KB". 3145728 gives 3, so it is shown as "3.00MB".
        return if (size / 1024L / 1024L == 0L) {
            "${format.format(size / 1024.0)}KB"
        } else {
            "${format.format((size / 1024.0) / 1024.0)}MB"
        }
    }
}
