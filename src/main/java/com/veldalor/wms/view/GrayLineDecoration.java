/*
 * Draws a light gray line under each list row except the last. getItemOffsets reserves the line's
 * height below each row, and onDraw fills that reserved strip. Both use the same last-item check,
 * so space and line always agree.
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
 * 列表项之间的灰色分割线（最后一项下方不画）
 */
public class GrayLineDecoration extends RecyclerView.ItemDecoration {
    Paint paint;
    int lineHeight;

    public GrayLineDecoration(Context context) {
        paint = new Paint();
        paint.setColor(Color.parseColor("#E5E5E5"));
        // Never thinner than 1 px. For example, at density 0.75, 0.5 dp rounds to 0, and the max
        // call raises it to 1.
        lineHeight = Math.max(1, DensityUtils.dip2px(context, 0.5f));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Compares against the adapter item count from state, not the number of visible children,
        // so only the true last item loses its gap.
        boolean last = position == state.getItemCount() - 1;
        outRect.set(0, 0, 0, last ? 0 : lineHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The line spans the parent's width inside its left and right padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // Only children that are currently laid out are drawn, so the cost depends on the visible
        // rows rather than the list length.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) == state.getItemCount() - 1) {
                continue;
            }
            // Drawn from the child's bottom edge into the gap that getItemOffsets reserved.
            int top = child.getBottom();
            c.drawRect(left, top, right, top + lineHeight, paint);
        }
    }
}
