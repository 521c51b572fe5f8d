/*
 * Displays one supplier through data binding and keeps the display current. The edit icon opens
 * ProviderEditActivity with the same record. While this screen is registered on EventBus, each
 * ProviderEditMessage it receives copies the saved values into data and refreshes the bound views.
 */
package com.veldalor.wms.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.veldalor.wms.activity.databinding.ActivityProviderDetailsBinding;
import com.veldalor.wms.bean.ProviderListInfo;
import com.veldalor.wms.event.ProviderEditMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ProviderDetailsActivity extends BaseActivity {

    ProviderListInfo.Result data;
    ActivityProviderDetailsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // init runs first because it installs the layout through DataBindingUtil, and setListener
        // uses the binding's view fields.
        init();
        setStatusBarHeight();
        setListener();
    }

    private void init() {
        data = getIntent().getParcelableExtra("Data");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_provider_details);
        binding.setProviderInfo(data);
        EventBus.getDefault().register(this);
    }

    private void setListener() {
        binding.ivBack.setOnClickListener(v -> finish());
        binding.ivToEdit.setOnClickListener(v -> {
            Intent intent = new Intent(context, ProviderEditActivity.class);
            intent.putExtra("Data", data);
            startActivity(intent);
        });
    }

    @Subscribe
    public void onMessageEvent(ProviderEditMessage event) {
        data.setPROVIDER_NAME(event.getName());
        data.setLINKMAN(event.getContacts());
        data.setMOBILE(event.getPhone());
        data.setAREA_ID(event.getAdd());
        // Prompts the binding to re-read every property of data, so the views show the new values.
        data.notifyChange();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in init, ending event delivery to this screen.
        EventBus.getDefault().unregister(this);
    }
}
