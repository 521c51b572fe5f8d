/*
 * Shows the best-selling report as a horizontal chart above a list. Both adapters wrap the same
 * infos list, so one refill and two notifyDataSetChanged calls update both views together. getData
 * posts SELL_FAST with a time-based key and a JSON model built from the parent ReportFragment's
 * ids. It runs once from onCreateView and again whenever the inherited refreshData is called. The
 * list has both pull-to-refresh and load-more turned off.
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
import com.veldalor.wms.adapter.BestSellingChartAdapter;
import com.veldalor.wms.adapter.BestSellingListAdapter;
import com.veldalor.wms.bean.BastSellingReportInfo;
import com.veldalor.wms.common.NetworkApi;
import com.veldalor.wms.manager.OkHttpManager;
import com.veldalor.wms.utils.SecretKeyUtils;
import com.veldalor.wms.view.HorizontalChart;
import com.veldalor.wms.view.MyRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BestSellingFragment extends BaseReportFragment {

    MyRefreshListView mList;
    LinearLayout mDialog;
    HorizontalChart mChart;

    BestSellingListAdapter mListAdapter;
    BestSellingChartAdapter mChartAdapter;
    OkHttpManager mManager;

    /**
     * Shared by both adapters, so it must be changed in place with clear and addAll, never
     * reassigned, or the adapters keep showing the old list.
     */
    List<BastSellingReportInfo.Result> infos;
    private View mRootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // This override never calls BaseFragment.onCreateView, so that class's context field and
        // its watchMemoryLeak hook are not set or run.
        mRootView = View.inflate(getActivity(), R.layout.fragment_best_selling,
                null);
        // Order matters: init creates the adapters that initView attaches, and initView finds
        // mDialog, which getData shows at once.
        init();
        initView();
        getData();
        return mRootView;
    }

    private void init() {
        // Sets the context field declared in BaseReportFragment, which hides the one in
        // BaseFragment.
        context = getActivity();
        mManager = OkHttpManager.getInstance();
        infos = new ArrayList<>();
        mListAdapter = new BestSellingListAdapter(getActivity(), infos);
        mChartAdapter = new BestSellingChartAdapter(infos);
    }

    private void initView() {
        mList = (MyRefreshListView) mRootView.findViewById(R.id.lv_list);
        mDialog = (LinearLayout) mRootView.findViewById(R.id.ll_loading);
        mList.setCanRefresh(false);
        mList.setCanLoadingMore(false);
        if (Build.VERSION.SDK_INT >= 21) {
            mList.setNestedScrollingEnabled(true);
        }
        mList.setAdapter(mListAdapter);
        mChart = (HorizontalChart) View
                .inflate(context, R.layout.view_chart, null);
        // Added as a header row, so the chart scrolls together with the list.
        mList.addHeaderView(mChart);
        mChart.setAdapter(mChartAdapter);
    }

    @Override
    protected void getData() {
        mDialog.setVisibility(View.VISIBLE);
        // The same millisecond value is sent as Key and fed to SecretKeyUtils to derive SecretKey,
        // so both parameters must come from this one reading.
        String time = System.currentTimeMillis() + "";
        String secretKey = SecretKeyUtils.getSecretKey(time);
        Map<String, String> params = new HashMap<String, String>();
        params.put("str_Model", buildJsonParams());
        params.put("SecretKey", secretKey);
        params.put("Key", time);
        mManager.post(NetworkApi.SELL_FAST, params, new OkHttpManager.MyCallBack() {

            @Override
            public void onResponse(String result) {
                try {
                    Gson gson = new Gson();
                    BastSellingReportInfo bastSellingReportInfo = gson.fromJson(result, BastSellingReportInfo.class);
                    // Cleared after fromJson, so a non-ok reply or a later exception empties both
                    // views; if fromJson itself throws, the old rows stay.
                    infos.clear();
                    if (bastSellingReportInfo.getMsg().equals("ok")) {
                        infos.addAll(bastSellingReportInfo.getResult());
                        if (infos.size() < 1) {
                            Toast.makeText(context, "未查询到相关商品", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, bastSellingReportInfo.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Any exception lands here, including a null msg or result; the adapters are
                    // still notified and the spinner is hidden below.
                    Toast.makeText(context, "数据解析失败", Toast.LENGTH_SHORT).show();
                }
                mChartAdapter.notifyDataSetChanged();
                mListAdapter.notifyDataSetChanged();
                mDialog.setVisibility(View.GONE);
            }

            @Override
            public void onFailure() {
                // On failure the existing rows are left untouched.
                mDialog.setVisibility(View.GONE);
                Toast.makeText(context, "获取数据失败!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private String buildJsonParams() {
        // The cast requires this fragment to be nested in a ReportFragment. Values are inserted
        // without JSON escaping: ids 7 and A1 give {"Storage_id":"7","COM_DPC":"A1"}, and
        // Storage_id is filled from getCom_id().
        ReportFragment parentFragment = (ReportFragment) getParentFragment();
        return "{\"Storage_id\":\"" + parentFragment.getCom_id() + "\",\"COM_DPC\":\"" + parentFragment.getCom_dpc() + "\"}";
    }


}
