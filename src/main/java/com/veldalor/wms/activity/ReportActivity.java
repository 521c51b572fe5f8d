/*
 * Presents a report menu: a back icon closes the screen, and four image buttons each open their
 * own screen for managing stock, near-date items, settlement or checking. onCreate runs init,
 * initView and initEvent in that order, because the listeners are attached to views that initView
 * looks up. Each click only starts the target activity with no extras and no result request.
 */
package com.veldalor.wms.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.veldalor.wms.manager.OkHttpManager;

public class ReportActivity extends BaseActivity {

    ImageView mBack;
    ImageView mReportManage;
    ImageView mReportNearDate;
    ImageView mReportSettlement;
    ImageView mReportCheck;
    /**
     * Set to this activity in init so that the anonymous listener classes can build their intents
     * with it.
     */
    Context context;
    OkHttpManager mManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        setStatusBarHeight();
        init();
        initView();
        initEvent();
    }

    private void init() {
        context = this;
        // Takes the shared OkHttpManager instance returned by getInstance.
        mManager = OkHttpManager.getInstance();
    }


    private void initView() {
        mBack = (ImageView) findViewById(R.id.iv_back);
        mReportManage = (ImageView) findViewById(R.id.iv_report_manage);
        mReportNearDate = (ImageView) findViewById(R.id.iv_report_neardate);
        mReportSettlement = (ImageView) findViewById(R.id.iv_report_settlement);
        mReportCheck = (ImageView) findViewById(R.id.iv_report_check);
    }


    /**
     * A separate anonymous listener is created for each icon; each one either finishes this screen
     * or starts exactly one activity.
     */
    private void initEvent() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mReportManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ReportManageActivity.class);
                startActivity(intent);
            }
        });

        mReportNearDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ReportNearDateActivity.class);
                startActivity(intent);
            }
        });

        mReportSettlement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ReportSettlementActivity.class);
                startActivity(intent);
            }
        });

        // Unlike the other three buttons, the check button opens CheckActivity, not a
        // Report-prefixed screen.
        mReportCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CheckActivity.class);
                startActivity(intent);
            }
        });

    }
}
