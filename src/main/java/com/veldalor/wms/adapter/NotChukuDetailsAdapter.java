/*
 * Lists goods detail rows for editing, each with a name, a float price stepper, an integer
 * quantity stepper and a date picker. Each stepper change is written straight into the caller's
 * record, SHOPPRICE or GOODS_NUM. The change is then reported through one OnPriceChangeListener,
 * which fires for quantity edits too. Picking a date from DateListDialog stores it on the record
 * and updates the row text without a rebind.
 */
package com.veldalor.wms.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veldalor.wms.activity.R;
import com.veldalor.wms.bean.ChukuDetailsInfo;
import com.veldalor.wms.utils.TextUtils;
import com.veldalor.wms.view.DateListDialog;
import com.veldalor.wms.view.FloatNumControlView;
import com.veldalor.wms.view.StocktakeNumControlView;

import java.util.List;

public class NotChukuDetailsAdapter extends RecyclerView.Adapter<NotChukuDetailsAdapter.ViewHolder> {
    Context context;
    List<ChukuDetailsInfo.ResultBean> datas;
    /**
     * Optional. Every handler checks it for null, so edits are still stored on the records when
     * nothing listens.
     */
    OnPriceChangeListener listener;

    public NotChukuDetailsAdapter(Context context, List<ChukuDetailsInfo.ResultBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_not_chuku_details, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.goodName.setText(datas.get(position).getGood_name());
        holder.floatNumControlView.setNum(datas.get(position).getSHOPPRICE());
        // The listeners are set again on every bind, so a recycled holder writes into the record
        // for its current position, not the one it showed before.
        holder.floatNumControlView.setListener(new FloatNumControlView.Listener() {
            // Stepping up, stepping down and entering a value directly are handled the same way:
            // the new value is stored, then the change is reported.
            @Override
            public void onAdd(float currentNum) {
                datas.get(position).setSHOPPRICE(currentNum);
                if (listener != null) {
                    listener.onPriceChange();
                }
            }

            @Override
            public void onReduce(float currentNum) {
                datas.get(position).setSHOPPRICE(currentNum);
                if (listener != null) {
                    listener.onPriceChange();
                }
            }

            @Override
            public void onClickNum(float currentNum) {
                datas.get(position).setSHOPPRICE(currentNum);
                if (listener != null) {
                    listener.onPriceChange();
                }
            }
        });
        // Quantity works like price but with an integer control. Its changes also go through
        // onPriceChange.
        holder.numControlView.setNum(datas.get(position).getGOODS_NUM());
        holder.numControlView.setListener(new StocktakeNumControlView.Listener() {
            @Override
            public void onAdd(int currentNum) {
                datas.get(position).setGOODS_NUM(currentNum);
                if (listener != null) {
                    listener.onPriceChange();
                }
            }

            @Override
            public void onReduce(int currentNum) {
                datas.get(position).setGOODS_NUM(currentNum);
                if (listener != null) {
                    listener.onPriceChange();
                }
            }

            @Override
            public void onClickNum(int currentNum) {
                datas.get(position).setGOODS_NUM(currentNum);
                if (listener != null) {
                    listener.onPriceChange();
                }
            }
        });
        holder.date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The holder's own date view is passed in, so the chosen date can be shown on that
                // row without refreshing the adapter.
                showDateDialog(position, holder.date);
            }
        });
        // A record with no date shows a prompt asking the user to pick one.
        if (!TextUtils.isEmpty(datas.get(position).getDate())) {
            holder.date.setText(datas.get(position).getDate());
        } else {
            holder.date.setText("请选择日期");
        }
    }

    /**
     * A new dialog is built on each tap and shown for the record's GOOD_ID. The chosen date is
     * saved on the record first, then set on the given TextView, so the next bind shows the same
     * value.
     */
    private void showDateDialog(int position, TextView view) {
        DateListDialog dialog = new DateListDialog.Builder().build(context);
        dialog.setOnClickItemListener(new DateListDialog.OnClickItemListener() {
            @Override
            public void onClickItem(String date) {
                datas.get(position).setDate(date);
                view.setText(date);
            }
        });
        dialog.show(datas.get(position).getGOOD_ID());
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView goodName;
        FloatNumControlView floatNumControlView;
        StocktakeNumControlView numControlView;
        TextView date;

        public ViewHolder(View itemView) {
            super(itemView);
            goodName = itemView.findViewById(R.id.tv_goods_name);
            numControlView = itemView.findViewById(R.id.view_num_control);
            date = itemView.findViewById(R.id.tv_date);
            floatNumControlView = itemView.findViewById(R.id.view_float_num_control);
        }
    }

    public interface OnPriceChangeListener {
        void onPriceChange();
    }

    /**
     * The single listener is replaced on each call, and passing null stops the notifications.
     */
    public void setOnPriceChangeListener(OnPriceChangeListener listener) {
        this.listener = listener;
    }

}
