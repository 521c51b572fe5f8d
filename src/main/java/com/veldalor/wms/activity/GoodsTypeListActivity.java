/*
 * Loads the goods-category list for the stored storage and supplier and shows it in a vertical
 * list. A back arrow closes the screen and a floating button opens the add screen. onCreate runs
 * its helpers in a fixed order: the dialog and backing list are created, views are looked up,
 * listeners are attached, and only then does the request start, because getData shows the dialog
 * and writes into the list. The request joins the inherited compositeDisposable, and its callbacks
 * run on the main thread so they can touch views and show toasts.
 */
package com.veldalor.wms.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.veldalor.wms.R;
import com.veldalor.wms.adapter.GoodsTypeListAdapter;
import com.veldalor.wms.bean.GoodsTypeInfo;
import com.veldalor.wms.bean.GoodsTypeParamsInfo;
import com.veldalor.wms.network.MyRetrofit;
import com.veldalor.wms.network.ParamsBuilder;
import com.veldalor.wms.utils.SPUtils;
import com.veldalor.wms.view.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GoodsTypeListActivity extends BaseActivity {
    FloatingActionButton floatingActionButton;
    RecyclerView list;
    LoadingDialog dialog;
    ImageView back;
    /**
     * Backing list handed to the adapter; it is cleared and refilled in place on each successful
     * load.
     */
    List<GoodsTypeInfo.Result> datas;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goodstype);
        setStatusBarHeight();
        init();
        initView();
        setListener();
        getData();
    }

    private void init() {
        dialog = new LoadingDialog.Builder(context).build();
        datas = new ArrayList<>();
    }

    private void initView() {
        back=findViewById(R.id.iv_back);
        list=findViewById(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(context));
        floatingActionButton=findViewById(R.id.fb_add_goods);
    }
    private void setListener() {
        back.setOnClickListener(v -> {
            finish();
        });
        floatingActionButton.setOnClickListener(v -> {
            Intent intent=new Intent(context,GoodsTypeAddActivity.class);
            startActivity(intent);
        });
    }
    private void getData() {
        dialog.show();
        // The "model" value is the JSON from buildParams with parent id "00", and USER_DESC comes
        // from preferences, empty when missing.
        Map<String ,String> params=new ParamsBuilder().add("model",buildParams("00")).add("USER_DESC",SPUtils.getString(context,"USER_DESC","")).build();
        compositeDisposable.add(MyRetrofit.getWMSApiService()
                .getGoodsType(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(goodsTypeInfo -> {
                    boolean isOk=false;
                    if(goodsTypeInfo.getMsg().equals("OK")){
                        isOk=true;
                    }else {
                        Toast.makeText(context, goodsTypeInfo.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                    return isOk;
                })
                .doFinally(() -> {
                    dialog.dismiss();
                })
                .subscribe(goodsTypeInfo -> {
                    // A null or empty result leaves the current list and adapter untouched and
                    // only shows a toast.
                    if(goodsTypeInfo.getResult()==null||goodsTypeInfo.getResult().size()<1){
                        Toast.makeText(context, "未查询到相关分类", Toast.LENGTH_SHORT).show();
                    }else {
                        datas.clear();
                        datas.addAll(goodsTypeInfo.getResult());
                        // A new adapter is built and attached on every successful load rather than
                        // notifying an existing one.
                        GoodsTypeListAdapter adapter=new GoodsTypeListAdapter(context,datas);
                        list.setAdapter(adapter);
                    }
                },throwable -> {
                    Toast.makeText(context, "获取数据失败", Toast.LENGTH_SHORT).show();
                }));
    }
    /**
     * Serialises the query fields with a default Gson; group id is sent as an empty string, and
     * the storage and supplier ids come from preferences, each empty when unset.
     */
    private String buildParams(String PARENT_ID) {
        GoodsTypeParamsInfo info=new GoodsTypeParamsInfo();
        info.setPARENT_ID(PARENT_ID);
        info.setGroup_id("");
        info.setSTORAGE_ID(SPUtils.getString(context,"StorageID",""));
        info.setSUPPLIER_ID(SPUtils.getString(context,"Supplier_id",""));
        Gson gson = new Gson();
        return gson.toJson(info);
    }
}
