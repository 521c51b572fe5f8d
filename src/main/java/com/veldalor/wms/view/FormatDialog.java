/*
 * A confirm dialog with a message and OK/Cancel buttons; each button closes the dialog and then
 * calls the matching Listener method. Every constructor runs init, which inflates the layout,
 * wires the buttons, turns off outside-tap closing and sets the content view. Because of this,
 * setContentText and setListener work right after construction.
 */
package com.veldalor.wms.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.veldalor.wms.activity.R;

/**
 * 弹窗
 * 提供确定和取消的点击监听回调
 */
public class FormatDialog extends Dialog {

    TextView ok, cancel;
    TextView content;
    Listener listener;
    Context context;
    View contentView;

    public FormatDialog(Context context) {
        super(context);
        init(context);
    }

    public FormatDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected FormatDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    /**
     * initView must run before initEvent, because the buttons it looks up are what initEvent
     * wires.
     */
    private void init(Context context) {
        this.context = context;
        initView();
        initEvent();
        // Only outside taps are blocked; the back key can still cancel by Dialog default, and that
        // path calls neither listener method.
        setCanceledOnTouchOutside(false);
        setContentView(contentView);
    }

    private void initView() {
        contentView = View.inflate(context, R.layout.dialog_format, null);
        ok = contentView.findViewById(R.id.tv_ok);
        cancel = contentView.findViewById(R.id.tv_cancel);
        content = contentView.findViewById(R.id.tv_content);
    }

    private void initEvent() {
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is already dismissed when onOk runs; with no listener, the click just
                // closes it.
                dismiss();
                if (listener != null) {
                    listener.onOk();
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Cancel button likewise dismisses before onCancel is called.
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setContentText(String contentText) {
        content.setText(contentText);
    }

    public interface Listener {
        void onOk();

        void onCancel();
    }

    public static class Builder {
        Context context;
        /**
         * Holds the most recent result of build; each call makes a new dialog with the set_dialog
         * theme and replaces it.
         */
        FormatDialog dialog;

        public Builder(Context context) {
            this.context = context;
        }

        public FormatDialog build() {
            dialog = new FormatDialog(context, R.style.set_dialog);

            return dialog;
        }
    }
}
