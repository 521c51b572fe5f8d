/*
 * Grid item decoration that puts an 8 dp gap on the outer edges and between every pair of columns
 * and rows, while keeping all columns the same width.
 */
package com.veldalor.wms.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.veldalor.wms.utils.DensityUtils;

/**
 * 车辆选择网格的间隔：每个车辆四周留出相同的空白
 */
public class CarSelectDivider extends RecyclerView.ItemDecoration {
    /**
     * 8 dp converted to pixels once, when the decoration is created.
     */
    int space;

    public CarSelectDivider(Context context) {
        space = DensityUtils.dip2px(context, 8f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A layout manager that is not a GridLayoutManager is treated as a single column.
        int spanCount = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // 左右间隔按列平分，使每列宽度一致
        outRect.left = space - column * space / spanCount;
        // For example, space 24 and 3 columns gives left/right values of 24/8, 16/16 and 8/24.
        // Every column loses 32 px in total, and the gap between neighbours is 24.
        outRect.right = (column + 1) * space / spanCount;
        // Only the first row gets a top gap. Every later row gets its top gap from the bottom
        // offset of the row above.
        outRect.top = position < spanCount ? space : 0;
        outRect.bottom = space;
    }
}
