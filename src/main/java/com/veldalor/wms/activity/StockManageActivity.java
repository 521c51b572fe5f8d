/*
 * Menu screen with two image buttons, one opening StocktakeActivity and one opening
 * KCTZOrderListActivtiy, plus a back button that closes the screen.
 */
package com.veldalor.wms.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 库存管理
 */
public class StockManageActivity extends BaseActivity {

    @BindView(R.id.iv_kctz)
    ImageView ivKctz;         //库存调整
    @BindView(R.id.iv_stocktake)
    ImageView ivStocktake;    //库存盘点
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_manager);
        // ButterKnife.bind fills the @BindView fields, so it must come after setContentView and
        // before setListener, which uses them.
        ButterKnife.bind(this);
        setStatusBarHeight();
        setListener();
    }

    private void setListener() {
        ivBack.setOnClickListener(v -> {
            finish();
        });
        ivStocktake.setOnClickListener(v -> {
            Intent intent = new Intent(context, StocktakeActivity.class);
            startActivity(intent);
        });
        ivKctz.setOnClickListener(v-> {
            Intent intent = new Intent(context, KCTZOrderListActivtiy.class);
            startActivity(intent);
        });
    }


}
