/*
 * Shows a dialog with two text fields and, when both trimmed values are non-empty, joins them as
 * first + "X" + second and hands the result to an OnOkListener before the dialog closes. Every
 * constructor runs init, which inflates the layout, wires the OK button and sets the content view.
 * Builder creates the dialog with the set_dialog style and turns on closing by outside touch.
 */
package com.veldalor.wms.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.veldalor.wms.activity.R;

public class GoodsSpecDialog extends Dialog {

    View rootView;
    Context context;
    OnOkListener onOkListener;
    EditText inputSpec1, inputSpec2;
    TextView mOkButton;


    public GoodsSpecDialog(@NonNull Context context) {
        super(context);
        init(context);
    }

    public GoodsSpecDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected GoodsSpecDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    /**
     * Each constructor calls this after super, so the views and the click handling exist before
     * any show call. The listener can be set later, because the click handler reads the field only
     * when tapped.
     */
    private void init(Context context) {
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_goods_spec, null);
        inputSpec1 = (EditText) rootView.findViewById(R.id.et_spec1);
        inputSpec2 = (EditText) rootView.findViewById(R.id.et_spec2);
        mOkButton = (TextView) rootView.findViewById(R.id.tv_ok);

        mOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String spec1 = inputSpec1.getText().toString().trim();
                String spec2 = inputSpec2.getText().toString().trim();
                // Both parts are required: if either is blank, only a toast appears and the dialog
                // stays open. For example, "10 " and " 20" are trimmed and reported as "10X20".
                if (TextUtils.isEmpty(spec1) || TextUtils.isEmpty(spec2)) {
                    Toast.makeText(GoodsSpecDialog.this.context, "请输入商品规格", Toast.LENGTH_SHORT).show();
                } else {
                    // With no listener set, the dialog still closes and the spec is simply not
                    // reported.
                    if (GoodsSpecDialog.this.onOkListener != null) {
                        GoodsSpecDialog.this.onOkListener.onOk(spec1 + "X" + spec2);
                    }
                    dismiss();
                }
            }
        });

        setContentView(rootView);

    }

    public void setOnOkListener(OnOkListener onOkListener) {
        this.onOkListener = onOkListener;
    }

    public interface OnOkListener {
        void onOk(String spec);
    }


    public static class Builder {
        Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public GoodsSpecDialog build() {
            GoodsSpecDialog dialog = new GoodsSpecDialog(this.context, R.style.set_dialog);
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }
    }

}
