/*
 * Renders uploaded report files, each with a thumbnail or type icon, the original name, a
 * formatted size and an upload date, with paging through LoadMoreModule. StringUtils.getFileType
 * chooses the branch. Only "jpg" files load a real image through Glide, and the other known types
 * get a fixed icon. Download taps reach the host through the registered child click on ivDownload.
 */
package com.obleren.contactspace.ui.project.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obleren.contactspace.R
import com.obleren.contactspace.common.Constant
import com.obleren.contactspace.data.api.project.request.UploadFile
import com.obleren.contactspace.util.StringUtils

/**
 * 说明：报告列表
 */
class ReportAdapter(data: MutableList<UploadFile>) : BaseQuickAdapter<UploadFile, BaseViewHolder>(
    R.layout.item_report_list, data), LoadMoreModule {

    init {
        // The host screen handles a download by listening for child clicks on ivDownload.
        addChildClickViewIds(R.id.ivDownload)
    }

    override fun convert(holder: BaseViewHolder, item: UploadFile) {
        val ivFileImage = holder.getView<ImageView>(R.id.ivFileImage)
        // The scale type is reset on every bind because holders are reused. Only the jpg branch
        // switches it to CENTER_CROP. A file type outside the listed cases leaves the image a
        // recycled holder last showed.
        ivFileImage.scaleType = ImageView.ScaleType.FIT_CENTER
        when(StringUtils.getFileType(item) ){
            "jpg" -> {
                ivFileImage.scaleType = ImageView.ScaleType.CENTER_CROP
                // A non-blank fileUrl is loaded directly. Otherwise the image address is built
                // from Constant.BASE_URL followed by uriPath.
                if(item.fileUrl.isNotBlank()){
                    Glide.with(context).load(item.fileUrl).into(ivFileImage)
                }else{
                    Glide.with(context).load(Constant.BASE_URL + item.uriPath).into(ivFileImage)
                }
            }
            "excel" ->
                ivFileImage.setImageResource(R.mipmap.icon_file_type_excel)
            "zip" ->
                ivFileImage.setImageResource(R.mipmap.icon_file_type_zip)
            "mp3" ->
                ivFileImage.setImageResource(R.mipmap.icon_file_type_mp3)
            "mp4" ->
                ivFileImage.setImageResource(R.mipmap.icon_file_type_mp4)
            "doc" ->
                ivFileImage.setImageResource(R.mipmap.icon_file_type_word)
            "ppt" ->
                ivFileImage.setImageResource(R.mipmap.icon_file_type_ppt)
            "pdf" ->
                ivFileImage.setImageResource(R.mipmap.icon_file_type_pdf)
        }
        holder.setText(R.id.tvFileName, item.originalName)
        holder.setText(R.id.tvFileSize, StringUtils.parseFileSize(item.fileSize))
        // A blank insertTime clears the date text. A non-blank one must have at least ten
        // characters, and its yyyy-MM-dd part is followed by "上传" (uploaded).
        if(item.insertTime.isNotBlank()){
            holder.setText(R.id.tvFileDate, "${item.insertTime.substring(0,10)}上传")
        }else{
            holder.setText(R.id.tvFileDate, "")
        }


    }

}
