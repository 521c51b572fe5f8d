/*
 * Presents a bottom-anchored DialogFragment that lists the detail rows of a CreateKCTZGoodsBean
 * together with a total. newInstance stores the bean in the arguments. onCreateView binds the
 * views, reads the context and the bean back, and then either fills the list or shows the
 * empty-state text. onStart sizes and positions the window. The fragment passes itself to
 * KCTZGoodsListAdapter, which gives the adapter a reference through which setTotalNum can update
 * the total label.
 */
package com.veldalor.wms.view;

import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veldalor.wms.activity.R;
import com.veldalor.wms.adapter.KCTZGoodsListAdapter;
import com.veldalor.wms.bean.CreateKCTZGoodsBean;
import com.veldalor.wms.utils.DensityUtils;
import com.veldalor.wms.utils.ScreenUtils;

public class KCTZGoodsDialog extends DialogFragment {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.tv_total_num)
    TextView totalNum;

    /**
     * Set in init from getActivity; onStart uses it to size the window.
     */
    Context context;
    /**
     * Filled in init from the arguments bundle, not by newInstance.
     */
    CreateKCTZGoodsBean data;

    /**
     * Use this factory instead of the constructor so that data is in the arguments, which the
     * system keeps when it recreates the dialog, before onCreateView reads it.
     */
    public static KCTZGoodsDialog newInstance(CreateKCTZGoodsBean data) {
        KCTZGoodsDialog dialog = new KCTZGoodsDialog();
        Bundle args = new Bundle();
        args.putSerializable("Data", data);
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.dialog_kctz_goods_list, container, false);
        ButterKnife.bind(this, view);
        // init() must run before initView() and onStart(), because both read context, and
        // initView() reads data.
        init();
        initView();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;//设置对话框的宽度为充满全屏
        // The height is ScreenUtils.getWindowHeight minus DensityUtils.dip2px(context, 100),
        // leaving a gap above the dialog, which the BOTTOM gravity below pins to the screen
        // bottom.
        lp.height = ScreenUtils.getWindowHeight(context) - DensityUtils.dip2px(context, 100);
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
        window.setWindowAnimations(R.style.DialogAnimation);//添加进场和出场动画
        window.setGravity(Gravity.BOTTOM);
        // This second background call replaces the white one set above, so the window ends up
        // transparent and only the layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));//设置透明背景
    }

    private void init() {
        context = getActivity();
        data = (CreateKCTZGoodsBean) getArguments().getSerializable("Data");
    }

    private void initView() {
        // With an empty detail list, the RecyclerView gets no layout manager or adapter and
        // noDataTv is shown instead.
        if (data.getLISTDETAIL().size() > 0) {
            rvList.setLayoutManager(new LinearLayoutManager(context));
            KCTZGoodsListAdapter adapter = new KCTZGoodsListAdapter(context, data, this);
            rvList.setAdapter(adapter);
            noDataTv.setVisibility(View.GONE);
        }else {
            noDataTv.setVisibility(View.VISIBLE);
        }
        // The total is shown in both cases; concatenating with "" turns the number into label
        // text.
        totalNum.setText(data.getTotalUserNum() + "");
    }

    /**
     * The float is printed by string concatenation, so 5f shows as "5.0". It writes to a bound
     * view, so it works only after onCreateView.
     */
    public void setTotalNum(float num){
        totalNum.setText(num + "");
    }
}
