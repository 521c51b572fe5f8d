/*
 * Shows a fixed five-row picker of adjustment-state filters and reports the tapped row's state
 * code to an optional listener. Each code is the row position minus one: row 0 gives ALL (-1), and
 * rows 1 to 4 give NOT_CONFIRM (0), CONFIRM (1), EXAMED (2) and DISCARDED (3).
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

public class AdjustStateAdapter extends RecyclerView.Adapter<AdjustStateAdapter.ViewHolder> {

    public static final int NOT_CONFIRM = 0;
    public static final int CONFIRM = 1;
    public static final int EXAMED = 2;
    public static final int DISCARDED = 3;
    public static final int ALL = -1;


    Context context;

    public AdjustStateAdapter(Context context){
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
        // Row 3, for example, becomes code 2 and gets the EXAMED label. A position outside 0 to 4
        // would leave the recycled text unchanged.
        switch (position - 1){
            case ALL:
                holder.itemTv.setText("全部");
                break;
            case NOT_CONFIRM:
                holder.itemTv.setText("未确认");
                break;
            case CONFIRM:
                holder.itemTv.setText("已确认");
                break;
            case EXAMED:
                holder.itemTv.setText("已审核");
                break;
            case DISCARDED:
                holder.itemTv.setText("已废弃");
                break;
        }
        // The click reports the shifted code, not the raw row position, and is ignored while no
        // listener is set.
        holder.itemTv.setOnClickListener(v -> {
            if(listener != null)
                listener.onItemClick(position - 1);
        });
    }

    @Override
    public int getItemCount() {
        // Must stay equal to the number of codes from ALL to DISCARDED, which is five.
        return 5;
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
