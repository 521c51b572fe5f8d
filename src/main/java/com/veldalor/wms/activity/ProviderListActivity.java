/*
 * Shows the providers of the storage whose ID is saved in preferences and opens a details or add
 * screen on tap. onCreate calls init, initView, setListener and then getData, in that order: the
 * list and adapter must exist before the RecyclerView gets the adapter, and the views must exist
 * before listeners are attached. The infos list backs the adapter, so getData appends server rows
 * to it and then calls notifyDataSetChanged. A ProviderEditMessage posted on EventBus clears the
 * list and fetches it again; the registration made in init is undone in onDestroy.
 */
package com.veldalor.wms.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.Toast;

import com.veldalor.wms.adapter.ProvidersListAdapter;
import com.veldalor.wms.bean.ProviderListInfo;
import com.veldalor.wms.event.ProviderEditMessage;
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

public class ProviderListActivity extends BaseActivity {


    ImageView back;
    RecyclerView mList;
    FloatingActionButton addProviderButton;
    ProvidersListAdapter adapter;
    /**
     * Rows the adapter shows; the item click handler indexes into this same list by position.
     */
    List<ProviderListInfo.Result> infos;
    LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_provider_list);
        setStatusBarHeight();
        init();
        initView();
        setListener();
        getData();
    }

    /**
     * Registers on the default EventBus so onMessageEvent can receive edit messages; onDestroy
     * unregisters.
     */
    private void init(){
        infos = new ArrayList<>();
        adapter = new ProvidersListAdapter(context,infos);
        mLoadingDialog = new LoadingDialog.Builder(context).build();
        EventBus.getDefault().register(this);
    }


    private void initView(){
        back = (ImageView)findViewById(R.id.iv_back);
        mList = (RecyclerView)findViewById(R.id.rv_list);
        mList.setLayoutManager(new LinearLayoutManager(context));
        mList.setAdapter(adapter);
        addProviderButton = (FloatingActionButton)findViewById(R.id.fb_add_goods);
    }

    private void setListener(){
        back.setOnClickListener(v->finish());
        // The Result at the clicked position goes to the details screen as the "Data" extra.
        adapter.setOnItemClickListener(position->{
            Intent intent = new Intent(context,ProviderDetailsActivity.class);
            intent.putExtra("Data",infos.get(position));
            startActivity(intent);
        });
        addProviderButton.setOnClickListener(v->{
            Intent intent = new Intent(context,ProviderAddActivity.class);
            startActivity(intent);
        });
    }

    /**
     * Shows the loading dialog, then requests providers for the stored storage ID and appends them
     * to infos.
     */
    private void getData(){
        mLoadingDialog.show();
        // Pro_model is a JSON object built by string concatenation; a stored StorageID of S1 gives
        // {"STORAGE_ID":"S1"}.
        String Pro_model = "{\"STORAGE_ID\":\"" + SPUtils.getString(context, "StorageID", null) + "\"}";
        Map<String ,String> params = new ParamsBuilder().add("Pro_model",Pro_model).build();
        // The request runs on the IO scheduler and results are observed on the main thread, so the
        // toasts and adapter updates below run on the UI thread.
        compositeDisposable.add(MyRetrofit.getWMSApiService().getProvider(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(providerListInfo -> {
                    boolean flag = false;
                    if(providerListInfo.getMsg().equals("ok")){
                        flag = true;
                    }else{
                        mLoadingDialog.dismiss();
                        Toast.makeText(context,providerListInfo.getMsg(),Toast.LENGTH_SHORT).show();
                    }
                    return flag;
                })
                .subscribe(providerListInfo -> {
                    // An empty result only adds a toast; the code below still runs and dismisses
                    // the dialog.
                    if(providerListInfo.getResult().size() < 1){
                        Toast.makeText(context,"未查询到相关供货商",Toast.LENGTH_SHORT).show();
                    }
                    // Appends rather than replaces, so callers that reload must clear infos first,
                    // as onMessageEvent does.
                    infos.addAll(providerListInfo.getResult());
                    adapter.notifyDataSetChanged();
                    mLoadingDialog.dismiss();
                },throwable -> {
                    mLoadingDialog.dismiss();
                    Toast.makeText(context,"获取数据失败!",Toast.LENGTH_SHORT).show();
                }));

    }

    /**
     * Clearing before getData keeps the append from duplicating rows, and notifying at once shows
     * the empty list while the reload runs.
     */
    @Subscribe
    public void onMessageEvent(ProviderEditMessage event) {
        infos.clear();
        adapter.notifyDataSetChanged();
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
