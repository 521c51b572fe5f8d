/*
 * Shows the guide screens in a ViewPager. The pages array gives one drawable per page in swipe
 * order, and NavigationAdapter builds the pages from it and this activity. Adding or removing an
 * entry here changes the number of pages.
 */
package com.veldalor.wms.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.veldalor.wms.adapter.NavigationAdapter;

/**
 * 引导页：三张图片，最后一页的按钮进入登录
 */
public class NavigationActivity extends BaseActivity {

    ViewPager mViewPager;
    int pages[] = {R.drawable.navigation_page1, R.drawable.navigation_page2, R.drawable.navigation_page3};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation);
        mViewPager = (ViewPager) findViewById(R.id.vp_navigation);
        mViewPager.setAdapter(new NavigationAdapter(this, pages));
    }
}
