/*
 * Base fragment that logs each lifecycle step with the subclass's name. It keeps the hosting
 * Activity in context from onCreateView until onDestroy, which clears it. onCreateView also calls
 * the empty watchMemoryLeak hook once per view creation. onBackPressed is an empty hook that
 * subclasses can override.
 */
package com.veldalor.wms.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class BaseFragment extends Fragment {


    /**
     * Taken from getClass(), so logs name the concrete subclass even though the Log tag passed is
     * the literal "TAG".
     */
    protected final String TAG = getClass().getSimpleName();

    /**
     * Null before onCreateView and after onDestroy; a subclass that overrides onCreateView without
     * calling super never has it set.
     */
    protected Activity context;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        Log.w("TAG", "---------------" + TAG + " onCreateView---------------");
        context = getActivity();
        watchMemoryLeak();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.w("TAG", "---------------" + TAG + " onResume---------------");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.w("TAG", "---------------" + TAG + " onPause---------------");
    }


    @Override
    public void onStop() {
        super.onStop();
        Log.w("TAG", "---------------" + TAG + " onStop---------------");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        context = null;
        Log.w("TAG", "---------------" + TAG + " onDestroy---------------");
    }

    protected void watchMemoryLeak() {

    }

    public void onBackPressed() {
    }

}
