/*
 * Runs the login screen: it checks the typed user name and password against a letters-and-digits
 * pattern, hashes the password with MD5 and passes both to LoginManager, whose callbacks either
 * open MainActivity or show an error. onCreate calls init, initView and initEvent in that order,
 * because initView reads saved preferences through the context that init sets. A text watcher on
 * each field enables the submit button only while both trimmed fields are non-empty. The
 * registration screen is started for a result, and the id and password it returns are filled in
 * and submitted straight away.
 */
package com.veldalor.wms.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.veldalor.wms.bean.LoginInfo;
import com.veldalor.wms.manager.LoginManager;
import com.veldalor.wms.manager.OkHttpManager;
import com.veldalor.wms.utils.Md5Utils;
import com.veldalor.wms.utils.SPUtils;
import com.veldalor.wms.view.LoadingDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginActivity extends BaseActivity {

    EditText mUserName;
    EditText mUserPwd;
    TextView mSubmit;
    /**
     * Shown just before the login request and dismissed in each of the three login callbacks, so
     * it is closed on every outcome.
     */
    LoadingDialog mDialog;
    OkHttpManager mManager;
    Context context;
    CheckBox mAutoLoginBurron;
    TextView mToRegister;


    /**
     * Request code for the registration screen; onActivityResult acts only on results carrying
     * this code.
     */
    public static final int TO_REGISTER = 1;//注册界面请求码


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        init();
        initView();
        initEvent();

    }


    private void init() {
        context = this;
        mManager = OkHttpManager.getInstance();
        mDialog = new LoadingDialog.Builder(context).build();
    }

    private void initView() {
        mUserName = (EditText) findViewById(R.id.et_user_name);
        mUserPwd = (EditText) findViewById(R.id.et_user_pwd);
        mSubmit = (TextView) findViewById(R.id.tv_login);
        mAutoLoginBurron = (CheckBox) findViewById(R.id.cb_auto_login);
        mToRegister = (TextView) findViewById(R.id.tv_to_register);

        // A saved "userid" pre-fills the name field and moves focus to the password field; the
        // empty default means no user was saved.
        if (!SPUtils.getString(context, "userid", "").equals("")) {
            mUserName.setText(SPUtils.getString(context, "userid", ""));
            mUserPwd.requestFocus();
        }
    }

    private void initEvent() {
        mSubmit.setOnClickListener(v -> doLogin());
        // Only afterTextChanged does anything, so the button state is rechecked after each edit to
        // the name.
        mUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkLoginButtonIsClickable();

            }
        });
        // The password field uses the shared watcher field. Field initialisers run when the
        // activity is constructed, before onCreate, so it is already set here.
        mUserPwd.addTextChangedListener(watcher);

        mToRegister.setOnClickListener(v -> {
            Intent intent = new Intent(context, RegisterActivity.class);
            startActivityForResult(intent, TO_REGISTER);
        });
    }

    //点击登录
    private void doLogin() {
        String name = mUserName.getText().toString().trim();
        String pwd = mUserPwd.getText().toString().trim();
        // check shows its own toast when it fails, so a rejected input just returns without a
        // request or a dialog.
        if (check(name, pwd)) {
            //加密密码为MD5格式
            mDialog.show();
            // Only the MD5 hash of the trimmed password reaches LoginManager; the plain text stays
            // in this method.
            final String md5Pwd = Md5Utils.toMd5(pwd);
            // The checkbox state is passed through unchanged as the last argument of login.
            boolean needSavePwd = mAutoLoginBurron.isChecked();
            LoginManager manager = new LoginManager(context);
            manager.login(name, md5Pwd, new LoginManager.OnLoginListener() {
                @Override
                public void onLoginSuccess(LoginInfo mLoginInfo) {
                    mDialog.dismiss();
                    toMainPage();
                }

                @Override
                public void onLoginFailed(String msg) {
                    mDialog.dismiss();
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onNetWorkError() {
                    mDialog.dismiss();
                    Toast.makeText(context, "获取数据失败", Toast.LENGTH_SHORT).show();
                }
            }, needSavePwd);
        }
    }


    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            checkLoginButtonIsClickable();
        }
    };


    /**
     * Returns true only if both values fully match one to nineteen letters or digits. The name is
     * tested first, so a bad name hides any password error. For example "ab_c" fails on the
     * underscore, a twenty-character value fails on length, and an empty string fails.
     */
    private boolean check(String name, String pwd) {
        boolean flag = false;

        String nameRegex = "[a-zA-Z0-9]{1,19}";//用于验证用户名
        Pattern namePattern = Pattern.compile(nameRegex);
        Matcher nameMatcher = namePattern.matcher(name);
        if (!nameMatcher.matches()) {
            Toast.makeText(context, "输入的用户名格式不正确", Toast.LENGTH_SHORT).show();
        } else {

            String pwdRegex = "[a-zA-Z0-9]{1,19}";//用于验证密码
            Pattern pwdPattern = Pattern.compile(pwdRegex);
            Matcher pwdMatcher = pwdPattern.matcher(pwd);
            if (!pwdMatcher.matches()) {
                Toast.makeText(context, "输入的密码格式不正确", Toast.LENGTH_SHORT).show();
            } else {
                flag = true;
            }
        }

        return flag;
    }

    /**
     * 根据用户名或密码是否为空判断登录按钮是否可以点击
     */
    private void checkLoginButtonIsClickable() {
        String name = mUserName.getText().toString().trim();
        String pwd = mUserPwd.getText().toString().trim();
        // For example, a name of "   " trims to "" and keeps the button disabled even though the
        // field is not empty.
        if (name.equals("") || pwd.equals("")) {
            mSubmit.setEnabled(false);
        } else {
            mSubmit.setEnabled(true);
        }
    }

    //跳转至管理主页面
    private void toMainPage() {
        Intent intent = new Intent(context, MainActivity.class);
        startActivity(intent);
        // Finishing here removes the login screen from the back stack, so Back from MainActivity
        // does not return to it.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Ignores cancelled results and results with no data. The extras "UserId" and "Pwd" are
        // put into the fields, and doLogin then checks and hashes them exactly as if they had been
        // typed.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == TO_REGISTER) {
                mUserName.setText(data.getStringExtra("UserId"));
                mUserPwd.setText(data.getStringExtra("Pwd"));
                doLogin();
            }
        }
    }

}
