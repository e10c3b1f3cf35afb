/*
 * Binds feed posts to the rows of item_moment_list. Each row shows the author's avatar and name,
 * the text with its first hashtag topic picked out in colour, an optional media grid, the date,
 * and the comment and like counts. When a post has a file type, convert calls setMediaContent,
 * which builds a new DiscussMediaAdapter for that row and sends image taps to showImage for a
 * zoomable viewer. Taps on the avatar, comment and like areas reach whoever registers the
 * adapter's child click listener, and LoadMoreModule lets the list page in more posts.
 */
package com.obleren.contactspace.ui.topic.adapter

import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.vanniktech.emoji.EmojiTextView
import com.obleren.contactspace.R
import com.obleren.contactspace.common.Constant
import com.obleren.contactspace.data.api.topic.response.DiscussItem
import com.obleren.contactspace.entity.DiscussMedia
import com.obleren.contactspace.view.ImageLoader
import java.util.regex.Pattern

class DiscussListAdapter : BaseQuickAdapter<DiscussItem, BaseViewHolder>(R.layout.item_moment_list),
    LoadMoreModule {
    init {
        // Registers these views so that taps on them arrive as child clicks, not as row clicks.
        addChildClickViewIds(R.id.ivHead, R.id.layoutComment, R.id.layoutGood)
    }

    override fun convert(holder: BaseViewHolder, item: DiscussItem) {
        // A blank path shows the default avatar. The placeholder and the error image are both the
        // default avatar.
        if (item.avatarPath.isNotBlank()) {
            val option = RequestOptions()
                .placeholder(R.mipmap.icon_avatar_default)
                .error(R.mipmap.icon_avatar_default)
            Glide.with(context).load(Constant.BASE_URL + item.avatarPath)
                .apply(option)
                .into(holder.getView(R.id.ivHead))
        } else {
            Glide.with(context).clear(holder.getView<ImageView>(R.id.ivHead))
            holder.setImageResource(R.id.ivHead, R.mipmap.icon_avatar_default)
        }

        // The name falls back to the phone number from index 7 on, so "13812345678" shows as
        // "用户5678". When both fields are empty it falls back to a masked name.
        val name = if (item.nickName.isNotEmpty()) {
            item.nickName
        } else if (item.cellPhone.isNotEmpty()) {
            "用户${item.cellPhone.substring(7)}"
        } else {
            "用户****"
        }

        holder.setText(R.id.tvName, name)

        // Matches the shortest "#...#" run with no @ or # inside, such as "#Travel#" in "Nice
        // #Travel# day".
        val splitPattern = Pattern.compile("#[^@#]+?#")
        val tvContent = holder.getView<EmojiTextView>(R.id.tvContent)
        if (item.content.isEmpty()) {
            tvContent.visibility = View.GONE
        } else {
            tvContent.visibility = View.VISIBLE
            val matcherTitle = splitPattern.matcher(item.content)
            // Only the first topic found is used. Text with no topic is set as it stands, so its
            // newlines stay plain newlines.
            if (matcherTitle.find()) {
                val title =
                    if (!TextUtils.isEmpty(matcherTitle.group(0))) {
                        matcherTitle.group(0)
                    } else {
                        ""
                    }
                // Every occurrence of the topic is cut from the body. The rest is HTML-escaped so
                // that characters such as < show literally, and only then do newlines become <br>,
                // because escaping afterwards would break the tags. For example, "Nice #Travel#
                // day\nbye" becomes "Nice  day<br>bye".
                val content = TextUtils.htmlEncode(item.content.replace(title, "")).replace("\n", "<br>")
                // The topic moves to the front in blue, so the screen shows "#Travel#Nice  day".
                val toTitle = String.format("<font color=\"#3ABBF7\">%s</font>%s", TextUtils.htmlEncode(title), content)
                tvContent.text = Html.fromHtml(toTitle)
            } else {
                tvContent.text = item.content
            }
        }

        if (TextUtils.isEmpty(item.fileType)) {
            // Rows are recycled, so the media area must be hidden explicitly for posts without
            // files.
            holder.setGone(R.id.media_layout, true)
        } else {
            holder.setGone(R.id.media_layout, false)
            setMediaContent(holder, item)
        }

        holder.setText(R.id.tvDate, item.insertTime)
        holder.setText(R.id.tvComment, "" + item.commentNum)
        holder.setText(R.id.tvGood, "" + item.praiseNum)

        // A praiseStatus of 1 marks a post the viewer has liked; any other value shows the plain
        // icon.
        if (item.praiseStatus == 1) {
            holder.setImageResource(R.id.ivGood, R.mipmap.icon_discuss_good_active)
        } else {
            holder.setImageResource(R.id.ivGood, R.mipmap.icon_discuss_good)
        }
    }

    //设置多媒体内容
    private fun setMediaContent(helper: BaseViewHolder, discussDetail: DiscussItem) {
        val list = mutableListOf<DiscussMedia>()
        // The span count picks the grid. One image fills the width, four images form a 2×2 block,
        // any other count uses three columns, and a video uses one column. An unknown file type
        // leaves the list empty with three columns.
        var spanCount = 3
        when {
            "image" == discussDetail.fileType -> {
                when (discussDetail.filePathList.size) {
                    1 -> {
                        for (item in discussDetail.filePathList) {
                            list.add(DiscussMedia(DiscussMediaAdapter.SINGLE_IMAGE, item))
                        }
                        spanCount = 1
                    }
                    4 -> {
                        // 四个图单独处理 2*2 排列
                        spanCount = 2
                        for (item in discussDetail.filePathList) {
                            list.add(DiscussMedia(DiscussMediaAdapter.IMAGES, item))
                        }
                    }
                    else -> {
                        spanCount = 3
                        for (item in discussDetail.filePathList) {
                            list.add(DiscussMedia(DiscussMediaAdapter.IMAGES, item))
                        }
                    }
                }
            }
            "video" == discussDetail.fileType -> {
                spanCount = 1
                for (item in discussDetail.filePathList) {
                    list.add(DiscussMedia(DiscussMediaAdapter.VIDEO, item))
                }
            }
        }
        val rv = helper.getView<RecyclerView>(R.id.media_list)
        // A new layout manager and adapter are created on every bind, so a recycled row never
        // keeps the previous post's media.
        rv.layoutManager = androidx.recyclerview.widget.GridLayoutManager(context, spanCount)
        val mAdapter = DiscussMediaAdapter()
        rv.adapter = mAdapter
        mAdapter.setList(list)
        //查看大图
        mAdapter.setOnItemClickListener { _, view, postion ->
            when (list[postion].itemType) {
                // Only image items open the viewer; a tap on a video item is ignored here.
                DiscussMediaAdapter.SINGLE_IMAGE -> {
                    val imageView = view.findViewById(R.id.item_single_image) as ImageView
                    showImage(imageView, Constant.BASE_URL + list[postion].filePath)
                }
                DiscussMediaAdapter.IMAGES -> {
                    val imageView = view.findViewById(R.id.item_images) as ImageView
                    showImage(imageView, Constant.BASE_URL + list[postion].filePath)
                }
            }

        }
    }

    private fun showImage(imageView: ImageView, url: String) {
        XPopup.Builder(context)
            .asImageViewer(imageView, url, ImageLoader())
            .show()
    }

}
