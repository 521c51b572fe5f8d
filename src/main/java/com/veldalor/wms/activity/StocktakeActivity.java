/*
 * Shows a searchable list of stock counts for the saved user and storage, loaded from the
 * CountGetListCounting endpoint. onCreate wires the views and listeners, then loads with an empty
 * count id. The query button reloads with the typed id. Tapping a row opens
 * StocktakeDetailsActivity with that row's COUNT_ID, and the floating button opens
 * CreateCheckOrderActivity. EventBus registration in init is paired with unregistration in
 * onDestroy, so a StocktakeOrderChangeEvent clears the search box and reloads. The infos list is
 * shared with the adapter, so it is changed in place and then followed by notifyDataSetChanged.
 */
package com.veldalor.wms.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.veldalor.wms.adapter.StocktakeListAdapter;
import com.veldalor.wms.bean.StocktakeListInfo;
import com.veldalor.wms.event.StocktakeOrderChangeEvent;
import com.veldalor.wms.manager.OkHttpManager;
import com.veldalor.wms.utils.SPUtils;
import com.veldalor.wms.utils.SecretKeyUtils;
import com.veldalor.wms.view.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

public class StocktakeActivity extends BaseActivity{
    Context context;
    ListView mList;
    StocktakeListAdapter mAdapter;
    EditText mEditQuary;
    TextView mQuary;
    ImageView mBack;
    FloatingActionButton createOrder;
    OkHttpManager mManager;
    Gson gson;
    /**
     * Backing list handed to the adapter by reference; it is only cleared and refilled, never
     * reassigned, so the adapter always sees the current rows.
     */
    List<StocktakeListInfo> infos;
    LoadingDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stocktake);
        setStatusBarHeight();
        init();
        initView();
        initEvent();
        // Starts with an empty COUNT_ID, the same request onMessageEvent sends after a count
        // changes.
        getStocktakeList("");
    }

    private void init() {
        context = this;
        mManager=OkHttpManager.getInstance();
        gson=new Gson();
        infos=new ArrayList<>();
        mAdapter=new StocktakeListAdapter(context,infos);
        mDialog = new LoadingDialog.Builder(context).build();
        // Without this registration onMessageEvent would never receive events; onDestroy undoes
        // it.
        EventBus.getDefault().register(this);
    }

    private void initView() {
        mBack = findViewById(R.id.iv_back);
        mList = findViewById(R.id.lv_list);
        mList.setAdapter(mAdapter);
        mEditQuary = findViewById(R.id.et_quary);
        mQuary = findViewById(R.id.tv_query);
        createOrder = findViewById(R.id.fb_create_order);
    }

    private void initEvent() {
        mBack.setOnClickListener(v -> finish());
        mList.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent=new Intent(context,StocktakeDetailsActivity.class);
            // position indexes infos directly, which matches the rows shown because the adapter
            // was built on this same list.
            intent.putExtra("formId",infos.get(position).getCOUNT_ID());
            startActivity(intent);
        });
        mQuary.setOnClickListener(v -> {
            String countId=mEditQuary.getText().toString().trim();
            // Because the text is trimmed, whitespace-only input shows the prompt toast instead of
            // sending a request.
            if(countId!=null&&!countId.equals("")){
                getStocktakeList(countId);
            }else{
                Toast.makeText(context,"请输入盘点单号",Toast.LENGTH_SHORT).show();
            }
        });
        createOrder.setOnClickListener(v -> {
            Intent intent=new Intent(context,CreateCheckOrderActivity.class);
            startActivity(intent);
        });
    }

    private void getStocktakeList(String countId){
        mDialog.show();
        // The current time in milliseconds is sent as Key and also passed to SecretKeyUtils, so
        // SecretKey is derived from that same value on every request.
        String key=System.currentTimeMillis()+"";
        String secret= SecretKeyUtils.getSecretKey(key);
        Map<String,String> params=new HashMap<>();
        // UserName and STORAGE_ID come from shared preferences, falling back to empty strings when
        // nothing is stored.
        params.put("UserName",SPUtils.getString(context, "NAME",""));
        params.put("COUNT_ID",countId);
        params.put("STORAGE_ID",SPUtils.getString(context,"StorageID",""));
        params.put("SecretKey",secret);
        params.put("Key",key);
        mManager.post("CountGetListCounting", params, new OkHttpManager.MyCallBack() {
            @Override
            public void onResponse(String data) {
                try {
                    JSONObject all=new JSONObject(data);
                    // Cleared before msg is checked, so an error reply or an empty result also
                    // empties the visible list instead of leaving the previous search on screen.
                    infos.clear();
                    if(all.getString("msg").equals("ok")){
                        JSONArray array=all.getJSONArray("result");
                        // An empty result array leaves the list empty and shows a not-found toast.
                        if(array.length()<1){
                            Toast.makeText(context,"未查询到相关盘点单",Toast.LENGTH_SHORT).show();
                        }else{
                            for(int i=0;i<array.length();i++){
                                StocktakeListInfo info=gson.fromJson(array.getJSONObject(i).toString(),StocktakeListInfo.class);
                                infos.add(info);
                            }
                        }
                    }else{
                        Toast.makeText(context,all.getString("msg"),Toast.LENGTH_SHORT).show();
                    }
                    // Runs after either branch so the cleared or refilled list is redrawn.
                    mAdapter.notifyDataSetChanged();
                }catch (Exception e){
                    e.printStackTrace();
                    // A parse failure part-way keeps the rows added before the failing element,
                    // and this redraws them.
                    mAdapter.notifyDataSetChanged();
                    Toast.makeText(context,"数据解析失败",Toast.LENGTH_SHORT).show();
                }
                // Reached after both the success path and the parse-failure path, so the dialog
                // never stays open after a response.
                mDialog.dismiss();
            }

            @Override
            public void onFailure() {
                mDialog.dismiss();
                Toast.makeText(context,"获取数据失败，请检查网络",Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onMessageEvent(StocktakeOrderChangeEvent myEvent){
        mEditQuary.setText("");
        getStocktakeList("");
    }
}
