/*
 * Lists stocktake orders in a RecyclerView so one can be picked as the source of a stock
 * adjustment, each row showing the count id and the count range. onBindViewHolder captures the
 * bound StocktakeListBean in the row's click lambda and passes that object, not a position, to the
 * listener set through setOnItemClickListener.
 */
package com.veldalor.wms.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veldalor.wms.activity.R;
import com.veldalor.wms.bean.StocktakeListBean;

import java.util.List;

/**
 * 选择盘点单（生成库存调整单用）
 */
public class SelectStocktakeAdapter extends RecyclerView.Adapter<SelectStocktakeAdapter.ViewHolder> {
    Context context;
    List<StocktakeListBean> datas;
    OnItemClickListener listener;

    public SelectStocktakeAdapter(Context context, List<StocktakeListBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.stock_item_select_stocktake, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        StocktakeListBean bean = datas.get(position);
        holder.idTv.setText(bean.getCOUNT_ID());
        holder.rangeTv.setText(bean.getCOUNT_RANGE());
        // The lambda is replaced on each bind, so a recycled row always reports the bean it
        // currently shows; a click before any listener is set does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The listener receives the whole bean, so the caller needs no index lookup into its own list.
     */
    public interface OnItemClickListener {
        void onItemClick(StocktakeListBean data);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView idTv;
        TextView rangeTv;

        public ViewHolder(View itemView) {
            super(itemView);
            idTv = itemView.findViewById(R.id.tv_count_id);
            rangeTv = itemView.findViewById(R.id.tv_range);
        }
    }
}
