/*
 * Binds each UploadFile to an item_file_list row. It picks an icon by fileType, or loads a
 * thumbnail for jpg, and shows the name, a formatted size and the upload date. The canEdit flag
 * given at construction and the item's uriPath together decide whether the delete button shows. A
 * delete click removes the row from the adapter's own list and then notifies deleteListener.
 */
package com.obleren.contactspace.ui.environment.filelist.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obleren.contactspace.R
import com.obleren.contactspace.common.Constant
import com.obleren.contactspace.data.api.environment.request.UploadFile

import java.text.DecimalFormat

class FileAdapter(data: MutableList<UploadFile>, private val canEdit: Boolean) :
    BaseQuickAdapter<UploadFile, BaseViewHolder>(R.layout.item_file_list, data) {

    /**
     * Fired after the row has already been removed, with no argument, so the owner reads the
     * adapter's data to see what remains.
     */
    interface OnDeleteListener {
        fun onDelete()
    }

    var deleteListener: OnDeleteListener? = null

    /**
     * Used by parseFileSize for two decimal places, so 1.5 becomes "1.50".
     */
    private val format: DecimalFormat = DecimalFormat("0.00")
    override fun convert(helper: BaseViewHolder, item: UploadFile) {
        val img = helper.getView<ImageView>(R.id.ivFileImage)
        img.scaleType = ImageView.ScaleType.FIT_CENTER
        // Rows are recycled, so any pending Glide load for this view is cleared before a new icon
        // or image is set; otherwise a late load could overwrite the new content.
        Glide.with(context).clear(img)
        when (item.fileType) {
            "doc" -> img.setImageResource(R.drawable.file_ic_session_word)
            "jpg" -> {
                img.scaleType = ImageView.ScaleType.CENTER_CROP
                if (item.path.isNotBlank())
                    Glide.with(context).load(item.path).into(img)
                else
                    Glide.with(context).load("${Constant.BASE_URL}${item.uriPath}").into(img)
            }
            "mp3" -> img.setImageResource(R.drawable.file_ic_session_mp3)
            "mp4" -> img.setImageResource(R.drawable.file_ic_session_mp4)
            "pdf" -> img.setImageResource(R.drawable.file_ic_session_pdf)
            "ppt" -> img.setImageResource(R.drawable.file_ic_session_ppt)
            "rar" -> img.setImageResource(R.drawable.file_ic_session_rar)
            "txt" -> img.setImageResource(R.drawable.file_ic_session_txt)
            "zip" -> img.setImageResource(R.drawable.file_ic_session_zip)
            "excel" -> img.setImageResource(R.drawable.file_ic_session_excel)
        }
        helper.setText(R.id.tvFileName, item.originalName)
        helper.setText(R.id.tvFileSize, parseFileSize(item.fileSize))
        if (item.insertTime.isNotBlank()) {
            // Shows only the first ten characters of insertTime, which must have at least that
            // many characters.
            helper.setText(R.id.tvFileDate, "${
                item.insertTime.substring(
                    0,
                    10
                )
            }上传")
        }

        if (canEdit) {
            helper.setVisible(R.id.btnFileDel, true)
            helper.getView<ImageView>(R.id.btnFileDel).setOnClickListener {
                // adapterPosition is read when the click happens, so the row's current position is
                // used even after earlier rows were removed.
                remove(helper.adapterPosition)
                deleteListener?.onDelete()
            }
        } else {
            helper.setGone(R.id.btnFileDel, true)
        }

        // A non-blank uriPath marks an uploaded file: the upload flag shows and the delete button
        // is hidden, whatever the canEdit branch above set.
        if (item.uriPath.isNotBlank()) {
            helper.setGone(R.id.tvUploadFlag, false)
            helper.setGone(R.id.btnFileDel, true)
        } else {
            helper.setGone(R.id.tvUploadFlag, true)
            helper.setGone(R.id.btnFileDel, false)
        }
    }

    /**
     * Dividing by 1024 twice gives zero below 1048576 bytes, so 1536 bytes gives "1.50KB" while
     * 3145728 bytes gives "3.00MB".
     */
    private fun parseFileSize(size: Long): String {
        //不足1MB按KB显示（保留两位小数），否则按MB显示
        return if (size / 1024 / 1024 == 0L)
            "${format.format(size / 1024.0)}KB"
        else
            "${format.format(size / 1024.0 / 1024)}MB"
    }
}
