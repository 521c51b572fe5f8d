/*
 * Supplies a fixed array of fragments to a ViewPager, so the page count and page order are exactly
 * those of the array the caller passes in. getItem hands back the same instances each time.
 */
package com.veldalor.wms.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v13.app.FragmentPagerAdapter;

import com.veldalor.wms.fragment.BaseFragment;

/**
 * 注册页的两个步骤页面，由调用方创建后传入
 */
public class RegisterPagerAdapter extends FragmentPagerAdapter {

    BaseFragment fragments[];

    public RegisterPagerAdapter(FragmentManager fm, BaseFragment[] fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }
}
