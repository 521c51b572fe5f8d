/*
 * Shows a paged list of settlement records from the server call GetSettlementDetail, filtered
 * either by customer name or by a start/end date range, for one company id at one COM_DPC level.
 * onCreate builds the helpers, views and listeners, then calls getDate(false) for the first page.
 * A search, a storage pick and the first load call getDate(false), which resets paging and
 * replaces the rows. Scrolling to the end calls getDate(true), which appends the next page. infos
 * is shared with SettlementAdapter and is changed in place before the adapter is notified.
 */
package com.veldalor.wms.activity;

import android.content.Context;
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
import com.google.gson.reflect.TypeToken;
import com.veldalor.wms.adapter.SettlementAdapter;
import com.veldalor.wms.bean.ReportSettlementInfo;
import com.veldalor.wms.manager.OkHttpManager;
import com.veldalor.wms.utils.SPUtils;
import com.veldalor.wms.utils.SecretKeyUtils;
import com.veldalor.wms.view.ChooseStartAndEndDateDialog;
import com.veldalor.wms.view.LoadingDialog;
import com.veldalor.wms.view.MyRefreshListView;
import com.veldalor.wms.view.StorageListDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 结算统计
 * */
public class ReportSettlementActivity extends BaseActivity {
    MyRefreshListView mList;
    OkHttpManager mManager;
    Context context;
    List<ReportSettlementInfo> infos;
    SettlementAdapter mAdapter;
    ImageView mBack;
    /**
     * 1-based page to request next: reset to 1 on each fresh load and advanced only after an ok
     * response.
     */
    int page = 1;
    TextView mSearch;
    TextView mSearchType;

    ChooseStartAndEndDateDialog chooseDateDialog;
    /**
     * Filters actually sent with each request, where an empty string means no filter; only
     * search() changes them.
     */
    String mStartTime = "";
    String mEndTime = "";
    String mSearchName = "";

    /**
     * Range picked in the date dialog; it becomes the applied filter only when search() runs in
     * time mode.
     */
    String mStartTimeCache = "";
    String mEndTimeCache = "";

    LoadingDialog mDialog;
    TextView mSearchInput;
    ImageView mChooseStorage;
    StorageListDialog storageListDialog;
    String com_id;
    String com_dpc;

    /**
     * Static constants are initialised before instance fields, so using SEARCH_TYPE_NAME above its
     * declaration is valid.
     */
    int searchType = SEARCH_TYPE_NAME;

    private static final int SEARCH_TYPE_NAME = 0;
    private static final int SEARCH_TYPE_TIME = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_settlement);
        setStatusBarHeight();
        // init must run before initView, which attaches mAdapter, and initEvent needs the views
        // and the dialogs.
        init();
        initView();
        initEvent();
        getDate(false);
    }

    private void init() {
        context = this;
        mManager = OkHttpManager.getInstance();
        infos = new ArrayList<>();
        mAdapter = new SettlementAdapter(context, infos);
        chooseDateDialog = new ChooseStartAndEndDateDialog.Builder(context).build();
        mDialog = new LoadingDialog.Builder(context).build();
        storageListDialog = new StorageListDialog.Builder().build(context);
        // Picks which stored id becomes com_id from the COM_DPC level: 0 takes GroupId, 1 comid, 2
        // Supplier_id and 3 GENERAL_AGENT.
        com_dpc = SPUtils.getString(context, "COM_DPC", "");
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
        }
    }

    private void initView() {
        mBack = (ImageView) findViewById(R.id.iv_back);
        mList = (MyRefreshListView) findViewById(R.id.rv_list);
        mList.setAdapter(mAdapter);
        // Pull-to-refresh is off; new pages arrive only through the load-more callback.
        mList.setCanRefresh(false);
        mSearchType = (TextView) findViewById(R.id.tv_search_type);
        mSearchInput = (EditText) findViewById(R.id.et_search_input);
        mSearch = (TextView) findViewById(R.id.tv_search);
        mChooseStorage = (ImageView) findViewById(R.id.iv_choose_storage);
    }

    private void initEvent() {
        mBack.setOnClickListener(v -> finish());

        // Only caches the range and shows it in the field; nothing is requested until search()
        // runs.
        chooseDateDialog.setOnOkListener((start, end) -> {
            mStartTimeCache = start;
            mEndTimeCache = end;
            mSearchInput.setText(start + " 至 " + end);

        });

        mList.setOnLoadingMoreListener(() -> getDate(true));
        mSearchType.setOnClickListener(v -> showPopopWindow());
        // In time mode the field cannot take focus, so a tap opens the date dialog instead.
        mSearchInput.setOnClickListener(v -> {
            if(searchType == SEARCH_TYPE_TIME) {
                chooseDateDialog.show();
            }
        });

        mSearch.setOnClickListener(v -> search());
        mSearchInput.setOnKeyListener((v, keyCode, event) -> {
            // 回车键触发搜索
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                // Enter is consumed on both key-down and key-up, but search runs only on key-up,
                // once per press.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    search();
                }
                return true;
            }
            return false;
        });
        mChooseStorage.setOnClickListener(v -> storageListDialog.show());

        // Picking a storage replaces com_id and com_dpc and reloads page 1, keeping the current
        // filters.
        storageListDialog.setOnClickItemListener((id, dpc) -> {
            com_id = id;
            com_dpc = dpc;
            getDate(false);
        });
    }

    /**
     * Applies the current mode's filter and clears the other one; for example, in name mode with
     * the text "  abc ", pCustomerName becomes "abc" and both dates become empty.
     */
    private void search() {
        String temp = mSearchInput.getText().toString().trim();
        page = 1;
        mList.setCanLoadingMore(true);
        if(searchType == SEARCH_TYPE_NAME) {
            mSearchName = temp;
            mStartTime = "";
            mEndTime = "";
            getDate(false);
        } else {
            mSearchName = "";
            mStartTime = mStartTimeCache;
            mEndTime = mEndTimeCache;
            getDate(false);
        }
    }

    /**
     * Builds a new popup on each tap with the name option labelled as customer name. The name
     * option makes the field editable and focuses it; the time option locks the field and opens
     * the date dialog at once. Both clear the field text but not the applied filters.
     */
    private void showPopopWindow() {
        View view = View.inflate(context, R.layout.view_popupwindow_search_type, null);
        TextView tvSearchTypeName = (TextView) view.findViewById(R.id.tv_search_type_name);
        tvSearchTypeName.setText("客户名称");
        TextView tvSearchTypeClock = (TextView) view.findViewById(R.id.tv_search_type_clock);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        tvSearchTypeName.setOnClickListener(v -> {
            searchType = SEARCH_TYPE_NAME;
            mSearchInput.setFocusableInTouchMode(true);
            mSearchInput.setFocusable(true);
            mSearchInput.requestFocus();
            mSearchInput.setText("");
            mSearchType.setText("名称");
            popupWindow.dismiss();
        });

        tvSearchTypeClock.setOnClickListener(v -> {
            searchType = SEARCH_TYPE_TIME;
            mSearchInput.setFocusable(false);
            mSearchInput.setFocusableInTouchMode(false);
            mSearchInput.setText("");
            mSearchType.setText("时间");
            popupWindow.dismiss();
            chooseDateDialog.show();
        });

        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.shape_transparent));
        popupWindow.showAsDropDown(mSearchType);
    }

    /**
     * Requests one page of 15 rows. A fresh load shows the loading dialog, resets page to 1 and
     * turns load-more back on. Key is the current time in milliseconds, and SecretKey is derived
     * from it by SecretKeyUtils.
     */
    private void getDate(final boolean isLoadingMore) {
        if(!isLoadingMore) {
            mDialog.show();
            page = 1;
            mList.setCanLoadingMore(true);
        }
        String key = System.currentTimeMillis() + "";
        String secretKey = SecretKeyUtils.getSecretKey(key);
        Map<String, String> map = new HashMap<>();
        map.put("pagesize", "15");
        map.put("page", page + "");
        map.put("Com_id", com_id);
        map.put("COM_DPC", com_dpc);
        // Sent empty on every request, so the order id never narrows the results here.
        map.put("pOrderID", "");
        map.put("pCustomerName", mSearchName);
        map.put("pStartDateTime", mStartTime);
        map.put("pEndDateTime", mEndTime);
        map.put("SecretKey", secretKey);
        map.put("Key", key);
        mManager.post("GetSettlementDetail", map, new OkHttpManager.MyCallBack() {
            @Override
            public void onResponse(String json) {
                // Cleared only when the response arrives, so old rows stay visible while the
                // request runs.
                if(!isLoadingMore) {
                    infos.clear();
                }
                try {
                    JSONObject object = new JSONObject(json);
                    String msg = object.getString("msg");
                    if (msg.equals("ok")) {

                        // The anonymous TypeToken subclass keeps the generic element type, so Gson
                        // builds ReportSettlementInfo objects rather than untyped maps.
                        Type type = new TypeToken<ArrayList<ReportSettlementInfo>>() {
                        }.getType();
                        Gson gson = new Gson();
                        ArrayList<ReportSettlementInfo> ll = gson.fromJson(object.getJSONArray("result").toString(), type);
                        // Only a fresh load shows the empty-result toast; an empty load-more page
                        // just ends paging.
                        if(ll.size() < 1 && !isLoadingMore) {
                            Toast.makeText(context, "未查询到相关订单", Toast.LENGTH_SHORT).show();
                        }
                        // A full page of exactly 15 keeps load-more on, so with 15 rows in total a
                        // second request returns 0 rows and only that turns it off.
                        if(ll.size() < 15) { //如果后台返回的条数小于15条，则说明后面没有更多数据了，不必要再去加载更多
                            mList.setCanLoadingMore(false);
                        }
                        infos.addAll(ll);
                        // Not reached on a non-ok or unparsable response, so the same page is
                        // requested again next time.
                        page++;

                    } else {
                        Toast.makeText(context, object.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    Toast.makeText(context, "数据解析失败", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();

                }
                mAdapter.notifyDataSetChanged();
                // Runs after both fresh and load-more responses, whether the parse succeeded or
                // not, so the list's loading state and the dialog always end.
                mList.loadFinish();
                mDialog.dismiss();

            }

            @Override
            public void onFailure() {
                // The rows are left as they were, so a failed fresh load keeps the previous
                // results on screen.
                mList.loadFinish();
                mDialog.dismiss();
                Toast.makeText(context, "获取数据失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
