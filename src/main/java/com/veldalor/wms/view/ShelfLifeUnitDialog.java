/*
 * Shows a small themed dialog with three tappable views and reports the chosen shelf-life unit to
 * a listener as a display label and a code. The constructor inflates and wires the views straight
 * away, so the dialog is ready before show is called. The Builder applies the set_dialog style and
 * lets a tap outside close it. Any tap on one of the three views also closes the dialog, whether
 * or not a listener is set.
 */
package com.veldalor.wms.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.veldalor.wms.activity.R;

public class ShelfLifeUnitDialog extends Dialog {
    Context context;
    View rootView;

    /**
     * Set through setOnSelectShelfLifeUnitListener and may stay null, in which case a tap only
     * closes the dialog.
     */
    OnSelectShelfLifeUnitListener listener;

    public ShelfLifeUnitDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        init();
    }

    public void init(){
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_shelflife_unit,null);
        TextView year = rootView.findViewById(R.id.tv_year);
        TextView month = rootView.findViewById(R.id.tv_month);
        TextView day = rootView.findViewById(R.id.tv_day);

        year.setOnClickListener(onClickListener);
        month.setOnClickListener(onClickListener);
        day.setOnClickListener(onClickListener);

        setContentView(rootView);
    }

    /**
     * One handler serves all three views, and the clicked view id picks the code; for example, a
     * tap on tv_month reports label "月" with code "1".
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(listener != null){
                switch (v.getId()){
                    case R.id.tv_year:
                        listener.onSelectShelfLifeUnit("年","0");
                        break;
                    case R.id.tv_month:
                        listener.onSelectShelfLifeUnit("月","1");
                        break;
                    case R.id.tv_day:
                        listener.onSelectShelfLifeUnit("天","2");
                        break;
                }
            }
            dismiss();
        }
    };

    public void setOnSelectShelfLifeUnitListener(OnSelectShelfLifeUnitListener listener) {
        this.listener = listener;
    }

    public static class Builder{
        Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public ShelfLifeUnitDialog build(){
            // The style is fixed here, so callers that want a different theme must use the
            // constructor directly.
            ShelfLifeUnitDialog dialog = new ShelfLifeUnitDialog(context,R.style.set_dialog);
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }
    }

    public interface OnSelectShelfLifeUnitListener{
        //unitName  单位的名字
        //unitCode  0-年，1-月，2-日
        void onSelectShelfLifeUnit(String unitName,String unitCode);
    }
}
