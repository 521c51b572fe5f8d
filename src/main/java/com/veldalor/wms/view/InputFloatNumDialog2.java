/*
 * Collects a signed number with up to six integer digits and two decimals in a dialog, reporting
 * it as a float through Listener.onOk, or calling onCancel from the cancel button. init runs
 * initView, initEvent and setContentView in that order, so the handlers attach to views that
 * already exist. A TextWatcher trims the text while it is typed, and the OK handler converts it at
 * tap time. Builder applies the dialog_no_bg style and closing on outside touch.
 */
package com.veldalor.wms.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.veldalor.wms.activity.R;
import com.veldalor.wms.utils.TextUtils;

/**
 * Like InputFloatNumDialog, but negatives are accepted, and a lone "-" or "-." reports 0.
 */
public class InputFloatNumDialog2 extends Dialog {
    View rootView;
    TextView mOk,mCancel;
    EditText inputNum;

    Context context;
    Listener listener;

    public InputFloatNumDialog2(Context context) {
        super(context);
        init(context);
    }

    public InputFloatNumDialog2(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected InputFloatNumDialog2(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    private void init(Context context){
        this.context = context;
        initView();
        initEvent();
        setContentView(rootView);
    }

    private void initView(){
        rootView = View.inflate(this.context, R.layout.dialog_input_float_num2,null);
        mOk = (TextView) rootView.findViewById(R.id.tv_ok);
        mCancel = (TextView) rootView.findViewById(R.id.tv_cancel);
        inputNum = (EditText) rootView.findViewById(R.id.et_input_num);
    }

    private void initEvent(){
        mOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String num = inputNum.getText().toString().trim();

                // Empty text only shows a toast and leaves the dialog open. Any other text goes
                // straight to conversion, with no sign check.
                if(num.equals("")){
                    Toast.makeText(context,"请输入数量",Toast.LENGTH_SHORT).show();
                }
                else {
                    // a lone minus sign, with or without a point, counts as zero
                    if (num.equals("-") || num.equals("-.")) {
                        num = "0";
                    }
                    // Without a listener, OK has no effect, not even dismissal. With one, the
                    // dialog closes before onOk receives the value.
                    if (listener != null) {
                        dismiss();
                        listener.onOk(Float.parseFloat(num));
                    }
                }
            }
        });

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel dismisses first and then notifies the listener, if one is set.
                dismiss();
                if(listener != null){
                    listener.onCancel();
                }
            }
        });
        inputNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String num = s.toString();
                // A leading point is dropped, so ".5" becomes "5", and setText runs this watcher
                // again with the shortened text.
                if (num.startsWith(".")) {
                    num = num.substring(1, num.length());
                    inputNum.setText(num);
                }
                if (num.contains(".")) {
                    // The two-decimal limit works the same for negatives. In "-1.234" the point is
                    // at index 2 and 6 - 1 - 2 = 3 > 2, so the text is cut at index 5 to "-1.23".
                    if (num.length() - 1 - num.indexOf(".") > 2) {
                        Toast.makeText(context, "最多输入两位小数", Toast.LENGTH_SHORT).show();

                        CharSequence tempStr = num.subSequence(0, num.indexOf(".") + 2 + 1);
                        inputNum.setText(tempStr);
                        inputNum.setSelection(tempStr.length());
                    }
                }

                if (!TextUtils.isEmpty(num)) {
                    // A lone "-" or "-." is skipped because it cannot be parsed. Math.abs applies the
                    // same six-digit limit to negatives, so "-1234567" is cut back like "1234567".
                    if (!(num.equals("-") || num.equals("-.")) && Math.abs(Double.parseDouble(num)) > 999999.99) {
                        Toast.makeText(context, "最多允许输入6位整数", Toast.LENGTH_SHORT).show();
                        // The character at start, where the edit began, is removed and the cursor
                        // is placed there. For example, typing 7 after "-999999" gives "-9999997"
                        // with start 7, which returns to "-999999".
                        inputNum.setText(num.substring(0, start) + num.substring(start + 1, num.length()));
                        inputNum.setSelection(start);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * The text set here passes through the watcher, so a prefilled value is trimmed by the same
     * rules.
     */
    public void setNum(String num){
        inputNum.setText(num);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener{
        void onOk(float num);
        void onCancel();
    }

    public static class Builder{
        Context context;
        /**
         * Holds the most recently built dialog, and build replaces it on each call.
         */
        InputFloatNumDialog2 dialog;

        public Builder(Context context) {
            this.context = context;
        }

        public InputFloatNumDialog2 build() {
            dialog = new InputFloatNumDialog2(context,R.style.dialog_no_bg);
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }
    }
}
