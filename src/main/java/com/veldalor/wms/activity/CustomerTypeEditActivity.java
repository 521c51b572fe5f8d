/*
 * Edits a customer type passed in through the intent extra CUSTOMER_TYPE_INFO. That parcelled bean
 * is the screen's only state. initView fills the form from it, the parent dialog writes a new
 * parent id straight into it, and buildParams writes the edited name into it before turning the
 * whole bean into JSON. save posts that JSON with Type "2" and closes the screen only when the
 * reply's message is "OK".
 */
package com.veldalor.wms.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.veldalor.wms.bean.CommonInfo;
import com.veldalor.wms.bean.CustomerTypeBean;
import com.veldalor.wms.network.BaseObserver;
import com.veldalor.wms.network.MyRetrofit;
import com.veldalor.wms.network.ParamsBuilder;
import com.veldalor.wms.view.FirstCustomerTypeListDialog;
import com.veldalor.wms.view.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class CustomerTypeEditActivity extends BaseActivity {

    ImageView back;
    EditText typeNameEt, firstClassEt;
    TextView saveTv;

    LoadingDialog loadingDialog;

    CustomerTypeBean data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_type_edit);
        setStatusBarHeight();
        init();
        initView();
        setListener();
    }

    private void init() {
        // Read before initView, which dereferences data at once, so the screen needs this extra to
        // be present.
        data = getIntent().getParcelableExtra("CUSTOMER_TYPE_INFO");
        loadingDialog = new LoadingDialog.Builder(context).build();
    }

    private void initView() {
        back = findViewById(R.id.iv_back);
        typeNameEt = findViewById(R.id.et_type_name);
        typeNameEt.setText(data.getCUS_TYPE_NAME());
        firstClassEt = findViewById(R.id.et_first_type_class);
        // Known top-level parent ids and their display names
        if (data.getPARENT_ID().equals("c001")) {
            firstClassEt.setText("线上客户");
        } else if (data.getPARENT_ID().equals("c004")) {
            firstClassEt.setText("线下客户");
        }
        saveTv = findViewById(R.id.tv_save);
    }

    private void setListener() {
        back.setOnClickListener(view -> finish());
        firstClassEt.setOnClickListener(view -> {
            FirstCustomerTypeListDialog dialog = new FirstCustomerTypeListDialog.Builder(context).build();
            dialog.setOnItemClickListener((id, name) -> {
                // Changes the received bean directly; nothing is sent until save is tapped.
                data.setPARENT_ID(id);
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
        // Type "2" updates an existing customer type
        Map<String, String> params = new ParamsBuilder()
                .add("Type", "2")
                .add("Custype_model", buildParams(typeName))
                .build();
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
                        Toast.makeText(context, "修改成功！", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
    }

    /**
     * Plain Gson leaves out null fields, so every other field of the bean is sent as received,
     * except any that are null.
     */
    private String buildParams(String typeName) {
        data.setCUS_TYPE_NAME(typeName);
        Gson gson = new Gson();
        return gson.toJson(data);
    }

    /**
     * The parent comes from data, which already holds the original parent, so this check fails
     * only if the received bean had a null or empty parent id and none was picked since.
     */
    private boolean checkData(String typeName) {
        boolean result = false;
        if (TextUtils.isEmpty(typeName)) {
            Toast.makeText(context, "请输入分类名称", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(data.getPARENT_ID())) {
            Toast.makeText(context, "请选择上级分类", Toast.LENGTH_SHORT).show();
        } else {
            result = true;
        }
        return result;
    }
}
