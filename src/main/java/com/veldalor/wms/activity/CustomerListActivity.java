/*
 * Shows the customers matching the saved supplier, storage, group and agent as a refreshable list.
 * onCreate builds the list and adapter, binds the views, wires the listeners and starts the first
 * load. getRecipient is then reused by pull-to-refresh and by CustomerEditMessage events from
 * EventBus, and the registration made in init lasts until onDestroy.
 */
package com.veldalor.wms.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.veldalor.wms.adapter.CustomerAdapter;
import com.veldalor.wms.bean.CustomerBean;
import com.veldalor.wms.event.CustomerEditMessage;
import com.veldalor.wms.network.BaseObserver;
import com.veldalor.wms.network.MyRetrofit;
import com.veldalor.wms.network.ParamsBuilder;
import com.veldalor.wms.network.TransformerFactory;
import com.veldalor.wms.utils.SPUtils;
import com.veldalor.wms.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CustomerListActivity extends BaseActivity {

    ImageView back;
    RefreshLayout refreshLayout;
    RecyclerView list;
    FloatingActionButton floatingActionButton;

    CustomerAdapter adapter;
    List<CustomerBean> datas;

    LoadingDialog dialog;

    /**
     * init must run before initView, because the RecyclerView is given the adapter created in
     * init.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_list);
        setStatusBarHeight();
        init();
        initView();
        setListener();
        getRecipient();
    }

    private void init() {
        dialog = new LoadingDialog.Builder(context).build();
        datas = new ArrayList<>();
        adapter = new CustomerAdapter(context, datas);
        EventBus.getDefault().register(this);
    }

    private void initView() {
        back = findViewById(R.id.iv_back);
        list = findViewById(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        refreshLayout = findViewById(R.id.view_refresh_layout);
        // Only pull-to-refresh is used: the request carries no paging values and each reply
        // replaces the whole list.
        refreshLayout.setEnableLoadmore(false);
        floatingActionButton = findViewById(R.id.fb_add_customer);
    }


    private void setListener() {
        back.setOnClickListener(v -> finish());
        refreshLayout.setOnRefreshListener(refreshLayout -> getRecipient());
        floatingActionButton.setOnClickListener(v -> {
            Intent intent = new Intent(context, CustomerAddActivity.class);
            startActivity(intent);
        });
    }

    /**
     * Sends the JSON from buildParams under the key Cus_model. Each emitted list is copied into
     * datas in place with clear and addAll, so the adapter keeps the same list instance it was
     * built with.
     */
    private void getRecipient() {
        Map<String, String> params = new ParamsBuilder()
                .add("Cus_model", buildParams())
                .build();
        MyRetrofit.getWMSApiService().getCustomerList(params)
                .compose(TransformerFactory.create())
                .subscribe(new BaseObserver<List<CustomerBean>>(context, compositeDisposable) {
                    @Override
                    public void onNext(List<CustomerBean> value) {
                        datas.clear();
                        datas.addAll(value);
                        adapter.notifyDataSetChanged();
                        // The first load and reloads driven by events run without a refresh
                        // gesture, so finishRefresh is called only while the header is actually
                        // refreshing.
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh();
                        }
                    }
                });
    }

    /**
     * Builds the JSON by hand from four saved preferences, each defaulting to an empty string; for
     * example, Supplier_id S1 and StorageID W2 start it as
     * {"SUPPLIER_ID":"S1","STORAGE_ID":"W2",... and it ends after GENERAL_AGENT with no trailing
     * comma.
     */
    private String buildParams() {
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        builder.append("\"SUPPLIER_ID\":\"").append(SPUtils.getString(context, "Supplier_id", "")).append("\",");
        builder.append("\"STORAGE_ID\":\"").append(SPUtils.getString(context, "StorageID", "")).append("\",");
        builder.append("\"GROUP_ID\":\"").append(SPUtils.getString(context, "GroupId", "")).append("\",");
        builder.append("\"GENERAL_AGENT\":\"").append(SPUtils.getString(context, "GENERAL_AGENT", "")).append("\"");
        builder.append("}");
        return builder.toString();
    }

    // Reload the list whenever a customer was added or edited elsewhere
    @Subscribe
    public void onMessageEvent(CustomerEditMessage event) {
        // EventBus's default posting mode runs this on the thread that posted the message.
        getRecipient();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init, so the bus stops holding this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

}
