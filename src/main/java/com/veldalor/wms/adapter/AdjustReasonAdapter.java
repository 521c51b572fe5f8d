/*
 * Shows a fixed three-row picker of adjustment-reason filters and reports the tapped row's filter
 * code to an optional listener. The code is the row position minus one, so row 0 gives ALL (-1),
 * row 1 gives HAND_CREATE (0) and row 2 gives STOCKTAKE_CREATE (1).
 */
package com.veldalor.wms.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veldalor.wms.activity.R;

public class AdjustReasonAdapter extends RecyclerView.Adapter<AdjustReasonAdapter.ViewHolder> {

    public static final int HAND_CREATE = 0;
    public static final int STOCKTAKE_CREATE = 1;
    public static final int ALL = -1;

    Context context;

    public AdjustReasonAdapter(Context context){
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_adjust_select, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Shifts the position by one to match the codes. Positions outside 0 to 2 match no case
        // and keep whatever text the recycled row held, but getItemCount allows only 0 to 2.
        switch (position - 1){
            case STOCKTAKE_CREATE:
                holder.itemTv.setText("盘点生成");
                break;
            case HAND_CREATE:
                holder.itemTv.setText("手动新增");
                break;
            case ALL:
                holder.itemTv.setText("全部");
                break;
        }
        // The lambda reads the listener field at click time, so a listener set after binding still
        // receives clicks. Before one is set, taps do nothing.
        holder.itemTv.setOnClickListener(v -> {
            if(listener != null)
                listener.onItemClick(position - 1);
        });
    }

    @Override
    public int getItemCount() {
        // Fixed at 3 to match the three codes handled in onBindViewHolder.
        return 3;
    }

    OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener l){
        this.listener = l;
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_item)
        TextView itemTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
