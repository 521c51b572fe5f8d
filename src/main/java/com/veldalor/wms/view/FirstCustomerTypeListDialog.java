/*
 * Shows a centered list dialog of top-level customer types that it requests from the WMS API as
 * soon as it is constructed. The constructor builds the views and adapter, wires the row click,
 * then starts the request. A successful reply with rows replaces the adapter's backing list on the
 * main thread, and the progress bar is hidden however the request ends. Picking a row passes its
 * id and name to the caller's listener and dismisses the dialog; cancelling clears the
 * subscriptions held in compositeDisposable.
 */
package com.veldalor.wms.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.veldalor.wms.activity.R;
import com.veldalor.wms.adapter.FirstCustomerTypeListAdapter;
import com.veldalor.wms.bean.CustomerTypeBean;
import com.veldalor.wms.bean.GoodsTypeParamsInfo;
import com.veldalor.wms.network.BaseObserver;
import com.veldalor.wms.network.MyRetrofit;
import com.veldalor.wms.network.ParamsBuilder;
import com.veldalor.wms.utils.DensityUtils;
import com.veldalor.wms.utils.SPUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FirstCustomerTypeListDialog extends Dialog{
    TextView titleTv;
    RecyclerView list;
    ProgressBar loading;
    Context context;
    FirstCustomerTypeListAdapter adapter;
    List<CustomerTypeBean> datas;
    /**
     * Handed to the BaseObserver of the request and cleared when the dialog is cancelled.
     */
    CompositeDisposable compositeDisposable;

    /**
     * Order matters: init creates the adapter that setListener hooks into, and the views,
     * including loading, that the request callbacks later touch.
     */
    public FirstCustomerTypeListDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        FirstCustomerTypeListDialog.this.context = context;
        init();
        setListener();
        getData();
    }

    private void init(){
        compositeDisposable = new CompositeDisposable();
        // The adapter is built on this same list instance, so later clear/addAll plus
        // notifyDataSetChanged refresh the rows without a new adapter.
        datas = new ArrayList<>();
        adapter = new FirstCustomerTypeListAdapter(context,datas);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_list,null);
        titleTv = view.findViewById(R.id.tv_title);
        titleTv.setText("选择一级分类");
        list = view.findViewById(R.id.rv_list);
        list.addItemDecoration(new GrayLineDecoration(context));
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        loading = view.findViewById(R.id.pb_loading);

        setContentView(view);

        setCanceledOnTouchOutside(true);
    }

    private void setListener(){
        // listener is read at click time, so one set after construction still takes effect; the
        // dialog dismisses whether or not a listener is set.
        adapter.setOnItemClickListener((id, name) -> {
            if (listener!=null){
                listener.onItemClick(id,name);
            }
            dismiss();
        });

        // Runs for back-key or outside-tap cancels, not for the dismiss() after a pick, so only a
        // cancel clears the subscriptions.
        setOnCancelListener(dialog -> {compositeDisposable.clear();});
    }

    private void getData(){
        // The filter JSON goes under the key "modeol", with parent id "-1" selecting the top
        // level.
        Map<String,String> params = new ParamsBuilder()
                .add("modeol",buildParams("-1"))
                .build();
        MyRetrofit.getWMSApiService().getCustomerTypeList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> {
                    boolean result = false;
                    if (response.getMsg().equals("OK")) {
                        result = true;
                    } else {
                        Toast.makeText(context,response.getMsg(),Toast.LENGTH_SHORT).show();
                    }
                    return result;
                })
                .map(response -> {
                    return response.getResult().getTable();
                })
                .doFinally(() -> {
                    loading.setVisibility(View.GONE);
                })
                .subscribe(new BaseObserver<List<CustomerTypeBean>>(context,compositeDisposable) {
                    @Override
                    public void onNext(List<CustomerTypeBean> value) {
                        // An empty table keeps any rows already shown and only shows a toast.
                        if (value.size()<1){
                            Toast.makeText(FirstCustomerTypeListDialog.this.context,"未查询到相关分类",Toast.LENGTH_SHORT).show();
                            return;
                        }
                        FirstCustomerTypeListDialog.this.datas.clear();
                        FirstCustomerTypeListDialog.this.datas.addAll(value);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Serializes the filter model with Gson; group and storage ids are empty here, and the
     * supplier id is read from saved preferences under "Supplier_id", defaulting to an empty
     * string.
     */
    private String buildParams(String pid){
        GoodsTypeParamsInfo model = new GoodsTypeParamsInfo();
        model.setPARENT_ID(pid);
        model.setGroup_id("");
        model.setSTORAGE_ID("");
        model.setSUPPLIER_ID(SPUtils.getString(context,"Supplier_id",""));
        Gson gson = new Gson();
        return gson.toJson(model);
    }

    public interface OnItemClickListener{
        void onItemClick(String id,String name);
    }

    OnItemClickListener listener;
    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    public static class Builder{
        Context context;

        public Builder(Context context){
            this.context = context;
        }

        public FirstCustomerTypeListDialog build(){
            // The constructor has already started the request by the time the window is sized
            // here.
            FirstCustomerTypeListDialog dialog = new FirstCustomerTypeListDialog(context,R.style.set_dialog);
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.CENTER;
            // Width and height are fixed 280 and 300 values passed through DensityUtils.dip2px,
            // and the gravity centers the window.
            lp.width = DensityUtils.dip2px(context,280);
            lp.height = DensityUtils.dip2px(context,300);
            dialogWindow.setAttributes(lp);
            return dialog;
        }
    }
}
