/*
 * Lists customer types under parent id "-1" and links to the add screen. getData sends the account
 * filter from buildParams under the key modeol, takes the table out of the reply and copies it
 * into the list the adapter holds. It runs in onCreate and again in onRestart, so coming back from
 * the add screen shows the current types.
 */
package com.veldalor.wms.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.veldalor.wms.adapter.CustomerTypeListAdapter;
import com.veldalor.wms.bean.CustomerTypeBean;
import com.veldalor.wms.bean.GoodsTypeParamsInfo;
import com.veldalor.wms.network.BaseObserver;
import com.veldalor.wms.network.MyRetrofit;
import com.veldalor.wms.network.ParamsBuilder;
import com.veldalor.wms.network.TransformerFactory;
import com.veldalor.wms.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CustomerTypeListActivity extends BaseActivity {

    ImageView back;
    RecyclerView list;
    FloatingActionButton floatingActionButton;

    CustomerTypeListAdapter adapter;
    List<CustomerTypeBean> datas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_type_list);
        setStatusBarHeight();
        init();
        initView();
        setListener();
        getData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        getData();
    }

    private void init() {
        datas = new ArrayList<>();
        // The adapter receives the same datas instance that getData later fills in place.
        adapter = new CustomerTypeListAdapter(context, datas, compositeDisposable);
    }

    private void initView() {
        back = findViewById(R.id.iv_back);
        list = findViewById(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        floatingActionButton = findViewById(R.id.fb_add_goods);
    }

    private void setListener() {
        back.setOnClickListener(view -> finish());
        floatingActionButton.setOnClickListener(view -> {
            Intent intent = new Intent(context, CustomerTypeAddActivity.class);
            startActivity(intent);
        });
    }

    private void getData() {
        Map<String, String> params = new ParamsBuilder()
                .add("modeol", buildParams("-1"))
                .build();
        MyRetrofit.getWMSApiService().getCustomerTypeList(params)
                .compose(TransformerFactory.create())
                .map(customerTypeTableBean -> customerTypeTableBean.getTable())
                .subscribe(new BaseObserver<List<CustomerTypeBean>>(context, compositeDisposable) {
                    @Override
                    public void onNext(List<CustomerTypeBean> value) {
                        // An empty reply keeps what is already shown and only shows a toast; the
                        // list is replaced only when at least one type comes back.
                        if (value.size() < 1) {
                            Toast.makeText(context, "未查询到相关分类", Toast.LENGTH_SHORT).show();
                        } else {
                            datas.clear();
                            datas.addAll(value);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Preferences default to null here, and plain Gson leaves out null fields, so a missing
     * preference drops its key from the JSON rather than sending an empty string.
     */
    private String buildParams(String parentId) {
        GoodsTypeParamsInfo info = new GoodsTypeParamsInfo();
        info.setPARENT_ID(parentId);
        info.setGroup_id(SPUtils.getString(context, "GroupId", null));
        info.setSTORAGE_ID(SPUtils.getString(context, "StorageID", null));
        info.setSUPPLIER_ID(SPUtils.getString(context, "Supplier_id", null));
        info.setGENERAL_AGENT(SPUtils.getString(context, "GENERAL_AGENT", null));
        Gson gson = new Gson();
        return gson.toJson(info);
    }
}
