// Stand-in for uCrop (com.yalantis.ucrop, not served): the called members only; UCropActivity crops.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Keeps only input, output, ratio and size; the library's Options, which set output format and
 * quality, have no counterpart, so the result is always a JPEG at quality 90.
 */
public class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;
    static final String EXTRA_INPUT = "ucrop.Input";
    static final String EXTRA_OUTPUT = "ucrop.Output";
    static final String EXTRA_RATIO_X = "ucrop.RatioX";
    static final String EXTRA_RATIO_Y = "ucrop.RatioY";
    static final String EXTRA_MAX_X = "ucrop.MaxX";
    static final String EXTRA_MAX_Y = "ucrop.MaxY";
    static final String EXTRA_ERROR = "ucrop.Error";

    private final Intent request = new Intent();

    private UCrop(Uri source, Uri destination) {
        request.putExtra(EXTRA_INPUT, source).putExtra(EXTRA_OUTPUT, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        request.putExtra(EXTRA_RATIO_X, x).putExtra(EXTRA_RATIO_Y, y);
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        request.putExtra(EXTRA_MAX_X, width).putExtra(EXTRA_MAX_Y, height);
        return this;
    }

    /** Opens the crop screen; its answer comes back to the activity under REQUEST_CROP. */
    public void start(Activity activity) {
        activity.startActivityForResult(new Intent(request).setClass(activity, UCropActivity.class), REQUEST_CROP);
    }

    /** The cropped picture's Uri from a RESULT_OK answer. */
    public static Uri getOutput(Intent result) {
        return result.getParcelableExtra(EXTRA_OUTPUT);
    }

    public static Throwable getError(Intent result) {
        return (Throwable) result.getSerializableExtra(EXTRA_ERROR);
    }
}
