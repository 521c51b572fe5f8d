/*
 * Lets the user pick an organisation, starting from the logged-in user's own entry and drilling
 * down level by level through the WMS storage-list API. Each show rebuilds the content and resets
 * the list to that single entry. Tapping an entry's text reports its COM_ID and COM_DPC and closes
 * the dialog. Tapping its arrow fetches the entries below it and swaps them into the same list. A
 * LoadingDialog covers each fetch, and the Builder gives the window a style and a centered 270 by
 * 300 dp size.
 */
package com.veldalor.wms.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.Toast;

import com.veldalor.wms.activity.R;
import com.veldalor.wms.adapter.StorageListAdapter;
import com.veldalor.wms.bean.StorageListInfo;
import com.veldalor.wms.network.MyRetrofit;
import com.veldalor.wms.network.ParamsBuilder;
import com.veldalor.wms.utils.DensityUtils;
import com.veldalor.wms.utils.SPUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StorageListDialog extends Dialog {
    Context context;
    ListView mList;
    StorageListAdapter adapter;
    View contentView;
    LoadingDialog loadingDialog;

    /**
     * Shared with the adapter by reference, so it is only cleared and refilled, never reassigned;
     * that is what lets notifyDataSetChanged pick up a drill-down.
     */
    List<StorageListInfo.Result> infos;

    OnClickItemListener onClickItemListener;

    /**
     * The constructors only store the context; the views are built in init, which show calls.
     */
    public StorageListDialog(Context context) {
        super(context);
        this.context = context;
    }

    public StorageListDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected StorageListDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    /**
     * Runs on every show, so reopening discards any drilled-down list and starts again from the
     * current user's entry.
     */
    private void init(){
        contentView = View.inflate(context,R.layout.dialog_storagelist,null);
        setContentView(contentView);
        setCanceledOnTouchOutside(true);
        loadingDialog = new LoadingDialog.Builder(context).build();

        infos = new ArrayList<>();
        infos.add(buildCurrentUserInfo());
        adapter = new StorageListAdapter(context,infos);
        adapter.setListener(new StorageListAdapter.OnItemClickListener() {
            @Override
            public void onTextClick(int position) {
                if(onClickItemListener != null){
                    // Reads the row from infos at click time, so after a drill-down it reports the
                    // child entry at that position.
                    onClickItemListener.onClickItem(infos.get(position).getCOM_ID()
                            ,infos.get(position).getCOM_DPC());
                }
                dismiss();
            }

            @Override
            public void onArrowClick(int position) {
                StorageListInfo.Result result = infos.get(position);
                // The tapped row's group id and company id choose which child entries to load.
                getData(result.getGROUP_ID(),result.getCOM_ID());
            }
        });
        initView();
    }

    private void initView(){
        mList = contentView.findViewById(R.id.lv_list);
        mList.setAdapter(adapter);
    }

    @Override
    public void show() {
        init();
        super.show();

    }

    private StorageListInfo.Result buildCurrentUserInfo(){
        StorageListInfo.Result info = new StorageListInfo.Result();
        String com_dpc = SPUtils.getString(context,"COM_DPC","");
        // COM_DPC is saved as text and parsed here. The number then picks which saved id becomes
        // COM_ID; for any value outside 0 to 3, no case matches and COM_ID stays unset.
        int com_dpc_int = Integer.parseInt(com_dpc);
        switch (com_dpc_int){
            case 0://集团
                info.setCOM_ID(SPUtils.getString(context,"GroupId",""));
                break;
            case 1://商家
                info.setCOM_ID(SPUtils.getString(context,"comid",""));
                break;
            case 2:
                info.setCOM_ID(SPUtils.getString(context,"Supplier_id",""));
                break;
            case 3:
                info.setCOM_ID(SPUtils.getString(context,"GENERAL_AGENT",""));
                break;
        }
        // The group id and display name come from preferences whatever the type.
        info.setGROUP_ID(SPUtils.getString(context,"GroupId",""));
        info.setCOM_DPC(com_dpc);
        info.setCOM_NAME(SPUtils.getString(context,"COM_NAME",""));
        return info;
    }

    private void getData(String gi,String ci){
        Map<String,String> params = new ParamsBuilder()
                .add("group_id",gi)
                .add("Com_id",ci)
                .build();
        MyRetrofit.getWMSApiService().getStorageList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<StorageListInfo>() {
                    @Override
                    public boolean test(@NonNull StorageListInfo storageListInfo) throws Exception {
                        boolean pass = false;
                        // Here success is the exact lowercase "ok". Any other message is shown as
                        // a toast and nothing is emitted, so onComplete still closes the loading
                        // dialog.
                        if(storageListInfo.getMsg().equals("ok")){
                            pass = true;
                        }else {
                            Toast.makeText(context,storageListInfo.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                        return pass;
                    }
                })
                .subscribe(new Observer<StorageListInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        loadingDialog.show();

                    }

                    @Override
                    public void onNext(StorageListInfo storageListInfo) {
                        // An empty result keeps the current list and only shows a toast.
                        if(storageListInfo.getResult().size() < 1){
                            Toast.makeText(context,"未查询到下级机构",Toast.LENGTH_SHORT).show();
                        }else {
                            infos.clear();
                            infos.addAll(storageListInfo.getResult());
                            adapter.notifyDataSetChanged();
                            //判断要另外判断对话框有没有显示，有可能对话框已关闭
                            if(!StorageListDialog.this.isShowing()){
                                // Calls Dialog.show directly to skip this class's show override,
                                // which would run init and reset the list to the current user's
                                // entry.
                                StorageListDialog.super.show();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        Toast.makeText(context,"获取数据失败",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.dismiss();
                    }
                });
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public interface OnClickItemListener{
        void onClickItem(String id,String dpc);
    }

    public static class Builder {
        public StorageListDialog build(Context context){
            StorageListDialog dialog = new StorageListDialog(context,R.style.dialog);
            // Only dialogs made by this builder get the centered, fixed-size window; the sizes are
            // converted from dp to pixels.
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = DensityUtils.dip2px(context,270);
            lp.height = DensityUtils.dip2px(context,300);
            dialogWindow.setAttributes(lp);
            return dialog;
        }
    }
}
