/*
 * Hosts the sales report screen, where a two-button radio group swaps a best-selling and an
 * unsalable report child into one container. An image button opens a store picker. The fragment
 * keeps the current store id and its COM_DPC level, first read from SPUtils and later replaced by
 * the picker, and exposes them through getters that UnsalableFragment reads when building its
 * request. Picking a store calls refreshData, which forwards to whichever child is showing.
 * onCreateView runs init, status bar setup, view lookup and listener wiring in that order, because
 * later steps use the dialog and views made earlier.
 */
package com.veldalor.wms.fragment;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.veldalor.wms.activity.R;
import com.veldalor.wms.adapter.BestSellingChartAdapter;
import com.veldalor.wms.adapter.BestSellingListAdapter;
import com.veldalor.wms.bean.BastSellingReportInfo;
import com.veldalor.wms.manager.OkHttpManager;
import com.veldalor.wms.utils.SPUtils;
import com.veldalor.wms.utils.ScreenUtils;
import com.veldalor.wms.view.StorageListDialog;

import java.util.ArrayList;
import java.util.List;

public class ReportFragment extends BaseFragment {


    View mRootView;

    RadioGroup mRadioGroup;
    RadioButton mFastSaleGoodsButton;
    RadioButton mSlowSaleGoodsButton;
    ImageView mChoseStorageButton;

    List<BastSellingReportInfo.Result> infos;
    BestSellingListAdapter mListAdapter;
    BestSellingChartAdapter mChartAdapter;
    OkHttpManager mManager;

    Context context;

    BestSellingFragment bestSellingFragment;
    UnsalableFragment unsalableFragment;
    BaseReportFragment currentFragment;

    //分店标号
    String com_id;
    /**
     * Saved level string that decides which stored id becomes com_id.
     */
    String com_dpc;

    StorageListDialog storageListDialog;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_report_page,null);
        init();
        initStatusBar();
        initView();
        initEvent();
        return mRootView;
    }

    private void init() {
        context = getActivity();

        mManager = OkHttpManager.getInstance();


        infos = new ArrayList<>();
        mListAdapter = new BestSellingListAdapter(getActivity(),infos);
        mChartAdapter = new BestSellingChartAdapter(infos);

        //获得分店标号
        com_dpc = SPUtils.getString(context,"COM_DPC","");
        // The level picks the SPUtils key for the id: 0 reads GroupId, 1 comid, 2 Supplier_id and
        // 3 GENERAL_AGENT. Any other number leaves com_id null.
        int com_dpc_int = Integer.parseInt(com_dpc);
        switch (com_dpc_int){
            case 0:
                com_id = SPUtils.getString(context,"GroupId","");
                break;
            case 1:
                com_id = SPUtils.getString(context,"comid","");
                break;
            case 2:
                com_id = SPUtils.getString(context,"Supplier_id","");
                break;
            case 3:
                com_id = SPUtils.getString(context,"GENERAL_AGENT","");
                break;
        }

        // Both children are created once here, and the same two instances are reused on every tab
        // switch.
        bestSellingFragment = new BestSellingFragment();
        unsalableFragment = new UnsalableFragment();

        //试着进入一个，使其能够加载当前页面
        changeFragment(bestSellingFragment);

        //店铺选择框
        storageListDialog = new StorageListDialog.Builder().build(context);
    }

    private void initStatusBar() {
        // Runs only above KitKat. The coordinator is pushed down by the status bar height, and a
        // placeholder view of that height is colored to fill the gap.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = ScreenUtils.getStatusBarHeight(context);

            //位移
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) mRootView.findViewById(R.id.cl_coordinator);
            // The cast assumes the coordinator sits directly inside a RelativeLayout.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) coordinatorLayout.getLayoutParams();
            params.setMargins(0, statusBarHeight, 0, 0);
            coordinatorLayout.setLayoutParams(params);

            //显示头栏
            View view = mRootView.findViewById(R.id.status_bar);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            lp.height = statusBarHeight;
            view.setLayoutParams(lp);
            view.setBackgroundColor(Color.parseColor("#0c84ff"));
        }
    }

    private void initView() {
        mRadioGroup = (RadioGroup) mRootView.findViewById(R.id.rg_radio_group);
        mFastSaleGoodsButton = (RadioButton) mRadioGroup.findViewById(R.id.rb_fast);
        mSlowSaleGoodsButton = (RadioButton) mRadioGroup.findViewById(R.id.rb_slow);
        mChoseStorageButton = (ImageView) mRootView.findViewById(R.id.iv_choose_storage);
    }

    private void initEvent() {
        // The checked button gets a white background and the other gets the darker blue, then the
        // matching report is swapped in.
        mRadioGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_fast:
                    mFastSaleGoodsButton.setBackgroundColor(Color.parseColor("#ffffff"));
                    mSlowSaleGoodsButton.setBackgroundColor(Color.parseColor("#2170f1"));
                    changeFragment(bestSellingFragment);
                    break;
                case R.id.rb_slow:
                    mFastSaleGoodsButton.setBackgroundColor(Color.parseColor("#2170f1"));
                    mSlowSaleGoodsButton.setBackgroundColor(Color.parseColor("#ffffff"));
                    changeFragment(unsalableFragment);
                    break;
            }
        });

        //店铺选择
        mChoseStorageButton.setOnClickListener(v -> {
            storageListDialog.show();
        });
        //店铺选择点击确定
        storageListDialog.setOnClickItemListener((com_id, com_dpc) -> {
            this.com_id = com_id;
            this.com_dpc = com_dpc;

            refreshData();
        });

    }

    /**
     * Compares by identity, so choosing the tab already shown commits nothing. replace removes the
     * previous child from fl_fragment in the child fragment manager.
     */
    private void changeFragment(BaseReportFragment fragment){
        if(currentFragment != fragment){
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.fl_fragment, fragment);
            ft.commit();
            currentFragment = fragment;
        }
    }

    //刷新数据（换了店铺时）
    public void refreshData() {
        // Delegates to the child last passed to changeFragment. init always sets one, so this is
        // not null after onCreateView.
        currentFragment.refreshData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * UnsalableFragment.buildJsonParams sends this as Storage_id and the level below as COM_DPC.
     */
    public String getCom_id() {
        return com_id;
    }

    public String getCom_dpc() {
        return com_dpc;
    }
}
