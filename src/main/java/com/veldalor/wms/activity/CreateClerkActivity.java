/*
 * Shows a form for creating a clerk account. It validates the five trimmed inputs in a fixed order
 * and stops at the first failure with a toast. It then builds a JSON user model and passes it to
 * RegisterManager.register. The loading dialog is shown before the call and dismissed in both
 * callbacks; success clears the form so another clerk can be entered without leaving the screen.
 */
package com.veldalor.wms.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.veldalor.wms.R;
import com.veldalor.wms.bean.RegisterUserInfo;
import com.veldalor.wms.manager.RegisterManager;
import com.veldalor.wms.utils.DateUtils;
import com.veldalor.wms.utils.Md5Utils;
import com.veldalor.wms.utils.SPUtils;
import com.veldalor.wms.view.LoadingDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @del 创建业务员
 */
public class CreateClerkActivity extends BaseActivity {
    ImageView back;
    EditText userIdEt;
    EditText nameEt;
    EditText pwdEt;
    EditText pwdEt2;
    EditText phoneEt;
    TextView register;

    /**
     * Built once in initView and reused for every registration attempt.
     */
    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_clerk);
        setStatusBarHeight();
        initView();
        setListener();
    }

    private void initView() {
        back = findViewById(R.id.iv_back);
        userIdEt = findViewById(R.id.et_user_id);
        nameEt = findViewById(R.id.et_user_name);
        pwdEt = findViewById(R.id.et_pwd);
        pwdEt2 = findViewById(R.id.et_pwd2);
        phoneEt = findViewById(R.id.et_phone);
        register = findViewById(R.id.tv_register);
        loadingDialog = new LoadingDialog.Builder(context).build();
    }

    private void setListener() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                register();
            }
        });
    }

    /**
     * 注册
     */
    private void register() {
        // Each input is trimmed, so a field holding only spaces counts as empty.
        String userId = userIdEt.getText().toString().trim();
        String name = nameEt.getText().toString().trim();
        String pwd = pwdEt.getText().toString().trim();
        String pwd2 = pwdEt2.getText().toString().trim();
        String phone = phoneEt.getText().toString().trim();
        // checkData shows its own toast, so a failed check just returns without a request or
        // dialog.
        if (!checkData(userId, name, pwd, pwd2, phone)) {
            return;
        }
        loadingDialog.show();
        final String userModel = buildUserModel(userId, name, pwd, phone);
        RegisterManager.register(userModel, "", 0, new RegisterManager.RegisterCallback() {

            @Override
            public void onSuccess() {
                Toast.makeText(context, "创建成功", Toast.LENGTH_SHORT).show();
                // The form is cleared but the activity stays open.
                clearData();
                loadingDialog.dismiss();
            }

            @Override
            public void onFailure(String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                loadingDialog.dismiss();
            }
        });

    }

    private void clearData() {
        userIdEt.setText("");
        nameEt.setText("");
        pwdEt2.setText("");
        pwdEt.setText("");
        phoneEt.setText("");
    }

    private String buildUserModel(String userId, String name, String pwd, String phone) {

        // serializeNulls makes null fields appear as JSON null instead of being dropped.
        Gson gson = new GsonBuilder().serializeNulls().create();
        RegisterUserInfo userInfo = new RegisterUserInfo();
        userInfo.setUSER_ID(userId);
        // Only the MD5 digest of the trimmed password is placed in the model.
        userInfo.setPASSWORD(Md5Utils.toMd5(pwd));
        userInfo.setNAME(name);
        // Every account created here gets ROLE_ID "0".
        userInfo.setROLE_ID("0");
        userInfo.setINFO_DATE(DateUtils.getCurrentTime2()); //创建日期
        userInfo.setUSER_ENTRY(DateUtils.getCurrentTime2()); //录入日期
        userInfo.setPHONE(phone);
        // Organisation and storage ids are copied from the current login's preferences, tying the
        // new clerk to them.
        userInfo.setGENERAL_AGENT(SPUtils.getString(context, "GENERAL_AGENT", ""));
        userInfo.setGROUP_ID(SPUtils.getString(context, "GroupId", ""));
        userInfo.setSUPPLIER_ID(SPUtils.getString(context, "Supplier_id", ""));
        userInfo.setSTORAGE_ID(SPUtils.getString(context, "StorageID", ""));
        userInfo.setCOM_ID(SPUtils.getString(context, "comid", ""));
        return gson.toJson(userInfo);
    }

    /**
     * Checks run in order: id, name, password, confirmation, phone; the first failure shows a
     * toast and returns false.
     */
    private boolean checkData(String userId, String name, String pwd, String pwd2, String phone) {
        if (TextUtils.isEmpty(userId)) {
            Toast.makeText(context, "请填写业务员编号", Toast.LENGTH_SHORT).show();
            return false;
        }
        // matches() needs the whole id to be 1 to 19 ASCII letters or digits: "ab12" passes, while
        // "ab-12" or a 20-character id fails.
        Pattern namePattern = Pattern.compile("[a-zA-Z0-9]{1,19}");
        Matcher nameMatcher = namePattern.matcher(userId);
        if (!nameMatcher.matches()) {
            Toast.makeText(context, "业务员编号编号只能输入数字和字母", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(name)) {
            Toast.makeText(context, "请填写业务员姓名", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Name must be 1 to 20 characters from ASCII letters, digits or the CJK ideograph range.
        Pattern patternChinese = Pattern.compile("^[a-zA-Z0-9\\u4e00-\\u9fa5]{1,20}$");
        Matcher matcherChinese = patternChinese.matcher(name);
        if (!matcherChinese.matches()) {
            Toast.makeText(context, "业务员姓名只能输入汉字、英文字母和数字", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(pwd)) {
            Toast.makeText(context, "请填写密码", Toast.LENGTH_SHORT).show();
            return false;
        }
        // A length of 6 passes and 5 fails; length is counted after trimming.
        if (pwd.length() < 6) {
            Toast.makeText(context, "请输入6位以上的密码", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Both passwords were trimmed, so they must match after leading and trailing spaces are
        // removed.
        if (!pwd.equals(pwd2)) {
            Toast.makeText(context, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Phone must be exactly 11 digits starting with 1; an empty string fails, so the phone is
        // effectively required.
        Pattern pattern = Pattern.compile("1[0-9]{10}");
        Matcher matcher = pattern.matcher(phone);
        if (phone != null && !matcher.matches()) {
            Toast.makeText(context, "输入的电话号码格式不正确", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
