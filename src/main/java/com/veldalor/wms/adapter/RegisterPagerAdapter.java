package com.veldalor.wms.adapter;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.veldalor.wms.fragment.BaseFragment;

/**
 * 注册页的两个步骤页面；页面加入后一直保留，不会销毁
 */
public class RegisterPagerAdapter extends PagerAdapter {

    FragmentManager fm;
    BaseFragment fragments[];
    FragmentTransaction transaction;

    public RegisterPagerAdapter(FragmentManager fm, BaseFragment[] fragments) {
        this.fm = fm;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        BaseFragment fragment = fragments[position];
        if (!fragment.isAdded()) {
            if (transaction == null) {
                transaction = fm.beginTransaction();
            }
            transaction.add(container.getId(), fragment);
        }
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // 只有两页，页面保留，不做移除
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        if (transaction != null) {
            transaction.commitNowAllowingStateLoss();
            transaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return ((BaseFragment) object).getView() == view;
    }
}
