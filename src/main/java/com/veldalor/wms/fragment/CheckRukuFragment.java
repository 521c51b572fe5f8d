/*
 * Lists inbound orders in pages of 15, appending each page to one list that backs the adapter.
 * onCreateView shows the loading dialog and asks for page 1; scrolling to the end asks for the
 * next page through the same getData, and parseData moves currentPage on only after an "ok" reply.
 * Each request carries a millisecond Key, a SecretKey derived from it, and a JSON filter built
 * from company values the host CheckActivity exposes. Tapping a row opens the details screen with
 * that row's WAREHOUSING_ID.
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
import com.veldalor.wms.activity.CheckRukuDetailsActivity;
import com.veldalor.wms.activity.R;
import com.veldalor.wms.adapter.CheckRukuListAdapter;
import com.veldalor.wms.bean.CheckRukuInfo;
import com.veldalor.wms.manager.OkHttpManager;
import com.veldalor.wms.utils.SecretKeyUtils;
import com.veldalor.wms.view.LoadingDialog;
import com.veldalor.wms.view.MyRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CheckRukuFragment extends BaseReportFragment {

    Context context;
    OkHttpManager mManager;
    LoadingDialog dialog;
    MyRefreshListView mList;
    /**
     * Shared with mAdapter, so it is changed in place and each change is followed by
     * notifyDataSetChanged rather than a new list.
     */
    List<CheckRukuInfo> infos;
    CheckRukuListAdapter mAdapter;

    /**
     * Page the next request asks for; set back to 1 on a fresh load and raised only after an "ok"
     * reply.
     */
    int currentPage;
    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = View.inflate(getActivity(), R.layout.fragment_check, null);
        // init must run before initView, because initView attaches the adapter that init creates
        // over the empty list.
        init();
        initView();
        initEvent();

        dialog.show();
        getData(false);

        return view;
    }

    private void init() {
        context = getActivity();
        currentPage = 1;
        mManager = OkHttpManager.getInstance();
        infos = new ArrayList<>();
        mAdapter = new CheckRukuListAdapter(context, infos);
    }

    private void initView() {
        dialog = new LoadingDialog.Builder(context).build();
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
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, CheckRukuDetailsActivity.class);
                // The position indexes straight into infos, the same list the adapter shows.
                intent.putExtra("OrderId", infos.get(position).getWAREHOUSING_ID());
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
    public void getData(final boolean isLoadingMore) {
        // A fresh load empties the list and turns load-more back on before asking for page 1; a
        // load-more call keeps both and asks for currentPage.
        if (!isLoadingMore){
            currentPage = 1;
            mList.setCanLoadingMore(true);    //每次刷新，都从第一页开始抓取数据
            infos.clear();
            mAdapter.notifyDataSetChanged();  //刷新    清空数据
        }
        // The same timestamp is sent as Key and fed to SecretKeyUtils, so the two fields always
        // come from one value.
        String key = System.currentTimeMillis()+"";
        String secretKey = SecretKeyUtils.getSecretKey(key);
        Map<String, String> params = new HashMap<>();
        params.put("strWareNoticeModel", buildJson());
        params.put("pagesize", "15");
        params.put("page", currentPage+"");
        params.put("SecretKey", secretKey);
        params.put("Key", key);
        mManager.post("Getnoticelistpage", params, new OkHttpManager.MyCallBack() {
            @Override
            public void onResponse(String result) {
                parseData(result);
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
                // Ends the list's loading-more state on success and failure alike; a fresh load
                // never entered that state.
                if (isLoadingMore)
                    mList.loadFinish();
            }

            @Override
            public void onFailure() {
                Toast.makeText(context, "获取数据失败", Toast.LENGTH_SHORT).show();
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
                if (isLoadingMore)
                    mList.loadFinish();
            }
        });
    }


    private void parseData(String data){
        try {
            JSONObject object = new JSONObject(data);
            String msg = object.getString("msg");
            if (msg.equals("ok")){
                Gson gson = new Gson();
                JSONArray array = object.getJSONArray("result");
                // An empty page 1 only shows a notice; an empty later page silently adds nothing.
                if(array.length()<1 && currentPage==1){
                    Toast.makeText(context, "未搜索到相关入库单", Toast.LENGTH_SHORT).show();
                }else {
                    CheckRukuInfo info;
                    for (int i=0; i<array.length(); i++){
                        info = gson.fromJson(array.getJSONObject(i).toString(), CheckRukuInfo.class);
                        infos.add(info);
                    }
                }
                // A short page marks the end: page 2 returning 7 rows is appended, load-more is
                // switched off and currentPage becomes 3.
                if (array.length()<15)
                    mList.setCanLoadingMore(false);
                currentPage++;
            }else{
                // Any reply other than "ok" leaves currentPage unchanged, so the next load-more
                // asks for the same page again.
                Toast.makeText(context, "暂无订单数据！", Toast.LENGTH_SHORT).show();
            }
        }catch (Exception e){
            // Rows parsed before the failure stay in infos, and the adapter is still notified
            // below.
            Toast.makeText(context, "数据解析失败", Toast.LENGTH_SHORT).show();
        }
        mAdapter.notifyDataSetChanged();
    }


    private String buildJson(){
        JSONObject object = new JSONObject();
        try {
            // The cast needs the host activity to be CheckActivity; any other host throws
            // ClassCastException here.
            object.put("Com_id",((CheckActivity) context).getCom_id());
            object.put("COM_DPC",((CheckActivity) context).getCom_dpc());
            object.put("STATE","");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }
}
