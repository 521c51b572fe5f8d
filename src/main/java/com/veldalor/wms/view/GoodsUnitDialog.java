/*
 * Loads a list of goods units from the WMS API as soon as the dialog is built and lets the user
 * pick one, returning its name and value through OnSelectUnitListener. Each constructor calls
 * init, which inflates the list layout, sizes and centres the window, and starts getData. The
 * request's Disposable is kept in a field so that dismissing the dialog disposes of it. A progress
 * bar is visible while loading and is hidden after a success, a non-OK message or an error.
 */
package com.veldalor.wms.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.veldalor.wms.activity.R;
import com.veldalor.wms.adapter.GoodsUnitListAdapter;
import com.veldalor.wms.bean.GoodsUnitBean;
import com.veldalor.wms.network.MyRetrofit;
import com.veldalor.wms.network.ParamsBuilder;
import com.veldalor.wms.utils.DensityUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class GoodsUnitDialog extends Dialog {
    View rootView;
    Context context;

    TextView mTitle;
    ListView mList;
    ProgressBar mLoading;
    OnSelectUnitListener listener;
    /**
     * Assigned by getData during construction and read by the dismiss listener set in init.
     */
    Disposable disposable;

    public GoodsUnitDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        init();
    }

    public GoodsUnitDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;

        init();
    }

    private void init() {
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_date_list, null);
        mTitle = (TextView) rootView.findViewById(R.id.tv_title);
        // The title text is set in code, not taken from the layout.
        mTitle.setText("商品单位");
        mList = (ListView) rootView.findViewById(R.id.lv_list);
        mLoading = (ProgressBar) rootView.findViewById(R.id.pb_loading);


        setCanceledOnTouchOutside(true);
        // Closing the dialog stops a request still running.
        setOnDismissListener(dialog -> disposable.dispose());

        setContentView(rootView);

        // The window attributes are changed after setContentView. The 250 and 300 passed to
        // DensityUtils.dip2px give the window's width and height.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.gravity = Gravity.CENTER;                     //设置对话框位置

        lp.width = DensityUtils.dip2px(context, 250);     //设置宽度
        lp.height = DensityUtils.dip2px(context, 300);    //设置高度
        dialogWindow.setAttributes(lp);


        // The request starts in the constructor, so building the dialog reaches the network even
        // if show is never called.
        getData();

    }


    private void getData() {
        // The network call runs on the io scheduler and its results arrive on the main thread,
        // which the toasts and view updates below need.
        Map<String, String> params = new ParamsBuilder()
                .add("goodsid", "单位")
                .build();
        mLoading.setVisibility(View.VISIBLE);
        disposable = MyRetrofit.getWMSApiService()
                .getGoodsUnit(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<GoodsUnitBean>() {
                    @Override
                    public boolean test(GoodsUnitBean goodsUnitBean) throws Exception {
                        boolean result = false;
                        // Only a response whose msg equals "OK" reaches subscribe. Any other
                        // message is shown as a toast and the spinner is hidden here, because a
                        // filtered-out item never reaches the success consumer.
                        if (goodsUnitBean.getMsg().equals("OK")) {
                            result = true;
                        } else {
                            Toast.makeText(context, goodsUnitBean.getMsg(), Toast.LENGTH_SHORT).show();
                            mLoading.setVisibility(View.GONE);
                        }

                        return result;
                    }
                })
                .subscribe(new Consumer<GoodsUnitBean>() {
                    @Override
                    public void accept(GoodsUnitBean goodsUnitBean) throws Exception {
                        // The adapter gets the whole bean, while taps index
                        // goodsUnitBean.getResult() by row position. The row order must therefore
                        // match the order of the result list.
                        GoodsUnitListAdapter adapter = new GoodsUnitListAdapter(context, goodsUnitBean);
                        mList.setAdapter(adapter);
                        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                if (listener != null) {
                                    listener.onSelectUnit(
                                            goodsUnitBean.getResult().get(position).getmVCDICTIONARYNAME(),
                                            goodsUnitBean.getResult().get(position).getmVCCHARVALUE());
                                }

                                // Any row tap closes the dialog, which also runs the dismiss
                                // listener's dispose call.
                                dismiss();
                            }
                        });
                        mLoading.setVisibility(View.GONE);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On a network or parsing failure the list stays empty, and only the toast
                        // and the hidden spinner show the outcome.
                        Toast.makeText(context, "获取数据失败", Toast.LENGTH_SHORT).show();
                        mLoading.setVisibility(View.GONE);
                    }
                });


    }

    protected GoodsUnitDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
        init();
    }

    public void setOnSelectUnitListener(OnSelectUnitListener listener) {
        this.listener = listener;
    }


    /**
     * title receives the tapped entry's dictionary name and unitNum its char value.
     */
    public interface OnSelectUnitListener {
        void onSelectUnit(String title, String unitNum);
    }
}
