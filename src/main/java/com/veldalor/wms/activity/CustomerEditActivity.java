/*
 * Edits an existing customer passed in as the CUSTOMER_INFO extra, prefilling the form from it and
 * sending the changed model to the same customer edit endpoint with Type "2". The region picked in
 * the dialog is held in the province, city and town fields, while the type from the picker goes
 * straight into the bean. On submit, the trimmed text fields are checked together with those
 * region fields. builoParams then writes everything into the bean and serializes it. A reply of
 * "ok" posts the updated bean as a CustomerEditMessage and closes the screen.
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

public class CustomerEditActivity extends BaseActivity {

    ImageView back;
    EditText cityEt, addEt, customerNameEt, shopNameEt, prePriceEt, phoneEt, typeEt;
    TextView submitTv;
    CityChoseDialog cityChoseDialog;
    LoadingDialog loadingDialog;

    CustomerBean data;
    /**
     * Region for the customer, seeded from the bean in setData and replaced by the dialog; it is
     * copied into the bean only in builoParams.
     */
    String province, city, town;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_edit);
        setStatusBarHeight();
        init();
        initView();
        setListener();
        // setData runs last because it fills views found by initView, and its price text passes
        // through the watcher added in setListener.
        setData();
    }

    private void init() {
        cityChoseDialog = new CityChoseDialog.Builder(context).build();
        loadingDialog = new LoadingDialog.Builder(context).build();
        // One bean instance serves the whole screen; setData, checkData, builoParams and
        // onActivityResult all read or write it.
        data = getIntent().getParcelableExtra("CUSTOMER_INFO");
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
        // Unlike the add screen, the choice is kept in fields, so the bean keeps its region until
        // builoParams copies these in.
        cityChoseDialog.setOnOkListener((province, city, area) -> {
            this.province = province;
            this.city = city;
            this.town = area;
            cityEt.setText(province + " " + city + " " + area);
        });
        typeEt.setOnClickListener(v -> {
            Intent intent = new Intent(context, CustomerTypeSelectActivity.class);
            // Request code 1000 ties the picker's result to onActivityResult.
            startActivityForResult(intent, 1000);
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
                // Applies the same two-decimal and 999999.99 limits as the add screen. Each
                // setText below re-enters this method with the corrected text.
                String num = s.toString();
                // 小数点之后只能输入两位小数
                if (num.contains(".")) {
                    // ".5" becomes "5", and the re-entered call handles the rest, so this call
                    // returns.
                    if (num.startsWith(".")) {
                        num = num.substring(1, num.length());
                        prePriceEt.setText(num);
                        return;
                    }
                    // For "12.345", 6 - 1 - 2 = 3 is above 2, so the text is cut to "12.34" and
                    // the cursor moves to its end.
                    if (num.length() - 1 - num.indexOf(".") > 2) {
                        Toast.makeText(context, "最多输入两位小数", Toast.LENGTH_SHORT).show();
                        CharSequence temp = num.subSequence(0, num.indexOf(".") + 2 + 1);
                        prePriceEt.setText(temp);
                        prePriceEt.setSelection(temp.length());
                    }
                }
                // 限制金额
                if (!TextUtils.isEmpty(num) && Double.parseDouble(num) > 999999.99) {
                    // Typing "9" after "999999" gives "9999999", which is over the limit, so the
                    // character at start is removed and the cursor returns there.
                    prePriceEt.setText(num.substring(0, start) + num.substring(start + 1, num.length()));
                    prePriceEt.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void setData() {
        customerNameEt.setText(data.getCustomer_name());
        shopNameEt.setText(data.getSHOPNAME());
        typeEt.setText(data.getCus_type_name());
        // The stored float becomes the starting text, so 100f shows as "100.0", which passes the
        // price watcher unchanged.
        prePriceEt.setText(data.getSUM_PREPAID_PRICE() + "");
        phoneEt.setText(data.getPhone());
        cityEt.setText(data.getProvince_name() + " " + data.getCity_name() + " " + data.getTown_name());
        addEt.setText(data.getAddress());
        // Seeding these lets an untouched region pass the province, city and town check.
        this.province = data.getProvince_name();
        this.city = data.getCity_name();
        this.town = data.getTown_name();
    }

    /**
     * Validates the trimmed strings from submit, the bean's type id and the region fields in a
     * fixed order, toasting only the first failure. Unlike the add screen, it requires a customer
     * type and checks the prepaid amount here.
     */
    private boolean checkData(String customerName, String shopName, String prePrice, String phone, String add) {
        boolean result = false;
        if (android.text.TextUtils.isEmpty(customerName)) {
            Toast.makeText(context, "请输入客户名称", Toast.LENGTH_SHORT).show();
        } else if (android.text.TextUtils.isEmpty(shopName)) {
            Toast.makeText(context, "请输入店铺名称", Toast.LENGTH_SHORT).show();
        } else if (android.text.TextUtils.isEmpty(data.getCus_type_id())) {
            Toast.makeText(context, "请选择客户分类", Toast.LENGTH_SHORT).show();
        } else if (android.text.TextUtils.isEmpty(prePrice)) {
            Toast.makeText(context, "请输入预付款金额", Toast.LENGTH_SHORT).show();
        } else if (android.text.TextUtils.isEmpty(phone)) {
            Toast.makeText(context, "请输入手机号码", Toast.LENGTH_SHORT).show();
        } else {
            // 手机号码校验正则
            Pattern pattern = Pattern.compile("1[0-9]{10}");
            // The whole number must be a 1 followed by exactly ten digits, so "13800000000" passes
            // and a ten-digit or spaced number fails.
            Matcher matcher = pattern.matcher(phone);
            if (!matcher.matches()) {
                Toast.makeText(context, "输入的电话号码格式不正确", Toast.LENGTH_SHORT).show();
            } else if (android.text.TextUtils.isEmpty(province)
                    || android.text.TextUtils.isEmpty(city)
                    || android.text.TextUtils.isEmpty(town)) {
                Toast.makeText(context, "请选择用户所在的省市区", Toast.LENGTH_SHORT).show();
            } else if (android.text.TextUtils.isEmpty(add)) {
                Toast.makeText(context, "请输入客户所在的地址", Toast.LENGTH_SHORT).show();
            } else {
                result = true;
            }
        }
        return result;
    }

    /**
     * The form is read once, so the same trimmed values are validated and then serialized.
     */
    private void submit() {
        String customerName = customerNameEt.getText().toString().trim();
        String shopName = shopNameEt.getText().toString().trim();
        String prePrice = prePriceEt.getText().toString().trim();
        String phone = phoneEt.getText().toString().trim();
        String add = addEt.getText().toString().trim();

        if (checkData(customerName, shopName, prePrice, phone, add)) {
            loadingDialog.show();

            // builoParams runs while the map is built, so the bean already holds the edited values
            // before the request starts, whatever its outcome.
            Map<String, String> params = new ParamsBuilder()
                    .add("Type", "2")
                    .add("Cus_model", builoParams(customerName, shopName, prePrice, phone, add))
                    .build();

            // The request runs on an io thread and its result is handled on the main thread; the
            // subscription is added to compositeDisposable.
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
                        Toast.makeText(context, "修改成功!", Toast.LENGTH_SHORT).show();
                        // Posts the bean that builoParams updated, so a registered details screen
                        // shows the new values.
                        EventBus.getDefault().post(new CustomerEditMessage(data));
                        finish();
                    }, throwable -> {
                        Toast.makeText(context, "获取数据失败!", Toast.LENGTH_SHORT).show();
                    }));
        }
    }

    /**
     * Copies the form values, the region fields and the ids read from preferences into the bean,
     * then serializes it with Gson. prePrice is non-empty here because checkData runs first.
     */
    private String builoParams(String customerName, String shopName, String prePrice, String phone, String add) {
        Gson gson = new Gson();
        // The customer id stays the one received with the intent.
        data.setCustomer_id(data.getCustomer_id());
        data.setCustomer_name(customerName);
        data.setSHOPNAME(shopName);
        data.setSUM_PREPAID_PRICE( Float.parseFloat(prePrice));
        data.setPhone(phone);
        data.setAddress(add);
        data.setProvince_name(province);
        data.setCity_name(city);
        data.setTown_name(town);
        // Storage, group, agent and supplier ids are read through SPUtils with null passed as the
        // default.
        data.setStorage_id(SPUtils.getString(context, "StorageID", null));
        data.setGROUP_ID(SPUtils.getString(context, "GroupId", null));
        data.setGENERAL_AGENT(SPUtils.getString(context, "GENERAL_AGENT", null));
        data.setSUPPLIER_ID(SPUtils.getString(context, "Supplier_id", null));
        return gson.toJson(data);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Applies only a confirmed result from the picker started with code 1000. The parameter
        // data is the returned Intent, so the bean is reached as this.data.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            this.data.setCus_type_id(data.getStringExtra("TYPE_ID"));
            this.data.setCus_type_name(data.getStringExtra("TYPE_NAME"));
            typeEt.setText(data.getStringExtra("TYPE_NAME"));
        }
    }
}
