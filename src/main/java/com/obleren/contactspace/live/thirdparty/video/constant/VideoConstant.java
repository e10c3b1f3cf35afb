/*
 * Integer codes for how video content is scaled into its view; EmptyControlVideo passes
 * VIDEO_SCALING_MODE_PK to GSYVideoType.setShowType, so these values are read as that player's
 * show types.
 */
package com.obleren.contactspace.live.thirdparty.video.constant;

public class VideoConstant {

    /**
     * 不裁剪画面
     */
    public static final int VIDEO_SCALING_MODE_NONE = 0;
    /**
     * 视频内容按画面长宽比完整缩放适应播放窗口，可能会有黑边，保证画面无裁剪
     */
    public static final int VIDEO_SCALING_MODE_FIT = 1;

    /**
     * 均匀缩放视频内容至完全覆盖画面，然后裁剪视频，添加黑边
     */
    public static final int VIDEO_SCALING_MODE_FILL_BLACK = 2;

    /**
     * 均匀拉伸视频内容至完全覆盖画面，然后裁剪视频，填满窗口
     */
    public static final int VIDEO_SCALING_MODE_FILL_SCALE = 3;

    /**
     * pk
     */
    public static final int VIDEO_SCALING_MODE_PK = 4;
}
