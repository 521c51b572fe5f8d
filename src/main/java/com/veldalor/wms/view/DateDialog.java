/*
 * Single-date picker dialog whose OK button sends the chosen date as a "year-month-day" string to
 * the OnChooseFinishListener and then closes. Every constructor runs init, which inflates the
 * layout, wires the button and sets the content view; the Builder applies the set_dialog theme.
 */
package com.veldalor.wms.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.veldalor.wms.activity.R;

public class DateDialog extends Dialog {
    Context context;
    View rootLayout;
    DatePicker datePicker;
    TextView button;

    OnChooseFinishListener listener;

    public DateDialog(@NonNull Context context) {
        super(context);
        init(context);
    }

    public DateDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected DateDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        rootLayout = View.inflate(context, R.layout.dialog_date_choose, null);
        datePicker = (DatePicker) rootLayout.findViewById(R.id.dp_date);
        button = (TextView) rootLayout.findViewById(R.id.tv_ok);
        // The dialog is dismissed on OK even when no listener is registered.
        button.setOnClickListener(v -> {
            if (listener != null) {
                int day = datePicker.getDayOfMonth();
                int year = datePicker.getYear();
                // DatePicker months are 0-based, hence the +1; values are not zero-padded, so
                // month index 0, day 5 gives Y-1-5.
                int month = datePicker.getMonth() + 1;
                listener.onChooseFinish(year + "-" + month + "-" + day);
            }
            dismiss();
        });
        // Tapping outside closes the dialog without notifying the listener.
        setCanceledOnTouchOutside(true);
        setContentView(rootLayout);
    }

    public static class Builder {
        Context context;
        DateDialog dateDialog;

        public Builder(Context context) {
            this.context = context;
        }

        public DateDialog build() {
            dateDialog = new DateDialog(context, R.style.set_dialog);
            return dateDialog;
        }
    }

    public void setOnChooseFinishListener(OnChooseFinishListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the unpadded date string built in init.
     */
    public interface OnChooseFinishListener {
        void onChooseFinish(String date);
    }
}
