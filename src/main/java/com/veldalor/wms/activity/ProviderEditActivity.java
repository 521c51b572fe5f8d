/*
 * Edits an existing supplier shown through data binding. The record comes from the Data extra and
 * is bound to the layout. saveData validates the four editable values held in data and sends them,
 * with PROVIDER_ID and the stored ids, as JSON using Type "1". On success it posts a
 * ProviderEditMessage carrying those values, so ProviderDetailsActivity can update its display.
 * The screen stays open after a save.
 */
package com.veldalor.wms.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.veldalor.wms.activity.databinding.ActivityProviderEditBinding;
import com.veldalor.wms.bean.ProviderListInfo;
import com.veldalor.wms.event.ProviderEditMessage;
import com.veldalor.wms.network.MyRetrofit;
import com.veldalor.wms.network.ParamsBuilder;
import com.veldalor.wms.utils.SPUtils;
import com.veldalor.wms.view.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ProviderEditActivity extends BaseActivity {

    LoadingDialog mDialog;
    ProviderListInfo.Result data;
    ActivityProviderEditBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();
        setStatusBarHeight();
        setListener();
    }

    private void init() {
        data = getIntent().getParcelableExtra("Data");
        // The binding both installs the layout and exposes the views, so it must exist before
        // setListener runs.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_provider_edit);
        binding.setProviderInfo(data);
        mDialog = new LoadingDialog.Builder(context).build();
    }

    private void setListener() {
        binding.ivBack.setOnClickListener(v -> finish());
        binding.tvSave.setOnClickListener(v -> saveData());
    }

    private void saveData() {
        if (checkEmpty()) {
            mDialog.show();
            Map<String, String> params = new ParamsBuilder()
                    .add("Type", "1")
                    .add("Pro_model", buildParams())
                    .build();

            compositeDisposable.add(MyRetrofit.getWMSApiService()
                    .provider(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(commonInfo -> {
                        boolean result = false;
                        if (commonInfo.getMsg().equals("ok") || commonInfo.getMsg().equals("ok:")) {
                            result = true;
                        } else {
                            mDialog.dismiss();
                            Toast.makeText(context, commonInfo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        return result;
                    })
                    .subscribe(commonInfo -> {
                        // The event carries the values data held when the save succeeded, and the
                        // details screen copies them into its own record.
                        ProviderEditMessage message = new ProviderEditMessage("商品信息修改了!");
                        message.setName(data.getPROVIDER_NAME());
                        message.setPhone(data.getMOBILE());
                        message.setContacts(data.getLINKMAN());
                        message.setAdd(data.getAREA_ID());

                        mDialog.dismiss();
                        Toast.makeText(context, "修改供货商信息成功!", Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post(message);
                    }, throwable -> {
                        Toast.makeText(context, "修改供货商信息失败!!", Toast.LENGTH_SHORT).show();
                        mDialog.dismiss();
                    }));
        }
    }

    /**
     * Validates the values held in data, not the views, in the order name, contacts, phone,
     * address; the first blank value is toasted and false is returned.
     */
    private boolean checkEmpty() {
        boolean result = false;
        if (TextUtils.isEmpty(data.getPROVIDER_NAME())) {
            Toast.makeText(context, "请输入供货商名称!", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(data.getLINKMAN())) {
            Toast.makeText(context, "请输入联系人姓名!", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(data.getMOBILE())) {
            Toast.makeText(context, "请输入手机号码!", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(data.getAREA_ID())) {
            Toast.makeText(context, "请输入供货商地址!", Toast.LENGTH_SHORT).show();
        } else {
            result = true;
        }

        return result;
    }

    private String buildParams() {
        ProviderListInfo.Result bean = new ProviderListInfo.Result();
        bean.setPROVIDER_NAME(data.getPROVIDER_NAME());
        bean.setAREA_ID(data.getAREA_ID());
        bean.setLINKMAN(data.getLINKMAN());
        bean.setMOBILE(data.getMOBILE());
        // PROVIDER_ID tells the server which supplier to update; the add screen never sets it.
        bean.setPROVIDER_ID(data.getPROVIDER_ID());
        bean.setSTORAGE_ID(SPUtils.getString(context, "StorageID", ""));
        bean.setSUPPLIER_ID(SPUtils.getString(context, "Supplier_id", ""));
        bean.setGroup_id(SPUtils.getString(context, "GroupId", ""));
        bean.setGENERAL_AGENT(SPUtils.getString(context, "GENERAL_AGENT", ""));
        // Only fields marked @Expose in the bean are serialized, the same rule the add screen
        // uses.
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        return gson.toJson(bean);
    }
}
