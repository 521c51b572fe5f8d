/*
 * Creates a customer type from a name the user types and a parent picked in
 * FirstCustomerTypeListDialog. The picked parent id is held in pId until save runs. save checks
 * both inputs, turns them and the account values kept in SPUtils into JSON, and posts it with Type
 * "0". A reply whose message is "OK" shows a success toast and closes the screen; any other reply
 * shows the server's message and leaves the form open.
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
import com.veldalor.wms.bean.CommonInfo;
import com.veldalor.wms.bean.CustomerTypeAddParamsBean;
import com.veldalor.wms.network.BaseObserver;
import com.veldalor.wms.network.MyRetrofit;
import com.veldalor.wms.network.ParamsBuilder;
import com.veldalor.wms.utils.SPUtils;
import com.veldalor.wms.view.FirstCustomerTypeListDialog;
import com.veldalor.wms.view.GoodsTypeClassDialog;
import com.veldalor.wms.view.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class CustomerTypeAddActivity extends BaseActivity {

    ImageView back;
    EditText typeNameEt, firstClassEt;
    TextView saveTv;

    GoodsTypeClassDialog typeClassDialog;
    LoadingDialog loadingDialog;

    /**
     * Stays null until a parent is picked in the dialog, and checkData refuses to save while it is
     * empty.
     */
    String pId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_type_add);
        setStatusBarHeight();
        init();
        initView();
        setListener();
    }

    private void init() {
        typeClassDialog = new GoodsTypeClassDialog.Builder(context).build();
        loadingDialog = new LoadingDialog.Builder(context).build();
    }

    private void initView() {
        back = findViewById(R.id.iv_back);
        typeNameEt = findViewById(R.id.et_type_name);
        firstClassEt = findViewById(R.id.et_first_type_class);
        saveTv = findViewById(R.id.tv_save);
    }

    private void setListener() {
        back.setOnClickListener(view -> finish());
        firstClassEt.setOnClickListener(view -> {
            FirstCustomerTypeListDialog dialog = new FirstCustomerTypeListDialog.Builder(context).build();
            // Each pick overwrites both the stored id and the shown name, so the last choice wins.
            dialog.setOnItemClickListener((id, name) -> {
                pId = id;
                firstClassEt.setText(name);
            });
            dialog.show();
        });
        saveTv.setOnClickListener(view -> save());
    }

    private void save() {
        String typeName = typeNameEt.getText().toString().trim();
        if (!checkData(typeName)) {
            return;
        }
        // Type "0" creates a new customer type
        Map<String, String> params = new ParamsBuilder()
                .add("Type", "0")
                .add("Custype_model", buildParams(typeName))
                .build();
        // observeOn moves the reply to the main thread before filter, so the Toast calls in filter
        // and in onNext run on the UI thread, while the request itself runs on the io scheduler.
        MyRetrofit.getWMSApiService().editCustomerType(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(commonInfo -> {
                    boolean result = false;
                    if (commonInfo.getMsg().equals("OK")) {
                        result = true;
                    } else {
                        Toast.makeText(context, commonInfo.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                    return result;
                })
                .subscribe(new BaseObserver<CommonInfo>(context, compositeDisposable) {
                    @Override
                    public void onNext(CommonInfo value) {
                        Toast.makeText(context, "新增客户分类成功！", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
    }

    private String buildParams(String typeName) {
        CustomerTypeAddParamsBean bean = new CustomerTypeAddParamsBean();
        bean.setCUS_TYPE_NAME(typeName);
        bean.setPARENT_ID(pId);
        bean.setOPERATORID(SPUtils.getString(context, "userid", ""));
        bean.setGENERAL_AGENT(SPUtils.getString(context, "GENERAL_AGENT", ""));
        bean.setGROUP_ID(SPUtils.getString(context, "GroupId", ""));
        bean.setSUPPLIER_ID(SPUtils.getString(context, "Supplier_id", ""));
        bean.setSTORAGE_ID(SPUtils.getString(context, "StorageID", ""));
        bean.setSTATUS("0");
        // serializeNulls writes any bean field still null as an explicit null value instead of
        // dropping the key.
        Gson gson = new GsonBuilder().serializeNulls().create();
        return gson.toJson(bean);
    }

    /**
     * Checks stop at the first failure, so an empty name is reported before a missing parent and
     * at most one toast appears; the name is already trimmed, so a name of only spaces counts as
     * empty.
     */
    private boolean checkData(String typeName) {
        boolean result = false;
        if (TextUtils.isEmpty(typeName)) {
            Toast.makeText(context, "请输入分类名称", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(pId)) {
            Toast.makeText(context, "请选择上级分类", Toast.LENGTH_SHORT).show();
        } else {
            result = true;
        }
        return result;
    }
}
