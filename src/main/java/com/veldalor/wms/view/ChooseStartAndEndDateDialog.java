/*
 * Dialog with two date pickers. On OK it checks that the end date is not before the start, passes
 * both as zero-padded year-month-day strings to the OnOkListener, then dismisses. Every
 * constructor runs init, which inflates the layout, wires the OK button and only then sets the
 * content view. The Builder creates it with the set_dialog theme.
 */
package com.veldalor.wms.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import com.veldalor.wms.activity.R;

/**
 * 选择时间段Dialog
 */
public class ChooseStartAndEndDateDialog extends Dialog {
    Context context;
    View contentView;

    DatePicker mEndDatePicker;
    DatePicker mStartDatePicker;
    TextView mOk;

    OnOkListener listener;

    public ChooseStartAndEndDateDialog(Context context) {
        super(context);
        init(context);
    }

    public ChooseStartAndEndDateDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected ChooseStartAndEndDateDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // initView must run before initEvent, which attaches the click handler to mOk.
        initView();
        initEvent();
        setContentView(contentView);
    }

    private void initView() {
        contentView = View.inflate(context, R.layout.dialog_choose_date, null);
        mOk = (TextView) contentView.findViewById(R.id.tv_ok);
        mStartDatePicker = (DatePicker) contentView.findViewById(R.id.dp_start_date);
        mEndDatePicker = (DatePicker) contentView.findViewById(R.id.dp_end_date);
    }

    private void initEvent() {
        mOk.setOnClickListener(v -> {
            // 以 年*10000+月*100+日 的形式比较所选日期
            long startDateTimeStamp = mStartDatePicker.getYear() * 10000L + mStartDatePicker.getMonth() * 100 + mStartDatePicker.getDayOfMonth();
            long endDateTimeStamp = mEndDatePicker.getYear() * 10000L + mEndDatePicker.getMonth() * 100 + mEndDatePicker.getDayOfMonth();
            // DatePicker months are 0-based, which keeps the ordering intact; e.g. year Y, month
            // index 2, day 5 gives Y*10000+205. Equal dates pass.
            if (endDateTimeStamp < startDateTimeStamp){// 如果结束时间比开始时间早，提示错误
                Toast.makeText(context,"结束日期必须晚于开始日期",Toast.LENGTH_SHORT).show();
                return;
            }
            // Adding 1 turns the 0-based picker month into a calendar month, e.g. index 2 becomes
            // "03".
            String startMonth = addZeroToTheFront(mStartDatePicker.getMonth() + 1);
            String endMonth = addZeroToTheFront(mEndDatePicker.getMonth() + 1);
            String startDay = addZeroToTheFront(mStartDatePicker.getDayOfMonth());
            String endDay = addZeroToTheFront(mEndDatePicker.getDayOfMonth());
            String startDate = mStartDatePicker.getYear() + "-" + startMonth + "-" + startDay;
            String endDate = mEndDatePicker.getYear() + "-" + endMonth + "-" + endDay;
            // onOk is called without a null check, so setOnOkListener must be called before the
            // user taps OK.
            listener.onOk(startDate, endDate);
            dismiss();
        });
    }

    /**
     * 给附小于10的月份或日期添加一个0在前面
     */
    private String addZeroToTheFront(int number) {
        // Pads to two digits: 7 gives "07", 12 stays "12".
        return number < 10 ? 0 + "" + number : "" + number;
    }

    public void setOnOkListener(OnOkListener listener) {
        this.listener = listener;
    }

    /**
     * Receives both dates as yyyy-MM-dd strings.
     */
    public interface OnOkListener {
        void onOk(String startDate, String endDate);
    }

    public static class Builder {
        Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public ChooseStartAndEndDateDialog build() {
            ChooseStartAndEndDateDialog dialog = new ChooseStartAndEndDateDialog(context, R.style.set_dialog);
            return dialog;
        }
    }

}
