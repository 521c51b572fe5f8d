package com.veldalor.wms.fragment;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public abstract class BaseReportFragment extends BaseFragment {
    /**
     * Hides BaseFragment.context. onDestroy in BaseFragment clears only the parent's field, not
     * this one.
     */
    Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }

    /**
     * Reports loaded in one piece override getData() only, so a reload reaches them through here.
     */
    protected void getData(boolean isLoadMore) {
        getData();
    }

    protected void getData() {
    }

    /**
     * Always reloads from the start, never as load-more.
     */
    public void refreshData() {
        getData(false);
    }
}
