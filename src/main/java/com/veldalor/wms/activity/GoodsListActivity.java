/*
 * Shows a paged goods list for the storage saved in preferences, fifteen items per request, with
 * keyword search, pull-to-refresh, load-more and links to the detail and add screens. Every load
 * goes through getData. It clears the list unless the call is a load-more, sends the keyword and
 * storage ID as JSON built by buildJson, appends the accepted page and advances pageindex. The
 * listeners share datas, adapter and pageindex, and the keyword kept in goodsName makes later
 * refreshes and load-mores repeat the last search. The activity registers with EventBus in init
 * and unregisters in onDestroy, so an edit message from elsewhere reloads the first page.
 */
package com.veldalor.wms.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldalor.wms.adapter.GoodsAdapter;
import com.veldalor.wms.bean.GoodsListInfo;
import com.veldalor.wms.event.GoodsEditMessage;
import com.veldalor.wms.network.MyRetrofit;
import com.veldalor.wms.network.ParamsBuilder;
import com.veldalor.wms.utils.SPUtils;
import com.veldalor.wms.view.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//商品列表页面
//用户可在此页面请求商品列表，或按名称搜索商品，也可浏览商品信息，进商品详情修改
public class GoodsListActivity extends BaseActivity {

    ImageView back;//返回按钮
    TextView searchTv;//搜索按钮
    EditText keywordET;//关键字搜索框
    RecyclerView list;//商品列表
    FloatingActionButton add;//添加按钮
    SmartRefreshLayout refreshLayout;//刷新控件

    GoodsAdapter adapter;//列表适配器
    List<GoodsListInfo.ResultBean> datas;//列表数据
    LoadingDialog dialog;//Loading框

    /**
     * Holds the next page to request. It is reset to 1 on every call that is not a load-more and
     * is incremented only after an accepted reply.
     */
    int pageindex=1;//页码（因为有刷新和加载功能，故须指定页码）
    /**
     * Holds the last submitted keyword, trimmed. It stays empty until the user searches, so the
     * first load and any refresh before a search send an empty GOODS_NAME.
     */
    String goodsName="";//关键字字符串

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_list);
        setStatusBarHeight();
        init();
        initView();
        setListener();
        getData("",false,false);
    }

    /**
     * datas is the same list object the adapter is built on, so the later clear and addAll calls
     * on it, each followed by notifyDataSetChanged, are what the list shows.
     */
    private void init(){
        datas=new ArrayList<>();
        adapter=new GoodsAdapter(context,datas);
        dialog=new LoadingDialog.Builder(context).build();

        //注册EventBus事件
        EventBus.getDefault().register(this);
    }

    private void initView(){
        back=(ImageView)findViewById(R.id.iv_back);
        keywordET=(EditText)findViewById(R.id.et_search_input);
        searchTv=(TextView)findViewById(R.id.tv_search);
        add=(FloatingActionButton)findViewById(R.id.fb_add_goods);
        list=(RecyclerView)findViewById(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        refreshLayout=(SmartRefreshLayout)findViewById(R.id.view_refresh_layout);
    }

    private void setListener(){
        back.setOnClickListener((view)->finish());

        //获取输入的关键字，并重新搜索
        searchTv.setOnClickListener((view)->{
            goodsName=keywordET.getText().toString().trim();
            getData(goodsName,false,false);
        });

        //加载更多商品
        refreshLayout.setOnLoadmoreListener((refreshlayout)->{
            getData(goodsName,true,false);
        });

        //刷新列表数据
        refreshLayout.setOnRefreshListener((refreshlayout)->{
            pageindex=1;//因为有刷新功能，页码需要重置
            datas.clear();
            adapter.notifyDataSetChanged();
            getData(goodsName,false,true);
        });

        //Item点击及跳转事件
        adapter.setOnItemCLickListener((position)->{
            Intent intent=new Intent(context,GoodsDetailsActivity.class);
            intent.putExtra("GoodsId",datas.get(position).getGOODS_ID());//将商品ID传至GoodsDetailsActivity
            startActivity(intent);
        });

        add.setOnClickListener((v)->{
            Intent intent=new Intent(context,GoodsAddActivity.class);
            startActivity(intent);
        });
    }

    /**
     * 获取商品列表数据
     * @param goodName 商品名称关键字
     * @param isLoadMore 是否为加载更多（若为true，则无数据时不提示用户）
     * @param isRefresh 是否为刷新时获取数据（若为true则不显示loadingDialog）
     */
    private void getData(String goodName,boolean isLoadMore,boolean isRefresh){
        if(!isLoadMore){//若不是加载更多，则清空当前列表数据
            datas.clear();
            adapter.notifyDataSetChanged();
            pageindex=1;//页码重置
            refreshLayout.setEnableLoadmore(true);//防止获取到没有数据返回，下次刷新时加载功能被关闭
        }
        if(!isLoadMore&&!isRefresh){//若不是加载更多，也不是刷新时获取数据，显示Loading框
            dialog.show();
        }
        // pagesize is fixed at 15, the same number checked below to decide whether more pages
        // exist. For example, a reply of 15 items keeps load-more on and moves pageindex from 1 to
        // 2, while a reply of 7 turns load-more off.
        Map<String, String> params = new ParamsBuilder()
                .add("pagesize", "15")
                .add("pageindex", pageindex + "")
                .add("Goodmodeol", buildJson(goodName))
                .build();
        compositeDisposable.add(MyRetrofit.getWMSApiService()
                .getGoodsList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter((goodsListInfo)->{
                    // A reply counts as success only when msg equals lowercase ok exactly. Any
                    // other message is toasted and the reply is dropped. The request emits once
                    // and then completes, so the completion callback below still closes the dialog
                    // and the loading indicators.
                    if(goodsListInfo.getMsg().equals("ok")){
                        return true;
                    }else{
                        Toast.makeText(context,goodsListInfo.getMsg(),Toast.LENGTH_SHORT).show();
                        return false;
                    }
                })
                .subscribe((goodsListInfo)->{
                    // The empty-result toast appears only for a fresh load or a refresh, so
                    // running out of pages during load-more stays silent.
                    if(!isLoadMore&&goodsListInfo.getResult()!=null&&goodsListInfo.getResult().size()<1){
                        Toast.makeText(context,"暂无商品!",Toast.LENGTH_SHORT).show();
                    }
                    datas.addAll(goodsListInfo.getResult());
                    adapter.notifyDataSetChanged();
                    // Only an accepted page advances pageindex; after a dropped reply or an error
                    // the next load-more asks for the same page again.
                    pageindex++;
                    if (goodsListInfo.getResult().size()<15) {//若返回的数据不足15条，禁用加载更多功能
                        refreshLayout.setEnableLoadmore(false);
                    }
                },(throwable)->{
                    // The error path closes the same indicators as the completion path, because
                    // onComplete does not run after onError.
                    Toast.makeText(context,"获取数据失败",Toast.LENGTH_SHORT).show();
                    if(dialog.isShowing()){
                        dialog.dismiss();
                    }
                    if(isLoadMore){
                        refreshLayout.finishLoadmore();
                    }
                    if(refreshLayout.isRefreshing()){
                        refreshLayout.finishRefresh();
                    }
                },()->{
                    // Runs after both accepted and filtered replies and closes whichever indicator
                    // this call opened: the dialog for a plain load, the footer for load-more, or
                    // the header for refresh.
                    if(dialog.isShowing()){
                        dialog.dismiss();
                    }
                    if(isLoadMore){
                        refreshLayout.finishLoadmore();
                    }
                    if(refreshLayout.isRefreshing()){
                        refreshLayout.finishRefresh();
                    }
                }));
    }

    /**
     * 构建Http请求所需的Json 数据
     * @param goodName 商品名称
     * @return Json格式字符串
     */
    private String buildJson(String goodName){
        // The storage ID comes from the StorageID preference and defaults to an empty string when
        // absent, so the server query is scoped by whatever was stored earlier.
        JsonObject json=new JsonObject();
        json.addProperty("GOODS_NAME",goodName);
        json.addProperty("STORAGE_ID",SPUtils.getString(context,"StorageID",""));
        return json.toString();
    }

    //商品信息变动后，刷新列表数据
    @Subscribe
    public void onMessageEvent(GoodsEditMessage event){
        // Reloads from page 1 with the current keyword and shows the dialog, replacing the whole
        // list rather than updating only the changed item.
        getData(goodsName,false,false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init, so events stop arriving once the activity is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
