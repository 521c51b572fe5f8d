/*
 * Shows a message with retry and cancel buttons; each button dismisses the dialog and then reports
 * to a listener. The constructor inflates the layout, wires the buttons and installs the view, so
 * setContentText and setListener can be called any time after construction. Builder only creates
 * the dialog with the set_dialog style.
 */
package com.veldalor.wms.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.veldalor.wms.activity.R;

/*******************************************************************************
 * Description: 网络失败弹框
 *
 *
 ******************************************************************************/

public class NetErrotDialog extends Dialog {
    public NetErrotDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    View contentView;
    TextView ok, cancel;
    TextView content;
    Context context;
    Listener listener;

    /**
     * initView must come before initEvent, which attaches handlers to the views initView finds.
     */
    private void init(Context context) {
        this.context = context;
        initView();
        initEvent();
        // Touching outside does not close it, so the user has to pick retry or cancel.
        setCanceledOnTouchOutside(false);
        setContentView(contentView);
    }

    private void initView() {
        contentView = View.inflate(context, R.layout.dialog_net_error_format, null);
        ok = (TextView) contentView.findViewById(R.id.tv_retry);
        cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        content = (TextView) contentView.findViewById(R.id.tv_content);
    }

    private void initEvent() {
        // Both buttons dismiss even when no listener is set.
        ok.setOnClickListener(v -> {
            dismiss();
            if(listener != null){
                listener.onRetry();
            }
        });

        cancel.setOnClickListener(v -> {
            dismiss();
            if(listener != null){
                listener.onCancel();
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the message text that the layout shows by default.
     */
    public void setContentText(String contentText){
        content.setText(contentText);
    }

    public interface Listener {
        void onRetry();

        void onCancel();
    }

    public static class Builder {
        Context context;
        NetErrotDialog dialog;

        public Builder(Context context) {
            this.context = context;
        }

        public NetErrotDialog build() {
            dialog = new NetErrotDialog(context, R.style.set_dialog);
            return dialog;
        }
    }
}
