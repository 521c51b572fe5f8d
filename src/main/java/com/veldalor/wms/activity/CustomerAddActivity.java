/*
 * Collects a new customer's details from a form, checks them, and sends them to the server's
 * customer edit endpoint as a Gson JSON model with Type "1". A single CustomerBean field holds the
 * state. The region dialog and the type picker write into it as soon as the user chooses, and
 * submit copies the text fields in only when the button is pressed. Validation runs on the filled
 * bean, and the request then runs off the main thread. On an "ok" reply the bean is posted as a
 * CustomerEditMessage on EventBus and the screen closes.
 */
package com.veldalor.wms.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.mrwujay.cascade.CityChoseDialog;
import com.veldalor.wms.bean.CustomerBean;
import com.veldalor.wms.event.CustomerEditMessage;
import com.veldalor.wms.network.MyRetrofit;
import com.veldalor.wms.network.ParamsBuilder;
import com.veldalor.wms.utils.SPUtils;
import com.veldalor.wms.utils.TextUtils;
import com.veldalor.wms.view.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class CustomerAddActivity extends BaseActivity {
    ImageView back;
    EditText cityEt, addEt, customerNameEt, shopNameEt, prePriceEt, phoneEt, typeEt;
    TextView submitTv;
    CityChoseDialog cityChoseDialog;
    LoadingDialog loadingDialog;

    /**
     * Bean built up for the new customer; region and type are set as they are picked, the other
     * fields only inside submit.
     */
    CustomerBean data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_add);
        setStatusBarHeight();
        // init must run before setListener, which registers a callback on cityChoseDialog, and
        // initView must also come first because the listeners attach to the views it looks up.
        init();
        initView();
        setListener();
    }

    private void init() {
        cityChoseDialog = new CityChoseDialog.Builder(context).build();
        loadingDialog = new LoadingDialog.Builder(context).build();
        data = new CustomerBean();
    }

    private void initView() {
        back = findViewById(R.id.iv_back);
        customerNameEt = findViewById(R.id.et_customer_name);
        shopNameEt = findViewById(R.id.et_shop_name);
        prePriceEt = findViewById(R.id.et_pre_price);
        phoneEt = findViewById(R.id.et_phone);
        cityEt = findViewById(R.id.et_city);
        addEt = findViewById(R.id.et_add);
        submitTv = findViewById(R.id.tv_submit);
        typeEt = findViewById(R.id.et_customer_type);
    }

    private void setListener() {
        back.setOnClickListener(v -> {
            finish();
        });
        cityEt.setOnClickListener(v -> {
            cityChoseDialog.show();
        });
        typeEt.setOnClickListener(v -> {
            Intent intent = new Intent(context, CustomerTypeSelectActivity.class);
            // Request code 1000 is the one onActivityResult checks before it accepts the picked
            // type.
            startActivityForResult(intent, 1000);
        });
        // The chosen province, city and area go straight into the bean, and the field shows them
        // joined by single spaces.
        cityChoseDialog.setOnOkListener((province, city, area) -> {
            data.setProvince_name(province);
            data.setCity_name(city);
            data.setTown_name(area);
            cityEt.setText(province + " " + city + " " + area);
        });
        submitTv.setOnClickListener(v -> {
            submit();
        });
        prePriceEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs after every change to the price text; each setText below changes the text
                // again, so the watcher re-enters with its own corrected output.
                String num = s.toString();
                // 小数点之后只能输入两位小数
                if (num.contains(".")) {
                    // A leading dot is dropped, so ".5" becomes "5", and the method returns
                    // because the re-entered call checks the new text.
                    if (num.startsWith(".")) {
                        num = num.substring(1, num.length());
                        prePriceEt.setText(num);
                        return;
                    }
                    // Counts the digits after the dot: for "12.345", 6 - 1 - 2 = 3 is above 2, so
                    // the text is cut at index 2 + 3, giving "12.34", and the cursor moves to its
                    // end.
                    if (num.length() - 1 - num.indexOf(".") > 2) {
                        Toast.makeText(context, "最多输入两位小数", Toast.LENGTH_SHORT).show();
                        CharSequence temp = num.subSequence(0, num.indexOf(".") + 2 + 1);
                        prePriceEt.setText(temp);
                        prePriceEt.setSelection(temp.length());
                    }
                }
                // 限制金额
                if (!TextUtils.isEmpty(num) && Double.parseDouble(num) > 999999.99) {
                    // The character just typed at start is removed when the value exceeds
                    // 999999.99. Typing "9" after "999999" gives "9999999", which reverts to
                    // "999999" with the cursor back at the insertion point.
                    prePriceEt.setText(num.substring(0, start) + num.substring(start + 1, num.length()));
                    prePriceEt.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Fills the bean from the form and preferences, then validates it and sends it. The prepaid
     * amount is checked here, not in checkData, so Float.parseFloat never receives an empty
     * string.
     */
    private void submit() {
        // The id is "KH" followed by the current time in epoch milliseconds.
        String id = "KH" + System.currentTimeMillis();
        data.setCustomer_id(id);
        data.setCustomer_name(customerNameEt.getText().toString().trim());
        data.setSHOPNAME(shopNameEt.getText().toString().trim());
        if (android.text.TextUtils.isEmpty(prePriceEt.getText().toString().trim())) {
            Toast.makeText(context, "请输入预付款金额", Toast.LENGTH_SHORT).show();
            return;
        }
        data.setSUM_PREPAID_PRICE(Float.parseFloat(prePriceEt.getText().toString().trim()));
        data.setPhone(phoneEt.getText().toString().trim());
        data.setAddress(addEt.getText().toString().trim());
        data.setStatus("0");
        // Supplier, agent, group and storage ids are read through SPUtils with null passed as the
        // default.
        data.setSUPPLIER_ID(SPUtils.getString(context, "Supplier_id", null));
        data.setGENERAL_AGENT(SPUtils.getString(context, "GENERAL_AGENT", null));
        data.setGROUP_ID(SPUtils.getString(context, "GroupId", null));
        data.setStorage_id(SPUtils.getString(context, "StorageID", null));

        // Nothing is sent and no dialog is shown unless every check passes.
        if (checkData()) {

            loadingDialog.show();

            Map<String, String> params = new ParamsBuilder()
                    .add("Type", "1")
                    .add("Cus_model", builoParams())
                    .build();

            // The call runs on an io thread and its result is handled on the main thread, where
            // toasts and finish may run; the subscription is added to compositeDisposable.
            compositeDisposable.add(MyRetrofit.getWMSApiService().editCustomerInfo(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(baseBean -> {
                        boolean result = false;
                        if (baseBean.getMsg().equals("ok")) {
                            result = true;
                        } else {
                            Toast.makeText(context, baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        return result;
                    })
                    .doFinally(() -> {
                        loadingDialog.dismiss();
                    })
                    .subscribe(baseBean -> {
                        Toast.makeText(context, "新增客户成功!", Toast.LENGTH_SHORT).show();
                        // Subscribers receive the same bean instance that was serialized into the
                        // request.
                        EventBus.getDefault().post(new CustomerEditMessage(data));
                        finish();
                    }, throwable -> {
                        Toast.makeText(context, "获取数据失败!", Toast.LENGTH_SHORT).show();
                    }));
        }
    }

    /**
     * Checks fields in a fixed order, toasts only the first failure and returns true when all
     * pass. Unlike the edit screen, it does not require a customer type.
     */
    private boolean checkData() {
        boolean result = false;
        if (android.text.TextUtils.isEmpty(data.getCustomer_name())) {
            Toast.makeText(context, "请输入客户名称", Toast.LENGTH_SHORT).show();
        } else if (android.text.TextUtils.isEmpty(data.getSHOPNAME())) {
            Toast.makeText(context, "请输入店铺名称", Toast.LENGTH_SHORT).show();
        } else if (android.text.TextUtils.isEmpty(data.getPhone())) {
            Toast.makeText(context, "请输入手机号码", Toast.LENGTH_SHORT).show();
        } else {
            // 手机号码校验正则
            Pattern pattern = Pattern.compile("1[0-9]{10}");
            // matches() needs the whole string to fit: a 1 followed by exactly ten digits. So
            // "13800000000" passes, while a ten-digit number or one with spaces or a plus sign
            // fails.
            Matcher matcher = pattern.matcher(data.getPhone());
            if (!matcher.matches()) {
                Toast.makeText(context, "输入的电话号码格式不正确", Toast.LENGTH_SHORT).show();
            } else if (android.text.TextUtils.isEmpty(data.getProvince_name())
                    || android.text.TextUtils.isEmpty(data.getCity_name())
                    || android.text.TextUtils.isEmpty(data.getTown_name())) {
                Toast.makeText(context, "请选择用户所在的省市区", Toast.LENGTH_SHORT).show();
            } else if (android.text.TextUtils.isEmpty(data.getAddress())) {
                Toast.makeText(context, "请输入客户所在的地址", Toast.LENGTH_SHORT).show();
            } else {
                result = true;
            }
        }
        return result;
    }

    /**
     * Serializes the whole bean, including the region and type set earlier, into the Cus_model
     * request value.
     */
    private String builoParams() {
        Gson gson = new Gson();
        return gson.toJson(data);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result from the picker started with code 1000 is applied. The parameter
        // named data is the returned Intent, so the bean is reached as this.data.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            this.data.setCus_type_id(data.getStringExtra("TYPE_ID"));
            this.data.setCus_type_name(data.getStringExtra("TYPE_NAME"));
            typeEt.setText(data.getStringExtra("TYPE_NAME"));
        }
    }
}
