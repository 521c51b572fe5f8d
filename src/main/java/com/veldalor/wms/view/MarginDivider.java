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
 * 列表项之间的分割线，左右各留 15dp 边距
 */
public class MarginDivider extends RecyclerView.ItemDecoration {
    Paint paint;
    int margin;

    public MarginDivider(Context context) {
        paint = new Paint();
        paint.setColor(Color.parseColor("#E5E5E5"));
        margin = DensityUtils.dip2px(context, 15);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, 1);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            int top = parent.getChildAt(i).getBottom();
            c.drawRect(parent.getPaddingLeft() + margin, top, parent.getWidth() - parent.getPaddingRight() - margin, top + 1, paint);
        }
    }
}
