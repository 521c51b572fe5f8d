/*
 * Request parameters combine a JSON filter model, with parent id "00" and the saved storage and
 * supplier ids, with the saved user description. The constructor builds the views, wires the row
 * click, then subscribes once and keeps the returned Disposable. Replies with msg "OK" replace the
 * adapter's backing list; other replies and errors are shown as toasts, and the spinner hides in
 * every case.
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
import com.veldalor.wms.adapter.FirstGoodsTypeListAdapter;
import com.veldalor.wms.bean.GoodsTypeInfo;
import com.veldalor.wms.bean.GoodsTypeParamsInfo;
import com.veldalor.wms.network.MyRetrofit;
import com.veldalor.wms.network.ParamsBuilder;
import com.veldalor.wms.utils.DensityUtils;
import com.veldalor.wms.utils.SPUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Lists first-level goods types loaded at construction. A pick reports id and name, then closes.
 * Closing the dialog stops a request still running.
 */
public class FirstGoodsTypeListDialog extends Dialog{
    TextView titleTv;
    RecyclerView list;
    ProgressBar loading;
    Context context;
    FirstGoodsTypeListAdapter adapter;
    List<GoodsTypeInfo.Result> datas;
    /**
     * Assigned by getData before the constructor returns, so the dismiss listener registered in
     * init never finds it unset.
     */
    Disposable disposable;

    /**
     * init must come first: it creates the adapter that setListener hooks and the views that the
     * request callbacks touch.
     */
    public FirstGoodsTypeListDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        FirstGoodsTypeListDialog.this.context = context;
        init();
        setListener();
        getData();
    }

    private void init(){
        datas = new ArrayList<>();
        // The adapter shares this list, so clear/addAll plus notifyDataSetChanged refresh the rows
        // in place.
        adapter = new FirstGoodsTypeListAdapter(context,datas);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_list,null);
        titleTv = view.findViewById(R.id.tv_title);
        titleTv.setText("选择一级分类");
        list = view.findViewById(R.id.rv_list);
        list.addItemDecoration(new GrayLineDecoration(context));
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        loading = view.findViewById(R.id.pb_loading);

        setContentView(view);

        // Outside taps close the dialog.
        setCanceledOnTouchOutside(true);
        // Every close path reaches this: a pick calls dismiss, and outside-tap or back-key cancels
        // also end in a dismiss; disposing a finished request has no effect.
        setOnDismissListener(dialog -> disposable.dispose());
    }

    private void setListener(){
        // A pick always dismisses; the listener, if set, is told first.
        adapter.setOnItemClickListener((id, name) -> {
            if (listener!=null){
                listener.onItemClick(id,name);
            }
            dismiss();
        });
    }

    private void getData(){
        // "model" carries the JSON filter; USER_DESC is sent beside it from preferences, empty if
        // never saved.
        Map<String,String> params = new ParamsBuilder()
                .add("model",buildParams("00"))
                .add("USER_DESC", SPUtils.getString(context,"USER_DESC",""))
                .build();
        disposable = MyRetrofit.getWMSApiService().getGoodsType(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(goodsTypeInfo -> {
                    boolean result = false;
                    if (goodsTypeInfo.getMsg().equals("OK")) {
                        result = true;
                    } else {
                        Toast.makeText(context,goodsTypeInfo.getMsg(),Toast.LENGTH_SHORT).show();
                    }
                    return result;
                })
                .doFinally(() -> {
                    loading.setVisibility(View.GONE);
                })
                .subscribe(goodsTypeInfo -> {
                    // getResult() is used directly as the row list; an empty result clears the
                    // rows without a message.
                    FirstGoodsTypeListDialog.this.datas.clear();
                    FirstGoodsTypeListDialog.this.datas.addAll(goodsTypeInfo.getResult());
                    adapter.notifyDataSetChanged();
                }, throwable -> {
                    // Network or parsing failures show a generic toast and leave the list as it
                    // was, which is empty on the first load.
                    Toast.makeText(context,"获取数据失败",Toast.LENGTH_SHORT).show();
                });
    }

    private String buildParams(String pid){
        GoodsTypeParamsInfo model = new GoodsTypeParamsInfo();
        model.setPARENT_ID(pid);
        model.setGroup_id("");
        // Unlike the group id, the storage id is read from preferences under "StorageID".
        model.setSTORAGE_ID(SPUtils.getString(context,"StorageID",""));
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

        public FirstGoodsTypeListDialog build(){
            FirstGoodsTypeListDialog dialog = new FirstGoodsTypeListDialog(context,R.style.set_dialog);
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.CENTER;
            // Fixed 280 by 300 values go through DensityUtils.dip2px, and the window is centered.
            lp.width = DensityUtils.dip2px(context,280);
            lp.height = DensityUtils.dip2px(context,300);
            dialogWindow.setAttributes(lp);
            return dialog;
        }
    }
}
