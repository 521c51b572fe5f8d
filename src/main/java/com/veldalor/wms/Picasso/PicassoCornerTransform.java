/*
 * Rounds the corners of each image Picasso loads by passing the bitmap to a helper, and recycles
 * the input whenever the helper returns a different bitmap.
 */
package com.veldalor.wms.Picasso;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;
import com.veldalor.wms.utils.BitmapUtils;

/**
 * Picasso 圆角变换：把加载的图片画成圆角矩形
 */
public class PicassoCornerTransform implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        Bitmap result = BitmapUtils.createRoundedRectangle(source);
        // Picasso 要求：返回新图时回收原图
        if (result != source) {
            source.recycle();
        }
        return result;
    }

    @Override
    public String key() {
        // Picasso uses this key in the cache key, so it must differ from that of any
        // transformation that gives different output.
        return "corner";
    }
}
