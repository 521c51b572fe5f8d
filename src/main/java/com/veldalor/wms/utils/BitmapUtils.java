/*
 * Static bitmap helpers. One draws a copy of an image clipped to rounded corners. The other
 * downsizes an image to a width limit, JPEG-compresses it and returns the bytes as Base64 text for
 * upload.
 */
package com.veldalor.wms.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * 图片工具：圆角显示、上传前转 Base64
 */
public class BitmapUtils {

    /**
     * 画一个圆角矩形的副本（圆角半径为短边的 1/10）
     */
    public static Bitmap createRoundedRectangle(Bitmap source) {
        // A null source returns null rather than throwing.
        if (source == null) {
            return null;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        // ARGB_8888 keeps an alpha channel, so the area outside the rounded corners stays
        // transparent.
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader paints source pixels at their own coordinates. Since the rectangle has the
        // same size as the bitmap, the image is not stretched.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // For example, a 400x300 bitmap gets a corner radius of 300 / 10 = 30 px.
        float radius = Math.min(width, height) / 10f;
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        return output;
    }

    /**
     * 图片转 Base64 字符串（JPEG，不带 data: 前缀），宽度超过 maxWidth 时按比例缩小
     */
    public static String bitmapToString(Bitmap bitmap, int maxWidth) {
        Bitmap scaled = bitmap;
        // Images at or below maxWidth are compressed at their original size.
        if (bitmap.getWidth() > maxWidth) {
            // Keeps the aspect ratio. For example, 2000x1500 with maxWidth 800 gives round(1500 *
            // 800 / 2000) = 600, so the result is 800x600.
            int height = Math.round(bitmap.getHeight() * (float) maxWidth / bitmap.getWidth());
            scaled = Bitmap.createScaledBitmap(bitmap, maxWidth, height, true);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG quality 85 drops any alpha channel. Transparent pixels do not survive.
        scaled.compress(Bitmap.CompressFormat.JPEG, 85, out);
        // NO_WRAP gives one line with no line breaks, suitable for a form field.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
