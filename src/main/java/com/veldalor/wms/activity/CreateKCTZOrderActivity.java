/*
 * Builds a stock adjustment order in one of two modes: goods picked by hand, or rows loaded from a
 * chosen stocktake order. Both modes ask the server for adjustment rows, put them in the shared
 * datas list shown by the adapter, and take orderId from the first returned row. Switching mode
 * clears the rows and the chosen stocktake id. Saving first runs check(), which in manual mode
 * fills in the computed counts. It then posts header, row and detail JSON, and on an "ok" reply
 * broadcasts a change event and closes.
 */
package com.veldalor.wms.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.veldalor.wms.R;
import com.veldalor.wms.adapter.CreateKCTZAdapter;
import com.veldalor.wms.bean.CreateKCTZGoodsBean;
import com.veldalor.wms.bean.GoodsInfo;
import com.veldalor.wms.bean.KCTZBean;
import com.veldalor.wms.bean.StorageBaseInfo;
import com.veldalor.wms.event.KCTZOrderChangeEvent;
import com.veldalor.wms.network.MyRetrofit;
import com.veldalor.wms.network.ParamsBuilder;
import com.veldalor.wms.network.TransformerFactory;
import com.veldalor.wms.utils.DateUtils;
import com.veldalor.wms.utils.SPUtils;
import com.veldalor.wms.utils.SecretKeyUtils;
import com.veldalor.wms.view.ItemSelectDialog;
import com.veldalor.wms.view.KCTZGoodsDialog;
import com.veldalor.wms.view.LoadingDialog;
import com.veldalor.wms.view.SelectStocktakeGoodsDialog;
import com.veldalor.wms.view.StocktakeListDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CreateKCTZOrderActivity extends BaseActivity {

    /**
     * These values are also sent to the server as LIST_REASON by buildParams, as the strings "0"
     * and "1".
     */
    public static final int CREATE_HAND = 0;//手动新增
    public static final int CREATE_STOCKTAKE = 1;//盘点生成
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_adjust_reason)
    TextView tvAdjustReason;
    @BindView(R.id.iv_add_goods)
    ImageView ivAddGoods;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * Maps each adjustment-reason label to one of the two create-type constants; choosing an item
     * switches the mode in setListener.
     */
    ItemSelectDialog<Integer> createTypeDialog;
    @BindView(R.id.tv_stocktake_order_title)
    TextView tvStocktakeOrderTitle;
    @BindView(R.id.tv_stocktake_order)
    TextView tvStocktakeOrder;

    /**
     * Starts as a locally generated id, is replaced by the LIST_ID of the first row returned by
     * either load, and is sent as the header's LIST_ID on save.
     */
    String orderId;
    /**
     * Id of the chosen stocktake order; reset to null on every mode change and required by check()
     * only in stocktake mode.
     */
    String countId;
    //已选择的商品的Datas
    List<GoodsInfo> selectedGoodsDatas;
    /**
     * The adapter holds this same list, so it is always cleared and refilled in place and followed
     * by notifyDataSetChanged. check() and buildListParams also write fields into these beans
     * before they are serialized.
     */
    List<CreateKCTZGoodsBean> datas;
    CreateKCTZAdapter adapter;
    Gson gson;
    /**
     * Used only by save(); the two load requests build their own local loading dialogs.
     */
    LoadingDialog dialog;

    int createType = CREATE_HAND;//默认为手动新增

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_kctz_order);
        ButterKnife.bind(this);
        setStatusBarHeight();
        // init must run before initView and setListener, because they use the adapter, orderId and
        // createTypeDialog that it creates.
        init();
        initView();
        setListener();
    }

    private void init() {
        // Placeholder id shown until a server load returns rows carrying a LIST_ID.
        orderId = "KCTZ" + System.currentTimeMillis() + SecretKeyUtils.string2Num(SPUtils.getString(context, "userid", ""));
        dialog = new LoadingDialog.Builder(context).build();
        selectedGoodsDatas = new ArrayList<>();
        datas = new ArrayList<>();
        adapter = new CreateKCTZAdapter(this, datas);
        gson = new Gson();

        createTypeDialog = new ItemSelectDialog.Builder<Integer>(context, "调整原因")
                .add("手动新增", CREATE_HAND)
                .add("盘点生成", CREATE_STOCKTAKE)
                .build();
    }

    private void initView() {
        rvList.setLayoutManager(new LinearLayoutManager(context));
        rvList.setAdapter(adapter);
        rvList.setNestedScrollingEnabled(false);
        tvOrderId.setText(orderId);
    }

    private void setListener() {
        ivBack.setOnClickListener(v -> finish());
        ivAddGoods.setOnClickListener(v -> showSearchGoodsDialog());
        tvAdjustReason.setOnClickListener(v -> createTypeDialog.show());
        // Any reason choice, even the current one, discards the loaded rows and the stocktake
        // selection. Only manual mode shows the add-goods button, so rows in stocktake mode can
        // come only from a chosen stocktake order.
        createTypeDialog.setOnItemClickListener((name, type) -> {
            datas.clear();
            adapter.notifyDataSetChanged();
            createType = type;
            tvAdjustReason.setText(name);
            switch (type) {
                case CREATE_HAND:
                    tvStocktakeOrderTitle.setTextColor(Color.parseColor("#C2C2C2"));
                    tvStocktakeOrder.setText("");
                    countId = null;
                    tvStocktakeOrder.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down_gray_light, 0);
                    ivAddGoods.setVisibility(View.VISIBLE);
                    break;
                case CREATE_STOCKTAKE:
                    tvStocktakeOrderTitle.setTextColor(Color.parseColor("#646464"));
                    tvStocktakeOrder.setText("");
                    countId = null;
                    tvStocktakeOrder.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_down_gray, 0);
                    ivAddGoods.setVisibility(View.GONE);
                    break;
            }
            createTypeDialog.dismiss();
        });

        tvStocktakeOrder.setOnClickListener(v -> {
            // The stocktake picker opens only in stocktake mode; in manual mode a toast is shown
            // instead.
            if (createType == CREATE_HAND) {
                Toast.makeText(context, "手动新增无需选择盘点单", Toast.LENGTH_SHORT).show();
            } else {
                StocktakeListDialog dialog = new StocktakeListDialog();
                dialog.setOnItemClickListener(data -> {
                    tvStocktakeOrder.setText(data.getCOUNT_ID());
                    countId = data.getCOUNT_ID();
                    // The whole selected stocktake record is serialized and sent as the mcounting
                    // parameter.
                    getGoodsInfoByOrder(gson.toJson(data));
                });
                dialog.show(getFragmentManager(), "STOCKTAKE_LIST_DIALOG");
            }
        });

        adapter.setOnItemClickListener(bean -> showGoodsDetailsDialog(bean));
        tvSave.setOnClickListener(v -> save());
    }


    private void showSearchGoodsDialog() {
        SelectStocktakeGoodsDialog dialog = new SelectStocktakeGoodsDialog(context, selectedGoodsDatas);
        // Every dismissal, even one with no change, reloads the rows for the full current
        // selection, not just the newly added goods.
        dialog.setOnDismissListener(dialog1 -> getGoodsDatas());
        dialog.show();
    }

    /**
     * 手动添加商品后查询调整单商品数据
     */
    private void getGoodsDatas() {
        // This local dialog shadows the field, so save()'s dialog is never shown or dismissed
        // here.
        LoadingDialog dialog = new LoadingDialog.Builder(context).build();
        Map<String, String> params = new ParamsBuilder()
                .add("Goodinfomodeol", buildGoodsInfoJson())
                .add("adjustlist", buildStorageInfoJson())
                .add("adjlistinfo", "")
                .add("Flag", "0")
                .build();
        MyRetrofit.getWMSApiService()
                .getKCTZGoodsDatas(params)
                .compose(TransformerFactory.create())
                .subscribe(new Observer<List<CreateKCTZGoodsBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Clearing the shared compositeDisposable before adding this subscription
                        // means only the most recent load is tracked there.
                        compositeDisposable.clear();
                        compositeDisposable.add(d);
                        dialog.show();
                    }

                    @Override
                    public void onNext(List<CreateKCTZGoodsBean> createKCTZGoodsBeans) {
                        // The rows are replaced, not merged. An empty reply shows a toast and an
                        // emptied list, and orderId keeps its previous value.
                        datas.clear();
                        if (createKCTZGoodsBeans.size() < 1) {
                            Toast.makeText(CreateKCTZOrderActivity.this, "未查询到相关商品", Toast.LENGTH_SHORT).show();
                            adapter.notifyDataSetChanged();
                        } else {
                            orderId = createKCTZGoodsBeans.get(0).getLIST_ID();
                            tvOrderId.setText(orderId);
                            datas.addAll(createKCTZGoodsBeans);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure datas is left untouched, so the rows from the last successful
                        // load stay on screen.
                        dialog.dismiss();
                        Toast.makeText(context, "获取网络数据失败!", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * 构建Goodinfomodeol参数
     */
    private String buildGoodsInfoJson() {
        // Sends the whole selection list, so the server rebuilds every row from scratch on each
        // call.
        return gson.toJson(selectedGoodsDatas);

    }

    /**
     * 构建adjustlist参数(仓库信息)
     */
    private String buildStorageInfoJson() {
        // Missing preference keys become empty strings in the JSON rather than being left out.
        StorageBaseInfo info = new StorageBaseInfo();
        info.setSTORAGE_ID(SPUtils.getString(context, "StorageID", ""));
        info.setGENERAL_AGENT(SPUtils.getString(context, "GENERAL_AGENT", ""));
        info.setGROUP_ID(SPUtils.getString(context, "GroupId", ""));
        info.setSUPPLIER_ID(SPUtils.getString(context, "Supplier_id", ""));
        return gson.toJson(info);
    }

    /**
     * 根据盘点单加载商品数据
     */
    private void getGoodsInfoByOrder(String orderData) {
        LoadingDialog dialog = new LoadingDialog.Builder(context).build();
        Map<String, String> params = new ParamsBuilder()
                .add("mcounting", orderData)
                .add("adjustlist", buildStorageInfoJson())
                .add("adjlistinfo", "")
                .add("Flag", "0")
                .build();
        MyRetrofit.getWMSApiService()
                .getKCTZGoodsDatasByOrder(params)
                .compose(TransformerFactory.create())
                .subscribe(new Observer<List<CreateKCTZGoodsBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.clear();
                        compositeDisposable.add(d);
                        dialog.show();
                    }

                    @Override
                    public void onNext(List<CreateKCTZGoodsBean> createKCTZGoodsBeans) {
                        // Unlike the manual load, an empty reply here shows no toast and just
                        // empties the list.
                        datas.clear();
                        if (!createKCTZGoodsBeans.isEmpty()) {
                            orderId = createKCTZGoodsBeans.get(0).getLIST_ID();
                            tvOrderId.setText(orderId);
                            datas.addAll(createKCTZGoodsBeans);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(context, "获取数据失败", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        dialog.dismiss();
                    }
                });
    }

    private void showGoodsDetailsDialog(CreateKCTZGoodsBean data) {
        KCTZGoodsDialog dialog = KCTZGoodsDialog.newInstance(data);
        dialog.show(getFragmentManager(), "KCTZ_GOODS_DIALOG");
    }

    /**
     * check() runs before any request and, in manual mode, changes the rows. The header and detail
     * JSON use the field gson with all fields, while the row list uses the expose-only gson built
     * here.
     */
    private void save() {
        if (check()) {
            Gson gson = new GsonBuilder()
                    .excludeFieldsWithoutExposeAnnotation()
                    .create();
            dialog.show();
            Map<String, String> params = new ParamsBuilder()
                    .add("SmAdjustListModel", buildParams())
                    .add("SlstAdjustListInfoModel", buildListParams(gson))
                    .add("SlstAdjustListDetailModel", buildGoodsDetailsJson())
                    .build();
            MyRetrofit.getWMSApiService()
                    .createKCTZOrder(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(commonInfo -> {
                        boolean filter = false;
                        if (commonInfo.getMsg().equals("ok")) {
                            filter = true;
                        } else {
                            Toast.makeText(context, commonInfo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        return filter;
                    })
                    .doFinally(() -> dialog.dismiss())
                    .subscribe(commonInfo -> {
                        EventBus.getDefault().post(new KCTZOrderChangeEvent());
                        Toast.makeText(context, "保存库存调整单成功！", Toast.LENGTH_SHORT).show();
                        finish();
                    }, throwable -> Toast.makeText(context, "获取数据失败", Toast.LENGTH_SHORT).show());
        }
    }

    /**
     * Builds the order header from stored user and storage preferences. For example, stocktake
     * mode gives LIST_REASON "1" and sets COUNT_ID, while manual mode leaves COUNT_ID unset.
     */
    private String buildParams() {
        KCTZBean bean = new KCTZBean();
        bean.setLIST_ID(orderId);
        bean.setSTORAGE_ID(SPUtils.getString(context, "StorageID", ""));
        bean.setGROUP_ID(SPUtils.getString(context, "GroupId", ""));
        bean.setGENERAL_AGENT(SPUtils.getString(context, "GENERAL_AGENT", ""));
        bean.setSUPPLIER_ID(SPUtils.getString(context, "Supplier_id", ""));
        bean.setLIST_REASON(createType + "");
        bean.setLIST_CREATEDATE(DateUtils.getCurrentTime());
        bean.setLIST_CREATEPER(SPUtils.getString(context, "userid", ""));
        bean.setSTORAGE_NAME(SPUtils.getString(context, "COM_NAME", ""));
        bean.setSTATUS("0");
        bean.setFlag(0);
        bean.setLIST_RANGE("库区");
        if (createType == CREATE_STOCKTAKE) {
            bean.setCOUNT_ID(countId);
        }
        return gson.toJson(bean);
    }

    /**
     * Each row gets an area and a comma-joined location list from its details. The area comes from
     * a detail whose area name is 拣配区, or else from the first detail. Rows with no details get
     * empty strings.
     */
    private String buildListParams(Gson gson) {
        for (CreateKCTZGoodsBean bean : datas) {
            String AREA_ID = "";
            String AREA_NAME = "";
            String LOCATION_ID = "";
            String LOCATION_NAME = "";
            for (CreateKCTZGoodsBean.LISTDETAILBean child : bean.getLISTDETAIL()) {
                // When several details match, the last one wins.
                if (child.getAREA_NAME().equals("拣配区")) {
                    AREA_ID = child.getAREA_ID();
                    AREA_NAME = child.getAREA_NAME();
                }
                // Locations are joined in detail order, with the trailing comma trimmed below. For
                // example, details A1 and B2 give "A1,B2," and then "A1,B2".
                LOCATION_ID = LOCATION_ID + child.getLOCATION_ID() + ",";
                LOCATION_NAME = LOCATION_NAME + child.getLOCATION_NAME() + ",";
            }
            if (AREA_ID.equals("") && bean.getLISTDETAIL().size() > 0) {
                AREA_ID = bean.getLISTDETAIL().get(0).getAREA_ID();
                AREA_NAME = bean.getLISTDETAIL().get(0).getAREA_NAME();
            }
            if (!TextUtils.isEmpty(LOCATION_ID) && !TextUtils.isEmpty(LOCATION_NAME)) {
                LOCATION_ID = LOCATION_ID.substring(0, LOCATION_ID.length() - 1);
                LOCATION_NAME = LOCATION_NAME.substring(0, LOCATION_NAME.length() - 1);
            }

            bean.setAREA_ID(AREA_ID);
            bean.setAREA_NAME(AREA_NAME);
            bean.setLOCATION_ID(LOCATION_ID);
            bean.setLOCATION_NAME(LOCATION_NAME);
        }
        // The expose-only gson passed in here serializes just the annotated fields of each row.
        return gson.toJson(datas);
    }

    private boolean check() {
        boolean flag = false;
        // Stocktake mode needs a chosen order and manual mode needs at least one row; each failure
        // shows a toast and returns false.
        if (createType == CREATE_STOCKTAKE && TextUtils.isEmpty(countId)) {
            Toast.makeText(context, "请选择盘点单号！", Toast.LENGTH_SHORT).show();
        } else if (createType == CREATE_HAND && datas.size() < 1) {
            Toast.makeText(context, "请选择需要调整的商品", Toast.LENGTH_SHORT).show();
        } else {
            if (createType == CREATE_STOCKTAKE) {
                for (CreateKCTZGoodsBean bean : datas) {
                    // The adjusted total must match the stocktake's gain or loss count exactly.
                    // The first row that differs names its goods in a toast and stops the save.
                    if (bean.getTotalUserNum() != bean.getLIST_INFO_COUNT()) {
                        Toast.makeText(context, bean.getGOODS_NAME() + "的调整数量与盘点盈亏数量不同，无法生成调整单", Toast.LENGTH_SHORT).show();
                        return flag;
                    }
                }
            }
            if (createType == CREATE_HAND) {
                for (CreateKCTZGoodsBean bean : datas) {
                    // BigDecimal avoids float rounding while adding. For example, OLDCOUNT 10 and
                    // a total of -3 give LIST_INFO_COUNT -3 and NEWCOUNT 7.
                    BigDecimal oldCount = new BigDecimal(bean.getOLDCOUNT());
                    BigDecimal difference = new BigDecimal(bean.getTotalUserNum());
                    BigDecimal newCount = oldCount.add(difference);
                    bean.setLIST_INFO_COUNT(difference.floatValue());
                    bean.setNEWCOUNT(newCount.floatValue());
                }
            }
            flag = true;
        }
        return flag;
    }

    /**
     * Flattens the details of all rows, in row order, into one list for the detail parameter.
     */
    private String buildGoodsDetailsJson() {
        List<CreateKCTZGoodsBean.LISTDETAILBean> goodsDatas = new ArrayList<>();
        for (CreateKCTZGoodsBean bean : datas) {
            goodsDatas.addAll(bean.getLISTDETAIL());
        }
        return gson.toJson(goodsDatas);
    }


    /**
     * Exposes the current mode to callers outside the activity.
     */
    public int getCreateType() {
        return createType;
    }

}
