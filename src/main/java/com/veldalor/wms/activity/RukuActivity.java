/*
 * Builds an order from goods the user picks and submits it to the server. The infos list is the
 * state shared by the adapter, the goods picker dialog, the totals and the request builders. Each
 * change to it is followed by notifying the adapter, resizing the list and redrawing the total.
 * Tapping a row edits its unit price, and a long press removes it after a confirm. Submitting
 * serializes a header object and the rows into form parameters; when the reply's msg is ok, the
 * list is cleared and NotRukuDetailsActivity opens with the returned id.
 */
package com.veldalor.wms.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.veldalor.wms.adapter.GoodsListAdapter;
import com.veldalor.wms.bean.ChukuInfo;
import com.veldalor.wms.bean.GoodsInfo;
import com.veldalor.wms.manager.OkHttpManager;
import com.veldalor.wms.utils.LogUtils;
import com.veldalor.wms.utils.SPUtils;
import com.veldalor.wms.utils.SecretKeyUtils;
import com.veldalor.wms.view.FormatDialog;
import com.veldalor.wms.view.InputFloatNumDialog;
import com.veldalor.wms.view.LoadingDialog;
import com.veldalor.wms.view.SelectGoodsDialog;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 入库
 */
public class RukuActivity extends BaseActivity {
    LinearLayout selectGoods;
    GoodsListAdapter mAdapter;
    /**
     * Selected goods. This one list instance is handed to GoodsListAdapter and to each picker
     * dialog, so it has to be changed in place; assigning a new list would detach it from both.
     */
    List<GoodsInfo> infos;
    ListView mGoodsList;
    Context context;
    TextView mCountMoney,mSubmit;
    SelectGoodsDialog.Builder builder;
    /**
     * A new dialog is built on each tap of the selector; onActivityResult reads this field to
     * forward scan results into it.
     */
    SelectGoodsDialog selectGoodsDialog;
    ImageView mBack;
    OkHttpManager mManager;
    EditText mMemo;
    LoadingDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ruku);
        setStatusBarHeight();
        // init has to run before initView, because initView attaches mAdapter, which init creates.
        init();
        initView();
        initEvent();
    }

    private void init() {
        context = this;
        mManager = OkHttpManager.getInstance();
        mDialog = new LoadingDialog.Builder(context).build();
        infos = new ArrayList<>();
        mAdapter = new GoodsListAdapter(context, infos);
        builder = new SelectGoodsDialog.Builder();
    }

    private void initView() {
        selectGoods = (LinearLayout) findViewById(R.id.ll_select_goods);
        mMemo = (EditText) findViewById(R.id.et_memo);
        mGoodsList = (ListView) findViewById(R.id.lv_list);
        mGoodsList.setAdapter(mAdapter);
        mCountMoney = (TextView) findViewById(R.id.tv_count);
        mBack = (ImageView) findViewById(R.id.iv_back);
        mSubmit = (TextView) findViewById(R.id.tv_submit);
    }

    private void initEvent() {
        selectGoods.setOnClickListener(v -> {
            // Both OK and cancel run refreshGoodsList, since the dialog works on the shared infos
            // list and either way of closing it may leave rows added or changed.
            selectGoodsDialog = builder.build(context, infos, 2, "");
            selectGoodsDialog.setOnOkListener(()->refreshGoodsList());
            selectGoodsDialog.setOnCancelListener(dialog -> refreshGoodsList());
            selectGoodsDialog.show();
        });
        // Returning true consumes the long press, so the item click listener does not also open
        // the price dialog for the same row.
        mGoodsList.setOnItemLongClickListener((parent, view, position, id) -> {
            FormatDialog dialog = new FormatDialog.Builder(context).build();
            dialog.setListener(new FormatDialog.Listener() {
                @Override
                public void onOk() {
                    // position is the index captured at the moment of the long press; that row is
                    // removed only after the user confirms.
                    infos.remove(position);
                    mAdapter.notifyDataSetChanged();
                    setListViewHeight();
                    mCountMoney.setText("￥" + getTotalMoney());
                }

                @Override
                public void onCancel() {

                }
            });
            dialog.setContentText("你确定要删除吗？");
            dialog.show();
            return true;
        });
        mBack.setOnClickListener(v->finish());
        mSubmit.setOnClickListener(v->saveOrder());
        mGoodsList.setOnItemClickListener((parent, view, position, id) -> {
            showChangePriceDialog(infos.get(position).getPRICE(),position);
        });
    }

    /**
     * 改价dialog
     */
    private void showChangePriceDialog(double oldPrice,int position) {
        // The input starts empty. On OK, the entered float replaces the tapped row's unit price
        // and the total is recomputed from every row.
        InputFloatNumDialog dilaog = new InputFloatNumDialog.Builder(context).build();
        dilaog.setNum("");
        dilaog.setListener(new InputFloatNumDialog.Listener() {
            @Override
            public void onOk(float num) {
                infos.get(position).setPRICE(num);
                mAdapter.notifyDataSetChanged();
                mCountMoney.setText(new DecimalFormat("0.##").format(getTotalMoney()));
            }
            @Override
            public void onCancel() {

            }
        });
        dilaog.show();
    }

    /**
     * 刷新商品列表和价格
     */
    private void refreshGoodsList() {
        mAdapter.notifyDataSetChanged();
        setListViewHeight();
        // The pattern "0.##" drops trailing zeros, so a total of 7.50 shows as "￥7.5" and 10.00 as
        // "￥10".
        mCountMoney.setText("￥" + new DecimalFormat("0.##").format(getTotalMoney()));
    }

    private void saveOrder() {
        // The loading dialog is shown before validation, so every exit path, including the
        // empty-list return, has to dismiss it.
        mDialog.show("正在提交...");
        if (infos.size() < 1) {
            Toast.makeText(context,"请选择商品",Toast.LENGTH_SHORT).show();
            mDialog.dismiss();
            return;
        }
        // One millisecond timestamp is both the input to the SecretKey and the Key parameter, so
        // the two come from the same value.
        String time = System.currentTimeMillis()+"";
        String secretKey = SecretKeyUtils.getSecretKey(time);
        Map<String,String> params = new HashMap<>();
        params.put("strWareNoticeModel",getRukuInfoParams());
        params.put("strListWareNoticeTab",getGoodsJsonParams());
        params.put("strListSKU","[]");
        params.put("flag","0");
        params.put("SecretKey",secretKey);
        params.put("Key",time);
        // The failure callback dismisses the loading dialog, and so does the response callback
        // after handling the reply, whether or not it parsed.
        mManager.post("InsertOrUpdateWareNoticeAndTab",params, new OkHttpManager.MyCallBack() {
            @Override
            public void onFailure() {
                Toast.makeText(context,"保存入库单失败！",Toast.LENGTH_SHORT).show();
                mDialog.dismiss();
            }

            @Override
            public void onResponse(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    // getString throws JSONException when msg or result is absent; that lands in
                    // the catch and shows the parse-error toast.
                    if (object.getString("msg").equals("ok")) {
                        toast("保存入库单成功");
                        // The list is cleared before navigating, so the screen is empty if the
                        // user returns to it.
                        clearData();
                        toNotRukuDetailsPage(object.getString("result"));
                    } else {
                        Toast.makeText(context,object.getString("msg"),Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(context,"数据解析失败",Toast.LENGTH_SHORT).show();
                }
                mDialog.dismiss();
            }
        });
    }

    /**
     * 清空数据
     */
    private void clearData() {
        // refreshGoodsList then shows an empty list with height 0 and a total of "￥0".
        infos.clear();
        refreshGoodsList();
    }

    /**
     * 跳转待入库详情页面
     * @param orderId 订单ID
     */
    private void toNotRukuDetailsPage(String orderId) {
        Intent intent = new Intent(context,NotRukuDetailsActivity.class);
        intent.putExtra("OrderId",orderId);
        startActivity(intent);
    }

    /**
     * 设置listview高度
     */
    private void setListViewHeight() {
        // One row layout is inflated and measured with an unspecified size to get its natural
        // height. The list is then set to (rowHeight + 1) × rows, so every row shows without the
        // list scrolling itself. For example, 3 rows of 48 px give 147 px.
        View view = View.inflate(context,R.layout.item_selected_goods,null);
        view.measure(0,0);
        int height = (view.getMeasuredHeight() + 1) * infos.size();
        ViewGroup.LayoutParams params = mGoodsList.getLayoutParams();
        params.height = height;
        mGoodsList.setLayoutParams(params);
    }

    /**
     * 获取总价
     */
    private float getTotalMoney() {
        // Sums num × price per row in BigDecimal, building each value from its string form so that
        // a float such as 2.5 enters as exactly 2.5. The sum is then cut to two decimals with
        // RoundingMode.DOWN and turned back into a float. Example: 3 × 2.5 + 1 × 0.999 = 8.499,
        // which truncates to 8.49.
        BigDecimal totalMoney = new BigDecimal("0");
        for (int i = 0;i<infos.size();i++) {
            BigDecimal num = new BigDecimal("" + infos.get(i).getNum());
            BigDecimal goodsPrice = new BigDecimal("" + infos.get(i).getPRICE());
            BigDecimal price = num.multiply(goodsPrice);
            totalMoney = totalMoney.add(price);
        }
        return totalMoney.setScale(2, RoundingMode.DOWN).floatValue();
    }

    /**
     * 获取商品总数
     */
    private int getTotalNum() {
        // Sum of getNum over all rows; it is sent as PURCHASE_COUNT in the header.
        int totalNum = 0;
        for (int i = 0;i<infos.size();i++) {
            totalNum += infos.get(i).getNum();
        }
        return totalNum;
    }

    /**
     * 获取领取信息 json string
     */
    private String getRukuInfoParams() {
        // Fills the header bean with totals, memo, the current time and ids read from SPUtils,
        // each defaulting to an empty string when not stored, plus state "0". Gson serializes it
        // into the strWareNoticeModel parameter.
        ChukuInfo info = new ChukuInfo();
        info.setPURCHASE_COUNT("" + getTotalNum());
        info.setTOTAL_MONEY("" + getTotalMoney());
        info.setORDER_DATE(getOrderDate());
        info.setREMARK(mMemo.getText().toString().trim());
        info.setSTATE("0");
        info.setRECORD_PERSON(SPUtils.getString(context,"userid",""));
        info.setRECIPIENTS(SPUtils.getString(context,"userid",""));
        info.setSTORAGE_ID(SPUtils.getString(context,"StorageID",""));
        info.setGROUP_ID(SPUtils.getString(context,"GroupId",""));
        info.setCOM_DPC(SPUtils.getString(context,"COM_DPC",""));
        info.setCom_id(SPUtils.getString(context,"comid",""));
        info.setSupplier_id(SPUtils.getString(context,"Supplier_id",""));
        info.setGENERAL_AGENT(SPUtils.getString(context,"GENERAL_AGENT",""));
        info.setRECORD_DATE(getOrderDate());
        Gson gson = new Gson();
        String param = gson.toJson(info);
        return param;
    }

    /**
     * 获取商品json string
     */
    private String getGoodsJsonParams() {
        // Concatenates one JSON object per row, prefixing every object after the first with a
        // comma. Two rows give "[{...},{...}]" and no rows give "[]". String fields are quoted;
        // PRICE, AMOUNT and TOTAL_MONEY are written bare.
        String array = "";
        String storageId = SPUtils.getString(context,"StorageID","");
        for (int i = 0;i<infos.size();i++) {
            String goods_TYPE_ID = infos.get(i).getGOODS_TYPE_ID();
            float price = infos.get(i).getPRICE();
            String provider_ID = infos.get(i).getPROVIDER_ID();
            String goods_ID = infos.get(i).getGOODS_ID();
            String unit = infos.get(i).getUNIT();
            String barcode = infos.get(i).getBARCODE();
            String orderDate = getOrderDate();
            int num = infos.get(i).getNum();
            // The row's TOTAL_MONEY is the float product price × amount, not truncated the way the
            // header total from getTotalMoney is.
            float f = (float) infos.get(i).getNum();
            String itemJson = "{" +
                    "\"GOODS_TYPE_ID\":\"" + goods_TYPE_ID + "\"," +
                    "\"PRICE\":" + price + "," +
                    "\"STORAGE_ID\":\""+ storageId +"\"," +
                    "\"PROVIDER_ID\":\"" + provider_ID + "\"," +
                    "\"GOODS_ID\":\"" + goods_ID + "\"," +
                    "\"UNIT\":\"" + unit + "\"," +
                    "\"BARCODE\":\"" + barcode + "\"," +
                    "\"OPERATEDATE\":\"" + orderDate + "\"," +
                    "\"AMOUNT\":" + num + "," +
                    "\"TOTAL_MONEY\":" + infos.get(i).getPRICE()*f+","+
                    "\"GOODS_NAME\":\"" +infos.get(i).getGOODS_NAME()+ "\"," +
                    "\"STORAGE_NAME\":\"" +SPUtils.getString(context,"StorageName","")+ "\"," +
                    "\"OPERATORID\":\"" +SPUtils.getString(context,"userid","")+ "\""+
                    "}";
            if (i != 0) {
                itemJson = "," + itemJson;
            }
            array += itemJson;
        }
        return "[" + array + "]";
    }


    /**
     * 获取订单的日期
     * 格式为 “yyyy-MM-dd HH:mm:ss”
     * @return 当前日期
     */
    private String getOrderDate() {
        Date date = new Date();
        // A new formatter is created per call; it uses the device's default time zone and locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only requestCode 1 with RESULT_OK is handled; the scanned text comes from the
        // "result_string" extra.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            String result = bundle.getString("result_string");
            LogUtils.e("扫码结果",result);
            // A missing or empty scan result shows a toast and is not forwarded.
            if (result==null || result.equals("")) {
                Toast.makeText(context,"未查询到相关商品",Toast.LENGTH_SHORT).show();
                return;
            }
            // The code is passed on only while the picker is still showing; otherwise the scan
            // result is dropped.
            if (selectGoodsDialog.isShowing()) {
                selectGoodsDialog.getGoodsByScanCode(result);
            }
        }

    }

}
