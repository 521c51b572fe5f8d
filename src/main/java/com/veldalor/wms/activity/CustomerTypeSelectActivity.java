/*
 * Shows the customer types under parent id "-1", fetched the same way as the list screen, but
 * through CustomerTypeSelectAdapter and with the add button hidden. The list loads once in
 * onCreate and has no onRestart reload, so it is not fetched again when the user returns to this
 * screen.
 */
package com.veldalor.wms.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.veldalor.wms.adapter.CustomerTypeSelectAdapter;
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

public class CustomerTypeSelectActivity extends BaseActivity {

    ImageView back;
    RecyclerView list;
    FloatingActionButton floatingActionButton;

    CustomerTypeSelectAdapter adapter;
    List<CustomerTypeBean> datas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the list screen's layout, which is why the add button is found by its id and then
        // hidden.
        setContentView(R.layout.activity_customer_type_list);
        setStatusBarHeight();
        init();
        initView();
        setListener();
        getData();
    }

    private void init() {
        datas = new ArrayList<>();
        // The adapter is built on the same datas instance that getData fills in place.
        adapter = new CustomerTypeSelectAdapter(context, datas, compositeDisposable);
    }

    private void initView() {
        back = findViewById(R.id.iv_back);
        list = findViewById(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        floatingActionButton = findViewById(R.id.fb_add_goods);
        // GONE hides the button and also frees its space in the layout, so it cannot be tapped.
        floatingActionButton.setVisibility(View.GONE);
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
                        // An empty reply keeps the current rows and only shows a toast.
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
     * Missing preferences stay null, and plain Gson leaves out null fields, so their keys are not
     * sent at all.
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
