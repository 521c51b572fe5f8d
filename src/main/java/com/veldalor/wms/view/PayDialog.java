/*
 * A payment dialog where the user enters an amount and picks one of three pay types from a radio
 * group. Confirming passes the chosen type constant and the amount text to OnOkClickListener and
 * then closes the dialog. A TextWatcher on the amount field allows at most two decimals, no
 * leading point and no value above 999999.99, and rewrites the field when one of these rules is
 * broken. init inflates the views, wires the handlers and only then sets the content view; Builder
 * makes a full-width dialog at the bottom of the screen.
 */
package com.veldalor.wms.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.veldalor.wms.activity.R;
import com.veldalor.wms.utils.TextUtils;

public class PayDialog extends Dialog {
    View contentView;
    EditText price;
    RadioGroup payType;
    ImageView cancel;
    TextView ok;

    public static final int TYPE_ALIPAY = 3021;
    public static final int TYPE_CASH = 3031;
    public static final int TYPE_WECHAT = 3041;
    /**
     * Defaults to TYPE_ALIPAY, so confirming without touching the radio group reports that type.
     */
    private int type = TYPE_ALIPAY;

    Context context;
    OnOkClickListener listener;

    public PayDialog(@NonNull Context context) {
        super(context);
        init(context);
    }

    public PayDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected PayDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        initView();
        setListener();
        setContentView(contentView);
        setCanceledOnTouchOutside(true);
    }

    private void initView() {
        contentView = View.inflate(context, R.layout.dialog_pay, null);
        cancel = contentView.findViewById(R.id.iv_cancel);
        price = contentView.findViewById(R.id.et_input_price);
        payType = contentView.findViewById(R.id.rg_pay_type);
        ok = contentView.findViewById(R.id.tv_ok);
    }

    private void setListener() {
        cancel.setOnClickListener(v -> dismiss());
        price.addTextChangedListener(watcher);
        payType.setOnCheckedChangeListener((group, checkedId) -> {
            // An unknown checked id falls to default and keeps the previous type.
            switch (checkedId) {
                case R.id.rb_alipay:
                    type = TYPE_ALIPAY;
                    break;
                case R.id.rb_cash:
                    type = TYPE_CASH;
                    break;
                case R.id.rb_wechat:
                    type = TYPE_WECHAT;
                    break;
                default:
                    break;
            }
        });
        //确定支付
        ok.setOnClickListener(v -> {
            if (listener != null) {
                //输入框如果为空，就传0
                String inputPrice = price.getText().toString().trim();
                // An empty or all-space field is sent as "0"; any other text is passed on trimmed
                // and unparsed.
                if (TextUtils.isEmpty(inputPrice)) {
                    inputPrice = "0";
                }
                listener.onOkClick(type, inputPrice);
            }
            // Dismisses whether or not a listener is set.
            dismiss();
        });

    }

    public void setPrice(float price) {
        // The float is turned into text, so 12.5f shows as "12.5"; setting the text runs the
        // watcher, which may cut it to two decimals or reject it.
        this.price.setText(price + "");
    }

    public void setOnOkClickListener(OnOkClickListener listener) {
        this.listener = listener;
    }

    //输入框金额限制代码
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Each price.setText call below fires this watcher again with the new text, so every
            // rewrite is checked in turn. Above 999999.99, only the one character at start is
            // removed: typing a seventh digit after "999999" gives "9999999" with start 6, which
            // goes back to "999999" with the cursor at 6.
            String num = s.toString();
            //小数点后只能有两位，且第一个不能为小数点
            if (num.contains(".")) {
                if (num.startsWith(".")) {
                    // A leading point is dropped and the method returns at once, so ".5" becomes
                    // "5", and the nested call checks that text.
                    num = num.substring(1, num.length());
                    price.setText(num);
                    return;
                }
                // Counts the digits after the point: for "12.345" this is 6 - 1 - 2 = 3, so the
                // text is cut to "12.34" and the cursor is moved to its end.
                if ((num.length() - 1 - num.indexOf(".")) > 2) {
                    Toast.makeText(context, "最多输入两位小数", Toast.LENGTH_SHORT).show();
                    CharSequence sequence = num.subSequence(0, num.indexOf(".") + 2 + 1);
                    price.setText(sequence);
                    price.setSelection(sequence.length());
                }
            }
            //金额不能大于999999.99
            if (!TextUtils.isEmpty(num) && Double.parseDouble(num) > 999999.99) {
                //输入不合法，删除索引为start的那一个数字
                price.setText(num.substring(0, start) + num.substring(start + 1, num.length()));
                //将光标移到当前输入在的位置
                price.setSelection(start);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    public interface OnOkClickListener {
        void onOkClick(int type, String price);
    }

    public static class Builder {
        Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public PayDialog build() {
            PayDialog dialog = new PayDialog(context, R.style.dialog);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // Bottom gravity with MATCH_PARENT width places the dialog as a full-width sheet along
            // the bottom edge, and windowAnimations applies the DialogAnimation style.
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.windowAnimations = R.style.DialogAnimation;
            window.setAttributes(params);

            return dialog;
        }
    }
}
