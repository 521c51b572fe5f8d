/*
 * Shows a paged list of near-expiry goods from the server call Getlinqishangpin, filtered either
 * by goods name or by a start/end date range, for one company id at one COM_DPC level. onCreate
 * builds the helpers, views and listeners, then calls getDate(false) to load the first page. A
 * search, a storage pick and the first load all call getDate(false), which resets paging and
 * replaces the rows. Scrolling to the end calls getDate(true), which appends the next page. infos
 * is shared with NearDateAdapter, so each response changes it in place and then notifies the
 * adapter.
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
import com.veldalor.wms.adapter.NearDateAdapter;
import com.veldalor.wms.bean.NearDateInfo;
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

/*
 * 快过期商品
 * */
public class ReportNearDateActivity extends BaseActivity {

    /**
     * Values for currentSearchType: in NAME mode the edit text is sent as goodsName, and in TIME
     * mode the cached date range is sent instead.
     */
    private static final int SEARCH_TYPE_NAME = 0;
    private static final int SEARCH_TYPE_TIME = 1;
    ImageView mBack;
    MyRefreshListView mList;
    Context context;
    OkHttpManager mManager;
    /**
     * 1-based page to request next: reset to 1 on each fresh load and advanced after each ok
     * response.
     */
    int page = 1;

    /**
     * Handed to the adapter by reference, so it must be cleared or appended to, never reassigned,
     * or the adapter keeps showing the old list.
     */
    List<NearDateInfo> infos;
    NearDateAdapter mAdapter;
    LoadingDialog loadingDialog;


    ImageView mChooseStorage;
    StorageListDialog storageListDialog;

    String com_id;
    String com_dpc;

    EditText mEditText;
    TextView mSearchType;
    TextView mSearch;
    ChooseStartAndEndDateDialog chooseDateDialog;

    /**
     * Filters actually sent with each request, where an empty string means no filter; only
     * search() changes them.
     */
    String mStartTime = "";
    String mEndTime = "";
    String mSearchName = "";

    /**
     * Range picked in the date dialog but not applied yet; search() copies it into
     * mStartTime/mEndTime in time mode, so picking dates alone does not reload.
     */
    String mStartTimeCache = "";
    String mEndTimeCache = "";

    int currentSearchType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // init must run before initView, which attaches mAdapter to the list, and initEvent needs
        // both the views and the dialogs.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_neardate);
        setStatusBarHeight();
        init();
        initView();
        initEvent();
        getDate(false);
    }

    /**
     * Reads COM_DPC from shared preferences and picks which stored id becomes com_id: 0 takes
     * GroupId, 1 comid, 2 Supplier_id and 3 GENERAL_AGENT.
     */
    private void init() {
        context = this;
        mManager = OkHttpManager.getInstance();
        loadingDialog = new LoadingDialog.Builder(context).build();
        chooseDateDialog = new ChooseStartAndEndDateDialog.Builder(context).build();
        storageListDialog = new StorageListDialog.Builder().build(context);
        infos = new ArrayList<>();
        mAdapter = new NearDateAdapter(context, infos);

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
        mList = (MyRefreshListView) findViewById(R.id.lv_list);
        mList.setAdapter(mAdapter);
        // Pull-to-refresh is off; new pages arrive only through the load-more callback.
        mList.setCanRefresh(false);
        mEditText = (EditText) findViewById(R.id.et_check);
        mSearchType = (TextView) findViewById(R.id.tv_search_type);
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
            mEditText.setText(start + " 至 " + end);
        });
        mList.setOnLoadingMoreListener(() -> getDate(true));
        mSearchType.setOnClickListener(v -> showPopopWindow());
        // In time mode the field cannot take focus, so a tap opens the date dialog instead of the
        // keyboard.
        mEditText.setOnClickListener(v -> {
            if(currentSearchType == SEARCH_TYPE_TIME) {
                chooseDateDialog.show();
            }
        });

        mSearch.setOnClickListener(v -> search());
        // Enter is consumed on both key-down and key-up so it never reaches the field, but search
        // runs only on key-up, once per press.
        mEditText.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    search();
                }
                return true;
            }
            return false;
        });
        mChooseStorage.setOnClickListener(v -> storageListDialog.show());
        // Picking a storage replaces both com_id and com_dpc and reloads page 1, keeping the
        // current name or date filter.
        storageListDialog.setOnClickItemListener((id, dpc) -> {
            com_id = id;
            com_dpc = dpc;
            getDate(false);
        });
    }

    /**
     * Applies the current mode's filter and clears the other one, so name and dates are never sent
     * together; for example, in time mode with a cached range A to B, goodsName becomes empty and
     * beginTime/endTime become A and B.
     */
    private void search() {
        String temp = mEditText.getText().toString().trim();
        page = 1;
        mList.setCanLoadingMore(true);
        if(currentSearchType == SEARCH_TYPE_NAME) {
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
     * Builds a new popup on each tap. The name option makes the field editable and focuses it; the
     * time option locks the field and opens the date dialog at once. Both clear the field text but
     * not the cached range or the applied filters.
     */
    private void showPopopWindow() {
        View view = View.inflate(context, R.layout.view_popupwindow_search_type2, null);
        TextView tvSearchTypeName = (TextView) view.findViewById(R.id.tv_search_type_name);
        tvSearchTypeName.setText("商品名称");
        TextView tvSearchTypeClock = (TextView) view.findViewById(R.id.tv_search_type_clock);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        tvSearchTypeName.setOnClickListener(v -> {
            currentSearchType = SEARCH_TYPE_NAME;
            mEditText.setFocusableInTouchMode(true);
            mEditText.setFocusable(true);
            mEditText.requestFocus();
            mEditText.setText("");
            mSearchType.setText("名称");
            popupWindow.dismiss();
        });

        tvSearchTypeClock.setOnClickListener(v -> {
            currentSearchType = SEARCH_TYPE_TIME;
            mEditText.setFocusable(false);
            mEditText.setFocusableInTouchMode(false);
            mEditText.setText("");
            mSearchType.setText("时间");
            popupWindow.dismiss();
            chooseDateDialog.show();
        });

        popupWindow.setTouchable(true);
        // The background drawable lets the focusable popup close when touched outside it.
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.shape_transparent));
        popupWindow.showAsDropDown(mSearchType);
    }

    /**
     * Requests one page of 15 rows. A fresh load shows the loading dialog, resets page to 1 and
     * turns load-more back on, while a load-more keeps the current page. Key is the current time
     * in milliseconds and SecretKey is derived from it by SecretKeyUtils.
     */
    private void getDate(final boolean isLoadMore) {
        if (!isLoadMore) {
            loadingDialog.show();
            page = 1;
            mList.setCanLoadingMore(true);
        }
        String key = System.currentTimeMillis() + "";
        String secretKey = SecretKeyUtils.getSecretKey(key);
        Map<String, String> map = new HashMap<>();
        map.put("Com_id", com_id);
        map.put("COM_DPC", com_dpc);
        map.put("pagesize", "15");
        map.put("page", page + "");
        map.put("goodsName", mSearchName);
        map.put("beginTime", mStartTime);
        map.put("endTime", mEndTime);
        map.put("SecretKey", secretKey);
        map.put("Key", key);
        mManager.post("Getlinqishangpin", map, new OkHttpManager.MyCallBack() {
            @Override
            public void onResponse(String json) {

                // Cleared only when the response arrives, so old rows stay visible while the
                // request runs; a non-ok or unparsable fresh response still leaves the list empty.
                if (!isLoadMore) {
                    infos.clear();
                }
                try {
                    JSONObject object = new JSONObject(json);
                    String msg = object.getString("msg");
                    if (msg.equals("ok")) {
                        JSONArray array = object.getJSONArray("result");
                        Gson gson = new Gson();
                        // Only a fresh load shows the empty-result toast; an empty load-more page
                        // just stops further paging.
                        if(!isLoadMore && array.length() < 1) {
                            Toast.makeText(context, "未搜索到相关商品", Toast.LENGTH_SHORT).show();
                        }
                        for (int i = 0; i < array.length(); i++) {
                            NearDateInfo info = gson.fromJson(array.getJSONObject(i).toString(), NearDateInfo.class);
                            infos.add(info);
                        }

                        // A full page of exactly 15 keeps load-more on, so with 30 rows in total a
                        // third request returns 0 rows and only that turns it off.
                        if (array.length() < 15) { //如果后台返回的条数小于15条，则说明后面没有更多数据了，不必要再去加载更多
                            mList.setCanLoadingMore(false);
                        }
                        // Advanced only on an ok response, so a failed or non-ok page is asked for
                        // again on the next load-more.
                        page++;
                    } else {
                        Toast.makeText(context, object.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    Toast.makeText(context, "数据解析失败", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();

                }
                mAdapter.notifyDataSetChanged();

                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // Only load-more requests end the list's loading-more state here.
                if (isLoadMore) {
                    mList.loadFinish();
                }
            }

            @Override
            public void onFailure() {
                // The rows are left as they were on failure, so a failed fresh load keeps showing
                // the previous results.
                if (isLoadMore) {
                    mList.loadFinish();
                }
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }


                Toast.makeText(context, "获取数据失败", Toast.LENGTH_SHORT).show();
            }
        });

    }
}
