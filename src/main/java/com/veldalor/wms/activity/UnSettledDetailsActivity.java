/*
 * Shows one unsettled order's header amounts and goods lines, and lets a user whose stored COM_DPC
 * is "1" pay it. getData fetches the details for the id passed in the "OrderId" extra. It refills
 * goodsData, which the adapter also uses, and replaces orderData, whose first row supplies every
 * header field and amount. The settle button opens a pay dialog. Type 3031 settles at once, while
 * other types go through CaptureActivity for a scanned code and come back via onActivityResult
 * into settle. A successful settle posts a SettleMessageEvent and closes the screen.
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
import com.veldalor.wms.adapter.UnSettledDetailsAdapter;
import com.veldalor.wms.bean.CommonInfo;
import com.veldalor.wms.bean.PayInfo;
import com.veldalor.wms.bean.UnsettledDetailsBean;
import com.veldalor.wms.bean.UserInfo;
import com.veldalor.wms.event.SettleMessageEvent;
import com.veldalor.wms.network.MyRetrofit;
import com.veldalor.wms.network.ParamsBuilder;
import com.veldalor.wms.utils.NumberFormatUtils;
import com.veldalor.wms.utils.SPUtils;
import com.veldalor.wms.view.LoadingDialog;
import com.veldalor.wms.view.MarginDivider;
import com.veldalor.wms.view.PayDialog;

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

public class UnSettledDetailsActivity extends BaseActivity {
    String orderId;
    UnSettledDetailsAdapter mAdapter;
    /**
     * The same list instance is handed to the adapter in init, so it is refilled in place with
     * clear and addAll; assigning a new list would leave the adapter showing the old one.
     */
    List<UnsettledDetailsBean.ResultsBean> goodsData;
    /**
     * Null until the first accepted response; showPayDialog, getRate and buildOrderInfoParams all
     * read element 0, so they require a loaded, non-empty list.
     */
    List<UnsettledDetailsBean.ResultBean> orderData;
    LoadingDialog loadingDialog;
    ImageView mBack;
    TextView mOrderId;
    TextView mTime;
    TextView mMan;
    TextView mTotalPrice;
    TextView mPaidPrice;
    TextView mUnpaidPrice;
    TextView mPreferentialPrice;
    RecyclerView mList;
    TextView mSettleButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unsettled_details);
        setStatusBarHeight();
        // init must come first: initView attaches mAdapter, and getData uses orderId and
        // loadingDialog.
        init();
        initView();
        setListener();
        getData();
    }

    private void init() {
        orderId = getIntent().getStringExtra("OrderId");
        goodsData = new ArrayList<>();
        mAdapter = new UnSettledDetailsAdapter(context, goodsData);
        loadingDialog = new LoadingDialog.Builder(context).build();
    }

    private void initView() {
        mBack = (ImageView) findViewById(R.id.iv_back);
        mOrderId = (TextView) findViewById(R.id.tv_order_id);
        mTime = (TextView) findViewById(R.id.tv_time);
        mMan = (TextView) findViewById(R.id.tv_man);
        mTotalPrice = (TextView) findViewById(R.id.tv_total_price);
        mPaidPrice = (TextView) findViewById(R.id.tv_paid_price);
        mUnpaidPrice = (TextView) findViewById(R.id.tv_unpaid_price);
        mPreferentialPrice = (TextView) findViewById(R.id.tv_preferential_price);
        mList = (RecyclerView) findViewById(R.id.rv_list);
        mList.setLayoutManager(new LinearLayoutManager(context));
        mList.setAdapter(mAdapter);
        mList.addItemDecoration(new MarginDivider(context));
        mSettleButton = (TextView) findViewById(R.id.tv_settle);
    }

    private void setListener() {
        mBack.setOnClickListener(v -> finish());
        mSettleButton.setOnClickListener(v -> {
            // Only a stored value of exactly "1" may settle; a missing preference defaults to ""
            // and gets the refusal toast.
            if (!SPUtils.getString(context, "COM_DPC", "").equals("1")) {
                Toast.makeText(context, "当前用户不是仓库管理员，没有结算订单权限", Toast.LENGTH_SHORT).show();
            } else {
                showPayDialog();
            }
        });
    }

    private void showPayDialog() {
        PayDialog dialog = new PayDialog.Builder(context).build();
        // The dialog is prefilled with the amount still due.
        dialog.setPrice(orderData.get(0).getNEED_PAY_PRICE());
        dialog.setOnOkClickListener((type, price) -> {
            // compareTo returning 1 means the entered amount exceeds the amount due, e.g. 50.01
            // against 50.00 is refused while 50.00 or less passes. The due amount is turned into
            // text with + "" before BigDecimal parses it.
            if (new BigDecimal(price).compareTo(new BigDecimal(orderData.get(0).getNEED_PAY_PRICE() + "")) == 1) {
                Toast.makeText(context, "支付金额不能大于需付金额", Toast.LENGTH_SHORT).show();
            } else {
                // Type 3031 needs no scan and settles with an empty auth code;
                // buildOrderInfoParams labels it cash, since only 3021 and 3041 get other names.
                if (type == 3031) {
                    settle(type, "", price);
                } else {
                    toScanPage(type, price);
                }
            }

        });
        dialog.show();
    }

    /**
     * Type and price ride along in the intent so the scanner can hand them back in its result
     * extras; the request code 0 is not checked on return.
     */
    private void toScanPage(int type, String price) {
        Intent intent = new Intent(context, CaptureActivity.class);
        intent.putExtra("FLAG", CaptureActivity.FROM_PAY);
        intent.putExtra("PRICE", price);
        intent.putExtra("TYPE", type);
        startActivityForResult(intent, 0);
    }

    private void getData() {
        Map<String, String> params;
        params = new ParamsBuilder()
                .add("pOrderID", orderId)
                .build();
        MyRetrofit.getWMSApiService()
                .getUnsettledDetails(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(unsettledDetailsBean -> {
                    boolean res = true;
                    if (unsettledDetailsBean.getMsg().equals("ok")) {
                        mSettleButton.setEnabled(true);
                    } else {
                        mSettleButton.setEnabled(false);
                        res = false;
                    }
                    return res;
                })
                .subscribe(new Observer<UnsettledDetailsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        // Shown on subscribe and dismissed by either onError or onComplete.
                        loadingDialog.show();
                    }

                    @Override
                    public void onNext(UnsettledDetailsBean unsettledDetailsBean) {
                        goodsData.clear();
                        goodsData.addAll(unsettledDetailsBean.getResults());
                        orderData = unsettledDetailsBean.getResult();
                        // setData runs before the adapter refresh and reads element 0 of both
                        // goodsData and orderData, so it needs at least one goods line and one
                        // order row.
                        setData();
                        mAdapter.notifyDataSetChanged();
                        mSettleButton.setEnabled(true);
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

    private void setData() {
        mOrderId.setText(orderData.get(0).getORDER_ID());
        // The time comes from the first goods line, with every "T" date/time separator replaced by
        // a space.
        mTime.setText(goodsData.get(0).getCREATE_DATE().replaceAll("T", " "));
        mMan.setText(orderData.get(0).getCUSTOMERNAME());
        mTotalPrice.setText("￥" + NumberFormatUtils.decimalTwo(orderData.get(0).getGOODS_PRICE()));
        mPaidPrice.setText("￥" + NumberFormatUtils.decimalTwo(orderData.get(0).getSUM_PAYMENT_PRICE()));
        // The preferential field displays PAY_AMOUT.
        mPreferentialPrice.setText("￥" + NumberFormatUtils.decimalTwo(orderData.get(0).getPAY_AMOUT()));
        mUnpaidPrice.setText("￥" + NumberFormatUtils.decimalTwo(orderData.get(0).getNEED_PAY_PRICE()));

    }

    /**
     * code is the scanned auth code, or "" for type 3031. ShopId is filled from the same
     * Supplier_id preference as Supplier_id. The loading dialog shown here is dismissed by onError
     * or onComplete.
     */
    private void settle(int type, String code, String price) {
        loadingDialog.show();
        Map<String,String> params = new ParamsBuilder()
                .add("uidlogin", SPUtils.getString(context,"uidlogin",""))
                .add("Supplier_id", SPUtils.getString(context,"Supplier_id",""))
                .add("ORDER_ID",orderId)
                .add("totalprice",price)
                .add("ShopId", SPUtils.getString(context,"Supplier_id",""))
                .add("trade_code",type + "")
                .add("auth_code",code)
                .add("AccRate",getRate(price) + "")
                .add("list_user",buildUserInfoParams())
                .add("list_pay",buildOrderInfoParams(price,type))
                .build();
        MyRetrofit.getWMSApiService()
                .settle(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(CommonInfo commonInfo) {
                        // On "ok" the posted event makes the list screen reload, then this screen
                        // closes; any other msg is shown as is and the screen stays open.
                        if (commonInfo.getMsg().equals("ok")) {
                            EventBus.getDefault().post(new SettleMessageEvent("支付成功"));
                            Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(context, commonInfo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Returns the paid share of the goods price, truncated to two decimals: 50 of 150 gives
     * 0.3333, cut to 0.33. A goods price of 0 returns 1 instead of dividing by zero.
     */
    private float getRate(String price) {
        BigDecimal priceNum = new BigDecimal(price);
        BigDecimal totalPrice = new BigDecimal(orderData.get(0).getGOODS_PRICE() + "");
        float rateValue;
        if (orderData.get(0).getGOODS_PRICE() == 0) {
            rateValue = 1;
        } else {
            BigDecimal rate = priceNum.divide(totalPrice, 2, RoundingMode.DOWN);
            rateValue = rate.floatValue();
        }
        return rateValue;
    }

    /**
     * 3021 is named Alipay and 3041 WeChat; every other type, 3031 included, is named cash.
     */
    private String buildOrderInfoParams(String price,int payType) {
        String payName;
        if (payType == 3021) {
            payName = "支付宝";
        } else if (payType == 3041) {
            payName = "微信";
        } else {
            payName = "现金";
        }
        // The pay record combines the first order row with the entered price and name, and is sent
        // as JSON in list_pay.
        PayInfo info = new PayInfo(orderData.get(0),price,payName);
        return object2Json(info);
    }

    /**
     * Builds the list_user JSON from stored preferences; any missing key becomes "".
     */
    private String buildUserInfoParams(){
        UserInfo info = new UserInfo();
        info.setCOM_ID(SPUtils.getString(context,"comid",""));
        info.setGENERAL_AGENT(SPUtils.getString(context,"GENERAL_AGENT",""));
        info.setGROUP_ID(SPUtils.getString(context,"GroupId",""));
        info.setSTORAGE_ID(SPUtils.getString(context,"StorageID",""));
        info.setSUPPLIER_ID(SPUtils.getString(context,"Supplier_id",""));
        return object2Json(info);
    }

    private String object2Json(Object object) {
        Gson gson = new Gson();
        String str = gson.toJson(object);
        return str;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan, or a result_type other than 1, only shows the scan-failed toast and
        // does not settle; on RESULT_OK the extras are assumed present.
        if (resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle.getInt("result_type") == 1) {
                // TYPE and PRICE are the values toScanPage put into its intent, returned by the
                // scanner together with CODE.
                int type = bundle.getInt("TYPE");
                String price = bundle.getString("PRICE");
                String code = bundle.getString("CODE");
                settle(type,code,price);
            } else {
                Toast.makeText(context, "扫码失败", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, "扫码失败", Toast.LENGTH_SHORT).show();
        }
    }
}
