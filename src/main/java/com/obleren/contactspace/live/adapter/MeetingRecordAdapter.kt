/*
 * Binds each video record to a row: a thumbnail in two image views, the title, the insert time,
 * the owner's name and a duration formatted as hours, minutes and seconds. The thumbnail comes
 * through Glide from the record's snapshot URL when there is one, and otherwise from a file that
 * MediaUtils produces for the video URL. The owner's name is looked up through the NIM user
 * service by the owner account. getNetVideoBitmap reads one frame from a video URL and is separate
 * from binding.
 */
package com.obleren.contactspace.live.adapter

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.uinfo.UserService
import com.obleren.contactspace.R
import com.obleren.contactspace.data.api.live.response.VideoRecord
import com.obleren.contactspace.util.MediaUtils
import java.io.File
import java.io.IOException
import java.util.HashMap
import java.util.Locale

/**
 * Implementing LoadMoreModule gives the adapter the loadMoreModule that the list screen drives for
 * paging. data is the list the rows are drawn from.
 */
class MeetingRecordAdapter constructor(data: MutableList<VideoRecord>) :
    BaseQuickAdapter<VideoRecord, BaseViewHolder>(R.layout.item_meeting_record_layout, data),
    LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: VideoRecord) {
        val imageView = helper.getView<ImageView>(R.id.item_meeting_record_img)
        val verticalImageView = helper.getView<ImageView>(R.id.item_meeting_record_vertical_img)
        if (item.snapshotUrl.isNotEmpty()) {
            // The same drawable is shown while loading and when the load fails.
            val requestOptions = RequestOptions()
                .placeholder(R.mipmap.icon_glview_background)
                .error(R.mipmap.icon_glview_background)

            Glide.with(context)
                .load(item.snapshotUrl)
                .apply(requestOptions)
                .into(imageView)
            Glide.with(context)
                .load(item.snapshotUrl)
                .apply(requestOptions)
                .into(verticalImageView)
        } else {
            // Without a snapshot URL, both views are set from the file that MediaUtils passes to
            // the callback.
            MediaUtils.getImageForVideo(item.originalUrl, object : MediaUtils.OnLoadVideoImageListener {
                override fun onLoadImage(file: File) {
                    val uri = Uri.fromFile(file)
                    imageView.setImageURI(uri)
                    verticalImageView.setImageURI(uri)
                }
            })
        }
        helper.setText(R.id.item_meeting_record_title, item.recordName)
        helper.setText(R.id.item_meeting_record_date, item.insertTime)
        val userInfo = NIMClient.getService(UserService::class.java).getUserInfo(item.owner)
        // When no user info comes back, the name is set to null.
        helper.setText(R.id.item_meeting_record_name, userInfo?.name)
        helper.setText(R.id.item_meeting_video_time, stringForTime(item.duration))
    }

    /**
     * 时间转换
     */
    private fun stringForTime(position: Long): String {
        val second = position % 60
        val minutes = position / 60 % 60
        val hour = position / 3600
        return String.format(Locale.US, "%02d:%02d:%02d", hour, minutes, second)
    }

    /**
     * 联网获取Bitmap
     *
     * @param videoUrl 资源url
     * @return Bitmap
     */
    @Throws(IOException::class)
    fun getNetVideoBitmap(videoUrl: String?): Bitmap? {
        var b: Bitmap? = null
        val retriever = MediaMetadataRetriever()
        try {
            //根据第一个参数文件路径来获取Bitamap缩略图
            retriever.setDataSource(videoUrl, HashMap<String, String>())
            //获取一帧图片
            b = retriever.frameAtTime
        } catch (e: IllegalArgumentException) {
            // Only IllegalArgumentException is caught. In that case b stays null and null is
            // returned.
            e.printStackTrace()
        } finally {
            // Releasing in finally frees the retriever on both success and failure.
            retriever.release()
        }
        return b
    }
}
