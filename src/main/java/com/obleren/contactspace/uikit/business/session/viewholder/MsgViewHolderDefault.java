/*
 * Fills a message bubble with text, an image or a file label, and opens a file-type attachment's
 * URL on tap.
 */
package com.obleren.contactspace.uikit.business.session.viewholder;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.obleren.contactspace.R;
import com.obleren.contactspace.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * Text, image and file messages; any other kind shows its type.
 */
public class MsgViewHolderDefault extends MsgViewHolderBase {

    private TextView textView;

    private ImageView imageView;

    public MsgViewHolderDefault(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_default;
    }

    @Override
    protected void inflateContentView() {
        textView = view.findViewById(R.id.message_item_text);
        imageView = view.findViewById(R.id.message_item_image);
    }

    @Override
    protected void bindContentView() {
        // Received messages get dark text; sent ones get white text on the right-hand background.
        textView.setTextColor(context.getResources().getColor(isReceivedMessage() ? R.color.black1 : R.color.white));
        // Both views are reset before the type check, so rebinding from an image to a text message
        // hides the image again.
        imageView.setVisibility(View.GONE);
        textView.setVisibility(View.VISIBLE);
        if (message.getMsgType() == MsgTypeEnum.text) {
            textView.setText(message.getContent());
        } else if (message.getMsgType() == MsgTypeEnum.image) {
            FileAttachment a = (FileAttachment) message.getAttachment();
            textView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            // A non-empty local path is used before the remote URL, so a file already on the
            // device loads from there.
            Glide.with(context).load(TextUtils.isEmpty(a.getPath()) ? a.getUrl() : a.getPath()).into(imageView);
        } else if (message.getMsgType() == MsgTypeEnum.file) {
            FileAttachment a = (FileAttachment) message.getAttachment();
            textView.setText("[文件] " + a.getDisplayName());
        } else {
            // Any other type shows its enum name in brackets, for example "[audio]".
            textView.setText("[" + message.getMsgType().name() + "]");
        }
    }

    @Override
    protected void onItemClick() {
        // Image and file attachments both pass this check, since the casts above treat both as
        // FileAttachment. An empty URL does nothing, and a failed start, such as when no app can
        // open the URL, is only logged.
        if (message.getAttachment() instanceof FileAttachment) {
            String url = ((FileAttachment) message.getAttachment()).getUrl();
            if (TextUtils.isEmpty(url)) return;
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
