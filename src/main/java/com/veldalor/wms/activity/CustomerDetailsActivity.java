/*
 * Shows one customer's details, taken from the CUSTOMER_INFO parcelable extra, in read-only text
 * views. The edit button hands the current bean to the edit screen. This screen registers on
 * EventBus in init and unregisters in onDestroy, so a CustomerEditMessage posted while it is alive
 * replaces the bean and redraws every view.
 */
package com.veldalor.wms.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldalor.wms.bean.CustomerBean;
import com.veldalor.wms.event.CustomerEditMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CustomerDetailsActivity extends BaseActivity {

    ImageView back;
    TextView editTv;
    TextView customerNameTv, customerIdTv, shopNameTv, prePriceTv, phoneTv, cityTv, addTv, typeTv;
    CustomerBean data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_details);
        setStatusBarHeight();
        init();
        initView();
        setListener();
        setData();
    }

    private void init() {
        // setData reads this bean straight away, so the screen relies on the extra being present.
        data = getIntent().getParcelableExtra("CUSTOMER_INFO");
        // Paired with the unregister in onDestroy so this screen receives events only while it
        // exists.
        EventBus.getDefault().register(this);
    }

    private void initView() {
        back = findViewById(R.id.iv_back);
        customerNameTv = findViewById(R.id.tv_customer_name);
        customerIdTv = findViewById(R.id.tv_customer_id);
        shopNameTv = findViewById(R.id.tv_shop_name);
        prePriceTv = findViewById(R.id.tv_pre_price);
        phoneTv = findViewById(R.id.tv_phone);
        cityTv = findViewById(R.id.tv_city);
        addTv = findViewById(R.id.tv_add);
        editTv = findViewById(R.id.tv_edit);
        typeTv = findViewById(R.id.tv_customer_type);
    }

    private void setListener() {
        back.setOnClickListener(v -> {
            finish();
        });
        editTv.setOnClickListener(v -> {
            Intent intent = new Intent(context, CustomerEditActivity.class);
            // Passes the bean currently shown, which after an edit is the one received in
            // onMessageEvent.
            intent.putExtra("CUSTOMER_INFO", data);
            startActivity(intent);
        });
    }

    private void setData() {
        customerNameTv.setText(data.getCustomer_name());
        customerIdTv.setText(data.getCustomer_id());
        shopNameTv.setText(data.getSHOPNAME());
        // String concatenation turns the float into text, so 12.5f shows as "12.5" and 100f as
        // "100.0".
        prePriceTv.setText(data.getSUM_PREPAID_PRICE() + "");
        phoneTv.setText(data.getPhone());
        // A null part appears as the word null between the spaces.
        cityTv.setText(data.getProvince_name() + " " + data.getCity_name() + " " + data.getTown_name());
        addTv.setText(data.getAddress());
        typeTv.setText(data.getCus_type_name());
    }

    /**
     * Uses EventBus's default posting mode. The edit screen posts from its main-thread subscribe
     * callback, so these view updates run on the main thread.
     */
    @Subscribe
    public void onMessageEvent(CustomerEditMessage event) {
        this.data = event.getInfo();
        setData();
    }

    @Override
    protected void  onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
