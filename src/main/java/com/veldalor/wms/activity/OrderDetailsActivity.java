/*
 * Shows the line items of one order, named by the OrderId extra. onCreate prepares the adapter
 * over infos, wires the back button and then runs getData. getData fetches the details through the
 * WMS API service, fills infos, and refreshes the list once the request completes.
 */
package com.veldalor.wms.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.Toast;

import com.veldalor.wms.adapter.OrderDetailsAdapter;
import com.veldalor.wms.bean.OrderDetailsInfo;
import com.veldalor.wms.network.MyRetrofit;
import com.veldalor.wms.network.ParamsBuilder;
import com.veldalor.wms.view.LoadingDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrderDetailsActivity extends BaseActivity {

    ImageView mBack;
    RecyclerView list;
    Context context;
    /**
     * Detail rows backing the adapter; only getData fills them.
     */
    List<OrderDetailsInfo.Result> infos;
    OrderDetailsAdapter adapter;
    String orderId;
    LoadingDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);

        setStatusBarHeight();
        initData();
        initView();
        initEvent();

        getData();
    }

    private void initData() {
        context = this;
        infos = new ArrayList<>();
        adapter = new OrderDetailsAdapter(context, infos);
        mDialog = new LoadingDialog.Builder(context).build();

        orderId = getIntent().getStringExtra("OrderId");
    }

    private void initView() {
        mBack = (ImageView) findViewById(R.id.iv_back);
        list = (RecyclerView) findViewById(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
    }

    private void initEvent() {
        mBack.setOnClickListener(v -> finish());
    }

    private void getData() {
        // The id is read again from the OrderId extra, the same value that initData stored in
        // orderId.
        Map<String, String> params = new ParamsBuilder()
                .add("orderid", getIntent().getStringExtra("OrderId"))
                .build();

        MyRetrofit.getWMSApiService()
                .getOrderDetailsInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(orderDetailsInfo -> {
                    boolean result = false;
                    if (orderDetailsInfo.getMsg().equals("ok")) {
                        result = true;
                    } else {
                        Toast.makeText(context, orderDetailsInfo.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                    return result;
                })
                .subscribe(new Observer<OrderDetailsInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        mDialog.show();
                    }

                    @Override
                    public void onNext(OrderDetailsInfo orderDetailsInfo) {
                        // Rows are appended without notifying the adapter; it is refreshed once,
                        // in onComplete.
                        infos.addAll(orderDetailsInfo.getResult());
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                        mDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        // Also runs when the filter dropped the response, which redraws the
                        // still-empty list. After onError this is not called, so nothing is
                        // redrawn.
                        adapter.notifyDataSetChanged();
                        mDialog.dismiss();
                    }
                });
    }
}
