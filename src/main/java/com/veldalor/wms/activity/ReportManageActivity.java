/*
 * Searches stock records page by page, 15 rows per page, through the GetMiStockForLookUp POST. The
 * search runs by goods name, by date range or by scanned barcode, and is scoped by a company ID
 * and COM_DPC pair. search() moves the input into exactly one criterion field, blanks the others
 * and reloads from page 1 through getDate(false). The list's load-more callback calls
 * getDate(true) to append the next page. The company pair is first read from preferences and can
 * be replaced by choosing an entry in the storage dialog; scan results return through
 * onActivityResult and start a search.
 */
package com.veldalor.wms.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.veldalor.wms.adapter.ReportManageAdapter;
import com.veldalor.wms.bean.ReportStockInfo;
import com.veldalor.wms.manager.OkHttpManager;
import com.veldalor.wms.utils.SPUtils;
import com.veldalor.wms.utils.SecretKeyUtils;
import com.veldalor.wms.view.ChooseStartAndEndDateDialog;
import com.veldalor.wms.view.LoadingDialog;
import com.veldalor.wms.view.MyRefreshListView;
import com.veldalor.wms.view.StorageListDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportManageActivity extends BaseActivity {

    /**
     * searchType holds one of these values; it decides how search() reads the input and what
     * tapping the input does.
     */
    private static final int SEARCH_TYPE_NAME = 0;
    private static final int SEARCH_TYPE_TIME = 1;
    private static final int SEARCH_TYPE_SCAN = 2;

    Context context;
    ImageView mBack;
    MyRefreshListView mList;
    ImageView mChooseStorage;
    ReportManageAdapter mAdapter;
    EditText mSearchInput;
    TextView mSearch;
    TextView mSearchType;
    List<ReportStockInfo> infos;
    OkHttpManager mManager;
    LoadingDialog mDialog;
    /**
     * Next page to request: set to 1 for a new query and raised after each "ok" response, so after
     * page 1 loads it holds 2.
     */
    int page = 1;
    ChooseStartAndEndDateDialog chooseDateDialog;
    StorageListDialog storageListDialog;
    String mStartTime = "";
    String mEndTime = "";
    String mSearchName = "";
    String mGoodsScanCode = "";
    /**
     * Latest range from the date dialog; it becomes the live query only when search() runs in time
     * mode, so picking a range alone does not change what getDate sends.
     */
    String mStartTimeCache = "";
    String mEndTimeCache = "";
    /**
     * Sent as Com_id and COM_DPC on every request.
     */
    String com_id;
    String com_dpc;
    int searchType = SEARCH_TYPE_NAME;
    boolean needTimeParams = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_manage);
        setStatusBarHeight();
        init();
        initView();
        initEvent();
        getDate(false);
    }


    private void init() {
        context = this;
        mManager = OkHttpManager.getInstance();
        infos = new ArrayList<>();
        mAdapter = new ReportManageAdapter(context, infos);
        chooseDateDialog = new ChooseStartAndEndDateDialog.Builder(context).build();
        mDialog = new LoadingDialog.Builder(context).build();
        storageListDialog = new StorageListDialog.Builder().build(context);
        com_dpc = SPUtils.getString(context, "COM_DPC", "");
        // COM_DPC picks which preference supplies com_id: 0 GroupId, 1 comid, 2 Supplier_id, 3
        // GENERAL_AGENT; any other number leaves com_id null.
        switch (Integer.parseInt(com_dpc)) {
            case 0:
                com_id = SPUtils.getString(context, "GroupId", "");
                break;
            case 1:
                com_id = SPUtils.getString(context, "comid", "");
                break;
            case 2:
                com_id = SPUtils.getString(context, "Supplier_id", "");
                break;
            case 3:
                com_id = SPUtils.getString(context, "GENERAL_AGENT", "");
                break;
            default:
                break;
        }
    }


    private void initView() {
        mBack = (ImageView) findViewById(R.id.iv_back);
        mList = (MyRefreshListView) findViewById(R.id.lv_list);
        mList.setAdapter(mAdapter);
        // Pull-to-refresh is off; the list only loads more rows at the bottom.
        mList.setCanRefresh(false);
        mSearchInput = (EditText) findViewById(R.id.et_search_input);
        mSearch = (TextView) findViewById(R.id.tv_search);
        mChooseStorage = (ImageView) findViewById(R.id.iv_choose_storage);
        mSearchType = (TextView) findViewById(R.id.tv_search_type);
    }


    private void initEvent() {
        mBack.setOnClickListener(v -> finish());
        // Picking dates only fills the cache fields and shows the range in the input; no request
        // is made until search() runs.
        chooseDateDialog.setOnOkListener((startDate, endDate) -> {
            mStartTimeCache = startDate;
            mEndTimeCache = endDate;
            mSearchInput.setText(startDate + " 至 " + endDate);
        });
        mSearchType.setOnClickListener(v -> showPopopWindow());
        // In time and scan modes the input is not focusable, so a tap reopens the date dialog or
        // the scanner (request code 0); in name mode a tap does nothing extra.
        mSearchInput.setOnClickListener(v -> {
            if (searchType == SEARCH_TYPE_TIME) {
                chooseDateDialog.show();
            }
            if (searchType == SEARCH_TYPE_SCAN) {
                Intent intent = new Intent(context, CaptureActivity.class);
                intent.putExtra("FLAG", CaptureActivity.FROM_REPORT_MANAGER);
                startActivityForResult(intent, 0);
            }
        });
        mSearch.setOnClickListener(v -> search());
        mList.setOnLoadingMoreListener(() -> getDate(true));
        // Enter is consumed on both key down and key up, but search() runs only on ACTION_UP, so
        // one press sends one search.
        mSearchInput.setOnKeyListener((v, keyCode, event) -> {
            boolean flag = false;
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    search();
                }
                flag = true;
            }
            return flag;
        });
        mChooseStorage.setOnClickListener(v -> {
            storageListDialog.show();
        });

        // The lambda parameters hide the fields, hence this.; the new pair replaces the current
        // scope and page 1 is reloaded with the current criteria.
        storageListDialog.setOnClickItemListener((com_id, com_dpc) -> {
            this.com_id = com_id;
            this.com_dpc = com_dpc;
            getDate(false);
        });
    }

    /**
     * The trimmed input feeds exactly one criterion: in name mode " milk " becomes mSearchName
     * "milk" and the time and barcode fields are blanked.
     */
    private void search() {
        String searchText = mSearchInput.getText().toString().trim();
        page = 1;
        mList.setCanLoadingMore(true);
        if (searchType == SEARCH_TYPE_NAME) {
            mSearchName = searchText;
            mStartTime = "";
            mEndTime = "";
            mGoodsScanCode = "";
            needTimeParams = false;
            getDate(false);
        } else if (searchType == SEARCH_TYPE_TIME){
            mSearchName = "";
            mGoodsScanCode = "";
            mStartTime = mStartTimeCache;
            mEndTime = mEndTimeCache;
            needTimeParams = true;
            getDate(false);
        }else if (searchType == SEARCH_TYPE_SCAN){
            mSearchName = "";
            mGoodsScanCode = searchText;
            mStartTime = "";
            mEndTime = "";
            needTimeParams = false;
            getDate(false);
        }
    }

    private void showPopopWindow() {
        View view = View.inflate(context, R.layout.view_popupwindow_search_type3, null);
        TextView searchTypeName = (TextView) view.findViewById(R.id.tv_search_type_name);
        TextView searchTypeTime = (TextView) view.findViewById(R.id.tv_search_type_clock);
        TextView searchTypeScan = (TextView) view.findViewById(R.id.tv_search_type_scan);
        // The popup is created focusable and gets a background drawable; each option dismisses it
        // after switching the mode.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        searchTypeName.setOnClickListener((v) -> {
            searchType = SEARCH_TYPE_NAME;
            mSearchInput.setFocusableInTouchMode(true);
            mSearchInput.setFocusable(true);
            mSearchInput.requestFocus();
            mSearchInput.setText("");
            mSearchType.setText("名称");
            popupWindow.dismiss();
        });
        searchTypeTime.setOnClickListener((v) -> {
            searchType = SEARCH_TYPE_TIME;
            // Making the input non-focusable stops the keyboard, so a tap goes to the click
            // listener, which opens the picker or scanner.
            mSearchInput.setFocusable(false);
            mSearchInput.setFocusableInTouchMode(false);
            mSearchInput.setText("");
            mSearchType.setText("时间");
            popupWindow.dismiss();
            chooseDateDialog.show();
        });
        searchTypeScan.setOnClickListener(v -> {
            searchType = SEARCH_TYPE_SCAN;
            mSearchInput.setFocusable(false);
            mSearchInput.setFocusableInTouchMode(false);
            mSearchInput.setText("");
            mSearchType.setText("条码");
            popupWindow.dismiss();
            Intent intent = new Intent(context, CaptureActivity.class);
            intent.putExtra("FLAG", CaptureActivity.FROM_REPORT_MANAGER);
            startActivityForResult(intent, 0);
        });
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.shape_transparent));
        popupWindow.showAsDropDown(mSearchType);
    }


    /**
     * A false isLoadingMore starts a new query: it shows the dialog, resets page to 1 and turns
     * load-more back on; true keeps the current page.
     */
    private void getDate(boolean isLoadingMore) {
        if (!isLoadingMore) {
            mDialog.show();
            page = 1;
            mList.setCanLoadingMore(true);
        }
        // The same millisecond timestamp string is sent as Key and passed to SecretKeyUtils for
        // SecretKey, so the two values belong together on each request.
        String time = System.currentTimeMillis() + "";
        String secretKey = SecretKeyUtils.getSecretKey(time);
        Map<String, String> params = new HashMap<>();
        // The page size of 15 must match the length check that ends paging below.
        params.put("pagesize", "15");
        params.put("page", page + "");
        params.put("Com_id", com_id);
        params.put("COM_DPC", com_dpc);
        params.put("GOODS_NAME", mSearchName);
        params.put("StartTime", mStartTime);
        params.put("EndTime", mEndTime);
        params.put("GOOD_ID", mGoodsScanCode);
        params.put("SecretKey", secretKey);
        params.put("Key", time);
        mManager.post("GetMiStockForLookUp", params, new OkHttpManager.MyCallBack() {
            @Override
            public void onResponse(String result) {
                // Old rows are cleared only when a fresh query gets a response; they stay on
                // screen while it loads and after a failure. A non-"ok" reply to a fresh query
                // leaves the list empty.
                if (!isLoadingMore) {
                    infos.clear();
                }
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.getString("msg").equals("ok")) {
                        JSONArray array = object.getJSONArray("result");
                        Gson gson = new Gson();
                        // The no-results toast appears only for an empty first page; an empty
                        // later page only ends paging.
                        if (!isLoadingMore && array.length() < 1) {
                            Toast.makeText(context, "未搜索到相关商品", Toast.LENGTH_SHORT).show();
                        }
                        for (int i = 0; i < array.length(); i++) {
                            ReportStockInfo info = gson.fromJson(array.getJSONObject(i).toString(), ReportStockInfo.class);
                            infos.add(info);
                        }
                        // A short page ends paging: 40 matches come back as 15, 15 and 10, and the
                        // 10 turns load-more off; with exactly 30 the third request returns 0 rows
                        // and turns it off.
                        if (array.length() < 15) {
                            mList.setCanLoadingMore(false);

                        }
                        // page advances only on "ok" responses, so the same page is asked for
                        // again after an error message.
                        page++;
                    } else {
                        Toast.makeText(context, object.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    Toast.makeText(context, "数据解析失败", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                // This runs after the ok, error-message and parse-failure paths alike, so the list
                // is redrawn and its load state reset each time.
                mAdapter.notifyDataSetChanged();
                mList.loadFinish();
                // Checked first because load-more requests never show the dialog.
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }

            }

            @Override
            public void onFailure() {
                // A failed request leaves infos and page as they were.
                mList.loadFinish();
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                Toast.makeText(context, "获取数据失败", Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan is ignored; result_type 1 puts the scanned string in the input and
        // searches with it in the current searchType.
        if (resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                mSearchInput.setText(result);
                search();
            } else {
                Toast.makeText(context, "扫码失败", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
