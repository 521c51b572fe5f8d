/*
 * Opens one stock-adjustment order passed in the intent under "ORDER_ID", loads its goods lines,
 * lets the user open a line in a dialog, and submits the whole order on save. init reads the
 * order's reason from that extra straight away, so the extra is expected to be present. The
 * reason, kept as createType, picks the rule check applies before saving: "1" requires each line's
 * entered quantity to equal its LIST_INFO_COUNT, while "0" recomputes each line's counts. A
 * successful save posts a KCTZOrderChangeEvent so the order list reloads, then closes this screen.
 */
package com.veldalor.wms.activity;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.veldalor.wms.R;
import com.veldalor.wms.adapter.KCTZDetailsAdapter;
import com.veldalor.wms.bean.CommonInfo;
import com.veldalor.wms.bean.CreateKCTZGoodsBean;
import com.veldalor.wms.bean.KCTZBean;
import com.veldalor.wms.bean.LoginInfo;
import com.veldalor.wms.event.KCTZOrderChangeEvent;
import com.veldalor.wms.network.MyRetrofit;
import com.veldalor.wms.network.ParamsBuilder;
import com.veldalor.wms.network.TransformerFactory;
import com.veldalor.wms.utils.DateUtils;
import com.veldalor.wms.utils.SPUtils;
import com.veldalor.wms.view.KCTZGoodsDialog;
import com.veldalor.wms.view.LoadingDialog;
import com.veldalor.wms.view.LoadingLayout;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class KCTZDetailsActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.layout_loading)
    LoadingLayout loadingLayout;
    @BindView(R.id.scrollview)
    NestedScrollView scrollView;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    KCTZDetailsAdapter adapter;
    LoadingDialog dialog;
    /**
     * The order passed in; it is serialised as the load query and, once save fills in the checker
     * fields, as the order part of the submission.
     */
    KCTZBean orderData;

    List<CreateKCTZGoodsBean> datas;
    /**
     * The order's LIST_REASON; check compares it with "0" and "1", and the adapter receives it as
     * well.
     */
    String createType;
    /**
     * Default Gson used for the order, the detail lines and the user info; save makes a separate
     * one for the goods lines.
     */
    Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kctz_details);
        setStatusBarHeight();
        ButterKnife.bind(this);

        init();
        initView();
        setListener();

        if (orderData != null) {
            getData();
        } else {
            loadingLayout.showError("盘点单号错误");
        }
    }

    private void init() {
        orderData = getIntent().getParcelableExtra("ORDER_ID");
        createType = orderData.getLIST_REASON();
        datas = new ArrayList<>();
        adapter = new KCTZDetailsAdapter(context, datas, createType);
        dialog = new LoadingDialog.Builder(context).build();
    }

    private void initView() {
        rvList.setLayoutManager(new LinearLayoutManager(context));
        // Nested scrolling is off so the list scrolls as part of the surrounding NestedScrollView
        // instead of on its own.
        rvList.setNestedScrollingEnabled(false);
        rvList.setAdapter(adapter);
        scrollView.requestFocus();
        tvOrderId.setText("调整单号：" + orderData.getLIST_ID());
    }

    private void setListener() {
        ivBack.setOnClickListener(v -> {
            finish();
        });
        tvSave.setOnClickListener(v -> {
            save();
        });
        adapter.setOnItemClickListener(bean -> {
            showGoodsDetailsDialog(bean);
        });
    }


    private void showGoodsDetailsDialog(CreateKCTZGoodsBean data) {
        KCTZGoodsDialog dialog = KCTZGoodsDialog.newInstance(data);
        dialog.show(getFragmentManager(), "KCTZ_GOODS_DIALOG");
    }

    private void getData() {
        // The whole order is serialised into List_id, not just its id.
        Map<String, String> params = new ParamsBuilder()
                .add("List_id", gson.toJson(orderData))
                .build();
        MyRetrofit.getWMSApiService().getKCTZOrderDetails(params)
                .compose(TransformerFactory.create())
                .subscribe(new Observer<List<CreateKCTZGoodsBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(List<CreateKCTZGoodsBean> kctzGoodsBeans) {
                        // Each line's entered quantity starts out as its LIST_INFO_COUNT, so for
                        // reason "1" an unedited order passes check.
                        for (CreateKCTZGoodsBean bean1 : kctzGoodsBeans) {
                            bean1.setTotalUserNum(bean1.getLIST_INFO_COUNT());
                        }
                        datas.clear();
                        datas.addAll(kctzGoodsBeans);

                        // The adapter holds this same datas list, so refilling it in place and
                        // notifying is enough.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingLayout.showError("获取数据失败");
                    }

                    @Override
                    public void onComplete() {
                        // The loading layout is dismissed only on completion; on error it stays up
                        // showing the failure message instead.
                        loadingLayout.dismiss();
                    }
                });
    }

    private void save() {
        // A dialog local to this call, shown in onSubscribe and closed in doFinally, separate from
        // the field dialog.
        LoadingDialog dialog = new LoadingDialog.Builder(context).build();
        // This Gson writes only fields marked with @Expose and serialises only the goods lines;
        // the order and the other parts use the field gson.
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

        // Checker id, name and time are stamped on the order before check runs, so they are set
        // even when check rejects the save.
        orderData.setLIST_CHECKPER(SPUtils.getString(context, "userid", ""));
        orderData.setLIST_CHECKPERNAME(SPUtils.getString(context, "NAME", ""));
        orderData.setLIST_CHECKDATE(DateUtils.getCurrentTime());
        // check may rewrite the lines' counts, so it must run before datas is serialised into the
        // parameters below.
        boolean isPass = check();
        if (isPass) {
            Map<String, String> params = new ParamsBuilder()
                    .add("mAdjustListModel", this.gson.toJson(orderData))
                    .add("SlstAdjustListInfoModel", gson.toJson(datas))
                    .add("lstAllAdjustListDetailModel", buildGoodsDetailsJson())
                    .add("usermodeol", buildUserInfo())
                    .build();
            MyRetrofit.getWMSApiService().submitKCTZOrder(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(commonInfo -> {
                        boolean isFilter = false;
                        if (commonInfo.getMsg().equals("ok")) {
                            isFilter = true;
                        } else {
                            Toast.makeText(this, commonInfo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        return isFilter;
                    })
                    .doFinally(() -> {
                        dialog.dismiss();
                    })
                    .subscribe(new Observer<CommonInfo>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            dialog.show();
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(CommonInfo commonInfo) {
                            // Tells the order list, registered on the default bus, to reload
                            // before this screen closes.
                            EventBus.getDefault().post(new KCTZOrderChangeEvent());
                            Toast.makeText(KCTZDetailsActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(KCTZDetailsActivity.this, "保存库存调整单失败", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * For reason "1" it toasts the goods name and returns false at the first line whose entered
     * quantity differs from LIST_INFO_COUNT. For reason "0" it always passes but rewrites each
     * line. Any other reason passes with nothing changed.
     */
    private boolean check() {
        if (createType.equals("1")) {
            for (CreateKCTZGoodsBean bean : datas) {
                if (bean.getTotalUserNum() != bean.getLIST_INFO_COUNT()) {
                    Toast.makeText(context, bean.getGOODS_NAME() + "的调整数量与盘点盈亏数量不同，无法审核调整单", Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
        }
        if (createType.equals("0")) {
            for (CreateKCTZGoodsBean bean1 : datas) {
                // For reason "0" the entered quantity is the difference: with OLDCOUNT 10 and an
                // entered -3, LIST_INFO_COUNT becomes -3 and NEWCOUNT 7.
                BigDecimal oldCount = new BigDecimal(bean1.getOLDCOUNT());
                BigDecimal difference = new BigDecimal(bean1.getTotalUserNum());
                BigDecimal newCount = oldCount.add(difference);
                bean1.setLIST_INFO_COUNT(difference.floatValue());
                bean1.setNEWCOUNT(newCount.floatValue());
            }
        }
        return true;
    }

    /**
     * Flattens every line's LISTDETAIL entries into one list, in line order, and serialises it
     * with the default Gson.
     */
    private String buildGoodsDetailsJson() {
        List<CreateKCTZGoodsBean.LISTDETAILBean> goodsDatas = new ArrayList<>();
        for (CreateKCTZGoodsBean bean : datas) {
            goodsDatas.addAll(bean.getLISTDETAIL());
        }
        return gson.toJson(goodsDatas);
    }

    /**
     * Builds a login result object with just three preference values set, each empty when missing,
     * for the usermodeol parameter.
     */
    private String buildUserInfo() {
        LoginInfo.ResultBean info = new LoginInfo.ResultBean();
       info.setSC_USERID(SPUtils.getString(context,"SC_USERID",""));
       info.setSYNCSTATUS(SPUtils.getString(context,"SYNCSTATUS",""));
       info.setISSHANGCHENG(SPUtils.getString(context,"ISSHANGCHENG",""));
        return gson.toJson(info);
    }
}
