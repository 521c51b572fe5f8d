/*
 * Base screen that stores itself as context in onCreate and, on API levels above 19, makes the
 * status bar translucent so content draws beneath it. setStatusBarHeight then sizes a placeholder
 * view to fill that gap, so it only works after setContentView. Every subscription added to the
 * shared CompositeDisposable is disposed in onDestroy.
 */
package com.veldalor.wms.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import com.veldalor.wms.utils.ScreenUtils;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 所有页面的基类：沉浸式状态栏、Toast 和请求的统一取消
 */
public class BaseActivity extends AppCompatActivity {
    protected Context context;
    /**
     * Subclasses add their Rx subscriptions here. clear() disposes them but leaves the container
     * usable.
     */
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        //高版本才有沉浸式通知栏
        if (Build.VERSION.SDK_INT > 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 设置状态栏占位控件 status_bar 的高度和颜色，在 setContentView 之后调用
     */
    protected void setStatusBarHeight() {
        View barView = findViewById(R.id.status_bar);
        // This uses the same threshold as onCreate, so where the bar is not translucent the
        // placeholder keeps its layout height. The view is null when the layout has no status_bar
        // view.
        if (barView == null || Build.VERSION.SDK_INT <= 19) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = barView.getLayoutParams();
        layoutParams.height = ScreenUtils.getStatusBarHeight(this);
        barView.setLayoutParams(layoutParams);
        barView.setBackgroundColor(Color.parseColor(getStatusBarColor()));
    }

    /**
     * 状态栏颜色，子类可重写
     */
    public String getStatusBarColor() {
        return "#2E70FB";
    }

    public void toast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // Subscriptions are disposed before super.onDestroy, so their callbacks stop before the
        // activity is torn down.
        compositeDisposable.clear();
        super.onDestroy();
    }
}
