/*
 * Creates a new supplier from four text fields. saveData trims the inputs, checkEmpty stops at the
 * first blank one, and buildParams turns the inputs plus stored ids into JSON. The provider call
 * is then sent with Type "0". A reply with msg "ok" or "ok:" posts a ProviderEditMessage on the
 * default EventBus and closes the screen; other replies and errors leave the screen open with a
 * toast.
 */
package com.veldalor.wms.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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

public class ProviderAddActivity extends BaseActivity {

    ImageView mBack;
    EditText mProviderName;
    EditText mContacts;
    EditText mPhone;
    EditText mAdd;
    TextView mSave;
    LoadingDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_provider_add);

        setStatusBarHeight();
        init();
        initView();
        setListener();
    }

    private void init() {
        // The loading dialog is built once and reused for every save attempt.
        mDialog = new LoadingDialog.Builder(context).build();
    }

    private void initView() {
        mBack = (ImageView) findViewById(R.id.iv_back);
        mProviderName = (EditText) findViewById(R.id.et_provider_name);
        mContacts = (EditText) findViewById(R.id.et_contacts);
        mPhone = (EditText) findViewById(R.id.et_phone);
        mAdd = (EditText) findViewById(R.id.et_add);
        mSave = (TextView) findViewById(R.id.tv_save);
    }

    private void setListener() {
        mBack.setOnClickListener(v -> finish());
        mSave.setOnClickListener(v -> saveData());
    }

    private void saveData() {
        // Each value is trimmed, so input made only of spaces counts as empty in checkEmpty.
        String name = mProviderName.getText().toString().trim();
        String phone = mPhone.getText().toString().trim();
        String add = mAdd.getText().toString().trim();
        String contacts = mContacts.getText().toString().trim();

        if (checkEmpty(name, contacts, phone, add)) {
            // The dialog opens only after validation passes; the filter, the success handler and
            // the error handler each dismiss it.
            mDialog.show();
            Map<String, String> params = new ParamsBuilder()
                    .add("Type", "0")
                    .add("Pro_model", buildParams(name, contacts, phone, add))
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
                        mDialog.dismiss();
                        Toast.makeText(context, "新增供货商成功!", Toast.LENGTH_SHORT).show();
                        // Posted to every subscriber of ProviderEditMessage on the default bus
                        // before this screen closes.
                        EventBus.getDefault().post(new ProviderEditMessage("新增了供货商"));
                        finish();
                    }, throwable -> {
                        Toast.makeText(context, "新增供货商失败!!", Toast.LENGTH_SHORT).show();
                        mDialog.dismiss();
                    }));
        }
    }

    /**
     * Checks the fields in the order name, contacts, phone, address, and toasts only the first
     * blank one; true means all four are filled.
     */
    private boolean checkEmpty(String name, String contacts, String phone, String add) {
        boolean result = false;
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(context, "请输入供货商名称!", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(contacts)) {
            Toast.makeText(context, "请输入联系人姓名!", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(phone)) {
            Toast.makeText(context, "请输入手机号码!", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(add)) {
            Toast.makeText(context, "请输入供货商地址!", Toast.LENGTH_SHORT).show();
        } else {
            result = true;
        }

        return result;
    }

    private String buildParams(String name, String contacts, String phone, String add) {
        ProviderListInfo.Result bean = new ProviderListInfo.Result();
        bean.setPROVIDER_NAME(name);
        // The address input is stored in the AREA_ID field.
        bean.setAREA_ID(add);
        bean.setLINKMAN(contacts);
        bean.setMOBILE(phone);
        // The remaining ids come from stored preferences, each defaulting to "" when missing.
        bean.setSTORAGE_ID(SPUtils.getString(context, "StorageID", ""));
        bean.setSUPPLIER_ID(SPUtils.getString(context, "Supplier_id", ""));
        bean.setGroup_id(SPUtils.getString(context, "GroupId", ""));
        bean.setGENERAL_AGENT(SPUtils.getString(context, "GENERAL_AGENT", ""));
        // Gson is built to skip fields without @Expose, so only annotated fields of the bean reach
        // the JSON.
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        return gson.toJson(bean);
    }
}
