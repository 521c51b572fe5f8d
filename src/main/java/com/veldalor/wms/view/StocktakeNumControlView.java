/*
 * Wraps a count in a row with increment and decrement icons and a tappable number that opens
 * InputNumDialog for direct entry. The value lives in currentNum, and every change path copies it
 * into the text view. Each change path except setNum reports to an optional Listener. Every
 * constructor calls init before initEvent, because initEvent attaches handlers to the views that
 * init looks up.
 */
package com.veldalor.wms.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veldalor.wms.activity.R;

public class StocktakeNumControlView extends RelativeLayout {
    //当前View
    View contentView;
    //当前数量
    int currentNum = 0;

    TextView numTv;
    ImageView add;
    ImageView reduce;

    Listener listener;

    InputNumDialog dialog;

    //自定义View必须实现的三个构造方法
    public StocktakeNumControlView(Context context) {
        super(context);
        init(context);
        initEvent();
    }

    public StocktakeNumControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        initEvent();
    }

    public StocktakeNumControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        initEvent();
    }

    /**
     * 初始化view的方法
     */
    private void init(Context context){
        contentView = View.inflate(context, R.layout.view_num_control_stocktake,null);
        numTv = contentView.findViewById(R.id.tv_num);
        add = contentView.findViewById(R.id.iv_add);
        reduce = contentView.findViewById(R.id.iv_reduce);
        addView(contentView);


        // The input dialog is built once per view and reused for every tap on the number.
        InputNumDialog.Builder builder = new InputNumDialog.Builder(context);
        builder.setListener(new InputNumDialog.Listener() {

            @Override
            public void onOk(int number) {
                // Routing through setNum means a negative entry leaves the shown count unchanged.
                setNum(number);
                if(listener != null){
                    listener.onClickNum(number);
                }
            }
            @Override
            public void onCancel() {

            }
        });
        dialog = builder.build();
    }

    /**
     * 初始化事件监听
     */
    private void initEvent(){
        add.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no upper bound; from 2, a tap shows 3 and calls onAdd(3).
                currentNum++;
                numTv.setText(currentNum+"");
                if(null != listener){
                    listener.onAdd(currentNum);
                }
            }
        });
        reduce.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps the count at zero or above; at 0 a tap changes nothing and fires no
                // callback.
                if(currentNum >= 1){
                    currentNum--;
                    numTv.setText(currentNum+"");
                    if(null != listener){
                        listener.onReduce(currentNum);
                    }
                }
            }
        });
        numTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.show();
            }
        });
    }

    /**
     * 设置当前数量
     */
    public void setNum(int num){
        // Negative values are ignored, and unlike the buttons this path does not notify the
        // listener.
        if(num >= 0){
            currentNum = num;
            numTv.setText(num+"");
        }
    }

    /**
     * 获取当前数量
     */
    public int getNum(){
        return currentNum;
    }

    public interface Listener{
        /**
         * 添加了监听，提供当前的数量
         * @param num 当前的数量
         */
        void onAdd(int num);
        void onReduce(int num);
        void onClickNum(int num);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
