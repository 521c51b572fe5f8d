/*
 * Lets a user send either a requirement or a problem report to the server. The radio group sets
 * the type field, and the text watcher keeps a length counter current. The submit button rejects
 * blank input, then calls submit, which builds a form and posts it to "insertfk" through the
 * shared HTTP manager. The loading dialog is shown before the request and dismissed in both the
 * response and failure callbacks. The company and user identifiers are read from preferences on
 * each submit and fall back to empty strings.
 */
package com.veldalor.wms.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.veldalor.wms.R;
import com.veldalor.wms.manager.OkHttpManager;
import com.veldalor.wms.utils.DateUtils;
import com.veldalor.wms.utils.SPUtils;
import com.veldalor.wms.utils.SecretKeyUtils;
import com.veldalor.wms.utils.TextUtils;
import com.veldalor.wms.view.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackActivity extends BaseActivity {

    /*
    * type:反馈类型：0 需求 1 问题
    * insertfk (参数：COM_DPC、Com_id、User_ID、Type_ID、Submit_Time、Problem、Key（毫秒时间戳）、SecretKey（由 Key 生成的密钥）)
    *
    * */

    private static final int NEED = 0;
    private static final int PROBLEM = 1;
    ImageView mBack;
    EditText mEditContent;
    /**
     * Holds NEED (0) or PROBLEM (1) and starts as NEED. It is sent as Type_ID and also picks the
     * wording of the empty-input prompt.
     */
    int type = 0;
    TextView mTextLength;
    TextView mSubmit;
    RadioGroup mRadioGroup;
    RadioButton mNeed;
    RadioButton mProblem;
    Context context;
    OkHttpManager mManager;
    LoadingDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        setStatusBarHeight();
        // The order matters: init sets context, dialog and mManager, and initView finds the views,
        // before initEvent attaches listeners that use all of them.
        init();
        initView();
        initEvent();
    }

    private void init() {
        context = this;
        mManager = OkHttpManager.getInstance();
        dialog = new LoadingDialog.Builder(context).build();
    }

    private void initView() {
        mBack = findViewById(R.id.iv_back);
        mEditContent = findViewById(R.id.et_content);
        mTextLength = findViewById(R.id.tv_text_length);
        mSubmit = findViewById(R.id.tv_submit);
        mRadioGroup = findViewById(R.id.rg_group);
        mNeed = findViewById(R.id.rb_need);
        mProblem = findViewById(R.id.rb_problem);
    }

    private void initEvent() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mEditContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter uses the raw length of the text, including whitespace, so 57
                // characters show as "57/200".
                mTextLength.setText(s.length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes input that is only whitespace count as empty. The prompt then
                // matches the currently selected type.
                if (TextUtils.isEmpty(mEditContent.getText().toString().trim())) {
                    Toast.makeText(context, type == NEED ? "请输入您的需求描述" : "请输入您的问题描述", Toast.LENGTH_SHORT).show();
                } else {
                    submit();
                }
            }
        });

        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each branch sets type, shows the checked option in white and the other in dark
                // grey, and switches the hint so it matches the selection.
                switch (checkedId) {
                    case R.id.rb_need:
                        type = NEED;
                        mNeed.setTextColor(Color.parseColor("#ffffff"));
                        mProblem.setTextColor(Color.parseColor("#333333"));
                        mEditContent.setHint("请输入您的需求描述");
                        break;
                    case R.id.rb_problem:
                        type = PROBLEM;
                        mNeed.setTextColor(Color.parseColor("#333333"));
                        mProblem.setTextColor(Color.parseColor("#ffffff"));
                        mEditContent.setHint("请输入您的问题描述");
                        break;
                }
            }
        });
    }

    private void submit() {
        dialog.show();
        // Key and SecretKey both come from this single timestamp string, so the two values sent
        // always belong together.
        String time = "" + System.currentTimeMillis();
        String secretKey = SecretKeyUtils.getSecretKey(time);
        Map<String, String> params = new HashMap<>();
        params.put("COM_DPC", SPUtils.getString(context, "COM_DPC", ""));
        params.put("Com_id", SPUtils.getString(context, "comid", ""));
        params.put("User_ID", SPUtils.getString(context, "userid", ""));
        params.put("Type_ID", "" + type);
        params.put("Submit_Time", DateUtils.getCurrentDate());
        // The text is trimmed here the same way as in the empty check, so what is sent is exactly
        // what was validated.
        params.put("Problem", mEditContent.getText().toString().trim());
        params.put("SecretKey", secretKey);
        params.put("Key", time);
        mManager.post("insertfk", params, new OkHttpManager.MyCallBack() {
            @Override
            public void onResponse(String result) {
                // The dialog is dismissed before parsing, so it closes even when the reply fails
                // to parse and the catch branch runs.
                dialog.dismiss();
                try {
                    JSONObject object = new JSONObject(result);
                    // If "msg" is missing, getString throws and the catch shows a parse-failure
                    // message. Any msg other than "ok" is shown to the user as it is, and the
                    // input is kept.
                    if (object.getString("msg").equals("ok")) {
                        Toast.makeText(context, "提交成功!", Toast.LENGTH_SHORT).show();
                        mEditContent.setText("");
                    } else {
                        Toast.makeText(context, object.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(context, "数据解析失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure() {
                // On failure the text field is left unchanged, so the user can press submit again
                // without retyping.
                dialog.dismiss();
                Toast.makeText(context, "提交失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
