// Stands in for the NetEase AVChat SDK: the view a local or remote video is rendered into (a plain TextureView; nothing is drawn).
package com.netease.nimlib.sdk.avchat.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class AVChatTextureViewRenderer extends TextureView {
    public AVChatTextureViewRenderer(Context context) { super(context); }

    public AVChatTextureViewRenderer(Context context, AttributeSet attrs) { super(context, attrs); }

    public void release() {}
}
