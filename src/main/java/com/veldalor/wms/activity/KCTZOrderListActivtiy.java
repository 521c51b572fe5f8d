/*
 * Lists stock-adjustment orders for the current storage, group, agent and supplier, filtered by an
 * order id from the search bar and by status and reason drop-downs. Every filter change calls
 * getData, which serialises the current orderId, adjust_reason and adjust_state into one query, so
 * the filters combine. The list lives inside the drop-down menu's content view, inflated in
 * initDropDownMenu. That view also supplies the loadingLayout used by getData and onMessageEvent,
 * so the menu must be built before any request. The activity registers on the default EventBus in
 * initData, and a KCTZOrderChangeEvent from the details screen reloads the list.
 */
package com.veldalor.wms.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.veldalor.wms.R;
import com.veldalor.wms.adapter.AdjustReasonAdapter;
import com.veldalor.wms.adapter.AdjustStateAdapter;
import com.veldalor.wms.adapter.KCTZListAdapter;
import com.veldalor.wms.bean.KCTZBean;
import com.veldalor.wms.event.KCTZOrderChangeEvent;
import com.veldalor.wms.network.MyRetrofit;
import com.veldalor.wms.network.ParamsBuilder;
import com.veldalor.wms.network.TransformerFactory;
import com.veldalor.wms.utils.DensityUtils;
import com.veldalor.wms.utils.SPUtils;
import com.veldalor.wms.view.DropDownMenu;
import com.veldalor.wms.view.LoadingDialog;
import com.veldalor.wms.view.LoadingLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class KCTZOrderListActivtiy extends BaseActivity {


    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_show_search_layout)
    ImageView ivShowSearchLayout;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    @BindView(R.id.drop_down_menu)
    DropDownMenu dropDownMenu;


    KCTZListAdapter adapter;
    /**
     * Panels and tab titles for the drop-down menu, kept in matching order: status first, then
     * reason.
     */
    List<View> dropDownViewList = new ArrayList<>();
    List<String> dropDownViewTitleList = new ArrayList<>();
    LoadingLayout loadingLayout;
    List<KCTZBean> datas;

    /**
     * Current filter values, all sent as strings; an empty string is sent as-is for that field.
     */
    String orderId = "";
    String adjust_reason = "";
    String adjust_state = "";
    LoadingDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kctz_order_list);
        ButterKnife.bind(this);
        setStatusBarHeight();
        initData();
        initView();
        setListener();
        getData();
    }

    private void initData() {
        EventBus.getDefault().register(this);
        datas = new ArrayList<>();
        adapter = new KCTZListAdapter(context, datas);
        dialog = new LoadingDialog.Builder(context).build();
    }

    private void initView() {
        initDropDownMenu();
    }

    private void setListener() {
        ivBack.setOnClickListener(v -> {
            finish();
        });
        ivShowSearchLayout.setOnClickListener(v -> {
            tvTitle.setVisibility(View.GONE);
            ivShowSearchLayout.setVisibility(View.GONE);
            searchLayout.setVisibility(View.VISIBLE);
        });
        adapter.setOnItemClickListener(i -> {
            // Orders with status "2" or "3" are blocked from opening; any other order opens the
            // details screen with the whole bean as the ORDER_ID extra.
            if (datas.get(i).getSTATUS().equals("2")||datas.get(i).getSTATUS().equals("3")){
                Toast.makeText(context, "已调整完成，不可再修改", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(context, KCTZDetailsActivity.class);
            intent.putExtra("ORDER_ID", datas.get(i));
            startActivity(intent);
        });
        ivSearch.setOnClickListener(v -> {
            // The trimmed search text replaces orderId while the drop-down filters keep their
            // values.
            orderId = etSearch.getText().toString().trim();
            getData();
        });
    }

    private void initDropDownMenu() {
        RecyclerView adjust_state = new RecyclerView(context);
        adjust_state.setPadding(0, DensityUtils.dip2px(context, 6), 0, DensityUtils.dip2px(context, 6));
        adjust_state.setLayoutManager(new LinearLayoutManager(context));
        AdjustStateAdapter stateAdapter = new AdjustStateAdapter(context);
        adjust_state.setAdapter(stateAdapter);
        adjust_state.setBackgroundColor(Color.parseColor("#ffffff"));
        dropDownViewList.add(adjust_state);
        // Position -1 clears the status filter and restores the tab title; positions 0 to 3 are
        // sent as their number. For example, picking position 2 sets adjust_state to "2" and
        // retitles the tab.
        stateAdapter.setOnItemClickListener(position -> {
            if (position < 0) {
                this.adjust_state = "";
            } else {
                this.adjust_state = position + "";
            }
            switch (position) {
                case -1:
                    dropDownMenu.setTabText("调整状态");
                    break;
                case 0:
                    dropDownMenu.setTabText("未确认");
                    break;
                case 1:
                    dropDownMenu.setTabText("已确认");
                    break;
                case 2:
                    dropDownMenu.setTabText("已审核");
                    break;
                case 3:
                    dropDownMenu.setTabText("已废弃");
                    break;
            }
            dropDownMenu.closeMenu();
            getData();
        });
        RecyclerView adjust_reason = new RecyclerView(context);
        adjust_reason.setPadding(0, DensityUtils.dip2px(context, 6), 0, DensityUtils.dip2px(context, 6));
        adjust_reason.setLayoutManager(new LinearLayoutManager(context));
        AdjustReasonAdapter reasonAdapter = new AdjustReasonAdapter(context);
        adjust_reason.setAdapter(reasonAdapter);
        adjust_reason.setBackgroundColor(Color.parseColor("#ffffff"));
        // Same scheme for reason: -1 clears it and other positions are sent as their number;
        // position 2 sets adjust_reason to "2" but leaves the tab text as it was.
        reasonAdapter.setOnItemClickListener(position -> {
            if (position < 0) {
                this.adjust_reason = "";
            } else {
                this.adjust_reason = position + "";
            }
            switch (position) {
                case -1:
                    dropDownMenu.setTabText("调整原因");
                    break;
                case 0:
                    dropDownMenu.setTabText("手动新增");
                    break;
                case 1:
                    dropDownMenu.setTabText("盘点生成");
                    break;
                case 2:
                    break;
            }
            dropDownMenu.closeMenu();
            getData();
        });

        dropDownViewList.add(adjust_reason);

        dropDownViewTitleList.add("调整状态");
        dropDownViewTitleList.add("调整原因");

        // The content view handed to the menu holds the order list, the create button and the
        // loading layout.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.view_adjust_list, dropDownMenu, false);
        RecyclerView rvList = (RecyclerView) view.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(context));
        rvList.setAdapter(adapter);
        FloatingActionButton fbCreateOrder = (FloatingActionButton) view.findViewById(R.id.fb_create_order);
        fbCreateOrder.setOnClickListener(v -> {
            Intent intent = new Intent(this, CreateKCTZOrderActivity.class);
            startActivity(intent);
        });
        loadingLayout = (LoadingLayout) view.findViewById(R.id.layout_loading);

        // Titles and panels go in as parallel lists, together with the content view.
        dropDownMenu.setDropDownMenu(dropDownViewTitleList, dropDownViewList, view);

    }

    private void getData() {
        Map<String, String> params = new ParamsBuilder()
                .add("Str_model", buildParams())
                .build();
        MyRetrofit.getWMSApiService().getKCTZOrderList(params)
                .compose(TransformerFactory.create())
                .doFinally(() -> {
                    // Closes the dialog after success, error or disposal; the check skips
                    // dismissing a dialog that was never shown.
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                })
                .subscribe(new Observer<List<KCTZBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Clearing the shared disposables cancels any earlier list request still
                        // running, so only the newest query fills the list.
                        compositeDisposable.clear();
                        compositeDisposable.add(d);
                        // While the loading layout still covers the list, progress shows there;
                        // once the list is visible, a dialog shows over it instead.
                        if (!loadingLayout.isShow()) {
                            dialog.show();
                        } else {
                            loadingLayout.showLoading();
                        }
                    }

                    @Override
                    public void onNext(List<KCTZBean> kctzBean) {
                        // The list is emptied even when the new result is empty, so orders from an
                        // earlier filter don't remain.
                        datas.clear();
                        if (kctzBean.size() < 1) {
                            loadingLayout.showError("暂无数据");
                        } else {
                            datas.addAll(kctzBean);
                            loadingLayout.dismiss();
                        }

                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // datas is not changed on error; only the loading layout switches to the
                        // failure message.
                        loadingLayout.showError("获取数据失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Serialises a KCTZBean carrying only the filter fields; storage, group, agent and supplier
     * come from preferences, each empty when unset.
     */
    private String buildParams() {
        KCTZBean bean = new KCTZBean();
        bean.setLIST_ID(orderId);
        bean.setLIST_REASON(adjust_reason);
        bean.setSTATUS(adjust_state);
        bean.setSTORAGE_ID(SPUtils.getString(context, "StorageID", ""));
        bean.setGROUP_ID(SPUtils.getString(context, "GroupId", ""));
        bean.setGENERAL_AGENT(SPUtils.getString(context,"GENERAL_AGENT",""));
        bean.setSUPPLIER_ID(SPUtils.getString(context, "Supplier_id", ""));
        Gson gson = new Gson();
        return gson.toJson(bean);
    }

    /**
     * Makes the loading layout visible and loading first, so getData's onSubscribe shows progress
     * there rather than in the dialog.
     */
    @Subscribe
    public void onMessageEvent(KCTZOrderChangeEvent event) {
        loadingLayout.setVisibility(View.VISIBLE);
        loadingLayout.showLoading();
        getData();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register in initData so the bus stops delivering events to this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
