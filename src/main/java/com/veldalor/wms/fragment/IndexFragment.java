/*
 * Home screen made of entries that each open another activity when tapped. The outbound and
 * inbound entries first read the value saved under COM_DPC through SPUtils. They open only when it
 * equals "1"; otherwise a toast says the user is not a warehouse manager. The other entries open
 * their screens with no check, and the scan icon opens the capture screen marked as coming from
 * this page. onCreateView runs init, the status-bar setup, view lookup and listeners in that
 * order, since each later step uses what an earlier one set.
 */
package com.veldalor.wms.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.veldalor.wms.activity.CaptureActivity;
import com.veldalor.wms.activity.CarSelectActivity;
import com.veldalor.wms.activity.ChukuActivity;
import com.veldalor.wms.activity.GoodsListActivity;
import com.veldalor.wms.activity.LogisticsActivity;
import com.veldalor.wms.activity.ProviderListActivity;
import com.veldalor.wms.activity.R;
import com.veldalor.wms.activity.ReportActivity;
import com.veldalor.wms.activity.RukuActivity;
import com.veldalor.wms.activity.StockManageActivity;
import com.veldalor.wms.activity.UserActivity;
import com.veldalor.wms.utils.SPUtils;
import com.veldalor.wms.utils.ScreenUtils;

public class IndexFragment extends BaseFragment {

    View mRootView;
    Context context;
    LinearLayout mChuku;
    LinearLayout mRuku;
    LinearLayout mCheck;
    LinearLayout mScan;
    LinearLayout mChart;
    LinearLayout mUser;
    LinearLayout mOrderAssign; //订单分配
    LinearLayout mMap;
    LinearLayout mStockTake; //库存盘点
    ImageView mScanIcon;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_main_page, null);
        init();
        initStatusBar();
        initView();
        initEvent();
        return mRootView;
    }

    private void init() {
        // Stored before initStatusBar, which passes it to ScreenUtils, and used afterwards by
        // every click listener.
        context = getActivity();
    }

    private void initStatusBar() {
        // On API levels above 19 the status_bar view is stretched to the status bar's height and
        // coloured, so it fills the strip at the top.
        if (Build.VERSION.SDK_INT > 19) {
            int statusBarHeight = ScreenUtils.getStatusBarHeight(context);
            View statusBar = mRootView.findViewById(R.id.status_bar);
            ViewGroup.LayoutParams statusBarParams = statusBar.getLayoutParams();
            statusBarParams.height = statusBarHeight;
            statusBar.setLayoutParams(statusBarParams);
            statusBar.setBackgroundColor(Color.parseColor("#1764fe"));
        }
    }

    private void initView() {
        mChuku = mRootView.findViewById(R.id.ll_chuku);
        mRuku = mRootView.findViewById(R.id.ll_ruku);
        mCheck = mRootView.findViewById(R.id.ll_check);
        mScan = mRootView.findViewById(R.id.ll_scan);
        mMap = mRootView.findViewById(R.id.ll_map);
        mStockTake = mRootView.findViewById(R.id.ll_stocktake);
        mChart = mRootView.findViewById(R.id.ll_chart);
        mUser = mRootView.findViewById(R.id.ll_user);
        mOrderAssign = mRootView.findViewById(R.id.ll_order_assign);  //订单分配
        mScanIcon = mRootView.findViewById(R.id.iv_scan);
    }

    private void initEvent() {
        mChuku.setOnClickListener(view -> {
            // The "" default makes a missing entry count as no permission; the value is read on
            // each tap, so a changed setting takes effect without rebuilding the page.
            if (SPUtils.getString(context,"COM_DPC","").equals("1")){
                Intent intent = new Intent(context, ChukuActivity.class);
                startActivity(intent);
            } else
                Toast.makeText(context, "当前用户不是仓库管理员，没有出库操作权限", Toast.LENGTH_SHORT).show();
        });

        mRuku.setOnClickListener(view -> {
            if (SPUtils.getString(context,"COM_DPC","").equals("1")){
                Intent intent = new Intent(context, RukuActivity.class);
                startActivity(intent);
            } else
                Toast.makeText(context, "当前用户不是仓库管理员，没有入库操作权限", Toast.LENGTH_SHORT).show();
        });

        // Unlike outbound and inbound, this entry and the ones below have no permission check.
        mCheck.setOnClickListener(view -> {
            Intent intent = new Intent(context, ProviderListActivity.class);
            startActivity(intent);
        });

        mScan.setOnClickListener(view -> {
            Intent intent = new Intent(context, GoodsListActivity.class);
            startActivity(intent);
        });

        mMap.setOnClickListener(view -> {
            Intent intent = new Intent(context, LogisticsActivity.class);
            startActivity(intent);
        });

        mStockTake.setOnClickListener(view -> {
            Intent intent = new Intent(context,StockManageActivity.class);
            startActivity(intent);
        });


        mChart.setOnClickListener(view -> {
            Intent intent = new Intent(context, ReportActivity.class);
            startActivity(intent);
        });

        //订单分配
        mOrderAssign.setOnClickListener(v->{
            Intent intent = new Intent(context, CarSelectActivity.class);
            startActivity(intent);
        });

        mUser.setOnClickListener(view -> {
            Intent intent = new Intent(context, UserActivity.class);
            startActivity(intent);
        });

        mScanIcon.setOnClickListener(view -> {
            Intent intent = new Intent(context, CaptureActivity.class);
            // FLAG tells CaptureActivity it was opened from the home page, using the constant that
            // class defines.
            intent.putExtra("FLAG", CaptureActivity.FROM_INDEX_PAGE);
            startActivity(intent);
        });
    }


}
