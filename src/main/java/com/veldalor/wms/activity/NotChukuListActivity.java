/*
 * Shows a paged list of outbound orders 15 at a time, using swipe-to-refresh and load-more.
 * getData requests the current page, drops replies whose msg is not "ok", and emits each result
 * row separately so it is appended to datas. The adapter is notified once, when the stream
 * completes. A generation counter lets a refresh discard replies to requests made before it. The
 * activity registers on EventBus in init and unregisters in onDestroy, and a ChukuMessageEvent
 * from the detail screen triggers a refresh. Tapping a row opens the detail screen for that order.
 */
package com.veldalor.wms.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.veldalor.wms.R;
import com.veldalor.wms.adapter.NotChukuListAdapter;
import com.veldalor.wms.bean.ChukuListInfo;
import com.veldalor.wms.event.ChukuMessageEvent;
import com.veldalor.wms.network.MyRetrofit;
import com.veldalor.wms.network.ParamsBuilder;
import com.veldalor.wms.utils.SPUtils;
import com.veldalor.wms.view.LoadingDialog;
import com.veldalor.wms.view.MyRefreshListView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NotChukuListActivity extends BaseActivity {

    ImageView mBack;
    MyRefreshListView mList;
    SwipeRefreshLayout mRefreshLayout;

    List<ChukuListInfo.ResultBean> datas;
    NotChukuListAdapter mAdapter;

    LoadingDialog loadingDialog;
    
    /**
     * This is the next page to request. It starts at 1 and advances only when a page passes the
     * filter, so after onError the same page is requested again.
     */
    int page = 1;
    /**
     * Incremented by every refresh, and each getData call records the value it started with. For
     * example, if a page-2 load starts at generation 0 and the user then refreshes, the generation
     * becomes 1 and page goes back to 1. When the old page 2 arrives, its 0 no longer matches, so
     * its rows are not appended and page does not advance.
     */
    int generation = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_not_chuku_list);

        setStatusBarHeight();
        init();
        initView();
        setListener();
        getData(false, false);
    }

    private void init() {
        datas = new ArrayList<>();
        mAdapter = new NotChukuListAdapter(context, datas);

        loadingDialog = new LoadingDialog.Builder(context).build();

        EventBus.getDefault().register(this);
    }

    private void initView() {
        mBack = findViewById(R.id.iv_back);
        mList = findViewById(R.id.lv_list);
        // The list's own pull-to-refresh is turned off, because refresh is handled by the
        // surrounding SwipeRefreshLayout. The list keeps only load-more.
        mList.setCanRefresh(false);
        mList.setAdapter(mAdapter);
        mRefreshLayout = findViewById(R.id.sr_refresh);
    }

    private void setListener() {
        mBack.setOnClickListener(v -> finish());
        mRefreshLayout.setOnRefreshListener(onRefreshListener);
        mList.setOnLoadingMoreListener(() -> getData(false, true));
        mList.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(context, NotChukuDetailsActivity.class);
            intent.putExtra("OrderId", datas.get(position).getORDER_ID());
            intent.putExtra("CK_TYPE", datas.get(position).getCK_TYPE());
            intent.putExtra("DATASOURCE", datas.get(position).getDATASOURCE());
            startActivity(intent);
        });
    }

    SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            page = 1;
            generation++;
            datas.clear();
            mAdapter.notifyDataSetChanged();
            // Load-more is enabled again here, because an earlier short page may have turned it
            // off.
            mList.setCanLoadingMore(true);
            getData(true, false);
        }
    };

    /**
     * The flags choose which indicator is shown and then cleared. With neither flag set, it is the
     * first load and shows the loading dialog. isRefresh clears the swipe spinner, and isLoadMore
     * calls loadFinish on the list footer.
     */
    private void getData(boolean isRefresh, boolean isLoadMore) {
        if(!isRefresh && !isLoadMore)
            loadingDialog.show();
        final int gen = generation;

        String com_dpc = SPUtils.getString(context, "COM_DPC", "");
        Map<String, String> params = new ParamsBuilder()
                .add("COM_DPC", com_dpc)
                .add("Com_id", getComId(com_dpc))
                .add("pagesize", "15")
                .add("page", page+"")
                .add("CK_STATUS", "")
                .add("STATUS", "0,1,2")
                .build();

        MyRetrofit.getWMSApiService().getChukuList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(chukuListInfo -> {
                    boolean isOk = false;
                    if(chukuListInfo.getMsg().equals("ok")) {
                        isOk = true;
                    } else {
                        Toast.makeText(context, chukuListInfo.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                    return isOk;
                })
                .flatMap( (chukuListInfo) -> {
                    // A reply whose generation is stale becomes an empty stream. onComplete still
                    // runs, so the indicators for this call are still cleared.
                    if(gen != generation) return Observable.empty();
                    page++;
                    // Fewer than 15 rows means this was the last page. For example, 15 rows keeps
                    // load-more on for the next page, while 7 rows turns it off.
                    if(chukuListInfo.getResult().size() < 15)
                        mList.setCanLoadingMore(false);
                    // The "no orders" toast is shown only for a first load or a refresh. An empty
                    // extra page during load-more is silent.
                    if(chukuListInfo.getResult().size() < 1 && !isLoadMore)
                        Toast.makeText(context, "未查询到相关出库单", Toast.LENGTH_SHORT).show();
                    return Observable.fromIterable(chukuListInfo.getResult());
                })
                .subscribe(new Observer<ChukuListInfo.ResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ChukuListInfo.ResultBean resultBean) {
                        // Rows are appended one at a time without notifying the adapter. The
                        // single notifyDataSetChanged in onComplete shows them all together.
                        datas.add(resultBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(context, "获取数据失败", Toast.LENGTH_SHORT).show();
                        if(loadingDialog.isShowing())
                            loadingDialog.dismiss();
                        if(isRefresh)
                            mRefreshLayout.setRefreshing(false);
                        if(isLoadMore)
                            mList.loadFinish();
                    }

                    @Override
                    public void onComplete() {
                        mAdapter.notifyDataSetChanged();
                        if(loadingDialog.isShowing())
                            loadingDialog.dismiss();
                        if(isRefresh)
                            mRefreshLayout.setRefreshing(false);
                        if(isLoadMore)
                            mList.loadFinish();
                    }
                });
    }

    /**
     * Picks the company id stored under a different key for each role code 0 to 3. Any other
     * number leaves it as an empty string.
     */
    private String getComId(String com_dpc) {
        String com_id = "";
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
        return com_id;
    }

    @Subscribe
    public void onMessageEvent(ChukuMessageEvent event) {
        // Calling onRefresh directly does not show the spinner, so it is turned on here. The
        // refresh path then clears it when the request ends.
        mRefreshLayout.setRefreshing(true);
        onRefreshListener.onRefresh();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
