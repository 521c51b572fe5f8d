/*
 * Draws a thin grey line under each visible list row, inset by a fixed margin from both padded
 * edges; getItemOffsets reserves the line's height below every item so onDraw paints in a gap the
 * rows do not cover.
 */
package com.veldalor.wms.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.veldalor.wms.utils.DensityUtils;

/**
 * 列表分隔线：每行下方一条细线，左右各留出边距
 */
public class MarginDivider extends RecyclerView.ItemDecoration {
    int margin;
    int height;
    Paint paint;

    public MarginDivider(Context context) {
        margin = DensityUtils.dip2px(context, 12f);
        // Math.max keeps the line at least one pixel high whatever dip2px returns for half a dip.
        height = Math.max(1, DensityUtils.dip2px(context, 0.5f));
        paint = new Paint();
        paint.setColor(Color.parseColor("#E0E0E0"));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = height;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + margin;
        int right = parent.getWidth() - parent.getPaddingRight() - margin;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The line starts at the child's bottom edge, inside the gap the offset reserved.
            int top = child.getBottom();
            c.drawRect(left, top, right, top + height, paint);
        }
    }
}
