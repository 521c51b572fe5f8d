/*
 * Shows one outbound order's line items and submits them as packed and shipped out. The order id
 * comes from the "OrderId" intent extra, and getData fills the shared datas list, which the
 * adapter displays and can reprice. The header and total come from datas, and getTotalPrice
 * recomputes the total whenever the adapter reports a price change. chuku sends the header and
 * line items as two JSON strings. On success it broadcasts a ChukuMessageEvent, opens
 * UnSettledDetailsActivity for the same order and closes this screen. onCreate runs init before
 * initView because the adapter and dialog built in init are used by the views and listeners.
 */
package com.veldalor.wms.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.veldalor.wms.R;
import com.veldalor.wms.adapter.NotChukuDetailsAdapter;
import com.veldalor.wms.bean.ChukuDetailsInfo;
import com.veldalor.wms.bean.CommonInfo;
import com.veldalor.wms.bean.StrOrderDetailsModel;
import com.veldalor.wms.bean.StrOrdersModel;
import com.veldalor.wms.event.ChukuMessageEvent;
import com.veldalor.wms.network.MyRetrofit;
import com.veldalor.wms.network.ParamsBuilder;
import com.veldalor.wms.utils.DateUtils;
import com.veldalor.wms.utils.NumberFormatUtils;
import com.veldalor.wms.utils.SPUtils;
import com.veldalor.wms.view.LoadingDialog;
import com.veldalor.wms.view.MarginDivider;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class NotChukuDetailsActivity extends BaseActivity {

    ImageView mBack;
    TextView mOrderId;
    TextView mTime;
    TextView mMan;
    TextView mTotalMoney;
    RecyclerView mList;
    TextView mChukuButton;

    String orderId;

    /**
     * Holds the loaded line items. The same list instance is given to the adapter, so it is
     * cleared and refilled in place rather than replaced.
     */
    List<ChukuDetailsInfo.ResultBean> datas;
    NotChukuDetailsAdapter mAdapter;

    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_not_chuku_details);

        setStatusBarHeight();
        init();
        initView();
        setListener();
        getData();
    }

    private void init() {
        orderId = getIntent().getStringExtra("OrderId");

        datas = new ArrayList<>();
        mAdapter = new NotChukuDetailsAdapter(context, datas);

        loadingDialog = new LoadingDialog.Builder(context).build();
    }

    private void initView() {
        mBack = findViewById(R.id.iv_back);
        mOrderId = findViewById(R.id.tv_order_id);

        mTime = findViewById(R.id.tv_time);
        mMan = findViewById(R.id.tv_man);
        mTotalMoney = findViewById(R.id.tv_total_money);

        mList = findViewById(R.id.rv_list);
        mList.setLayoutManager(new LinearLayoutManager(context));
        mList.setAdapter(mAdapter);
        mList.addItemDecoration(new MarginDivider(context));

        mChukuButton = findViewById(R.id.tv_chuku);
    }

    private void setListener() {
        mBack.setOnClickListener(v -> finish());
        mChukuButton.setOnClickListener(v -> chuku());
        mAdapter.setOnPriceChangeListener(() -> mTotalMoney.setText("￥"+getTotalPrice()));
    }

    /**
     * Sums price times quantity over every line in BigDecimal, then truncates to two decimals. For
     * example, 3.335 × 1 plus 1.2 × 2 gives 5.735, which becomes 5.73. With an empty list the
     * result is 0.
     */
    private float getTotalPrice() {
        BigDecimal totalPrice = new BigDecimal(0);
        BigDecimal goodsPrice, num, price;
        for (ChukuDetailsInfo.ResultBean bean : datas) {
            // The float is turned into a string first, so BigDecimal starts from its short printed
            // form rather than its exact binary expansion.
            goodsPrice = new BigDecimal(bean.getSHOPPRICE()+"");
            num = new BigDecimal(bean.getGOODS_NUM());
            price = goodsPrice.multiply(num);
            totalPrice = totalPrice.add(price);
        }
        // ROUND_DOWN cuts off the extra digits instead of rounding, and the result is returned as
        // a float.
        return totalPrice.setScale(2, BigDecimal.ROUND_DOWN).floatValue();
    }

    private void getData() {
        loadingDialog.show();

        // Role code stored at login. When it is "2" the company id sent is the supplier id; for
        // any other value it is "comid".
        String COM_DPC = SPUtils.getString(context, "COM_DPC", "");
        Map<String, String> params = new ParamsBuilder()
                .add("str_model", "{CK_ID:\""+orderId+"\"}")
                .add("COM_DPC", COM_DPC)
                .add("Com_ID", COM_DPC.equals("2")? SPUtils.getString(context, "Supplier_id", "") :  SPUtils.getString(context, "comid", ""))
                .build();

        MyRetrofit.getWMSApiService().getChukuDetails(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(chukuDetailsInfo -> {
                    boolean isOk = false;
                    if(chukuDetailsInfo.getMsg().equals("ok")) {
                        isOk = true;
                        mChukuButton.setEnabled(true);
                    } else {
                        Toast.makeText(context, chukuDetailsInfo.getMsg(), Toast.LENGTH_SHORT).show();
                        mChukuButton.setEnabled(false);
                    }
                    return isOk;
                })
                .subscribe(new Observer<ChukuDetailsInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ChukuDetailsInfo chukuDetailsInfo) {
                        // Clears and refills the list in place so the adapter keeps the same
                        // reference. setData must come after this because it reads the first item.
                        datas.clear();
                        datas.addAll(chukuDetailsInfo.getResult());
                        setData();
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parse failure also disables the submit button, so an order
                        // whose items never loaded cannot be submitted.
                        Toast.makeText(context, "获取数据失败", Toast.LENGTH_SHORT).show();
                        mChukuButton.setEnabled(false);
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * The header fields come from the first line item. The total shown here is that item's
     * GOODS_PRICE formatted to two decimals, until a price change makes the listener replace it
     * with getTotalPrice.
     */
    private void setData() {
        mOrderId.setText(datas.get(0).getCK_ID());
        // Replaces every "T" with a space, so a timestamp written as date T time displays as date
        // and time separated by a space.
        mTime.setText(datas.get(0).getCREATE_DATE().replaceAll("T", " "));
        mMan.setText(datas.get(0).getCUSTOMERNAME());
        mTotalMoney.setText("￥"+NumberFormatUtils.decimalTwo(datas.get(0).getGOODS_PRICE()));
    }

    private void chuku() {
        // Only role code "1" may submit. Any other role gets a toast and no request is sent.
        if(!SPUtils.getString(context, "COM_DPC", "").equals("1")) {
            Toast.makeText(context, "当前用户不是仓库管理员，没有包装出库权限", Toast.LENGTH_SHORT).show();
            return;
        }

        loadingDialog.show();

        Map<String, String> params = new ParamsBuilder()
                .add("strOrdersModel", buildOrderModel())
                .add("strOrderDetailList", buildOrderDetailsModel())
                .add("USER_ID", SPUtils.getString(context, "userid", ""))
                .add("Supplier_id", SPUtils.getString(context, "Supplier_id", ""))
                .add("Group_id", SPUtils.getString(context, "GroupId", ""))
                .add("GENERAL_AGENT", SPUtils.getString(context, "GENERAL_AGENT", ""))
                .add("COM_ID", SPUtils.getString(context, "comid", ""))
                .add("SC_USERID", SPUtils.getString(context, "SC_USERID", ""))
                .add("SC_PASSWORD", SPUtils.getString(context, "SC_PASSWORD", ""))
                .add("tokenlogin", SPUtils.getString(context, "tokenlogin", ""))
                .build();

        MyRetrofit.getWMSApiService().chuku(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(CommonInfo commonInfo) {
                        if(commonInfo.getMsg().equals("ok")) {
                            Toast.makeText(context, "包装出库成功", Toast.LENGTH_SHORT).show();
                            // The list screen is registered for this event and refreshes itself,
                            // so the submitted order's status is reloaded there.
                            EventBus.getDefault().post(new ChukuMessageEvent("包装出库成功"));
                            Intent intent = new Intent(context, UnSettledDetailsActivity.class);
                            intent.putExtra("OrderId", orderId);
                            startActivity(intent);
                            finish();
                        } else {
                            Toast.makeText(context, commonInfo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        Toast.makeText(context, "获取数据失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Builds the order header as a JSON string. The total is the edited total from getTotalPrice,
     * and the packing time is the current time. The remaining fields are copied from the first
     * line item, so datas must already be loaded.
     */
    private String buildOrderModel() {
        StrOrdersModel model = new StrOrdersModel();
        model.setORDER_ID(orderId);
        model.setPACKING_DATE(DateUtils.getCurrentTime());
        model.setPACKING_MAN(SPUtils.getString(context, "userid", ""));
        model.setGOODS_PRICE(""+getTotalPrice());
        model.setCk_type(datas.get(0).getCK_TYPE());
        model.setDATASOURCE(datas.get(0).getDATASOURCE());
        model.setCUSTOMER_ID(datas.get(0).getCustomer_id());
        model.setPt_id(datas.get(0).getPT_ID());
        model.setSHOPORDERID(datas.get(0).getSHOPORDERID());

        return new Gson().toJson(model);
    }

    /**
     * Builds one detail entry per loaded line, with the quantity and price converted to strings.
     * It serializes the list to a JSON array, which is empty when no lines are loaded.
     */
    private String buildOrderDetailsModel() {
        List<StrOrderDetailsModel> list = new ArrayList<>();
        StrOrderDetailsModel model;
        for (ChukuDetailsInfo.ResultBean bean : datas) {
            model = new StrOrderDetailsModel();
            model.setGOOD_ID(bean.getGOOD_ID());
            model.setGOODS_NUM(""+bean.getGOODS_NUM());
            model.setPRODUCTION_DATE(bean.getDate());
            model.setSHOPPRICE(""+bean.getSHOPPRICE());

            list.add(model);
        }
        return new Gson().toJson(list);
    }

}
