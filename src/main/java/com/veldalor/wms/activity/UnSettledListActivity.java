/*
 * Lists unsettled outbound orders fifteen per page, with swipe refresh and load-more, and opens
 * UnSettledDetailsActivity for the tapped row. getData builds the query from the stored COM_DPC
 * and its matching company id and drops responses that are not "ok". It then flattens the result
 * rows into datas one at a time, and on completion advances page and refreshes the adapter. A
 * SettleMessageEvent from the details screen triggers the same reset-and-reload as pulling to
 * refresh. The activity registers with EventBus in init and unregisters in onDestroy.
 */
package com.veldalor.wms.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.veldalor.wms.adapter.UnsettledListAdapter;
import com.veldalor.wms.bean.ChukuListInfo;
import com.veldalor.wms.event.SettleMessageEvent;
import com.veldalor.wms.network.MyRetrofit;
import com.veldalor.wms.network.ParamsBuilder;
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

public class UnSettledListActivity extends BaseActivity {
    ImageView mBack;
    TextView mTitle;
    MyRefreshListView mList;
    SwipeRefreshLayout mRefreshLayout;
    UnsettledListAdapter mAdapter;
    /**
     * Next page to request: starts at 1, advances only in onComplete, and is reset to 1 by a
     * refresh.
     */
    int page = 1;
    /**
     * Shared with the adapter; rows from successive pages are appended to it.
     */
    List<ChukuListInfo.ResultBean> datas;
    LoadingDialog loadingDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_not_chuku_list);
        setStatusBarHeight();
        init();
        initView();
        setListener();
        getData(false,false);
    }

    private void init() {
        datas = new ArrayList<>();
        mAdapter = new UnsettledListAdapter(context,datas);
        loadingDialog = new LoadingDialog.Builder(context).build();
        // Matched by the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    private void initView() {
        mBack = (ImageView) findViewById(R.id.iv_back);
        mTitle = (TextView) findViewById(R.id.tv_title);
        mTitle.setText("未结算的订单");
        mList = (MyRefreshListView) findViewById(R.id.lv_list);
        // The list's own pull-to-refresh is off because the SwipeRefreshLayout handles refreshing.
        mList.setCanRefresh(false);
        mList.setAdapter(mAdapter);
        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.sr_refresh);
    }

    private void setListener() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRefreshLayout.setOnRefreshListener(onRefreshListener);
        mList.setOnLoadingMoreListener(new MyRefreshListView.OnLoadingMoreListener() {
            @Override
            public void onLoadingMore() {
                getData(false,true);
            }
        });
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context,UnSettledDetailsActivity.class);
                // position indexes datas directly, since the adapter is built on that same list.
                intent.putExtra("OrderId",datas.get(position).getORDER_ID());
                startActivity(intent);
            }
        });
    }

    /**
     * Clears the rows and turns load-more back on before fetching page 1; without that, a short
     * last page from earlier would keep load-more disabled.
     */
    SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            page = 1;
            datas.clear();
            mAdapter.notifyDataSetChanged();
            mList.setCanLoadingMore(true);
            getData(true,false);
        }
    };

    private void getData(final boolean isRefresh, final boolean isLoadMore) {
        // Only the initial load shows the dialog; refresh and load-more use their own indicators.
        if (!isRefresh && !isLoadMore){
            loadingDialog.show();
        }

        String com_dpc = SPUtils.getString(context,"COM_DPC","");
        Map<String,String> params = new ParamsBuilder()
                .add("COM_DPC",com_dpc)
                .add("Com_id",getComId(com_dpc))
                .add("pagesize","15")
                .add("page",page + "")
                .add("CK_STATUS","1")
                .add("STATUS","3")
                .build();
        MyRetrofit.getWMSApiService()
                .getChukuList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<ChukuListInfo>() {
                    @Override
                    public boolean test(@NonNull ChukuListInfo chukuListInfo) throws Exception {
                        // A non-"ok" response toasts the server message and is dropped, but the
                        // stream still completes, so onComplete runs afterward.
                        boolean res = false;
                        if (chukuListInfo.getMsg().equals("ok")){
                            res = true;
                        } else {
                            Toast.makeText(context, chukuListInfo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        return res;
                    }
                })
                .flatMap(new Function<ChukuListInfo, ObservableSource<ChukuListInfo.ResultBean>>() {
                    @Override
                    public ObservableSource<ChukuListInfo.ResultBean> apply(@NonNull ChukuListInfo chukuListInfo) throws Exception {
                        // Fewer than 15 rows marks the last page, matching pagesize "15": pages of
                        // 15, 15 and 7 rows disable load-more on the third call.
                        if (chukuListInfo.getResult().size() < 15) {
                            mList.setCanLoadingMore(false);
                        }
                        // The empty-result toast appears for the initial load or a refresh, not
                        // for load-more.
                        if (chukuListInfo.getResult().size() < 1 && !isLoadMore) {
                            Toast.makeText(context, "未查询到相关出库单", Toast.LENGTH_SHORT).show();
                        }
                        // Each row reaches onNext separately; the adapter is notified once, in
                        // onComplete.
                        return Observable.fromIterable(chukuListInfo.getResult());
                    }
                })
                .subscribe(new Observer<ChukuListInfo.ResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ChukuListInfo.ResultBean resultBean) {
                        datas.add(resultBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(context, "获取数据失败", Toast.LENGTH_SHORT).show();
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        if (isRefresh) {
                            mRefreshLayout.setRefreshing(false);
                        }
                        if (isLoadMore) {
                            mList.loadFinish();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Advancing only here means a failed request leaves page unchanged, so the
                        // next load-more asks for the same page again.
                        page ++;
                        mAdapter.notifyDataSetChanged();
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        if (isRefresh) {
                            mRefreshLayout.setRefreshing(false);
                        }
                        if (isLoadMore) {
                            mList.loadFinish();
                        }

                    }
                });
    }

    private String getComId(String com_dpc) {
        // COM_DPC must be numeric text, since parseInt throws on "" or other text. 0 maps to
        // GroupId, 1 to comid, 2 to Supplier_id, 3 to GENERAL_AGENT, and anything else to "".
        int com_dpc_int = Integer.parseInt(com_dpc);
        String com_id;
        switch (com_dpc_int) {
            case 0:
                com_id = SPUtils.getString(context,"GroupId","");
                break;

            case 1:
                com_id = SPUtils.getString(context,"comid","");
                break;

            case 2:
                com_id = SPUtils.getString(context,"Supplier_id","");
                break;

            case 3:
                com_id = SPUtils.getString(context,"GENERAL_AGENT","");
                break;

            default:
                com_id = "";
                break;
        }
        return com_id;
    }

    // EventBus 事件
    @Subscribe
    public void onMessageEvent(SettleMessageEvent event) {
        // Showing the spinner first and then reusing the refresh listener makes an event-driven
        // reload behave exactly like a swipe.
        mRefreshLayout.setRefreshing(true);
        onRefreshListener.onRefresh();
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops events from reaching this activity after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
