// Stands in for the NetEase video effect library: the beauty/filter engine. No filter is applied here; the format
// conversions (NV21/I420 <-> RGBA) are done as they are, without rotation or scaling.
package com.netease.vcloud.video.effect;

import android.content.Context;

/**
 * Converts frames in plain Java: NV21 or I420 goes to RGBA with fixed coefficients, and back to
 * I420 by way of RGBA. The beauty and filter settings are only stored and never read, and init and
 * unInit do nothing.
 */
public class VideoEffect {
    public enum DataFormat { YUV420, NV21, RGBA }

    public enum FilterType { nature }

    public static class YUVData {
        public byte[] data;
        public int width;
        public int height;
    }

    private int beautyLevel;
    private float filterLevel;
    private FilterType filterType;

    VideoEffect() {}

    public void init(Context context, boolean useFilter, boolean useBeauty) {}

    public void unInit() {}

    public void setBeautyLevel(int level) { beautyLevel = level; }

    public void setFilterLevel(float level) { filterLevel = level; }

    public void setFilterType(FilterType type) { filterType = type; }

    public byte[] filterBufferToRGBA(DataFormat format, byte[] data, int width, int height) {
        if (format == DataFormat.RGBA) return data.clone();
        byte[] out = new byte[width * height * 4];
        int frame = width * height;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int c = (y / 2) * (width / 2) + x / 2;
                int yy = data[y * width + x] & 0xff, u, v;
                if (format == DataFormat.NV21) {
                    int uv = frame + (y / 2) * width + (x & ~1);
                    v = data[uv] & 0xff;
                    u = data[uv + 1] & 0xff;
                } else {
                    u = data[frame + c] & 0xff;
                    v = data[frame + frame / 4 + c] & 0xff;
                }
                int i = (y * width + x) * 4;
                out[i] = clamp(yy + 1.402 * (v - 128));
                out[i + 1] = clamp(yy - 0.344 * (u - 128) - 0.714 * (v - 128));
                out[i + 2] = clamp(yy + 1.772 * (u - 128));
                out[i + 3] = (byte) 0xff;
            }
        }
        return out;
    }

    /** the frame as I420; a second copy when a mirror is asked for */
    public YUVData[] TOYUV420(byte[] data, DataFormat format, int width, int height, int rotation, int outRotation, int outWidth, int outHeight,
                              boolean mirror, boolean dualInput) {
        // Rotation, outRotation, outWidth, outHeight and dualInput are ignored, so the output
        // keeps the input size, and the mirror copy is an unflipped clone.
        byte[] rgba = filterBufferToRGBA(format, data, width, height);
        int frame = width * height;
        byte[] out = new byte[frame * 3 / 2];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int i = (y * width + x) * 4;
                int r = rgba[i] & 0xff, g = rgba[i + 1] & 0xff, b = rgba[i + 2] & 0xff;
                out[y * width + x] = clamp(0.299 * r + 0.587 * g + 0.114 * b);
                if (y % 2 == 0 && x % 2 == 0) {
                    int c = (y / 2) * (width / 2) + x / 2;
                    out[frame + c] = clamp(-0.169 * r - 0.331 * g + 0.5 * b + 128);
                    out[frame + frame / 4 + c] = clamp(0.5 * r - 0.419 * g - 0.081 * b + 128);
                }
            }
        }
        YUVData main = yuv(out, width, height);
        return mirror ? new YUVData[]{main, yuv(out.clone(), width, height)} : new YUVData[]{main};
    }

    private static YUVData yuv(byte[] data, int width, int height) {
        YUVData d = new YUVData();
        d.data = data;
        d.width = width;
        d.height = height;
        return d;
    }

    private static byte clamp(double v) { return (byte) Math.max(0, Math.min(255, (int) Math.round(v))); }
}
