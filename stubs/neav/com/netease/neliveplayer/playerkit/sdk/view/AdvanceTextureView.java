// Stands in for the NetEase live player: its render view (a plain TextureView; nothing is drawn).
package com.netease.neliveplayer.playerkit.sdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

import com.netease.neliveplayer.playerkit.core.view.IRenderView;

public class AdvanceTextureView extends TextureView implements IRenderView {
    public AdvanceTextureView(Context context) { super(context); }

    public AdvanceTextureView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void releaseSurface() {}
}
