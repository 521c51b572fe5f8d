/*
 * Shows a fixed-size dialog that loads the staff list for the current storage, pre-checks the
 * people already chosen, and writes the checked people back into the caller's list when OK is
 * tapped. The constructor runs its steps in a fixed order: inflate and bind the views, size the
 * window, wire the OK button, then start the request. Each later step uses views that initView
 * binds. The loaded beans back a new StaffListDialogAdapter, and OK reads their check flags back.
 * A failed request shows a toast and closes the dialog.
 */
package com.veldalor.wms.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.veldalor.wms.activity.R;
import com.veldalor.wms.adapter.StaffListDialogAdapter;
import com.veldalor.wms.bean.StaffBean;
import com.veldalor.wms.bean.StorageInfo;
import com.veldalor.wms.network.MyRetrofit;
import com.veldalor.wms.network.ParamsBuilder;
import com.veldalor.wms.utils.DensityUtils;
import com.veldalor.wms.utils.SPUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 描述：盘点单，选择盘点人员
 */
public class StocktakeStaffListDialog extends Dialog {
    Context context;
    View rootView;
    TextView titleTv;
    RecyclerView recyclerView;
    RelativeLayout loadLayout;
    TextView okTv;

    //盘点人员集合
    List<StaffBean> datas;
    //已经选择的集合
    List<StaffBean> selectedDatas;

    OnOkListener listener;

    /**
     * Kept so that the dismiss listener can stop the request.
     */
    Disposable staffListDisposable;

    public StocktakeStaffListDialog(@NonNull Context context, List<StaffBean> selectedDatas) {
        super(context, R.style.set_dialog);
        this.context = context;
        this.selectedDatas = selectedDatas;
        datas = new ArrayList<>();
        initView();
        setWindow();
        setListener();
        getStaffList();
    }

    private void initView() {
        rootView = View.inflate(context, R.layout.dialog_stocktake_staff_list, null);
        titleTv = rootView.findViewById(R.id.tv_title);
        recyclerView = rootView.findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        loadLayout = rootView.findViewById(R.id.rl_loading);
        okTv = rootView.findViewById(R.id.tv_ok);
        setContentView(rootView);
        setCanceledOnTouchOutside(true);
        // Closing the dialog stops the staff request if it is still running.
        setOnDismissListener(dialog -> staffListDisposable.dispose());
    }

    private void setWindow() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // 250 by 360 dp, converted to pixels and centered on screen.
        lp.width = DensityUtils.dip2px(context, 250);
        lp.height = DensityUtils.dip2px(context, 360);
        dialogWindow.setAttributes(lp);
    }

    private void setListener() {
        okTv.setOnClickListener(v -> {
            // Clearing first makes unchecked people drop out; for example, if the caller had A and
            // B and only B is left checked, the list ends as [B].
            selectedDatas.clear();
            for (StaffBean data : datas) {
                if (data.isCheck()) {
                    selectedDatas.add(data);
                }
            }
            if (listener != null) {
                listener.onOkListener();
            }
            dismiss();
        });
    }

    private void getStaffList(){
        // The JSON filter from buildParams is sent under the key "modeol".
        Map<String,String> params = new ParamsBuilder()
                .add("modeol",buildParams())
                .build();
        MyRetrofit.getWMSApiService().getStaffList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(listBaseBean -> {
                    boolean pass = false;
                    if(listBaseBean.getMsg().equals("OK")){
                        pass = true;
                    }else {
                        Toast.makeText(context,listBaseBean.getMsg(),Toast.LENGTH_SHORT).show();
                    }
                    return pass;
                })
                .map(listBaseBean -> {
                    return listBaseBean.getResult();
                })
                .doFinally(()->{
                    loadLayout.setVisibility(View.GONE);
                })
                .subscribe(new Observer<List<StaffBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        staffListDisposable = d;
                        loadLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(List<StaffBean> staffBeans) {
                        // Check flags are set on the fresh beans before they are copied into
                        // datas, so the adapter shows prior picks already ticked.
                        setSelected(staffBeans);
                        datas.clear();
                        datas.addAll(staffBeans);
                        StaffListDialogAdapter adapter = new StaffListDialogAdapter(context,datas);
                        recyclerView.setAdapter(adapter);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(context,"获取数据失败",Toast.LENGTH_SHORT).show();
                        dismiss();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private String buildParams(){
        // Builds the filter from four values saved in preferences, each defaulting to an empty
        // string, and serializes it to JSON with Gson.
        StorageInfo info = new StorageInfo();
        info.setGENERAL_AGENT(SPUtils.getString(context,"GENERAL_AGENT",""));
        info.setGROUP_ID(SPUtils.getString(context,"GroupId",""));
        info.setSTORAGE_ID(SPUtils.getString(context,"StorageID",""));
        info.setSUPPLIER_ID(SPUtils.getString(context,"Supplier_id",""));
        Gson gson = new Gson();
        return gson.toJson(info);
    }

    private void setSelected(List<StaffBean> staffBeans){
        // Matches on USER_ID, and for each selected person only the first fetched bean with that
        // id is checked. With selected [A] and fetched [A, B], only A is ticked. A selected person
        // absent from the fetched list is not in datas, so OK drops them.
        for (StaffBean selectedBean : selectedDatas) {
            for (StaffBean bean : staffBeans) {
                if(selectedBean.getUSER_ID().equals(bean.getUSER_ID())){
                    bean.setCheck(true);
                    break;
                }
            }
        }
    }

    public void setOnOkListener(OnOkListener listener) {
        this.listener = listener;
    }

    public interface OnOkListener {
        void onOkListener();
    }
}
