/*
 * Presents a DialogFragment that loads the stocktake orders for the current storage from the WMS
 * API and lists them. Picking an order forwards it to a listener and closes the dialog. onCreate
 * makes the CompositeDisposable, and onCreateView binds the views with ButterKnife, styles the
 * window and starts the request. onStart then sizes the window to 250 dp wide. The request
 * callbacks switch between the progress bar, the error text and the list, and onDestroyView clears
 * a pending request so its callbacks stop reaching the views.
 */
package com.veldalor.wms.view;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.veldalor.wms.activity.R;
import com.veldalor.wms.adapter.SelectStocktakeAdapter;
import com.veldalor.wms.bean.StocktakeListBean;
import com.veldalor.wms.network.MyRetrofit;
import com.veldalor.wms.network.ParamsBuilder;
import com.veldalor.wms.network.ResponseException;
import com.veldalor.wms.network.TransformerFactory;
import com.veldalor.wms.utils.DensityUtils;
import com.veldalor.wms.utils.SPUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class StocktakeListDialog extends DialogFragment {
    View rootView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_error)
    TextView errorTv;
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Captured in initView, which runs inside onCreateView; onStart reads it, relying on the
     * fragment lifecycle calling onCreateView before onStart.
     */
    Window window;
    Unbinder bind;

    /**
     * Holds the request subscription; it is created in onCreate so that it already exists when
     * getData subscribes from onCreateView.
     */
    CompositeDisposable disposable;

    /**
     * Uses the adapter's listener type, is set through setOnItemClickListener and may be null.
     */
    SelectStocktakeAdapter.OnItemClickListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        disposable = new CompositeDisposable();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_list, container, false);
        bind = ButterKnife.bind(this, rootView);
        initView();
        getData();
        return rootView;
    }

    private void initView() {
        tvTitle.setText("盘点单");
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        window = getDialog().getWindow();
        // Alpha 00 makes the dialog's own window background fully transparent, so only the
        // inflated layout is drawn.
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00ffffff")));
    }

    private void getData(){
        // The storage id saved under "StorageID" is sent as Com_id, falling back to an empty
        // string when nothing is stored.
        Map<String,String> params = new ParamsBuilder()
                .add("Com_id", SPUtils.getString(getActivity(),"StorageID",""))
                .build();
        MyRetrofit.getWMSApiService().getStocktakeList(params)
                .compose(TransformerFactory.create())
                .subscribe(new Observer<List<StocktakeListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription here lets onDestroyView cancel the request
                        // if the view goes away first.
                        disposable.add(d);
                        pbLoading.setVisibility(View.VISIBLE);
                        errorTv.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(List<StocktakeListBean> stocktakeListBeans) {
                        // Each emission builds a new adapter, so the whole list is replaced rather
                        // than appended to.
                        SelectStocktakeAdapter adapter = new SelectStocktakeAdapter(getActivity(),stocktakeListBeans);
                        adapter.setOnItemClickListener(data -> {
                            if(listener != null){
                                listener.onItemClick(data);
                            }
                            // Dismiss runs after the listener call, whether or not a listener is
                            // set, so one pick always closes the dialog.
                            dismiss();
                        });
                        rvList.setAdapter(adapter);
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorTv.setVisibility(View.VISIBLE);
                        pbLoading.setVisibility(View.GONE);
                        // A ResponseException carries its own message for display; any other
                        // throwable gets the fixed failure text.
                        if(e instanceof ResponseException){
                            errorTv.setText(((ResponseException) e).getMsg());
                        }else {
                            errorTv.setText("加载数据失败");
                        }
                    }

                    @Override
                    public void onComplete() {
                        pbLoading.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // DensityUtils turns 250 dp into pixels for this screen; only the width changes, and the
        // height keeps the window's existing value.
        layoutParams.width = DensityUtils.dip2px(getActivity(),250);
        window.setAttributes(layoutParams);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear disposes the running subscription but keeps the container usable, so a recreated
        // view can call getData and subscribe again.
        disposable.clear();
    }

    public void setOnItemClickListener(SelectStocktakeAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener{
        void onItemClick(StocktakeListBean data);
    }
}
