/*
 * First registration page: collects a login name and a password typed twice, checks them and, when
 * they pass, moves the host RegisterActivity to page 1. The checked values stay in fields so the
 * host can read them through getUserId and getPwd. Both the back text and onBackPressed close the
 * screen through context.finish.
 */
package com.veldalor.wms.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.veldalor.wms.activity.R;
import com.veldalor.wms.activity.RegisterActivity;
import com.veldalor.wms.utils.ScreenUtils;
import com.veldalor.wms.utils.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegisterAFragment extends BaseFragment {

    View contentView;
    TextView back;
    EditText loginIdET;
    EditText pwdET;
    EditText pwdET2;
    TextView next;

    /**
     * Filled on every Next tap, even when the check then fails, so the getters return the latest
     * attempt.
     */
    String userId; //登录用户名
    String pwd; //登录密码

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        contentView = LayoutInflater.from(context).inflate(R.layout.fragment_register_a, null);
        initView();
        setListener();
        return contentView;
    }


    private void initView(){
        back = (TextView)contentView.findViewById(R.id.tv_back);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) back.getLayoutParams();
        // Pushes the back button down by the status bar's height so it is not drawn under the bar.
        params.setMargins(0,ScreenUtils.getStatusBarHeight(context),0,0);

        loginIdET = (EditText)contentView.findViewById(R.id.et_login_id);
        pwdET = (EditText)contentView.findViewById(R.id.et_pwd);
        pwdET2 = (EditText)contentView.findViewById(R.id.et_pwd2);
        next = (TextView)contentView.findViewById(R.id.tv_next);
    }

    private void setListener(){
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.finish();
            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast needs the host to be RegisterActivity; page 1 is shown only after every
                // check passes.
                if(checkData()){
                    ((RegisterActivity)context).setCurrentPage(1);
                }
            }
        });
    }


    /**
     * Checks run in a fixed order and only the first failure is shown: empty name, either password
     * empty, password under 6 characters, mismatch, then name format. All inputs are trimmed
     * first, so "  abcdef " counts as the 6-character "abcdef".
     */
    private boolean checkData(){
        boolean valid = false;
        userId = loginIdET.getText().toString().trim();
        pwd = pwdET.getText().toString().trim();
        String pwd2 = pwdET2.getText().toString().trim();
        if (TextUtils.isEmpty(userId)){
            Toast.makeText(context, "请输入用户名", Toast.LENGTH_SHORT).show();
        }else if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(pwd2)){
            Toast.makeText(context, "请输入密码", Toast.LENGTH_SHORT).show();
        }else if (pwd.length()<6){
            Toast.makeText(context, "密码至少为6位", Toast.LENGTH_SHORT).show();
        }else if (!pwd.equals(pwd2)){
            Toast.makeText(context, "两次输入的密码不一致!", Toast.LENGTH_SHORT).show();
        }else{
            // matches() needs the whole name to be 1 to 19 letters or digits: "user01" passes,
            // while "user_01" and a 20-character name fail.
            Pattern p1 = Pattern.compile("[a-zA-Z0-9]{1,19}");
            Matcher m1 = p1.matcher(userId);
            if(!m1.matches()){
                Toast.makeText(context, "输入的账号名格式不正确,账号名只能为数字和字母", Toast.LENGTH_SHORT).show();
            }else{
                valid =  true;
            }
        }
        return valid;
    }

    public String getUserId() {
        return userId;
    }

    public String getPwd() {
        return pwd;
    }

    @Override
    public void onBackPressed() {
        context.finish();
    }
}
