/*
 * Binds each UploadFile to a row of item_file_list, showing a type icon or picture thumbnail, the
 * name, formatted size, upload date and a delete button. The delete button is registered as a
 * child click view, so its taps go to the adapter's child-click listener. The LoadMoreModule
 * mix-in lets the list page in more items.
 */
package com.obleren.contactspace.ui.project.file.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obleren.contactspace.R
import com.obleren.contactspace.data.api.project.request.UploadFile
import com.obleren.contactspace.util.StringUtils
import org.jetbrains.anko.imageResource

// 上传文件列表 adapter
class FileAdapter(data: MutableList<UploadFile>, val uploadType: Int) :
    BaseQuickAdapter<UploadFile, BaseViewHolder>(R.layout.item_file_list, data), LoadMoreModule {

    init {
        // Taps on btnFileDel reach the child-click listener rather than the row click listener.
        addChildClickViewIds(R.id.btnFileDel)
    }

    override fun convert(holder: BaseViewHolder, item: UploadFile) {
        var ivImg = holder.getView<ImageView>(R.id.ivFileImage)
        // Rows are recycled, so the scale type is reset and any pending Glide request is cleared
        // before rebinding. Otherwise an earlier image could load into a row that now shows
        // another file.
        ivImg.scaleType = ImageView.ScaleType.FIT_CENTER
        Glide.with(context).clear(ivImg)
        var fileType = StringUtils.getFileType(item)

        when(fileType){
            "pdf" -> ivImg.imageResource = R.mipmap.icon_file_type_pdf
            "ppt" -> ivImg.imageResource = R.mipmap.icon_file_type_ppt
            "doc" -> ivImg.imageResource = R.mipmap.icon_file_type_word
            "excel" -> ivImg.imageResource = R.mipmap.icon_file_type_excel
            "zip" -> ivImg.imageResource = R.mipmap.icon_file_type_zip
            "mp3" -> ivImg.imageResource = R.mipmap.icon_file_type_mp3
            "mp4" -> ivImg.imageResource = R.mipmap.icon_file_type_mp4

            "jpg" -> {
                // Thumbnails crop to fill the view, while icons keep FIT_CENTER.
                ivImg.scaleType = ImageView.ScaleType.CENTER_CROP

                // A non-blank fileUrl marks a file already on the server. Otherwise the local
                // uriPath is loaded.
                if(item.fileUrl.isNotBlank()) {
                    // 从远程链接下载下来
                    Glide.with(context)
                        .load(item.fileUrl)
                        .into(ivImg)
                }else{
                    // 新上传
                    Glide.with(context)
                        .load(item.uriPath)
                        .into(ivImg)
                }
            }
            else -> ivImg.setImageDrawable(null)
        }

        // 文件名和大小
        holder.setText(R.id.tvFileName, item.originalName)
        holder.setText(R.id.tvFileSize, StringUtils.parseFileSize(item.fileSize))

        // 上传时间
        if(item.insertTime.isNotBlank()) {
            // Keeps the first 10 characters, the date part of the timestamp. insertTime must be at
            // least 10 characters long, or substring throws.
            var date = item.insertTime.substring(0,10)
            holder.setText(R.id.tvFileDate, date + "上传")
        }else{
            holder.setText(R.id.tvFileDate, "")
        }

        // When fileUrl is empty, the delete button's visibility is left as it was.
        if(item.fileUrl.length > 0) {
            // For stored files, uploadType 2 hides the delete button and any other value shows it.
            holder.setGone(R.id.btnFileDel, uploadType == 2)
        }
    }

}
