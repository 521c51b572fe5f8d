/*
 * Lists inbound notices for the current user's company role, 15 per page, and opens
 * NotRukuDetailsActivity for a tapped row. getData serves the first load, swipe refresh and
 * load-more alike, appending each accepted page to datas, which the adapter shows. page and
 * generation are shared by these calls. A refresh resets the page, clears the rows and bumps the
 * generation so that replies to earlier requests are dropped. A RukuMessageEvent from the bus,
 * posted when a receipt succeeds, triggers the same refresh.
 */
package com.veldalor.wms.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Toast;

import com.veldalor.wms.adapter.NotRukuListAdapter;
import com.veldalor.wms.bean.RukuListInfo;
import com.veldalor.wms.event.RukuMessageEvent;
import com.veldalor.wms.network.MyRetrofit;
import com.veldalor.wms.network.ParamsBuilder;
import com.veldalor.wms.utils.LogUtils;
import com.veldalor.wms.utils.SPUtils;
import com.veldalor.wms.view.LoadingDialog;
import com.veldalor.wms.view.MyRefreshListView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class NotRukuListActivity extends BaseActivity {

    ImageView mBack;
    SwipeRefreshLayout mRefreshLayout;
    MyRefreshListView mList;

    List<RukuListInfo.ResultBean> datas;
    NotRukuListAdapter mAdapter;
    LoadingDialog loadingDialog;
    /**
     * The next page to request. It starts at 1, resets on refresh, and advances only when a
     * page passes the filter, so after an error the same page is asked for again.
     */
    int page = 1;
    /**
     * Incremented on each refresh. getData captures it at request time, and flatMap drops any
     * reply whose captured value no longer matches, so a page requested before a refresh is never
     * appended to the cleared list and never moves page.
     */
    int generation = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_not_ruku_list);
        setStatusBarHeight();

        init();
        initView();
        setListener();
        getData(false, false);
    }

    private void init() {
        datas = new ArrayList<>();
        mAdapter = new NotRukuListAdapter(context, datas);
        loadingDialog = new LoadingDialog.Builder(context).build();
        EventBus.getDefault().register(this);
    }

    private void initView() {
        mBack = (ImageView) findViewById(R.id.iv_back);
        mList = (MyRefreshListView) findViewById(R.id.lv_list);
        // The list's own pull refresh is off and the surrounding SwipeRefreshLayout drives
        // refresh; the list still raises load-more.
        mList.setCanRefresh(false);
        mList.setAdapter(mAdapter);
        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.sr_refresh);
    }

    private void setListener() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mRefreshLayout.setOnRefreshListener(onRefreshListener);
        mList.setOnLoadingMoreListener(new MyRefreshListView.OnLoadingMoreListener() {
            @Override
            public void onLoadingMore() {
                getData(false, true);
            }
        });
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent(context, NotRukuDetailsActivity.class);
                // OrderId is the extra NotRukuDetailsActivity reads to query this notice.
                intent.putExtra("OrderId",datas.get(position).getWAREHOUSING_ID());
                startActivity(intent);
            }
        });
    }

    /**
     * Page and generation are reset and the rows are cleared and shown empty before the request,
     * so the new page 1 replaces the old content. Load-more is switched back on in case an earlier
     * short page turned it off.
     */
    SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            page = 1;
            generation++;
            datas.clear();
            mAdapter.notifyDataSetChanged();
            mList.setCanLoadingMore(true);
            getData(true, false);
        }
    };

    private void getData(boolean isRefresh, boolean isLoadMore) {
        // Only the first load shows the blocking dialog; refresh and load-more use their own
        // indicators, which are closed in onComplete or onError.
        if (!isRefresh && !isLoadMore) loadingDialog.show();
        final int gen = generation;
        Map<String, String> params = new ParamsBuilder()
                .add("strWareNoticeModel", buildJson())
                .add("pagesize", "15")
                .add("page", "" + page)
                .build();
        MyRetrofit.getWMSApiService()
                .getRukuList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<RukuListInfo>() {
                    @Override
                    public boolean test(@NonNull RukuListInfo rukuListInfo) throws Exception {
                        boolean pass = false;
                        // A non-ok message shows the server text and emits nothing, so page does
                        // not advance.
                        if (rukuListInfo.getMsg().equals("ok")) {
                            pass = true;
                        } else {
                            Toast.makeText(context, rukuListInfo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        return pass;
                    }
                })
                .flatMap(new Function<RukuListInfo, ObservableSource<RukuListInfo.ResultBean>>() {
                    @Override
                    public ObservableSource<RukuListInfo.ResultBean> apply(@NonNull RukuListInfo rukuListInfo) throws Exception {
                        // Stale replies yield nothing. A page with fewer than 15 rows ends
                        // load-more: a full page of 15 keeps it on, and if the next page then has
                        // 0 rows, load-more stops without a message. An empty first load or
                        // refresh shows a notice.
                        if (gen != generation) return Observable.empty();
                        page++;
                        if (rukuListInfo.getResult().size()<15) mList.setCanLoadingMore(false);
                        if (rukuListInfo.getResult().size() < 1) {
                            if (!isLoadMore) Toast.makeText(context, "未查询到相关入库单", Toast.LENGTH_SHORT).show();
                        }
                        return Observable.fromIterable(rukuListInfo.getResult());
                    }
                })
                .subscribe(new Observer<RukuListInfo.ResultBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(RukuListInfo.ResultBean resultBean) {
                        datas.add(resultBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        Toast.makeText(context, "获取数据失败", Toast.LENGTH_SHORT).show();
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        if (isRefresh) mRefreshLayout.setRefreshing(false);
                        if (isLoadMore) mList.loadFinish();
                    }

                    @Override
                    public void onComplete() {
                        // Paging moves forward in flatMap for each accepted page, so each
                        // load-more asks for the following page.
                        mAdapter.notifyDataSetChanged();
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        if (isRefresh) mRefreshLayout.setRefreshing(false);
                        if (isLoadMore) mList.loadFinish();
                        LogUtils.e("size", mAdapter.getCount() + "");
                    }
                });
    }

    /**
     * STATE is fixed at "0", and Com_id comes from the preference that getComId picks for the
     * stored COM_DPC.
     */
    private String buildJson() {
        JSONObject object = new JSONObject();
        String com_dpc = SPUtils.getString(context, "COM_DPC", "");
        try {
            object.put("Com_id", getComId(com_dpc));
            object.put("COM_DPC", com_dpc);
            object.put("STATE", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return object.toString();
    }

    /**
     * COM_DPC 0 reads GroupId, 1 reads comid, 2 reads Supplier_id and 3 reads GENERAL_AGENT; any
     * other number leaves the id empty.
     */
    private String getComId(String com_dpc) {
        String com_id = "";
        int com_dpc_int = Integer.parseInt(com_dpc);
        switch (com_dpc_int) {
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
        return com_id;
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in init, so the bus stops delivering to this activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onMessageEvent(RukuMessageEvent event) {
        mRefreshLayout.setRefreshing(true);
        onRefreshListener.onRefresh();
    }
}
