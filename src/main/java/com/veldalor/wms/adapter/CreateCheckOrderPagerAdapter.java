/*
 * Serves a fixed two-page pager from two fragments the caller has already built. getItem hands
 * back those same instances instead of creating new ones.
 */
package com.veldalor.wms.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.support.v13.app.FragmentPagerAdapter;

import com.veldalor.wms.fragment.CreateCheckOrderFragment;
import com.veldalor.wms.fragment.SelectCheckOrderGoodsFragment;

public class CreateCheckOrderPagerAdapter extends FragmentPagerAdapter {

    Context context;
    CreateCheckOrderFragment fragment1;
    SelectCheckOrderGoodsFragment fragment2;

    public CreateCheckOrderPagerAdapter(FragmentManager fm, Context context, CreateCheckOrderFragment fragment1, SelectCheckOrderGoodsFragment fragment2) {
        super(fm);
        this.context = context;
        this.fragment1 = fragment1;
        this.fragment2 = fragment2;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 returns fragment2, which fits because getCount is always 2.
        return position == 0 ? fragment1 : fragment2;
    }
}
