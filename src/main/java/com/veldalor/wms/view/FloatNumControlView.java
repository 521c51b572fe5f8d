/*
 * Steps a decimal quantity by whole units with the add and reduce buttons, or sets it by tapping
 * the number to open InputFloatNumDialog. currentNum is the only state: each change rewrites numTv
 * with its float text. Button steps notify onAdd or onReduce, while dialog entry notifies
 * onClickNum. Steps go through a BigDecimal built from the float's text and are truncated to two
 * decimals.
 */
package com.veldalor.wms.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veldalor.wms.activity.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 浮点数控制，支持默认值0，最小为0
 * */
public class FloatNumControlView extends RelativeLayout {

    ImageView add;
    TextView numTv;
    ImageView reduce;
    View contentView;
    Context context;
    Listener listener;
    /**
     * Starts at 0; numTv is not written until the first change.
     */
    float currentNum = 0;
    InputFloatNumDialog dialog;

    public FloatNumControlView(Context context) {
        super(context);
        init(context);
        initEvent();
    }

    public FloatNumControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        initEvent();
    }

    public FloatNumControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        initEvent();
    }

    private void init(Context context) {

        this.context = context;

        contentView = View.inflate(context, R.layout.view_num_control_stocktake, null);

        numTv = contentView.findViewById(R.id.tv_num);
        add = contentView.findViewById(R.id.iv_add);
        reduce = contentView.findViewById(R.id.iv_reduce);

        addView(contentView);
    }

    private void initEvent() {

        add.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Building from the float's text keeps the shown digits, so 0.1 stays exactly 0.1
                // instead of the float's binary expansion; then 0.456 + 1 = 1.456 truncates to
                // 1.45.
                BigDecimal big = new BigDecimal("" + currentNum);
                currentNum = big.add(new BigDecimal(1)).setScale(2, RoundingMode.DOWN).floatValue();
                numTv.setText("" + currentNum);
                if (listener != null) {
                    listener.onAdd(currentNum);
                }
            }
        });

        reduce.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values under 1 drop to 0 instead of going negative: 0.7 becomes 0, while 1.25
                // becomes 0.25.
                if (currentNum < 1) {
                    currentNum = 0;
                } else {
                    BigDecimal big = new BigDecimal("" + currentNum);
                    currentNum = big.add(new BigDecimal(-1)).setScale(2, RoundingMode.DOWN).floatValue();
                }
                numTv.setText("" + currentNum);
                if (listener != null) {
                    listener.onReduce(currentNum);
                }
            }
        });

        numTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showNumInputDialog();
            }
        });
    }

    private void showNumInputDialog() {
        InputFloatNumDialog.Builder builder = new InputFloatNumDialog.Builder(context);
        InputFloatNumDialog dialog = builder.build();
        // The input dialog opens prefilled with the current value.
        dialog.setNum("" + currentNum);
        dialog.setListener(new InputFloatNumDialog.Listener() {
            @Override
            public void onOk(float num) {
                // setNum ignores a negative entry, but onClickNum still receives num as entered.
                setNum(num);
                if (listener!=null){
                    listener.onClickNum(num);
                }
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    public void setNum(float num) {
        // A negative value leaves both currentNum and the text unchanged; setNum never notifies
        // the listener.
        if (num < 0) {
            //负数忽略
        } else {
            currentNum = num;
            numTv.setText("" + num);
        }
    }

    public float getNum() {
        return currentNum;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onAdd(float num);

        void onReduce(float num);

        void onClickNum(float num);
    }
}
