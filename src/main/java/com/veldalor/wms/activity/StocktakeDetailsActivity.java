/*
 * Shows the goods lines of one stock count, lets the user count them by scanning barcodes, and
 * sends the counts to the server. The count id arrives as the formId extra, and the lines are
 * loaded once in onCreate from CountInfoGetList into infos, which the adapter shares. Barcodes
 * come from the hardware scanner listener or from CaptureActivity, opened by the scan icon or the
 * volume-down key and returned through onActivityResult. Both sources go through onScanResult,
 * which finds the line by BARCODE and adds one to its count. Submit posts every line's count and,
 * on ok, zeroes the local counts; Finish asks for confirmation first and then posts the close
 * request.
 */
package com.veldalor.wms.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.veldalor.wms.adapter.StocktakeDetailsAdapter;
import com.veldalor.wms.bean.StocktakeDetailsInfo;
import com.veldalor.wms.manager.OkHttpManager;
import com.veldalor.wms.manager.PDAScanManager;
import com.veldalor.wms.utils.SPUtils;
import com.veldalor.wms.utils.SecretKeyUtils;
import com.veldalor.wms.utils.TextUtils;
import com.veldalor.wms.view.FormatDialog;
import com.veldalor.wms.view.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StocktakeDetailsActivity extends BaseActivity {
    PDAScanManager pdaScanManager;
    Context context;
    ImageView mBack;
    ImageView mScan;
    TextView mFromName;
    LinearLayout mSubmit;
    LinearLayout mFinish;
    ListView mList;
    StocktakeDetailsAdapter mAdapter;
    List<StocktakeDetailsInfo> infos;
    OkHttpManager mManager;
    LoadingDialog mDialog;
    /**
     * Count id from the launching Intent; shown in the title and sent with every request.
     */
    String formId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stocktake_details);
        setStatusBarHeight();
        init();
        initView();
        initEvent();
        getStocktakeDetails();
    }

    private void init() {
        context = this;
        mManager = OkHttpManager.getInstance();
        // Holds the hardware scanner hookup; it is released in onDestroy.
        pdaScanManager = new PDAScanManager(context);
        formId = getIntent().getStringExtra("formId");
        infos = new ArrayList<>();
        mDialog = new LoadingDialog.Builder(context).build();
        mAdapter = new StocktakeDetailsAdapter(context, infos);
    }

    private void initView() {
        mBack = (ImageView) findViewById(R.id.iv_back);
        mSubmit = (LinearLayout) findViewById(R.id.ll_submit);
        mFinish = (LinearLayout) findViewById(R.id.ll_finish);
        mFromName = (TextView) findViewById(R.id.tv_from_name);
        mFromName.setText("盘点单号：" + formId);
        mScan = (ImageView) findViewById(R.id.iv_scan);
        mList = (ListView) findViewById(R.id.lv_list);
        mList.setAdapter(mAdapter);
    }

    private void initEvent() {
        mBack.setOnClickListener(v -> finish());
        mSubmit.setOnClickListener(v -> stocktakeCommit());
        mFinish.setOnClickListener(v -> {
            FormatDialog dialog = new FormatDialog.Builder(context).build();
            dialog.setListener(new FormatDialog.Listener() {
                @Override
                public void onOk() {
                    finishStocktake();
                }

                @Override
                public void onCancel() {
                }
            });
            dialog.setContentText("您确定要完成本次盘点吗？\n（盘点完成后无法再次提交）");
            dialog.show();
        });
        mScan.setOnClickListener(v -> toCaptureActivity());
        // Hardware scans share the same lookup-and-increment path as camera scans.
        pdaScanManager.setOnScanListener(barcode -> onScanResult(barcode));
    }

    private void toCaptureActivity(){
        Intent intent = new Intent(context, CaptureActivity.class);
        intent.putExtra("FLAG",CaptureActivity.FROM_STOCKTAKE);
        // onActivityResult checks only the result code and the data, not this request code 2.
        startActivityForResult(intent, 2);
    }

    private void getStocktakeDetails() {
        mDialog.show("正在加载...");
        String keys = System.currentTimeMillis() + "";
        String secretKey = SecretKeyUtils.getSecretKey(keys);
        Map<String, String> params = new HashMap<>();
        params.put("COUNT_ID", formId);
        params.put("SUPPLIER_ID", SPUtils.getString(context, "Supplier_id", ""));
        params.put("SecretKey", secretKey);
        params.put("Key", keys);
        mManager.post("CountInfoGetList", params, new OkHttpManager.MyCallBack() {
            @Override
            public void onResponse(String data) {
                try {
                    // The msg field is not checked here; a reply without a result array throws
                    // JSONException and shows the parse-failure toast. Rows are appended rather
                    // than replacing earlier ones, and this method runs only from onCreate.
                    JSONArray array = new JSONObject(data).getJSONArray("result");
                    Gson gson = new Gson();
                    for (int i = 0; i < array.length(); i++) {
                        StocktakeDetailsInfo entity = gson.fromJson(array.getJSONObject(i).toString(), StocktakeDetailsInfo.class);
                        infos.add(entity);
                    }
                    mAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(context, "数据解析失败", Toast.LENGTH_SHORT).show();
                }
                mDialog.dismiss();
            }

            @Override
            public void onFailure() {
                Toast.makeText(context, "获取数据失败,请检查网络", Toast.LENGTH_SHORT).show();
                mDialog.dismiss();
            }
        });
    }

    /**
     * Adds one to the stored count, for example 3 becomes 4, through the two-argument overload,
     * then names the goods in a toast.
     */
    private void changeGoodsNum(int position) {
        changeGoodsNum(position, infos.get(position).getNum() + 1);
        Toast.makeText(context, infos.get(position).getGOODS_NAME() + "数量+1", Toast
                .LENGTH_SHORT).show();
    }

    /**
     * -1 is the not-found value from getGoodsPosition; for a real position only that row is
     * redrawn through refreshItem and the list scrolls to it.
     */
    private void changeGoodsNum(int position, int num) {
        if (position != -1) {
            infos.get(position).setNum(num);
            mAdapter.refreshItem(position, mList);
            mList.smoothScrollToPosition(position);
        } else {
            Toast.makeText(context, "该商品不在本次盘点单", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Linear search that returns the first line whose BARCODE equals the code, so with duplicate
     * barcodes the earliest line wins; lines with a null barcode are skipped, and -1 means no
     * match.
     */
    private int getGoodsPosition(String resultCode) {
        int position = -1;
        for (int i = 0; i < infos.size(); i++) {
            if (infos.get(i).getBARCODE() != null && infos.get(i).getBARCODE().equals(resultCode)) {
                position = i;
                return position;
            }
        }
        return position;
    }

    private void stocktakeCommit() {
        mDialog.show("正在提交...");
        String keys = System.currentTimeMillis() + "";
        String secretKey = SecretKeyUtils.getSecretKey(keys);
        Map<String, String> params = new HashMap<>();
        // This endpoint takes countId in camel case, unlike the COUNT_ID used by the other
        // requests.
        params.put("countId", formId);
        params.put("pandianUserId", SPUtils.getString(context, "NAME", ""));
        params.put("COUNT_MAN_NAME", SPUtils.getString(context, "userid", ""));
        // Carries every line, including lines still at zero, as JSON array text built by
        // getGoodsInfoList.
        params.put("strInfoList", getGoodsInfoList());
        params.put("SecretKey", secretKey);
        params.put("Key", keys);
        mManager.post("CountUpdateInfoDetails", params, new OkHttpManager.MyCallBack() {
            @Override
            public void onResponse(String data) {
                try {
                    final JSONObject all = new JSONObject(data);
                    if (all.getString("msg").equals("ok")) {
                        // After a successful submit the local counts return to zero, so later
                        // scans start counting from zero again.
                        clearNum();
                        Toast.makeText(context, "提交成功！", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, all.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    Toast.makeText(context, "数据解析失败", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                mDialog.dismiss();
            }

            @Override
            public void onFailure() {
                Toast.makeText(context, "提交盘点单失败!", Toast.LENGTH_SHORT).show();
                mDialog.dismiss();
            }
        });
    }

    private void finishStocktake() {
        mDialog.show("正在提交...");
        String key = System.currentTimeMillis() + "";
        String secretKey = SecretKeyUtils.getSecretKey(key);
        Map<String, String> params = new HashMap<>();
        // Only the count id and user are sent; local counts that were never submitted are not part
        // of this request.
        params.put("COUNT_ID", formId);
        params.put("COUNT_MAN_NAME", SPUtils.getString(context, "userid", ""));
        params.put("SecretKey", secretKey);
        params.put("Key", key);
        mManager.post("getCountT", params, new OkHttpManager.MyCallBack() {
            @Override
            public void onResponse(String data) {
                try {
                    JSONObject all = new JSONObject(data);
                    if (all.getString("msg").equals("ok")) {
                        Toast.makeText(context, "盘点已完成", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, all.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    Toast.makeText(context, "数据解析失败", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                mDialog.dismiss();
            }

            @Override
            public void onFailure() {
                mDialog.dismiss();
                Toast.makeText(context, "数据提交失败!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void clearNum() {
        // Zeroes every line, then redraws the whole list rather than single rows.
        for (int i = 0; i < infos.size(); i++) {
            infos.get(i).setNum(0);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the array text by concatenation, for example a line with id 12, name A, count 3 and
     * seat B1 gives [{"GOODS_ID":"12","GOODS_NAME":"A","STO_NUM":"3","STO_SEAT":"B1"}], and no
     * lines give []. A null field becomes the string "null" through String.valueOf.
     */
    private String getGoodsInfoList() {
        String result = "";
        for (int i = 0; i < infos.size(); i++) {
            // text fields are escaped so quotes or backslashes in them keep the JSON valid
            String str = "{\"GOODS_ID\":" + JSONObject.quote(String.valueOf(infos.get(i).getGOODS_ID())) + ",\"GOODS_NAME\":"
                    + JSONObject.quote(String.valueOf(infos.get(i).getGOODS_NAME())) + ",\"STO_NUM\":\"" + infos.get(i).getNum() + "\",\"STO_SEAT\":"
                    + JSONObject.quote(String.valueOf(infos.get(i).getSTO_SEAT())) + "}";
            // A comma goes before every element except the first, so elements are separated
            // without a trailing comma.
            if (i != 0)
                str = "," + str;
            result += str;
        }
        result = "[" + result + "]";
        return result;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume-down opens the camera scanner, and returning true consumes the key so the volume
        // does not change.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            toCaptureActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void onScanResult(String str) {
        // Null or empty codes are ignored silently; the range check sends the -1 not-found result
        // to the toast branch.
        if (!TextUtils.isEmpty(str)) {
            int position = getGoodsPosition(str);
            if (position >= 0 && position <= infos.size() - 1) {
                changeGoodsNum(position);
            } else {
                Toast.makeText(context, "该商品不在本次盘点单", Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan or missing data is ignored; otherwise the code is read from the
        // result_string extra.
        if (resultCode == RESULT_OK && data != null) {
            String str = data.getExtras().getString("result_string");
            onScanResult(str);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the hardware scanner before the activity itself is torn down.
        pdaScanManager.destroy();
        super.onDestroy();
    }
}
