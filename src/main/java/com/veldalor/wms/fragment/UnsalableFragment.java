/*
 * Loads and shows the unsalable-goods report as a horizontal chart placed as the header of a list,
 * both backed by one shared list of results. onCreateView creates the adapters, wires the views,
 * then requests data at once. The request body carries the store id and level taken from the
 * parent ReportFragment, so this fragment must live in that parent's child fragment manager. Each
 * response refills the shared list and redraws both the chart and the list.
 */
package com.veldalor.wms.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.veldalor.wms.activity.R;
import com.veldalor.wms.adapter.UnsalableChartAdapter;
import com.veldalor.wms.adapter.UnsalableListAdapter;
import com.veldalor.wms.bean.UnsalableReportInfo;
import com.veldalor.wms.manager.OkHttpManager;
import com.veldalor.wms.utils.SecretKeyUtils;
import com.veldalor.wms.view.HorizontalChart;
import com.veldalor.wms.view.MyRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UnsalableFragment extends BaseReportFragment {

    /**
     * Shared by both adapters and refilled in place, so the adapters keep pointing at it.
     */
    List<UnsalableReportInfo.Result> infos;

    HorizontalChart mChart;
    UnsalableChartAdapter mChartAdapter;

    MyRefreshListView mList;
    UnsalableListAdapter mListAdapter;

    OkHttpManager mManager;

    LinearLayout mDialog;

    private View mRootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = View.inflate(getActivity(), R.layout.fragment_unsalable, null);
        init();
        initView();
        getData();
        return mRootView;
    }

    private void init() {
        context = getActivity();

        mManager = OkHttpManager.getInstance();

        infos = new ArrayList<>();
        mListAdapter = new UnsalableListAdapter(getActivity(), infos);
        mChartAdapter = new UnsalableChartAdapter(infos);
    }

    private void initView() {
        mDialog = (LinearLayout) mRootView.findViewById(R.id.ll_loading);

        mList = mRootView.findViewById(R.id.lv_list);
        // Pull-to-refresh and load-more are both off, so data changes only through getData.
        mList.setCanRefresh(false);
        mList.setCanLoadingMore(false);
        // setNestedScrollingEnabled exists on View only from Lollipop, hence the guard.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            mList.setNestedScrollingEnabled(true);
        }
        mList.setAdapter(mListAdapter);

        // The root of the view_chart layout must be a HorizontalChart. As a list header, it
        // scrolls with the rows.
        mChart = (HorizontalChart) View.inflate(context,R.layout.view_chart,null);
        mList.addHeaderView(mChart);
        mChart.setAdapter(mChartAdapter);
    }

    //获取数据
    @Override
    protected void getData() {
        mDialog.setVisibility(View.VISIBLE);
        // The current time in milliseconds is sent as Key and also fed to SecretKeyUtils for
        // SecretKey, so both come from the same timestamp.
        String time = "" + System.currentTimeMillis();
        String secretKey = SecretKeyUtils.getSecretKey(time);
        Map<String, String> params = new HashMap<>();
        params.put("str_Model", buildJsonParams());
        params.put("SecretKey", secretKey);
        params.put("Key", time);
        mManager.post("GetGetExceptionReportGoods",params, new OkHttpManager.MyCallBack() {
            @Override
            public void onResponse(String result) {
                try{
                    Gson gson = new Gson();
                    UnsalableReportInfo unsalableReportInfo = gson.fromJson(result, UnsalableReportInfo.class);
                    // Clearing happens only after fromJson succeeds, so a body that fails to parse
                    // keeps the old rows. A message other than "ok", or a null msg caught below,
                    // leaves the list empty.
                    infos.clear();
                    if (unsalableReportInfo.getMsg().equals("ok")) {
                        infos.addAll(unsalableReportInfo.getResult());
                        if(infos.size()<1){
                            Toast.makeText(context,
                                    "未查询到相关商品", Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        Toast.makeText(context,
                                unsalableReportInfo.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){
                    Toast.makeText(context,
                            "数据解析失败", Toast.LENGTH_SHORT).show();
                }

                // Runs on every response path, including the catch, so both views match the list.
                mChartAdapter.notifyDataSetChanged();
                mListAdapter.notifyDataSetChanged();
                mDialog.setVisibility(View.GONE);
            }

            @Override
            public void onFailure() {
                // On request failure, the old rows stay and only the loading view is hidden.
                mDialog.setVisibility(View.GONE);
                Toast.makeText(context,
                        "获取数据失败!", Toast.LENGTH_SHORT).show();
            }
        });

    }

    private String buildJsonParams(){
        ReportFragment parentFragment = (ReportFragment) getParentFragment();
        // Values are concatenated without escaping, so id 12 and level 1 give
        // {"Storage_id":"12","COM_DPC":"1"}. A null value is written as the text null inside the
        // quotes.
        return"{\"Storage_id\":\"" + parentFragment.getCom_id() + "\",\"COM_DPC\":\"" + parentFragment.getCom_dpc() + "\"}";
    }
}
