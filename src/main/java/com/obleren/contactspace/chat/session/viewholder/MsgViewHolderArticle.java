/*
 * Displays a chat message whose attachment is an article card with a title, an introduction and an
 * image. Binding copies the attachment's fields into the views and picks text colours and a
 * placeholder image by message direction. The image is loaded with Glide, or the placeholder is
 * shown when there is no URL. Tapping the bubble opens the news detail screen with the article id.
 */
package com.obleren.contactspace.chat.session.viewholder;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obleren.contactspace.R;
import com.obleren.contactspace.chat.attachment.ArticleAttachment;
import com.obleren.contactspace.ui.news.NewsDetailActivity;
import com.obleren.contactspace.uikit.business.session.viewholder.MsgViewHolderBase;
import com.obleren.contactspace.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class MsgViewHolderArticle extends MsgViewHolderBase {
    /**
     * 图片
     */
    private ImageView ivImg;
    /**
     * 标题
     */
    private TextView tvTitle;
    /**
     * 介绍
     */
    private TextView tvIntroduction;

    /**
     * Assigned in bindContentView and read later by onItemClick, so a click uses the attachment of
     * the last bound message.
     */
    private ArticleAttachment msgAttachment;

    public MsgViewHolderArticle(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void inflateContentView() {
        ivImg = view.findViewById(R.id.message_item_article_image);
        tvTitle = view.findViewById(R.id.message_item_article_title);
        tvIntroduction = view.findViewById(R.id.message_item_article_introduce);
    }

    @Override
    public void bindContentView() {
        msgAttachment = (ArticleAttachment) message.getAttachment();
        String title = msgAttachment.getTitle();
        String image_url = msgAttachment.getImage_url();
        String introduction = msgAttachment.getIntroduction();

        tvTitle.setText(title);
        tvIntroduction.setText(introduction);
        // This default is overwritten in both branches below; it only gives the variable an
        // initial value.
        int placeholder = R.mipmap.icon_article_gray_img;
        // Received cards get black title and grey introduction text with the grey placeholder;
        // sent cards get white text with the white placeholder.
        if (isReceivedMessage()) {
            tvTitle.setTextColor(context.getResources().getColor(R.color.black1));
            tvIntroduction.setTextColor(context.getResources().getColor(R.color.c999999));
            placeholder = R.mipmap.icon_article_gray_img;
        } else {
            tvTitle.setTextColor(context.getResources().getColor(R.color.white));
            tvIntroduction.setTextColor(context.getResources().getColor(R.color.white));
            placeholder = R.mipmap.icon_article_white_img;
        }

        // A null or empty URL skips Glide entirely; otherwise the same placeholder is used while
        // loading and on load error.
        if (!TextUtils.isEmpty(image_url)) {
            RequestOptions options = new RequestOptions()
                    .placeholder(placeholder).error(placeholder);
            Glide.with(context).load(image_url).apply(options).into(ivImg);
        } else {
            ivImg.setImageResource(placeholder);
        }

    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_article;
    }

    /**
     * 气泡点击事件响应处理。
     */
    @Override
    public void onItemClick() {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        // The string aid is parsed to an int for the "id" extra; a non-numeric aid throws
        // NumberFormatException.
        intent.putExtra("id", Integer.parseInt(msgAttachment.getAid()));
        context.startActivity(intent);
    }

    @Override
    protected int leftBackground() {
        return R.drawable.nim_message_left_white_bg;
    }

    @Override
    protected int rightBackground() {
        return R.drawable.nim_message_right_blue_bg;
    }

}
