/*
 * Shows one outbound order: it posts the order ID from the launching Intent to the GetOrderDetail
 * endpoint and fills a header and a line-item list from the reply. Each result row is parsed with
 * Gson into a CheckChukuDetailsInfo and appended to infos, the list the adapter shares, and the
 * header fields come from the first row only. onCreate must run init, initView, initEvent and
 * getData in that order, because the views need the adapter and the request's callback writes into
 * both. For any order type other than 1, a link opens LogisticsActivity for the same order.
 */
package com.veldalor.wms.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.veldalor.wms.R;
import com.veldalor.wms.adapter.CheckChukuDetailsListAdapter;
import com.veldalor.wms.bean.CheckChukuDetailsInfo;
import com.veldalor.wms.manager.OkHttpManager;
import com.veldalor.wms.utils.SPUtils;
import com.veldalor.wms.utils.SecretKeyUtils;
import com.veldalor.wms.view.LoadingDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CheckChukuDetailsActivity extends BaseActivity {

    Context context;
    OkHttpManager mManager;
    LoadingDialog mDialog;
    //接收出库单ID
    String orderId;
    /**
     * Row beans shared with mAdapter by reference; getData appends to this list and then notifies
     * the adapter, and setData reads its first element.
     */
    List<CheckChukuDetailsInfo> infos;
    CheckChukuDetailsListAdapter mAdapter;
    //返回
    ImageView mBack;
    //单号
    TextView mOrderIdTv;
    //日期
    TextView mDate;
    //门店名
    TextView mShopName;
    //类型
    TextView mType;
    //状态
    TextView mStatus;
    //列表
    ListView mList;
    //总金额
    TextView mTotalMoney;
    //客户名
    TextView mCustomerName;
    //电话
    TextView mPhone;
    //地址
    TextView mAdd;
    //备注
    TextView mMemo;
    //订单物流信息
    TextView mToGps;

    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_chuku_details);
        setStatusBarHeight();
        init();
        initView();
        initEvent();
        // Runs last because the response callback writes to views and to the adapter, so both must
        // already exist.
        getData();
    }

    private void init() {
        context = this;
        mManager = OkHttpManager.getInstance();
        // If the extra is absent this is null, and string concatenation in getData then sends the
        // text null as the order ID.
        orderId = getIntent().getStringExtra("OrderId");
        mDialog = new LoadingDialog.Builder(context).build();
        infos = new ArrayList<>();
        // The adapter is built here, before initView, because initView attaches it to the
        // ListView.
        mAdapter = new CheckChukuDetailsListAdapter(context, infos);
    }

    private void initView() {
        mBack = (ImageView) findViewById(R.id.iv_back);
        mOrderIdTv = (TextView) findViewById(R.id.tv_order_id);
        //让单号控件获取焦点
        mOrderIdTv.setFocusable(true);
        mOrderIdTv.setFocusableInTouchMode(true);
        mOrderIdTv.requestFocus();
        mDate = (TextView) findViewById(R.id.tv_date);
        mShopName = (TextView) findViewById(R.id.tv_shop_name);
        mType = (TextView) findViewById(R.id.tv_type);
        mStatus = (TextView) findViewById(R.id.tv_status);
        mList = (ListView) findViewById(R.id.lv_list);
        mList.setAdapter(mAdapter);
        mTotalMoney = (TextView) findViewById(R.id.tv_total_money);
        mCustomerName = (TextView) findViewById(R.id.tv_customer_name);
        mPhone = (TextView) findViewById(R.id.tv_phone);
        mAdd = (TextView) findViewById(R.id.tv_add);
        mMemo = (TextView) findViewById(R.id.tv_memo);
        mToGps = (TextView) findViewById(R.id.tv_to_gps);
    }

    private void initEvent() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mToGps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, LogisticsActivity.class);
                //FLAG-1 出库
                intent.putExtra("FLAG", LogisticsActivity.FROM_CHUKU_DETAILS);
                intent.putExtra("OrderId", orderId);
                startActivity(intent);
            }
        });
    }

    //得到接口数据
    private void getData() {
        // The dialog is dismissed in both callbacks, after parsing or on network failure.
        mDialog.show();
        // The current time in milliseconds is sent as Key and is also the input SecretKey is
        // derived from, so both values must come from this one reading.
        String curren = System.currentTimeMillis() + "";
        String secretKey = SecretKeyUtils.getSecretKey(curren);
        // Built by concatenation with the key CK_ID left unquoted; orderId is inserted as-is, so
        // quotes inside it would change the model text.
        String str_model = "{CK_ID:\"" + orderId + "\"}";
        String COM_DPC = SPUtils.getString(context, "COM_DPC", "");
        Map<String, String> params = new HashMap<>();
        params.put("str_model", str_model);
        params.put("COM_DPC", COM_DPC);
        // When COM_DPC is "2" (a supplier), the stored Supplier_id is sent as Com_ID. Any other
        // value, including the empty default, sends comid.
        params.put("Com_ID", (COM_DPC.equals("2") ? SPUtils.getString(context, "Supplier_id", "") : SPUtils.getString(context, "comid", "")));
        params.put("SecretKey", secretKey);
        params.put("Key", curren);
        mManager.post("GetOrderDetail", params, new OkHttpManager.MyCallBack() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // Only a msg of exactly ok counts as success, and any other msg is shown to
                    // the user unchanged; a reply without msg or result lands in the JSONException
                    // branch.
                    if (object.getString("msg").equals("ok")) {
                        JSONArray array = object.getJSONArray("result");
                        if (array.length() < 1) {
                            Toast.makeText(context, "暂无该订单详细信息!", Toast.LENGTH_SHORT).show();
                        } else {
                            Gson gson = new Gson();
                            // Each element is re-serialised and mapped by Gson, and rows are
                            // appended to infos rather than replacing earlier ones.
                            for (int i = 0; i < array.length(); i++) {
                                CheckChukuDetailsInfo info = gson.fromJson(array.getJSONObject(i).toString(), CheckChukuDetailsInfo.class);
                                infos.add(info);
                            }
                            // The header is set first, then the adapter refreshes, then the height
                            // is set; the height depends on infos.size(), so it must follow the
                            // appends.
                            setData();
                            mAdapter.notifyDataSetChanged();
                            setListViewHeight();
                        }
                    } else {
                        Toast.makeText(context, object.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(context, "数据解析失败", Toast.LENGTH_SHORT).show();
                }
                mDialog.dismiss();
            }

            @Override
            public void onFailure() {
                Toast.makeText(context, "获取数据失败", Toast.LENGTH_SHORT).show();
                mDialog.dismiss();
            }
        });
    }

    //设置详细信息
    private void setData() {
        // All header fields come from the first row, and the other rows only feed the list; this
        // is reached only when at least one row was parsed.
        mOrderIdTv.setText(infos.get(0).getCK_ID());
        // replaceAll treats T as a pattern and swaps every T for a space, which turns a date-time
        // separator into a readable gap.
        mDate.setText(infos.get(0).getCREATE_DATE().replaceAll("T", " "));
        mShopName.setText(infos.get(0).getSHOPNAME());
        // Type 1 is offline; every other value, including an empty one, counts as online and makes
        // the logistics link visible.
        if (infos.get(0).getCK_TYPE().equals("1")) {
            mType.setText("线下出库");
        } else {
            mToGps.setVisibility(View.VISIBLE);
            mType.setText("线上出库");
        }
        // The 0.00 pattern always gives two decimals, so 12.5 shows as ￥12.50 and 3 shows as
        // ￥3.00.
        mTotalMoney.setText("￥" + new DecimalFormat("0.00").format(infos.get(0).getGOODS_PRICE()));
        mCustomerName.setText(infos.get(0).getCUSTOMERNAME());
        mPhone.setText(infos.get(0).getCUSTOMERPHONE());
        mAdd.setText(infos.get(0).getCUSTOMERADDRESS());
        mMemo.setText(infos.get(0).getREMARK());
        // The status string must parse as an integer, and that number then picks the label in
        // getStatusText.
        mStatus.setText(getStatusText(Integer.parseInt(infos.get(0).getStatus())));
    }

    //显示出库状态
    private String getStatusText(int status) {
        // Codes outside the listed cases leave this empty, so the status view then shows nothing.
        String statusText = "";
        switch (status) {
            case -1:
                statusText = "关闭";
                break;
            case 0:
                statusText = "未确认";
                break;
            case 1:
                statusText = "已确认";
                break;
            case 2:
                statusText = "已生成拣货单";
                break;
            // Codes 3 and 4 both map to the same shipped-out label.
            case 3:
                statusText = "已出库";
                break;
            case 4:
                statusText = "已出库";
                break;
            case 5:
                statusText = "已生成配送单";
                break;
            case 6:
                statusText = "配送完成";
                break;
            case 7:
                statusText = "部分配送完成";
                break;
            case -2:
                statusText = "退货";
                break;
        }
        return statusText;
    }

    //设置ListView的高度(动态)
    private void setListViewHeight() {
        // One row is inflated from the item layout and measured with unconstrained specs (0 is
        // UNSPECIFIED) to get its natural height.
        View view = View.inflate(context, R.layout.item_check_details_list, null);
        view.measure(0, 0);
        // One extra pixel is added per row, so a 60 px row and 3 rows give (60 + 1) * 3 = 183 px.
        // The result assumes every row is as tall as the template row.
        int allheight = ((view.getMeasuredHeight()) + 1) * infos.size();
        ViewGroup.LayoutParams layoutParams = mList.getLayoutParams();
        // Fixing the ListView's height to the total lets every row be laid out at once instead of
        // scrolling inside the list.
        layoutParams.height = allheight;
        mList.setLayoutParams(layoutParams);
    }

}
