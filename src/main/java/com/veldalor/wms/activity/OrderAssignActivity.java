/*
 * Builds a list of orders to ship together on one vehicle and submits them. The order named by the
 * OrderId extra is loaded first. More orders come from the camera scanner screen (opened by the
 * scan icon or the volume-down key) or from the hardware scanner. Every scan passes through
 * onScanResult, which drops orders already listed before getData fetches the rest. Each fetched
 * order is inserted at the top of infos, the list the adapter displays. Submit sends the vehicle
 * record from the CarInfo extra with the comma-joined order ids, and a success reply closes the
 * screen.
 */
package com.veldalor.wms.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.veldalor.wms.adapter.OrderAssignAdapter;
import com.veldalor.wms.bean.CarInfo;
import com.veldalor.wms.bean.OrderInfo;
import com.veldalor.wms.bean.SendGoodsResponseInfo;
import com.veldalor.wms.manager.PDAScanManager;
import com.veldalor.wms.network.MyRetrofit;
import com.veldalor.wms.network.ParamsBuilder;
import com.veldalor.wms.utils.SPUtils;
import com.veldalor.wms.view.LoadingDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrderAssignActivity extends BaseActivity {

    /**
     * Request code for the scanner screen; onActivityResult ignores results that carry any other
     * code.
     */
    private static final int REQUESTCODE_SCAN = 0x01;

    ImageView mBack;
    ImageView mScan;
    TextView mSubmit;
    RecyclerView list;
    Context context;
    OrderAssignAdapter adapter;
    /**
     * Orders shown by the adapter and later submitted; getData only inserts into it, nothing here
     * removes from it, and checkOrderExist searches it for duplicates.
     */
    List<OrderInfo.ResultBean> infos;
    LoadingDialog mDialog;
    PDAScanManager pdaScanManager;
    /**
     * Vehicle chosen before this screen, taken from the CarInfo parcelable extra; it is read only
     * when buildCarInfoParams assembles the shipment request.
     */
    CarInfo.ListCapacity carInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_assign);

        setStatusBarHeight();
        // initData must run before initView because the RecyclerView is given the adapter created
        // there, and initEvent needs both the views and the adapter.
        initData();
        initView();
        initEvent();
        // Loads the order passed by the launching screen so the list starts with it.
        getData();
    }

    private void initData() {
        context = this;
        pdaScanManager = new PDAScanManager(context);
        infos = new ArrayList<>();
        adapter = new OrderAssignAdapter(context, infos);
        carInfo = getIntent().getParcelableExtra("CarInfo");
        mDialog = new LoadingDialog.Builder(context).build();
    }

    private void initView() {
        mBack = (ImageView) findViewById(R.id.iv_back);
        mScan = (ImageView) findViewById(R.id.iv_scan);
        mSubmit = (TextView) findViewById(R.id.tv_submit);
        list = (RecyclerView) findViewById(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);

    }

    private void initEvent() {
        mBack.setOnClickListener(v -> finish());
        mScan.setOnClickListener(v -> {
            Intent intent = new Intent(context, CaptureActivity.class);
            intent.putExtra("FLAG", CaptureActivity.FROM_ORDER_ASSIGN);
            startActivityForResult(intent, REQUESTCODE_SCAN);
        });
        adapter.setOnItemClickListener(position -> {
            Intent intent = new Intent(context, OrderDetailsActivity.class);
            intent.putExtra("OrderId", infos.get(position).getORDER_ID());
            startActivity(intent);
        });
        mSubmit.setOnClickListener(v -> {
            // Submitting is refused while the list is empty, so buildOrderInfoParams never has to
            // produce an empty orderid.
            if (infos.size() < 1) {
                Toast.makeText(context, "请添加订单", Toast.LENGTH_SHORT).show();
            } else {
                sendGoods();
            }
        });
        // Barcodes from the device's hardware scanner go through the same duplicate check and
        // lookup as camera scans.
        pdaScanManager.setOnScanListener(barcode -> onScanResult(barcode));

    }

    private void getData() {
        String orderId = getIntent().getStringExtra("OrderId");
        getData(orderId);
    }

    private void getData(String orderId) {
        Map<String, String> params = new ParamsBuilder()
                .add("orderid", orderId)
                .build();

        MyRetrofit.getWMSApiService()
                .getOrderInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(orderInfo -> {
                    boolean result = false;
                    if (orderInfo.getMsg().equals("ok")) {
                        if (orderInfo.getResult().size() < 1) {
                            Toast.makeText(context, "未查询到相关订单", Toast.LENGTH_SHORT).show();
                        } else {
                            result = true;
                        }
                    } else {
                        Toast.makeText(context, orderInfo.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                    return result;
                })
                .flatMap(orderInfo -> Observable.fromIterable(orderInfo.getResult()))
                .subscribe(new Observer<OrderInfo.ResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is registered with the base class's
                        // compositeDisposable, and the loading dialog opens before any result
                        // arrives.
                        compositeDisposable.add(d);
                        mDialog.show();
                    }

                    @Override
                    public void onNext(OrderInfo.ResultBean result) {
                        // Each order goes to index 0, so a response holding A then B leaves B on
                        // top, above A and above every order loaded earlier.
                        infos.add(0, result);
                        adapter.notifyItemInserted(0);
                        // Scrolls to the top so the order just inserted is visible.
                        list.scrollToPosition(0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                        mDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        mDialog.dismiss();
                    }
                });
    }

    /**
     * Submits every listed order under the selected vehicle: strTransportModel carries the vehicle
     * JSON and orderid carries the comma-joined ids.
     */
    private void sendGoods() {
        Map<String, String> params = new ParamsBuilder()
                .add("strTransportModel", buildCarInfoParams())
                .add("orderid", buildOrderInfoParams())
                .build();

        MyRetrofit.getWMSApiService()
                .sendGoods(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SendGoodsResponseInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        mDialog.show();
                    }

                    @Override
                    public void onNext(SendGoodsResponseInfo sendGoodsResponseInfo) {
                        // Success here means msg equals "OK" in upper case, whereas getData checks
                        // for "ok". Only a success closes the screen; any other msg is shown and
                        // the list is kept, so the user can submit again.
                        if (sendGoodsResponseInfo.getMsg().equals("OK")) {
                            Toast.makeText(context, "发货成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(context, sendGoodsResponseInfo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                        mDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        mDialog.dismiss();
                    }
                });
    }

    /**
     * Builds the vehicle JSON by string concatenation. Four values come from carInfo, four from
     * stored preferences (with "" when a key is missing), and STATE is always "1". For a vehicle
     * whose ID is 7 the text starts {"ID":"7","CARID":"...
     */
    private String buildCarInfoParams() {
        return "{" +
                "\"ID\":\"" + carInfo.getID() + "\"," +
                "\"CARID\":\"" + carInfo.getCAR_ID() + "\"," +
                "\"DRIVER_MAN\":\"" + carInfo.getCAR_DRIVER() + "\"," +
                "\"DRIVER_PHONE\":\"" + carInfo.getPHONE() + "\"," +
                "\"General_Agent\":\"" + SPUtils.getString(context, "GENERAL_AGENT", "") + "\"," +
                "\"Supplier_ID\":\"" + SPUtils.getString(context, "Supplier_id", "") + "\"," +
                "\"GROUP_ID\":\"" + SPUtils.getString(context, "GroupId", "") + "\"," +
                "\"STORAGE_ID\":\"" + SPUtils.getString(context, "StorageID", "") + "\"," +
                "\"STATE\":\"1\"" +
                "}";
    }

    /**
     * Joins the ORDER_ID of each listed order with commas, in list order (newest first). Ids X, Y,
     * Z give "X,Y,Z", a single order gives just its id, and no trailing comma is added.
     */
    private String buildOrderInfoParams() {
        String params = "";
        for (int i = 0; i < infos.size(); i++) {
            params += infos.get(i).getORDER_ID();
            if (i != infos.size() - 1) {
                params += ",";
            }
        }
        return params;
    }

    private void onScanResult(String result) {
        // Compares the scanned value with ORDER_ID and SHOPORDERID of loaded orders. Only a value
        // that is not already present is sent to the server as orderid.
        if (!checkOrderExist(result)) {
            getData(result);
        } else {
            Toast.makeText(context, "该订单已存在", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from the scanner with data attached is handled; a cancelled
        // scan does nothing.
        if (requestCode == REQUESTCODE_SCAN) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // The scanner screen returns the scanned text under the result_string extra.
                    String result = data.getExtras().getString("result_string");
                    onScanResult(result);
                }
            }
        }
    }

    /**
     * Linear search that returns true at the first order whose ORDER_ID or SHOPORDERID equals the
     * scanned text, so scanning either kind of id counts as already listed.
     */
    private boolean checkOrderExist(String orderId) {
        boolean result = false;
        for (int i = 0; i < infos.size(); i++) {
            if (orderId.equals(infos.get(i).getORDER_ID()) || orderId.equals(infos.get(i).getSHOPORDERID())) {
                result = true;
                break;
            }
        }

        return result;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The volume-down key opens the scanner just like the scan icon; returning true consumes
        // the press, so it is not passed on to the default key handling.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            toCaptureActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void toCaptureActivity() {
        Intent intent = new Intent(context, CaptureActivity.class);
        intent.putExtra("FLAG", CaptureActivity.FROM_ORDER_ASSIGN);
        startActivityForResult(intent, REQUESTCODE_SCAN);
    }

    @Override
    protected void onDestroy() {
        // Releases the hardware scanner before the base class tears the activity down.
        pdaScanManager.destroy();
        super.onDestroy();
    }
}
