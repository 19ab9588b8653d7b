/*
 * Stand-in for xinlan's image-edit library PhotoProcessing (a JNI wrapper around a native
 * library, not published). A small working replacement in Java for the one member the app calls:
 * skin smoothing and whitening, done in place on the bitmap.
 */
package com.xinlan.imageeditlibrary.editimage.fliter;

import android.graphics.Bitmap;

public class PhotoProcessing {

    /**
     * Smooths skin and whitens the picture, in place (the bitmap must be mutable).
     * Smoothing: on pixels whose colour looks like skin (YCbCr range), each channel moves towards
     * the mean of its neighbourhood by v / (v + k), v being the local variance there and k grow
     * with smooth: flat areas are evened out, edges (high variance) kept. 0 leaves it as it is.
     * Whitening: every channel goes through the curve 255 * ln(c / 255 * (white - 1) + 1) / ln(white),
     * brighter as white grows (1 leaves it as it is).
     */
    public static void handleSmoothAndWhiteSkin(Bitmap bitmap, float smooth, float white) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        if (smooth > 0) {
            smoothSkin(pixels, w, h, smooth);
        }
        if (white > 1) {
            whiten(pixels, white);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    static void smoothSkin(int[] pixels, int w, int h, float smooth) {
        int radius = Math.max(1, Math.min(w, h) / 100);
        double k = smooth * 10.0;
        long[][] sum = new long[3][(w + 1) * (h + 1)];
        long[][] sumSq = new long[3][(w + 1) * (h + 1)];
        for (int y = 0; y < h; y++) {
            long[] rowSum = new long[3];
            long[] rowSq = new long[3];
            for (int x = 0; x < w; x++) {
                int p = pixels[y * w + x];
                for (int c = 0; c < 3; c++) {
                    int v = (p >> (16 - 8 * c)) & 0xff;
                    rowSum[c] += v;
                    rowSq[c] += v * v;
                    int i = (y + 1) * (w + 1) + x + 1;
                    sum[c][i] = sum[c][i - (w + 1)] + rowSum[c];
                    sumSq[c][i] = sumSq[c][i - (w + 1)] + rowSq[c];
                }
            }
        }
        int[] out = pixels.clone();
        for (int y = 0; y < h; y++) {
            int y0 = Math.max(0, y - radius), y1 = Math.min(h - 1, y + radius);
            for (int x = 0; x < w; x++) {
                int p = pixels[y * w + x];
                if (!isSkin(p)) {
                    continue;
                }
                int x0 = Math.max(0, x - radius), x1 = Math.min(w - 1, x + radius);
                int n = (x1 - x0 + 1) * (y1 - y0 + 1);
                int[] rgb = new int[3];
                for (int c = 0; c < 3; c++) {
                    double s = box(sum[c], w, x0, y0, x1, y1);
                    double sq = box(sumSq[c], w, x0, y0, x1, y1);
                    double mean = s / n;
                    double var = Math.max(0, sq / n - mean * mean);
                    int v = (p >> (16 - 8 * c)) & 0xff;
                    rgb[c] = clamp((int) Math.round(mean + var / (var + k) * (v - mean)));
                }
                out[y * w + x] = (p & 0xff000000) | (rgb[0] << 16) | (rgb[1] << 8) | rgb[2];
            }
        }
        System.arraycopy(out, 0, pixels, 0, pixels.length);
    }

    static long box(long[] table, int w, int x0, int y0, int x1, int y1) {
        int stride = w + 1;
        return table[(y1 + 1) * stride + x1 + 1] - table[y0 * stride + x1 + 1]
                - table[(y1 + 1) * stride + x0] + table[y0 * stride + x0];
    }

    static boolean isSkin(int p) {
        int r = (p >> 16) & 0xff, g = (p >> 8) & 0xff, b = p & 0xff;
        double cb = 128 - 0.168736 * r - 0.331264 * g + 0.5 * b;
        double cr = 128 + 0.5 * r - 0.418688 * g - 0.081312 * b;
        return cb >= 77 && cb <= 127 && cr >= 133 && cr <= 173;
    }

    static void whiten(int[] pixels, float white) {
        int[] curve = new int[256];
        double logWhite = Math.log(white);
        for (int c = 0; c < 256; c++) {
            curve[c] = clamp((int) Math.round(255 * Math.log(c / 255.0 * (white - 1) + 1) / logWhite));
        }
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            pixels[i] = (p & 0xff000000) | (curve[(p >> 16) & 0xff] << 16) | (curve[(p >> 8) & 0xff] << 8) | curve[p & 0xff];
        }
    }

    static int clamp(int v) {
        return v < 0 ? 0 : (v > 255 ? 255 : v);
    }
}
