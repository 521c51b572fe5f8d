/*
 * Lets the user type a quantity, checks it on OK and hands the number to a listener. Builder.build
 * inflates the layout, creates the dialog, links the dialog back to the builder and wires the two
 * buttons. show(int) then goes back through that builder to pre-fill the field before the dialog
 * appears. The builder and dialog share the EditText and the listener, so build must run before
 * show(int). setListener may come before or after build, because the click handlers read the
 * listener only when a button is tapped.
 */
package com.veldalor.wms.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.veldalor.wms.activity.R;

/*******************************************************************************
 * Description: 输入数量弹框
 * <p>
 *
 ******************************************************************************/

public class InputNumDialog extends Dialog {
    /**
     * Set by Builder.build; show(int) needs it non-null to reach the input field.
     */
    Builder builder;

    public InputNumDialog(Context context) {
        super(context);
    }

    public InputNumDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected InputNumDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public void setBuilder(Builder builder) {
        this.builder = builder;
    }

    /**
     * Pre-fills the field with the given value, e.g. 5 becomes the text "5", then shows the
     * dialog.
     */
    public void show(int num) {
        // 设置数值
        builder.setNum(num + "");
        show();
    }

    public interface Listener {
        void onOk(int inputNum);

        void onCancel();
    }

    public static class Builder {
        Context context;
        InputNumDialog dialog;
        EditText inputNum;
        Listener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public InputNumDialog build() {

            View view = View.inflate(context, R.layout.dialog_input_num, null);
            dialog = new InputNumDialog(context, R.style.dialog_no_bg);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setBuilder(this);
            dialog.setContentView(view);

            TextView mOk = (TextView) view.findViewById(R.id.tv_ok);
            TextView mCancel = (TextView) view.findViewById(R.id.tv_cancel);
            inputNum = (EditText) view.findViewById(R.id.et_input_num);

            mOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The text is trimmed, so input made only of spaces counts as empty and gets
                    // the prompt toast.
                    String num = inputNum.getText().toString().trim();
                    if (num.equals("")) {
                        Toast.makeText(context, "请输入数量", Toast.LENGTH_SHORT).show();
                    } else {
                        // Values below 1 are rejected with a toast and the dialog stays open; e.g.
                        // "0" is refused while "3" passes.
                        if (Integer.parseInt(num) < 1) {
                            Toast.makeText(context, "输入的数量必须大于0", Toast.LENGTH_SHORT).show();
                        } else {
                            // Dismissal happens only with a listener set; without one a valid
                            // number leaves the dialog open and nothing is reported.
                            if (listener != null) {
                                dialog.dismiss();
                                listener.onOk(Integer.parseInt(num));
                            }
                        }
                    }
                }
            });
            mCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel always dismisses, whether or not a listener is set.
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onCancel();
                    }
                }
            });

            return dialog;
        }

        /**
         * Private but called from the enclosing dialog's show(int); it writes into the EditText
         * found in build, so build must have run.
         */
        private void setNum(String num) {
            inputNum.setText(num);
        }

        public void setListener(Listener listener) {
            this.listener = listener;
        }
    }
}
