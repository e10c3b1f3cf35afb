// Stand-in for Matisse's com.zhihu.matisse.MimeType (the media types a selection may pick).
package com.zhihu.matisse;

public enum MimeType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    BMP("image/bmp"),
    AVI("video/avi"),
    MKV("video/x-matroska"),
    MP4("video/mp4");

    private final String mimeTypeName;

    MimeType(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }

    @Override
    public String toString() {
        return mimeTypeName;
    }
}
