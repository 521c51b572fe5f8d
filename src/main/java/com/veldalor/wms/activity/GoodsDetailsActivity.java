/*
 * Shows one goods record fetched from the warehouse API and lets the user open an editor for it.
 * onCreate reads the goods id from the launching Intent, registers with EventBus, binds views and
 * listeners, then calls getData. getData sends the request on the io scheduler and, on the main
 * thread, either fills the views through setData or shows the failure text and hides the edit
 * button. A GoodsEditMessage on the EventBus triggers another getData, so the page reloads after
 * an edit.
 */
package com.veldalor.wms.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.veldalor.wms.R;
import com.veldalor.wms.Picasso.PicassoCornerTransform;
import com.veldalor.wms.bean.GoodsDetailsInfo;
import com.veldalor.wms.common.NetworkApi;
import com.veldalor.wms.event.GoodsEditMessage;
import com.veldalor.wms.network.MyRetrofit;
import com.veldalor.wms.network.ParamsBuilder;
import com.veldalor.wms.utils.SPUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GoodsDetailsActivity extends BaseActivity {

    ImageView back;
    TextView toEdit;
    ImageView goodsImg;
    TextView goodsName;
    TextView goodsCode;
    TextView provider;
    TextView goodsType;
    TextView goodsUnit;
    TextView shelfLife;
    TextView goodsSpec;
    LinearLayout loading;
    TextView loadFailed;

    /**
     * Returned by the getStatusBarColor override below.
     */
    protected String statusBarColor = "#2E70FB";
    String goodsId;
    /**
     * Stays null until a response passes the "OK" filter; the edit click sends it as the "Data"
     * extra.
     */
    GoodsDetailsInfo data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_details);
        setStatusBarHeight();
        // init must run before getData because it sets goodsId, and initView must run before
        // setListener and getData because both use the bound views.
        init();
        initView();
        setListener();
        getData();
    }

    private void init() {
        goodsId = getIntent().getStringExtra("GoodsId");
        // Registration is paired with the unregister in onDestroy; without that pairing the bus
        // would keep delivering edit messages to this finished activity.
        EventBus.getDefault().register(this);
    }

    private void initView() {
        back = findViewById(R.id.iv_back);
        toEdit = findViewById(R.id.tv_to_edit);
        goodsImg = findViewById(R.id.iv_goods_pic);
        goodsName = findViewById(R.id.tv_goods_name);
        goodsCode = findViewById(R.id.tv_goods_code);
        provider = findViewById(R.id.tv_provider);
        goodsType = findViewById(R.id.tv_goods_type);
        goodsUnit = findViewById(R.id.tv_goods_unit);
        shelfLife = findViewById(R.id.tv_goods_limit_date);
        goodsSpec = findViewById(R.id.tv_goods_spec);
        loading = findViewById(R.id.ll_loading);
        loadFailed = findViewById(R.id.tv_load_failed);
    }

    private void setListener() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,GoodsEditActivity.class);
                intent.putExtra("Data",data);
                startActivity(intent);
            }
        });
    }

    private void getData() {
        loading.setVisibility(View.VISIBLE);
        // Built by string concatenation, e.g. goods id "G01" and stored StorageID "S1" give
        // {"GOODS_ID":"G01","STORAGE_ID":"S1"}; the storage id falls back to an empty string when
        // none is saved.
        String strGoodsInfo = "{\"GOODS_ID\":\"" + goodsId + "\",\"STORAGE_ID\":\"" + SPUtils.getString(context, "StorageID", "") + "\"}";
        // Only strGoodsInfo and type "2" carry values; the other parameters are sent as empty
        // strings.
        Map<String, String> params = new ParamsBuilder().add("strGoodsInfo", strGoodsInfo).add("strListMeasureModel", "")
                .add("strListProviderModel", "").add("strListSKUModel", "").add("errText", "").add("Base64", "").add("type", "2").build();
        compositeDisposable.add(MyRetrofit.getWMSApiService().getGoodsDetails(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<GoodsDetailsInfo>() {
                    @Override
                    public boolean test(GoodsDetailsInfo goodsDetailsInfo) throws Exception {
                        boolean valid = false;
                        // A null msg would throw here, and RxJava routes that exception to the
                        // error consumer below.
                        if (goodsDetailsInfo.getMsg().equals("OK")) {
                            valid = true;
                        }else {
                            Toast.makeText(context,goodsDetailsInfo.getMsg(),Toast.LENGTH_SHORT).show();
                            loading.setVisibility(View.GONE);
                            loadFailed.setVisibility(View.VISIBLE);
                            toEdit.setEnabled(false);
                            toEdit.setVisibility(View.GONE);
                        }
                        return valid;
                    }
                })
                .subscribe(new Consumer<GoodsDetailsInfo>() {
                    @Override
                    public void accept(GoodsDetailsInfo goodsDetailsInfo) throws Exception {
                        // Stored before setData because setData reads every field from this field.
                        data = goodsDetailsInfo;
                        setData();
                        loading.setVisibility(View.GONE);
                        loadFailed.setVisibility(View.GONE);
                        toEdit.setEnabled(true);
                        toEdit.setVisibility(View.VISIBLE);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Toast.makeText(context,"数据加载失败",Toast.LENGTH_SHORT).show();
                        loading.setVisibility(View.GONE);
                        loadFailed.setVisibility(View.VISIBLE);
                        toEdit.setEnabled(false);
                        toEdit.setVisibility(View.GONE);
                    }
                }));
    }

    private void setData() {
        // Every field comes from the first result element; an empty list throws here, which sends
        // the flow to the error consumer.
        goodsName.setText(data.getResult().get(0).getGOODS_NAME());
        goodsCode.setText(data.getResult().get(0).getGOODS_ID());
        goodsSpec.setText(data.getResult().get(0).getSPECIFICATION());
        goodsType.setText(data.getResult().get(0).getGOODS_TYPE_NAME());
        // Shelf life is shown only when a unit name exists, e.g. PERIOD 12 with unit "days"
        // formats as "12.0days".
        if (!TextUtils.isEmpty(data.getResult().get(0).getBZQ_NAME()))
            shelfLife.setText(new DecimalFormat("0.0").format(data.getResult().get(0).getPERIOD()) + data.getResult().get(0).getBZQ_NAME());
        else
            shelfLife.setText("");
        provider.setText(data.getResult().get(0).getPROVIDER_NAME());
        goodsUnit.setText(data.getResult().get(0).getSPDW_NAME());
        if (!TextUtils.isEmpty(data.getResult().get(0).getIMG())) {
            // URL is IMG_BASE_URL plus the relative IMG path; the placeholder shows while loading,
            // the failure drawable on error, and the image is resized to 400 by 400 before the
            // corner transform.
            Picasso.with(context).load(NetworkApi.IMG_BASE_URL + data.getResult().get(0).getIMG())
                    .placeholder(R.drawable.pic_loading_holder).error(R.drawable.pic_loading_failed)
                    .transform(new PicassoCornerTransform()).resize(400, 400)
                    .into(goodsImg);
        } else {

            // With no image path, the failure drawable is shown directly rather than issuing a
            // request.
            Picasso.with(context).load(R.drawable.pic_loading_failed).into(goodsImg);
        }
    }

    @Override
    public String getStatusBarColor() {
        return statusBarColor;
    }

    /**
     * Without a threadMode, EventBus calls this on the posting thread, and it reloads the whole
     * record.
     */
    @Subscribe
    public void onMessageEvent(GoodsEditMessage event) {
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
