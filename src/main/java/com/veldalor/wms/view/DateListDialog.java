/*
 * Dialog that lists the stock production dates of one goods item and reports the picked entry's
 * PRODUCTION_DATE_ID. The constructors only store the context. show(goodsId) inflates the layout,
 * creates a fresh list and adapter, binds the views, starts the request and then shows the dialog.
 * getData queries the date list using ids stored in SPUtils plus the goods id, running on the io
 * scheduler and delivering results on the main thread. The Builder sizes and centers the window.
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
import android.widget.ProgressBar;
import android.widget.Toast;

import com.veldalor.wms.activity.R;
import com.veldalor.wms.adapter.DateListAdapter;
import com.veldalor.wms.bean.DateListInfo;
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
 * 商品库存日期Dialog
 */
public class DateListDialog extends Dialog {
    Context context;
    View contentView;

    DateListAdapter adapter;

    ProgressBar loadingDialog;
    ListView mList;

    /**
     * Backing list shared with the adapter; rebuilt on each show, so earlier results are dropped.
     */
    List<DateListInfo.ResultBean> infos;

    OnClickItemListener onClickItemListener;

    /**
     * The request in flight; disposed before a new one starts.
     */
    Disposable disposable;

    public DateListDialog(Context context) {
        super(context);
        this.context = context;
    }

    public DateListDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected DateListDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    private void init() {
        contentView = View.inflate(context, R.layout.dialog_date_list, null);
        setContentView(contentView);
        setCanceledOnTouchOutside(true);

        infos = new ArrayList<>();
        adapter = new DateListAdapter(context, infos);
    }

    private void initView() {
        mList = (ListView) contentView.findViewById(R.id.lv_list);
        mList.setAdapter(adapter);
        mList.setOnItemClickListener((parent, view, position, id) -> {
            if (onClickItemListener != null) {
                // position indexes infos directly because the adapter was built on that same list.
                onClickItemListener.onClickItem(infos.get(position).getPRODUCTION_DATE_ID());
            }
            dismiss();
        });
        // Spinner shown until data arrives; onNext hides it.
        loadingDialog = (ProgressBar) contentView.findViewById(R.id.pb_loading);
    }

    /**
     * Callers must use this overload: the constructors inflate nothing, so plain show() has no
     * content.
     */
    public void show(String goodsId) {
        // init must come before initView, which reads contentView and adapter, and before getData,
        // whose callbacks use infos and loadingDialog.
        init();
        initView();
        getData(goodsId);
        super.show();
    }

    private void getData(String goodsId) {
        Map<String, String> params = new ParamsBuilder()
                .add("sGroupID", SPUtils.getString(context, "GroupId", ""))
                .add("sGeneralAgent", SPUtils.getString(context, "GENERAL_AGENT", ""))
                .add("sSupplierID", SPUtils.getString(context, "Supplier_id", ""))
                .add("sStorageID", SPUtils.getString(context, "StorageID", ""))
                .add("sGoodsID", goodsId)
                .build();
        // Cancels any earlier request, so its callbacks cannot add stale rows.
        if (disposable != null) {
            disposable.dispose();
        }
        MyRetrofit.getWMSApiService().getDate(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DateListInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(DateListInfo dateListInfo) {
                        if (dateListInfo.getResult().size() < 1) {// 如果获取不到数据，给出提示并关闭对话框
                            dismiss();
                            Toast.makeText(context, "库存中不存在该商品", Toast.LENGTH_SHORT).show();
                        } else {// 显示数据
                            // Rows are appended, relying on init having recreated infos for this
                            // show.
                            infos.addAll(dateListInfo.getResult());
                            adapter.notifyDataSetChanged();
                            loadingDialog.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure closes the dialog and shows a generic toast.
                        dismiss();
                        Toast.makeText(context, "获取数据失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    /**
     * Receives the PRODUCTION_DATE_ID of the chosen row.
     */
    public interface OnClickItemListener {
        void onClickItem(String dateId);
    }

    public static class Builder {
        /**
         * Applies gravity and a 250 by 300 dp size, converted with DensityUtils.dip2px, before the
         * dialog is shown.
         */
        public DateListDialog build(Context context) {
            DateListDialog dialog = new DateListDialog(context, R.style.dialog);
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = DensityUtils.dip2px(context, 250);
            lp.height = DensityUtils.dip2px(context, 300);
            dialogWindow.setAttributes(lp);
            return dialog;
        }
    }

}
