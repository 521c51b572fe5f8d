/*
 * Offers two choices in a dialog, reports the tapped one to an OnClickClassListener as FIRST_CLASS
 * (1) or SECOND_CLASS (2), and then dismisses itself. The only constructor inflates the layout
 * first and attaches the click handlers second, since the handlers go on views found during
 * inflation. Builder only adds the set_dialog style.
 */
package com.veldalor.wms.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.veldalor.wms.activity.R;

public class GoodsTypeClassDialog extends Dialog {

    public static final int FIRST_CLASS = 1;
    public static final int SECOND_CLASS = 2;
    TextView firstClassTv;
    TextView secondClassTv;

    OnClickClassListener listener;

    Context context;

    public GoodsTypeClassDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        init();
        setListener();
    }

    private void init() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_goods_type_class, null, false);
        firstClassTv = (TextView) contentView.findViewById(R.id.tv_first_class);
        secondClassTv = (TextView) contentView.findViewById(R.id.tv_second_class);

        setContentView(contentView);
        // Closing on outside touch is set here rather than in Builder, so a dialog built with the
        // constructor directly also gets it.
        setCanceledOnTouchOutside(true);
    }

    private void setListener() {

        // Either tap closes the dialog even when no listener is set. The listener is read at tap
        // time, so it can be set after construction.
        firstClassTv.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickClass(FIRST_CLASS);
            }
            dismiss();
        });

        secondClassTv.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickClass(SECOND_CLASS);
            }
            dismiss();
        });

    }

    public void setOnClickClassListener(OnClickClassListener listener) {
        this.listener = listener;
    }

    /**
     * clssType receives one of the two class constants above.
     */
    public interface OnClickClassListener {
        void onClickClass(int clssType);
    }

    public static class Builder {
        Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public GoodsTypeClassDialog build() {
            GoodsTypeClassDialog dialog = new GoodsTypeClassDialog(context, R.style.set_dialog);

            return dialog;
        }
    }
}
