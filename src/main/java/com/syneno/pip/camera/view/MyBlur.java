/*
 * blurImage shrinks, blurs and enlarges. Working on a quarter-size copy cuts the pixel count
 * sixteenfold, and the final smooth upscale softens the result further. blurLines runs twice, rows
 * then columns, and together the two passes equal a square box mean.
 */
package com.syneno.pip.camera.view;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blurs a picture for the background of a pip frame: a box blur, across then down, on a copy
 * reduced to a quarter of each side, scaled back to the picture's size.
 */
public class MyBlur {
    private static final int RADIUS = 4;

    public MyBlur(Context context) {
    }

    public Bitmap blurImage(Bitmap image) {
        // Each side keeps at least one pixel, because scaling to a zero width or height fails. An
        // 800 × 600 picture is blurred at 200 × 150.
        int width = Math.max(1, image.getWidth() / 4);
        int height = Math.max(1, image.getHeight() / 4);
        int[] pixels = new int[width * height];
        Bitmap.createScaledBitmap(image, width, height, true).getPixels(pixels, 0, width, 0, 0, width, height);
        pixels = blurLines(blurLines(pixels, width, height, true), width, height, false);
        Bitmap blurred = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        return Bitmap.createScaledBitmap(blurred, image.getWidth(), image.getHeight(), true);
    }

    /**
     * Each pixel becomes the mean of the pixels within RADIUS of it on its row (across) or its
     * column (down), each channel apart.
     */
    private static int[] blurLines(int[] pixels, int width, int height, boolean across) {
        int[] out = new int[pixels.length];
        int length = across ? width : height;
        int lines = across ? height : width;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the line's ends, and n counts only the pixels inside
                // it: at i = 0 it averages 5 pixels, in the middle 9.
                for (int k = Math.max(0, i - RADIUS); k <= Math.min(length - 1, i + RADIUS); k++, n++) {
                    int c = pixels[across ? line * width + k : k * width + line];
                    // The unsigned shift keeps alpha positive. Sums of at most 9 × 255 fit an int,
                    // and the division truncates.
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                }
                out[across ? line * width + i : i * width + line] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
        return out;
    }
}
