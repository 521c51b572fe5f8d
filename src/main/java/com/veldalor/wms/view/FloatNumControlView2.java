/*
 * Steps a decimal quantity by whole units with the add and reduce buttons, or sets it through
 * InputFloatNumDialog2 when the number is tapped, with no lower bound. currentNum is the only
 * state, and numTv shows its float text after each change. Button steps notify onAdd or onReduce,
 * and dialog entry notifies onClickNum; direct setNum calls notify nobody.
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
 * 浮点数控制，支持默认值0，支持负数
 * */
public class FloatNumControlView2 extends RelativeLayout {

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

    public FloatNumControlView2(Context context) {
        super(context);
        init(context);
        initEvent();
    }

    public FloatNumControlView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        initEvent();
    }

    public FloatNumControlView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        initEvent();
    }

    private void init(Context context) {

        this.context = context;

        contentView = View.inflate(context, R.layout.view_num_control_stocktake2, null);

        numTv = contentView.findViewById(R.id.tv_num);
        add = contentView.findViewById(R.id.iv_add);
        reduce = contentView.findViewById(R.id.iv_reduce);

        addView(contentView);
    }

    private void initEvent() {

        add.setOnClickListener(v -> {
            // The BigDecimal is built from the float's text so the shown digits are kept exactly
            // before the step and the two-decimal truncation.
            BigDecimal big = new BigDecimal("" + currentNum);
            currentNum = big.add(new BigDecimal(1)).setScale(2, RoundingMode.DOWN).floatValue();
            numTv.setText("" + currentNum);
            if (listener != null) {
                listener.onAdd(currentNum);
            }
        });

        reduce.setOnClickListener(v -> {
            BigDecimal big = new BigDecimal("" + currentNum);
            // There is no floor: RoundingMode.DOWN truncates toward zero, so 0.456 - 1 = -0.544
            // becomes -0.54, not -0.55.
            currentNum = big.add(new BigDecimal(-1)).setScale(2, RoundingMode.DOWN).floatValue();
            numTv.setText("" + currentNum);
            if (listener != null) {
                listener.onReduce(currentNum);
            }
        });

        numTv.setOnClickListener(v -> showNumInputDialog());
    }

    private void showNumInputDialog() {
        InputFloatNumDialog2.Builder builder = new InputFloatNumDialog2.Builder(context);
        InputFloatNumDialog2 dialog = builder.build();
        // The input dialog opens prefilled with the current value.
        dialog.setNum("" + currentNum);
        dialog.setListener(new InputFloatNumDialog2.Listener() {
            @Override
            public void onOk(float num) {
                // Any entry, negative included, is applied and then passed to onClickNum.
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

    /**
     * Applies the value without filtering and without calling the listener.
     */
    public void setNum(float num) {
        currentNum = num;
        numTv.setText("" + num);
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
