/*
 * Shows one inbound notice that has not yet been received into stock and submits its receipt.
 * onCreate wires the views, then getData fetches the notice rows for the OrderId extra and fills
 * datas. The adapter shares datas, so values it changes there are what the total, the checks and
 * the submission read. ruku checks the user's role and each row's production date and area, then
 * posts a header model and a row list as JSON. On success it finishes and broadcasts a
 * RukuMessageEvent over EventBus.
 */
package com.veldalor.wms.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.veldalor.wms.R;
import com.veldalor.wms.adapter.NotRukuDetailsAdapter;
import com.veldalor.wms.bean.CommonInfo;
import com.veldalor.wms.bean.RukuDetailsInfo;
import com.veldalor.wms.bean.StorageLotInfoModel;
import com.veldalor.wms.bean.Str_mStorageLotModel;
import com.veldalor.wms.event.RukuMessageEvent;
import com.veldalor.wms.network.MyRetrofit;
import com.veldalor.wms.network.ParamsBuilder;
import com.veldalor.wms.utils.DateUtils;
import com.veldalor.wms.utils.NumberFormatUtils;
import com.veldalor.wms.utils.SPUtils;
import com.veldalor.wms.utils.TextUtils;
import com.veldalor.wms.view.LoadingDialog;
import com.veldalor.wms.view.MarginDivider;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class NotRukuDetailsActivity extends BaseActivity {

    ImageView mBack;
    TextView mOrderId;
    TextView mTime;
    TextView mTotalMoney;
    RecyclerView mList;
    TextView mRukuButton;

    NotRukuDetailsAdapter mAdapter;
    String orderId;
    /**
     * Same list instance the adapter was built with, so rows added here show after
     * notifyDataSetChanged, and row values changed through the adapter are what ruku sends.
     */
    List<RukuDetailsInfo.ResultBean> datas;
    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_not_ruku_details);
        setStatusBarHeight();

        init();
        initView();
        setListener();
        getData();
    }

    private void init() {
        // Put by NotRukuListActivity from the tapped row's WAREHOUSING_ID; used both in the query
        // and as LOT_ID on submit.
        orderId = getIntent().getStringExtra("OrderId");
        datas = new ArrayList<>();
        mAdapter = new NotRukuDetailsAdapter(this, datas);
        loadingDialog = new LoadingDialog.Builder(context).build();
    }

    private void initView() {
        mBack = (ImageView) findViewById(R.id.iv_back);
        mOrderId = (TextView) findViewById(R.id.tv_order_id);
        mTime = (TextView) findViewById(R.id.tv_time);
        mTotalMoney = (TextView) findViewById(R.id.tv_total_money);
        mList = (RecyclerView) findViewById(R.id.rv_list);
        mList.setLayoutManager(new LinearLayoutManager(context));
        mList.setAdapter(mAdapter);
        mList.addItemDecoration(new MarginDivider(context));
        mRukuButton = (TextView) findViewById(R.id.tv_ruku);
    }

    private void setListener() {
        mBack.setOnClickListener(view -> finish());
        mRukuButton.setOnClickListener(view -> {
            ruku();
        });
        // The adapter calls this when a price changes, and the header total switches from the
        // server figure set in setData to one recomputed from all rows.
        mAdapter.setOnPriceChangeListener(() -> {
            mTotalMoney.setText("￥" + getTotalPrice());
        });
    }

    /**
     * Sums PRICE times AMOUNT over all rows in BigDecimal, then cuts to two decimals toward zero
     * before converting to float. Building from the string form of PRICE keeps a value such as 1.1
     * as written rather than its binary approximation. Example: rows 2.5 x 3 and 1.999 x 1 sum to
     * 9.499, which becomes 9.49.
     */
    private float getTotalPrice() {
        BigDecimal totalPrice = new BigDecimal(0);
        for (RukuDetailsInfo.ResultBean bean : datas) {
            totalPrice = totalPrice.add(new BigDecimal("" + bean.getPRICE()).multiply(new BigDecimal(bean.getAMOUNT())));
        }
        return totalPrice.setScale(2, RoundingMode.DOWN).floatValue();
    }

    private void getData() {
        loadingDialog.show();

        // The notice filter is built by string concatenation; the supplier id is read from
        // preferences and is empty if unset.
        String orderIdJson = "{\"WAREHOUSING_ID\":\"" + orderId + "\"," +
                "\"SUPPLIER_ID\":\"" + SPUtils.getString(context, "Supplier_id", "") + "\"}";
        Map<String, String> params = new ParamsBuilder()
                .add("strWareNoticeTabModel", orderIdJson)
                .add("COM_DPC", SPUtils.getString(context, "COM_DPC", ""))
                .add("Com_ID", SPUtils.getString(context, "comid", ""))
                .build();

        MyRetrofit.getWMSApiService()
                .getRukuDetails(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(rukuDetailsInfo -> {
                    boolean pass = false;
                    if (rukuDetailsInfo.getMsg().equals("ok")) {
                        if (rukuDetailsInfo.getResult().size() < 1) {
                            Toast.makeText(context, "无此订单信息", Toast.LENGTH_SHORT).show();
                        } else {
                            mRukuButton.setEnabled(true);
                            pass = true;
                        }
                    } else {
                        Toast.makeText(context, rukuDetailsInfo.getMsg(), Toast.LENGTH_SHORT).show();
                        mRukuButton.setEnabled(false);
                    }
                    return pass;
                })
                .flatMap(rukuDetailsInfo -> Observable.fromIterable(rukuDetailsInfo.getResult()))
                .subscribe(new Observer<RukuDetailsInfo.ResultBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept in compositeDisposable with the activity's other subscriptions.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(RukuDetailsInfo.ResultBean resultBean) {
                        datas.add(resultBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(context, "获取数据失败", Toast.LENGTH_SHORT).show();
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        // The filter lets nothing through when the order is missing
                        if (!datas.isEmpty()) {
                            setData();
                        }
                        mAdapter.notifyDataSetChanged();
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * The header comes from the first row only. The T between date and time in OPERATEDATE becomes
     * a space, and the total is the server's Sun_TOTAL_MONEY rather than the local sum.
     */
    private void setData() {
        mOrderId.setText(datas.get(0).getWAREHOUSING_ID());
        mTime.setText(datas.get(0).getOPERATEDATE().replaceAll("T"," "));
        mTotalMoney.setText("￥"+NumberFormatUtils.decimalTwo(datas.get(0).getSun_TOTAL_MONEY()));
    }

    /**
     * Checks run in order and stop at the first that fails: only COM_DPC "1" may submit, then
     * every row needs a production date, then every row needs an area. The numbers in the messages
     * count rows that lack the value.
     */
    private void ruku() {

        if (!SPUtils.getString(context, "COM_DPC", "").equals("1")) {
            Toast.makeText(context, "当前用户不是仓库管理员，没有收货入库权限", Toast.LENGTH_SHORT).show();
            return;
        }

        int notSetNum = checkProductDate();
        if (notSetNum > 0) {
            Toast.makeText(context, notSetNum + "种商品尚未选择生产日期，请选择生产日期", Toast.LENGTH_SHORT).show();
            return;
        }
        int notSetAreaNum = checkArea();
        if (notSetAreaNum > 0) {
            Toast.makeText(context, notSetAreaNum + "种商品尚未选择库区库位，请选择库区库位", Toast.LENGTH_SHORT).show();
            return;
        }

        loadingDialog.show();
        Map<String, String> params = new ParamsBuilder()
                .add("Str_mStorageLotModel", buildStrmStorageLotModelParam())
                .add("StorageLotInfoModellist", buildGoodsModelParams())
                .add("User_Id", SPUtils.getString(context, "userid", ""))
                .add("SC_USERID", SPUtils.getString(context,"SC_USERID",""))
                .build();
        // On an ok reply the activity finishes, then posts the event that makes the list screen
        // refresh. Any other message leaves the screen open for another try. The dialog is closed
        // in onComplete or onError.
        MyRetrofit.getWMSApiService()
                .ruku(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(CommonInfo commonInfo) {
                        if (commonInfo.getMsg().equals("ok")) {
                            Toast.makeText(context, "收货入库成功", Toast.LENGTH_LONG).show();
                            finish();
                            EventBus.getDefault().post(new RukuMessageEvent("收货入库成功"));
                        } else {
                            Toast.makeText(context, commonInfo.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        Toast.makeText(context, "收货入库失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Builds one StorageLotInfoModel per row, with numbers sent as strings. A null production date
     * becomes an empty string. The display name joins area and location names with a hyphen, so A
     * and 03 give A-03.
     */
    private String buildGoodsModelParams() {
        List<StorageLotInfoModel> list = new ArrayList<>();
        StorageLotInfoModel model;
        for (RukuDetailsInfo.ResultBean bean : datas) {
            model = new StorageLotInfoModel();
            model.setGOODS_ID(bean.getGOODS_ID());
            model.setAMOUNT("" + bean.getAMOUNT());
            model.setZENGPIN("" + bean.getZENGPIN());
            model.setPRICE("" + bean.getPRICE());
            model.setPRODUCTION_DATE(bean.getPRODUCTION_DATE() == null ? "" : bean.getPRODUCTION_DATE());
            model.setSTORAGE_AREA_ID(bean.getAREA_ID());
            model.setLOCATION_ID(bean.getLOC_ID());
            model.setAREA_LOC_NAME(bean.getAREA_NAME() + "-" + bean.getLOC_NAME());
            list.add(model);
        }
        return new Gson().toJson(list);
    }

    /**
     * Header record for the receipt. LOT_ID is the OrderId extra and NOTICE_ID is the first row's
     * WAREHOUSING_ID. Store and operator come from preferences, TYPE is fixed at "0", and the time
     * is taken when the receipt is submitted.
     */
    private String buildStrmStorageLotModelParam() {
        Str_mStorageLotModel model = new Str_mStorageLotModel();
        model.setSUPPLIER_ID(SPUtils.getString(context, "Supplier_id", ""));
        model.setGENERAL_AGENT(SPUtils.getString(context, "GENERAL_AGENT", ""));
        model.setGROUP_ID(SPUtils.getString(context, "GroupId", ""));
        model.setLOT_ID(orderId);
        model.setNOTICE_ID(datas.get(0).getWAREHOUSING_ID());
        model.setOPERATEDATE(DateUtils.getCurrentTime());
        model.setSTO_ID(SPUtils.getString(context, "comid", ""));
        model.setOPERATORID(SPUtils.getString(context, "userid", ""));
        setTotalNum(model);
        model.setTYPE("0");
        return new Gson().toJson(model);
    }

    /**
     * Example: rows with AMOUNT 3, ZENGPIN 1 and AMOUNT 2, ZENGPIN 0 give BUY_NUM_SUM 5,
     * ZENGPIN_NUM_SUM 1 and STO_NUM_SUM 6.
     */
    private void setTotalNum(Str_mStorageLotModel model) {
        int totalGoodsNum = 0;
        int totalGiftNum = 0;
        for (RukuDetailsInfo.ResultBean bean : datas) {
            totalGoodsNum += bean.getAMOUNT();
            totalGiftNum += bean.getZENGPIN();
        }
        model.setSTO_NUM_SUM("" + (totalGoodsNum + totalGiftNum));
        model.setBUY_NUM_SUM("" + totalGoodsNum);
        model.setZENGPIN_NUM_SUM("" + totalGiftNum);
    }

    private int checkProductDate() {
        int notSetNum = 0;
        for (RukuDetailsInfo.ResultBean bean : datas) {
            if (TextUtils.isEmpty(bean.getPRODUCTION_DATE())) {
                notSetNum++;
            }
        }
        return notSetNum;
    }

    /**
     * Only AREA_ID is tested; LOC_ID is not counted here.
     */
    private int checkArea() {
        int notSetNum = 0;
        for (RukuDetailsInfo.ResultBean bean : datas) {
            if (TextUtils.isEmpty(bean.getAREA_ID())) {
                notSetNum++;
            }
        }
        return notSetNum;
    }
}
