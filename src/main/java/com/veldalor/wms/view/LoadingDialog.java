/*
 * Shows a modal loading message that touching outside cannot dismiss; each show sets the text
 * first, and Builder supplies the set_dialog style.
 */
package com.veldalor.wms.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.veldalor.wms.activity.R;

/*******************************************************************************
 * Description: 加载中弹框
 *
 *
 ******************************************************************************/

public class LoadingDialog extends Dialog {
    TextView msgTv;

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        View contentView = View.inflate(context, R.layout.dialog_loading, null);
        msgTv = (TextView) contentView.findViewById(R.id.tv_msg);
        setCanceledOnTouchOutside(false);
        setContentView(contentView);
    }

    @Override
    public void show() {
        // Falls back to a fixed default text, so a message from an earlier show(String) does not
        // carry over into this one.
        show("加载中...");
    }

    public void show(String msg) {
        // The text is set before showing so the dialog never appears with an old message.
        msgTv.setText(msg);
        super.show();
    }

    public static class Builder {
        Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public LoadingDialog build() {
            return new LoadingDialog(context, R.style.set_dialog);
        }
    }
}
