// Stands in for the NetEase AVChat SDK: a captured camera frame handed to the frame filter.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatVideoFrame {
    public byte[] data;
    public byte[] dataMirror;
    public int dataLen;
    public int width;
    public int height;
    public int rotation;
    /** 1 = YUV420, otherwise NV21 */
    public int format;
    public boolean dualInput;
}
