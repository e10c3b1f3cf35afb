/*
 * A ListView that caps its height at 80dp, converted to pixels by ScreenUtil.dip2px, by rewriting
 * the height measure spec before the normal ListView measurement runs.
 */
package com.obleren.contactspace.live.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.obleren.contactspace.uikit.common.util.sys.ScreenUtil;
import android.widget.ListView;

public class MessageListViewEx extends ListView {

    /**
     * Cap in pixels, set once at construction; a value of zero or less turns the cap off in
     * onMeasure.
     */
    private int maxHeight = ScreenUtil.dip2px(80);

    public MessageListViewEx(Context context) {
        super(context);
    }

    public MessageListViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageListViewEx(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight > 0) {
            int specSize = MeasureSpec.getSize(heightMeasureSpec);
            int mode = MeasureSpec.getMode(heightMeasureSpec);
            int maxHeightSpec = heightMeasureSpec;
            // With a 200 px cap, EXACTLY 500 becomes EXACTLY 200, AT_MOST 150 stays AT_MOST 150,
            // and UNSPECIFIED keeps its mode with 200 as the size. The mode is kept in every case,
            // so only the size is lowered.
            switch (mode) {
                case MeasureSpec.EXACTLY:
                    // Select the smallest value
                    maxHeightSpec = MeasureSpec.makeMeasureSpec(Math.min(specSize, maxHeight), MeasureSpec.EXACTLY);
                    break;
                case MeasureSpec.AT_MOST:
                    // Select the smallest value
                    maxHeightSpec = MeasureSpec.makeMeasureSpec(Math.min(specSize, maxHeight), MeasureSpec.AT_MOST);
                    break;
                case MeasureSpec.UNSPECIFIED:
                    maxHeightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.UNSPECIFIED);
                    break;
            }
            heightMeasureSpec = maxHeightSpec;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
