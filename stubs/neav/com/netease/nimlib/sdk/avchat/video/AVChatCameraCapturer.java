// Stands in for the NetEase AVChat SDK: the camera capturer (no camera device here: switching, zoom and flash are only recorded).
package com.netease.nimlib.sdk.avchat.video;

public class AVChatCameraCapturer {
    private boolean front;
    private int zoom;
    private boolean flash;

    AVChatCameraCapturer(boolean front) { this.front = front; }

    /** 0 = done */
    public int switchCamera() {
        front = !front;
        return 0;
    }

    public boolean isFront() { return front; }

    public void setZoom(int zoom) { this.zoom = Math.max(0, Math.min(zoom, getMaxZoom())); }

    public int getZoom() { return zoom; }

    /** the camera reports no zoom range */
    public int getMaxZoom() { return 0; }

    /** 0 = done */
    public int setFlash(boolean on) {
        flash = on;
        return 0;
    }
}
