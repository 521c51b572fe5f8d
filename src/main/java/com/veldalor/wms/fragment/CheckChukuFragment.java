/*
 * Shows a paged order list from the CHECK_CHUKU web method, requested 15 rows at a time with
 * company ids from the hosting CheckActivity. getData(false) resets to page 1 and clears the list.
 * getData(true) is triggered by the list's load-more and appends the next page. parseData adds the
 * rows, advances currentPage and stops further loading once a page comes back short. Tapping a row
 * opens CheckChukuDetailsActivity with that row's ORDER_ID.
 */
package com.veldalor.wms.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.veldalor.wms.activity.CheckActivity;
import com.veldalor.wms.activity.CheckChukuDetailsActivity;
import com.veldalor.wms.activity.R;
import com.veldalor.wms.adapter.CheckChukuListAdapter;
import com.veldalor.wms.bean.CheckChukuInfo;
import com.veldalor.wms.common.NetworkApi;
import com.veldalor.wms.manager.OkHttpManager;
import com.veldalor.wms.utils.SecretKeyUtils;
import com.veldalor.wms.view.LoadingDialog;
import com.veldalor.wms.view.MyRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CheckChukuFragment extends BaseReportFragment {


    MyRefreshListView mList;

    CheckChukuListAdapter mAdapter;
    List<CheckChukuInfo> infos;

    OkHttpManager mManager;
    LoadingDialog dialog;
    /**
     * The next page to request, counting from 1; it advances only after an ok reply, so a failed
     * page is requested again on the next load-more.
     */
    int currentPage = 1;
    /**
     * Hides the context fields of both base classes; init sets this one.
     */
    Context context;

    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = View.inflate(getActivity(), R.layout.fragment_check, null);
        init();
        initView();
        initEvent();
        // The dialog is shown only for this first load; refreshData reloads run without it, which
        // is why the callbacks dismiss it only when it is showing.
        dialog.show();
        getData(false);
        return view;
    }

    private void init() {
        context = getActivity();
        mManager = OkHttpManager.getInstance();
        infos = new ArrayList<>();
        mAdapter = new CheckChukuListAdapter(context, infos);
        dialog = new LoadingDialog.Builder(context).build();
    }

    private void initView() {
        mList = (MyRefreshListView) view.findViewById(R.id.lv_list);
        View emptyView = view.findViewById(R.id.view_empty);
        mList.setAdapter(mAdapter);
        mList.setCanRefresh(false);
        mList.setCanLoadingMore(true);
        mList.setEmptyView(emptyView);
    }

    private void initEvent() {
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent(context, CheckChukuDetailsActivity.class);
                intent.putExtra("OrderId", infos.get(position).getORDER_ID());
                context.startActivity(intent);
            }
        });

        mList.setOnLoadingMoreListener(new MyRefreshListView.OnLoadingMoreListener() {
            @Override
            public void onLoadingMore() {
                getData(true);
            }
        });
    }

    @Override
    public void getData(
            final boolean isLoadingMore) {
        // A reset goes back to page 1, turns loading on again and clears the rows at once, so the
        // old list disappears before the reply arrives.
        if (!isLoadingMore) {
            currentPage = 1;
            mList.setCanLoadingMore(true);
            infos.clear();
            mAdapter.notifyDataSetChanged();
        }
        String time = System.currentTimeMillis() + "";
        String secretKey = SecretKeyUtils.getSecretKey(time);

        Map<String, String> params = new HashMap<String, String>();
        // The casts require the host to be a CheckActivity; any other host makes them throw
        // ClassCastException.
        params.put("COM_DPC", ((CheckActivity) getActivity()).getCom_dpc());
        params.put("Com_id", ((CheckActivity) getActivity()).getCom_id());
        // Must agree with the 15 in parseData's short-page check, or loading would stop early or
        // never stop.
        params.put("pagesize", "15");
        params.put("page", currentPage + "");
        // Both status filters are sent as empty strings.
        params.put("CK_STATUS", "");
        params.put("STATUS", "");
        params.put("SecretKey", secretKey);
        params.put("Key", time);
        mManager.post(NetworkApi.CHECK_CHUKU, params, new OkHttpManager.MyCallBack() {

            @Override
            public void onResponse(String result) {
                parseData(result);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // loadFinish is called only for load-more requests, the only requests the list's
                // loading footer waits on.
                if (isLoadingMore) {
                    mList.loadFinish();
                }
            }

            @Override
            public void onFailure() {
                Toast.makeText(context, "获取数据失败", Toast.LENGTH_SHORT).show();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (isLoadingMore) {
                    mList.loadFinish();
                }
            }
        });
    }


    private void parseData(String data) {
        try {
            JSONObject object = new JSONObject(data);
            if (object.getString("msg").equals("ok")) {
                Gson gson = new Gson();
                JSONArray array = object.getJSONArray("result");
                // An empty first page shows a "no orders found" toast; an empty later page adds
                // nothing and shows nothing.
                if (array.length() < 1 && currentPage == 1) {
                    Toast.makeText(context, "未搜索到相关订单", Toast.LENGTH_SHORT).show();
                } else {
                    for (int i = 0; i < array.length(); i++) {
                        CheckChukuInfo info = gson.fromJson(
                                array.getJSONObject(i).toString(),
                                CheckChukuInfo.class);
                        infos.add(info);
                    }
                }
                // A short page marks the end: with 37 orders, replies of 15, 15 and 7 rows disable
                // load-more on the third. When the total is an exact multiple of 15, one extra
                // empty request is needed before loading stops.
                if (array.length() < 15) {
                    mList.setCanLoadingMore(false);
                }
                // Advanced even when the page was empty.
                currentPage++;
            } else {
                // A non-ok msg leaves both the page counter and the rows unchanged.
                Toast.makeText(context, "暂无订单数据！", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Reached when a msg or result key is missing or a row fails to parse; rows added
            // before the failure stay in infos.
            Toast.makeText(context, "数据解析失败", Toast.LENGTH_SHORT).show();

        }
        // Runs on every path, so the list shows the rows cleared in getData or added above.
        mAdapter.notifyDataSetChanged();

    }
}
