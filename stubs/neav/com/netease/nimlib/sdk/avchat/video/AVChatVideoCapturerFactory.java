// Stands in for the NetEase AVChat SDK: makes camera capturers.
package com.netease.nimlib.sdk.avchat.video;

public final class AVChatVideoCapturerFactory {
    private AVChatVideoCapturerFactory() {}

    public static AVChatCameraCapturer createCameraCapturer(boolean front) { return new AVChatCameraCapturer(front); }

    public static AVChatCameraCapturer createCamera2Capturer(boolean front, boolean dualInput) { return new AVChatCameraCapturer(front); }
}
