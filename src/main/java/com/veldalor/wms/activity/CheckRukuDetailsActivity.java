/*
 * Shows one inbound (warehousing) order: it posts the order ID from the launching Intent, together
 * with the stored supplier ID, to GetWareNoticeTabListStr and fills a header and a line-item list
 * from the reply. Parsed CheckRukuDetailsInfo rows go into infos, which the adapter shares, and
 * the header is taken from the first row. onCreate must call init before initView, which attaches
 * the adapter, and getData last, since its callback writes to the views. Two switch helpers turn
 * numeric type and state codes into labels.
 */
package com.veldalor.wms.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.veldalor.wms.R;
import com.veldalor.wms.adapter.CheckRukuDetailsListAdapter;
import com.veldalor.wms.bean.CheckRukuDetailsInfo;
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

public class CheckRukuDetailsActivity extends BaseActivity {
    Context context;
    OkHttpManager mManager;
    LoadingDialog mDialog;
    //入库单ID
    String orderId;
    /**
     * Shared with mAdapter; the response callback appends to this list before notifying the
     * adapter.
     */
    List<CheckRukuDetailsInfo> infos;
    CheckRukuDetailsListAdapter mAdapter;
    //返回
    ImageView mBack;
    //单号
    TextView mOrderIdTv;
    //入库日期
    TextView mDate;
    //入库类型
    TextView mType;
    //状态
    TextView mStatus;
    //操作人
    TextView mPerson;
    //列表
    ListView mList;
    //总金额
    TextView mTotalMoney;
    //备注
    TextView mMemo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_ruku_details);
        setStatusBarHeight();
        init();
        initView();
        initEvent();
        getData();
    }

    private void init() {
        context = this;
        mManager = OkHttpManager.getInstance();
        // A missing extra leaves this null, and concatenation in getData turns it into the text
        // null.
        orderId = getIntent().getStringExtra("OrderId");
        mDialog = new LoadingDialog.Builder(context).build();
        infos = new ArrayList<>();
        mAdapter = new CheckRukuDetailsListAdapter(context, infos);
    }

    private void initView() {
        mBack = (ImageView) findViewById(R.id.iv_back);
        mOrderIdTv = (TextView) findViewById(R.id.tv_order_id);
        //让单号控件获取焦点
        mOrderIdTv.setFocusable(true);
        mOrderIdTv.setFocusableInTouchMode(true);
        mOrderIdTv.requestFocus();
        mDate = (TextView) findViewById(R.id.tv_date);
        mType = (TextView) findViewById(R.id.tv_type_name);
        mStatus = (TextView) findViewById(R.id.tv_status);
        mPerson = (TextView) findViewById(R.id.tv_person);
        mList = (ListView) findViewById(R.id.lv_list);
        mList.setAdapter(mAdapter);
        mTotalMoney = (TextView) findViewById(R.id.tv_total_money);
        mMemo = (TextView) findViewById(R.id.tv_memo);
    }

    private void initEvent() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    //得到接口数据
    private void getData() {
        mDialog.show();
        // Key is the current time in milliseconds, and SecretKey is derived from that same string.
        String curren = System.currentTimeMillis() + "";
        String secretKey = SecretKeyUtils.getSecretKey(curren);
        // A quoted JSON object built by concatenation; both IDs are inserted as-is, and an unset
        // Supplier_id gives an empty string.
        String strWareNoticeTabModel = "{\"WAREHOUSING_ID\":\"" + orderId + "\"," +
                "\"SUPPLIER_ID\":\"" + SPUtils.getString(context, "Supplier_id", "") + "\"}";
        Map<String, String> params = new HashMap<>();
        params.put("strWareNoticeTabModel", strWareNoticeTabModel);
        params.put("COM_DPC", SPUtils.getString(context, "COM_DPC", ""));
        // Com_ID is always comid here, whatever COM_DPC holds.
        params.put("Com_ID", SPUtils.getString(context, "comid", ""));
        params.put("SecretKey", secretKey);
        params.put("Key", curren);
        mManager.post("GetWareNoticeTabListStr", params, new OkHttpManager.MyCallBack() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // Success needs a msg equal to ok; other msg values are shown as a toast, and
                    // a malformed reply falls through to the parse-failure toast.
                    if (object.getString("msg").equals("ok")) {
                        JSONArray array = object.getJSONArray("result");
                        if (array.length() < 1) {
                            Toast.makeText(context, "暂无该订单详细信息!", Toast.LENGTH_SHORT).show();
                        } else {
                            Gson gson = new Gson();
                            for (int i = 0; i < array.length(); i++) {
                                CheckRukuDetailsInfo info = gson.fromJson(array.getJSONObject(i).toString(), CheckRukuDetailsInfo.class);
                                infos.add(info);
                            }
                            // The height is computed last because it uses infos.size() after all
                            // rows are appended.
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
                // This line is reached after success, an empty result, an error msg or a JSON
                // parse failure, so the dialog closes in each of those cases.
                mDialog.dismiss();
            }

            @Override
            public void onFailure() {
                Toast.makeText(context, "获取数据失败", Toast.LENGTH_SHORT).show();
                mDialog.dismiss();
            }
        });
    }

    //设置ListView的高度(动态)
    private void setListViewHeight() {
        // Uses the same item layout as the outbound screen and measures one row unconstrained
        // (measure with 0 is UNSPECIFIED).
        View view = View.inflate(context, R.layout.item_check_details_list, null);
        view.measure(0, 0);
        // One pixel is added per row, so a 48 px row with 5 rows yields (48 + 1) * 5 = 245 px as
        // the fixed list height.
        int allheight = ((view.getMeasuredHeight()) + 1) * infos.size();
        ViewGroup.LayoutParams layoutParams = mList.getLayoutParams();
        layoutParams.height = allheight;
        mList.setLayoutParams(layoutParams);
    }

    //设置详细信息
    private void setData() {
        // Header values are all read from the first row, which exists because setData runs only
        // for a non-empty result.
        mOrderIdTv.setText(infos.get(0).getWAREHOUSING_ID());
        mDate.setText(infos.get(0).getOPERATEDATE().replaceAll("T", " "));
        // STORAGE_MODE and State must parse as integers, and each code is then mapped to a label.
        mType.setText(getRukuTypeText(Integer.parseInt(infos.get(0).getSTORAGE_MODE())));
        mStatus.setText(getRukuStatusText(Integer.parseInt(infos.get(0).getState())));
        // The 0.00 pattern always shows two decimals, so 7 becomes ￥7.00.
        mTotalMoney.setText("￥" + new DecimalFormat("0.00").format(infos.get(0).getSun_TOTAL_MONEY()));
        mMemo.setText(infos.get(0).getREMARK());
        // The operator ID itself is displayed, not a looked-up name.
        mPerson.setText(infos.get(0).getOPERATORID());
    }

    //显示入库类型
    private String getRukuTypeText(int type) {
        String typeText;
        switch (type) {
            case 0:
                typeText = "采购入库";
                break;
            case 1:
                typeText = "门店退货";
                break;
            case 2:
                typeText = "调货入库";
                break;
            case 3:
                typeText = "盲收";
                break;
            case 4:
                typeText = "其它";
                break;
            case 5:
                typeText = "换货入库";
                break;
            case 6:
                typeText = "线上退货";
                break;
            // Any code other than 0 to 6, including negatives, falls here.
            default:
                typeText = "商超退货";
                break;
        }
        return typeText;
    }

    //显示入库单状态
    private String getRukuStatusText(int status) {
        // Unlike the type mapping, an unknown state code yields an empty label.
        String statusText = "";
        switch (status) {
            case 0:
                statusText = "未确认";
                break;
            case 1:
                statusText = "已确认";
                break;
            case 2:
                statusText = "已到货";
                break;
            case 3:
                statusText = "已入库";
                break;
            case 4:
                statusText = "已上架";
                break;
            case 5:
                statusText = "已关闭";
                break;
        }
        return statusText;
    }
}
