/*
 * Slides the view it is attached to down off the bottom of its CoordinatorLayout as nested content
 * scrolls one way, and slides it back when the content scrolls the other way. onStartNestedScroll
 * measures the slide distance once and accepts only vertical scrolls; onNestedPreScroll then
 * chooses hide or show for each scroll event unless an animation is marked running. The two
 * animations share the isAnimate flag, and each one's cancel handler starts the other.
 */
package com.veldalor.wms.view;

import android.animation.Animator;
import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

public class FloatButtonBehavior extends CoordinatorLayout.Behavior<View> {

    private static final int TIME = 300;
    private final static Interpolator interpolator = new FastOutSlowInInterpolator();
    /**
     * Translation in pixels for the hidden position; 0 means it has not been measured yet.
     */
    float height = 0;
    /**
     * Set when either animation starts and cleared when it ends; while true, scroll events start
     * nothing new.
     */
    private boolean isAnimate = false;

    public FloatButtonBehavior() {
        super();
    }

    public FloatButtonBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, View child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        //记录子视图顶部到父布局底部的距离，作为隐藏时的位移
        if (child.getVisibility()==View.VISIBLE&&height == 0) {
            // E.g. a 1000 px tall parent with the child's top at 880 gives 120, so translationY
            // 120 puts the child's top at the parent's bottom; it is measured only once and only
            // while the child is visible.
            height = parent.getHeight()-child.getY();
        }
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed, int type) {
        // Zero or positive dy hides and negative dy shows; both branches are skipped while an
        // animation runs.
        if (dy >= 0 && !isAnimate) {
            hide(child);
        } else if (dy < 0 && !isAnimate) {
            show(child);
        }
    }

    //下滑动画
    private void hide(final View view) {
        // The animation runs 200 ms with a fast-out-slow-in curve.
        ViewPropertyAnimator animator = view.animate()
                .translationY(height)
                .setInterpolator(interpolator)
                .setDuration(200);
        animator.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                isAnimate = true;
            }
            @Override
            public void onAnimationEnd(Animator animator) {
                isAnimate = false;
            }
            @Override
            public void onAnimationCancel(Animator animator) {
                // A cancelled hide is followed by a show, and a cancelled show by a hide, so an
                // interrupted slide reverses.
                show(view);
            }
            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        animator.start();
    }

    //上滑动画
    private void show(final View view) {
        ViewPropertyAnimator animator = view.animate()
                .translationY(0)
                .setInterpolator(interpolator)
                .setDuration(200);
        animator.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                isAnimate = true;
            }
            @Override
            public void onAnimationEnd(Animator animator) {
                isAnimate = false;
            }
            @Override
            public void onAnimationCancel(Animator animator) {
                hide(view);
            }
            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        animator.start();
    }
}
