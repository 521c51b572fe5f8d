/*
 * Collects the second registration step: contact name, phone, warehouse name, a province/city/town
 * picked from a cascade dialog, and a street address. It then submits a user record and a
 * warehouse record together in one RegisterManager call. RegisterActivity must call setData first
 * so the account id and password from the earlier step are available. Tapping register reads the
 * text fields, validates them in a fixed order that stops at the first problem, and only then
 * builds and sends both JSON bodies. Success hands the id and password back to the activity, and
 * back navigation returns it to page 0.
 */
package com.veldalor.wms.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mrwujay.cascade.CityChoseDialog;
import com.veldalor.wms.activity.R;
import com.veldalor.wms.activity.RegisterActivity;
import com.veldalor.wms.bean.RegisterUserInfo;
import com.veldalor.wms.bean.StorageModel;
import com.veldalor.wms.manager.RegisterManager;
import com.veldalor.wms.utils.DateUtils;
import com.veldalor.wms.utils.Md5Utils;
import com.veldalor.wms.utils.ScreenUtils;
import com.veldalor.wms.utils.TextUtils;
import com.veldalor.wms.view.LoadingDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegisterBFragment extends BaseFragment {

    /**
     * Account id and plain password set by setData. register() hashes the password for the request
     * body but passes the plain value to the activity on success.
     */
    String userId;
    String pwd;

    FrameLayout topbar;
    TextView back;

    EditText nameEt;
    EditText phoneEt;
    EditText storageEt;
    EditText cityEt;
    EditText addEt;
    TextView registerBt;

    String name;
    String phone;
    String storage;
    /**
     * Set only by the city dialog callback, not by getData, so typing into cityEt never changes
     * these three.
     */
    String province;
    String city;
    String town;
    String add;

    View contentView;

    LoadingDialog loadingDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        contentView = LayoutInflater.from(context).inflate(R.layout.fragment_register_b,null);

        initView();
        setListener();
        return contentView;
    }

    private void initView() {
        topbar = contentView.findViewById(R.id.fl_topbar);
        topbar.setPadding(0, ScreenUtils.getStatusBarHeight(context),0,0);
        back = contentView.findViewById(R.id.tv_back);

        nameEt = contentView.findViewById(R.id.et_name);
        phoneEt = contentView.findViewById(R.id.et_phone);
        storageEt = contentView.findViewById(R.id.et_storage);
        cityEt = contentView.findViewById(R.id.et_city);
        addEt = contentView.findViewById(R.id.et_add);
        registerBt = contentView.findViewById(R.id.tv_register);

        loadingDialog = new LoadingDialog.Builder(context).build();
    }

    private void setListener() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((RegisterActivity)context).setCurrentPage(0);
            }
        });

        registerBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Must run before checkData, which tests the values getData stored rather than the
                // views themselves.
                getData();

                if (checkData()){
                    register();
                }
            }
        });

        cityEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CityChoseDialog dialog = new CityChoseDialog.Builder(context).build();
                dialog.setOnOkListener(new CityChoseDialog.OnOkListener() {
                    @Override
                    public void onOk(String provinceName, String cityName, String townName) {
                        province = provinceName;
                        city = cityName;
                        town = townName;

                        // Display text only, the three names joined by single spaces; validation
                        // and the request use the three fields above.
                        cityEt.setText(provinceName + " " + cityName + " " + townName);
                    }
                });
                dialog.show();
            }
        });
    }

    private void register() {
        loadingDialog.show();

        // serializeNulls makes Gson write unset fields as JSON null instead of dropping them, so
        // every key of both models appears in the body.
        Gson gson = new GsonBuilder().serializeNulls().create();

        RegisterUserInfo userInfo = new RegisterUserInfo();
        userInfo.setUSER_ID(userId);
        userInfo.setNAME(name);
        // Only the digest from Md5Utils goes into the user record.
        userInfo.setPASSWORD(Md5Utils.toMd5(pwd));
        // The role here and the warehouse status below are fixed literals sent as strings.
        userInfo.setROLE_ID("1");
        userInfo.setUSER_ENTRY(DateUtils.getCurrentTime2());
        userInfo.setINFO_DATE(DateUtils.getCurrentTime2());
        // The phone the user typed goes only into the warehouse record's COM_PHONE; the user
        // record gets an empty string.
        userInfo.setPHONE("");

        String userModel = gson.toJson(userInfo);


        StorageModel storageInfo = new StorageModel();
        storageInfo.setNAME(name);
        storageInfo.setCOM_PHONE(phone);
        storageInfo.setCOM_NAME(storage);
        storageInfo.setCOM_PROVINCE(province);
        storageInfo.setCOM_CITY(city);
        storageInfo.setCOM_TOWN(town);
        storageInfo.setCOM_STATUS("0");
        storageInfo.setCOM_ADD(add);
        // The warehouse date uses DateUtils.getCurrentTime, while both user-record dates use
        // getCurrentTime2.
        storageInfo.setCOM_DATE(DateUtils.getCurrentTime());
        storageInfo.setUSER_ID(userId);

        String storageModel = gson.toJson(storageInfo);

        // Both callbacks show a toast and dismiss the loading dialog opened at the top. On
        // success, the id and unhashed password also go to RegisterActivity.
        RegisterManager.register(userModel, storageModel, 1, new RegisterManager.RegisterCallback() {
            @Override
            public void onSuccess() {
                Toast.makeText(context, "注册成功", Toast.LENGTH_SHORT).show();

                ((RegisterActivity)context).onRegisterSuccess(userId, pwd);

                loadingDialog.dismiss();
            }

            @Override
            public void onFailure(String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Trimming means a field of only spaces becomes empty and fails the emptiness checks.
     */
    private void getData() {
        name = nameEt.getText().toString().trim();
        phone = phoneEt.getText().toString().trim();
        storage = storageEt.getText().toString().trim();

        add = addEt.getText().toString().trim();
    }

    /**
     * The nested else branches toast only the first failure, and result stays false unless every
     * branch passes. The order is name present, name pattern, phone present, warehouse name,
     * region, address, and phone format last.
     */
    private boolean checkData() {
        boolean result = false;

        if (TextUtils.isEmpty(name)) {
            Toast.makeText(context, "请输入姓名", Toast.LENGTH_SHORT).show();
        }else{
            //英文字母数字和汉字
            Pattern patternChinese = Pattern.compile("^[a-zA-Z0-9\\u4e00-\\u9fa5]{1,20}$");
            Matcher matcherChinese = patternChinese.matcher(name);
            if (!matcherChinese.matches()) {
                Toast.makeText(context, "姓名只能输入汉字、英文字母和数字", Toast.LENGTH_SHORT).show();
            }else{
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(context, "请输入电话号", Toast.LENGTH_SHORT).show();
                } else {
                    if (TextUtils.isEmpty(storage)) {
                        Toast.makeText(context, "请输入仓库名称", Toast.LENGTH_SHORT).show();
                    } else {
                        if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city) || TextUtils.isEmpty(town)) {
                            Toast.makeText(context, "请选择仓库所在的省市县", Toast.LENGTH_SHORT).show();
                        } else {
                            if (TextUtils.isEmpty(add)) {
                                Toast.makeText(context, "请填写仓库的详细地址", Toast.LENGTH_SHORT).show();
                            }else{
                                // matches() needs the entire string to be "1" plus ten digits, 11
                                // in all. "13812345678" passes, while "1381234567" (10 digits) and
                                // "+8613812345678" fail.
                                Pattern pattern = Pattern.compile("1[0-9]{10}");
                                Matcher matcher = pattern.matcher(phone);
                                if (!matcher.matches()) {
                                    Toast.makeText(context, "输入的电话号码格式不正确", Toast.LENGTH_SHORT).show();
                                } else {
                                    result = true;
                                }
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Must be called before the register button is used; until then userId and pwd are null.
     */
    public void setData(String userId,String pwd) {
        this.userId = userId;
        this.pwd = pwd;
    }

    /**
     * Same action as the back button: the activity returns to page 0.
     */
    @Override
    public void onBackPressed(){
        ((RegisterActivity)context).setCurrentPage(0);
    }
}
