/*
 * Picks goods for a stocktake. Searches by name and provider through the Retrofit API and shows
 * the results in a RecyclerView sized to 80% by 70% of the window. Add and remove events from the
 * adapter change the caller's selected list in place. Results already in that list are replaced by
 * the caller's own instances, so their selected state shows in the rows. Dismissing clears the
 * CompositeDisposable, which disposes any request still running.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldalor.wms.activity.R;
import com.veldalor.wms.adapter.StocktakeSelectGoodsListAdapter;
import com.veldalor.wms.bean.GoodsInfo;
import com.veldalor.wms.network.BaseObserver;
import com.veldalor.wms.network.MyRetrofit;
import com.veldalor.wms.network.ParamsBuilder;
import com.veldalor.wms.network.TransformerFactory;
import com.veldalor.wms.utils.SPUtils;
import com.veldalor.wms.utils.ScreenUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SelectStocktakeGoodsDialog extends Dialog {
    Context context;
    View rootView;

    EditText goodsNameEt, providerEt;
    ImageView providerIv;
    TextView searchTv, okTv;
    RecyclerView recyclerView;

    CompositeDisposable disposable;
    /**
     * Owned by the caller and changed directly, so nothing has to be returned on close.
     */
    List<GoodsInfo> selectedGoodsDatas;
    List<GoodsInfo> datas;
    StocktakeSelectGoodsListAdapter adapter;

    public SelectStocktakeGoodsDialog(@NonNull Context context, List<GoodsInfo> selectedGoodsDatas) {
        super(context, R.style.set_dialog);
        this.context = context;
        this.selectedGoodsDatas = selectedGoodsDatas;
        // init must run first, because initView attaches the adapter it creates. initWindow runs
        // after setContentView inside initView.
        init();
        initView();
        initWindow();
        setListener();
    }

    private void init() {
        disposable = new CompositeDisposable();
        datas = new ArrayList<>();
        adapter = new StocktakeSelectGoodsListAdapter(context, datas);
    }

    private void initView() {
        rootView = View.inflate(context, R.layout.dialog_select_goods_stocktake, null);
        goodsNameEt = (EditText) rootView.findViewById(R.id.et_goods_name);
        providerEt = (EditText) rootView.findViewById(R.id.et_provider);
        providerIv = (ImageView) rootView.findViewById(R.id.iv_provider);
        searchTv = (TextView) rootView.findViewById(R.id.tv_search);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        okTv = (TextView) rootView.findViewById(R.id.tv_ok);
        setContentView(rootView);
        setCanceledOnTouchOutside(true);
    }

    private void initWindow() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // Sizes come from the window size. For example, a 1080 by 1920 window gives a dialog 864
        // wide and 1344 high.
        lp.width = (int) (ScreenUtils.getWindowWidth(context) * 0.8f);
        lp.height = (int) (ScreenUtils.getWindowHeight(context) * 0.7f);
        dialogWindow.setAttributes(lp);
    }

    private void setListener() {
        // Clearing the CompositeDisposable on dismiss disposes pending searches, so onNext cannot
        // touch views of a closed dialog. Unlike dispose(), clear() leaves it usable if the dialog
        // is shown again.
        setOnDismissListener(dialog -> disposable.clear());

        searchTv.setOnClickListener(v -> getData());

        adapter.setOnSelectGoodsListener(new StocktakeSelectGoodsListAdapter.OnSelectGoodsListener() {
            @Override
            public void onRemoveGoods(int position) {
                // position indexes datas. Because checkIsChecked swaps in the caller's instances,
                // the object removed here is the one that was selected.
                selectedGoodsDatas.remove(datas.get(position));
            }

            @Override
            public void onAddGoods(int position) {
                selectedGoodsDatas.add(datas.get(position));
            }
        });

        providerIv.setOnClickListener(v -> {
            ProviderDialog providerDialog = new ProviderDialog.Builder(context).build();
            providerDialog.setOnItemClickListener((providerId, providerName) -> providerEt.setText(providerName));
            providerDialog.show();
        });

        okTv.setOnClickListener(v -> dismiss());
    }

    private void getData() {
        String goodsName = goodsNameEt.getText().toString().trim();
        String providerName = providerEt.getText().toString().trim();
        // kH_id is sent empty and strGoodsID and strPyName are blank, so only storage, goods name
        // and provider filter the search.
        Map<String, String> params = new ParamsBuilder().add("strStorageId", SPUtils.getString(context, "Supplier_id", "")).add("strGoodsID", "").add("strGoodsName", goodsName).add("strPyName", "").add("strProviderName", providerName).add("kH_id", "").build();
        // BaseObserver is given the disposable, through which dismissing cancels the call. Only
        // onNext is overridden here.
        MyRetrofit.getWMSApiService().searchGoods(params).compose(TransformerFactory.create()).subscribe(new BaseObserver<List<GoodsInfo>>(context, disposable) {
            @Override
            public void onNext(List<GoodsInfo> value) {
                datas.clear();
                // The OK button and list stay hidden until the first successful search. An empty
                // result still shows them, with no rows.
                okTv.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                addDatas(value);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void addDatas(List<GoodsInfo> value) {
        for (GoodsInfo bean : value) {
            datas.add(checkIsChecked(bean));
        }
    }

    /**
     * Linear scan by GOODS_ID. It returns the already selected instance if one matches, otherwise
     * the fresh object from the response.
     */
    private GoodsInfo checkIsChecked(GoodsInfo goodsInfo) {
        for (GoodsInfo info : selectedGoodsDatas) {
            if (info.getGOODS_ID().equals(goodsInfo.getGOODS_ID()))
                return info;
        }
        return goodsInfo;
    }
}
