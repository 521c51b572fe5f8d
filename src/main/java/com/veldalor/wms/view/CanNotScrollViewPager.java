/*
 * ViewPager that ignores all touch input, so pages change only from code via setCurrentItem.
 */
package com.veldalor.wms.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 不能手动滑动的 ViewPager，只能通过 setCurrentItem 翻页
 */
public class CanNotScrollViewPager extends ViewPager {

    public CanNotScrollViewPager(Context context) {
        super(context);
    }

    public CanNotScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepts, so touches still reach the child views inside the pages.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Consumes nothing, so a swipe never starts a page drag.
        return false;
    }
}
