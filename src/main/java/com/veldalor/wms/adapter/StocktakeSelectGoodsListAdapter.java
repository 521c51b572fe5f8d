/*
 * Shows goods in a RecyclerView where tapping a row toggles the selected flag on the GoodsInfo in
 * the shared data list. onBindViewHolder sets the name, provider and a selected or unselected
 * background from that flag. It also attaches a click handler that flips the flag, reports the
 * position to the registered OnSelectGoodsListener as an add or a remove, and rebinds the row. The
 * listener is optional and may be set at any time.
 */
package com.veldalor.wms.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veldalor.wms.activity.R;
import com.veldalor.wms.bean.GoodsInfo;

import java.util.List;

public class StocktakeSelectGoodsListAdapter extends RecyclerView.Adapter<StocktakeSelectGoodsListAdapter.ViewHolder> {

    Context context;

    List<GoodsInfo> datas;

    /**
     * Null until setOnSelectGoodsListener is called; clicks still toggle selection without it.
     */
    OnSelectGoodsListener listener;

    public StocktakeSelectGoodsListAdapter(Context context, List<GoodsInfo> datas) {
        this.context = context;
        this.datas = datas;
    }


    @Override
    public StocktakeSelectGoodsListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_stocktake_select_goods, parent, false);
        return new StocktakeSelectGoodsListAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(StocktakeSelectGoodsListAdapter.ViewHolder holder, int position) {

        holder.goodsNameTv.setText(datas.get(position).getGOODS_NAME());
        holder.providerTv.setText(datas.get(position).getPROVIDER_NAME());

        // Selection lives in the GoodsInfo objects rather than in the views, so a recycled holder
        // always gets the icon of the item it is now bound to.
        if (datas.get(position).isSelected()) {
            holder.isSelectTv.setBackgroundResource(R.drawable.goods_selected);
        } else {
            holder.isSelectTv.setBackgroundResource(R.drawable.goods_select);
        }

        holder.itemView.setOnClickListener(v -> {

            if (datas.get(position).isSelected()) {
                datas.get(position).setSelected(false);
                if (listener != null)
                    listener.onRemoveGoods(position);
            } else {
                datas.get(position).setSelected(true);
                if (listener != null)
                    listener.onAddGoods(position);
            }

            // This runs onBindViewHolder again for the row, which swaps the background to match
            // the new flag.
            notifyItemChanged(position);
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView goodsNameTv;

        TextView providerTv;

        TextView isSelectTv;

        public ViewHolder(View itemView) {
            super(itemView);
            goodsNameTv = itemView.findViewById(R.id.tv_goods_name);
            providerTv = itemView.findViewById(R.id.tv_provider);
            isSelectTv = itemView.findViewById(R.id.tv_is_selected);
        }
    }

    public void setOnSelectGoodsListener(OnSelectGoodsListener listener) {
        this.listener = listener;
    }

    /**
     * Both callbacks run after the flag has already been flipped and receive the position of the
     * tapped row.
     */
    public interface OnSelectGoodsListener {
        void onAddGoods(int pos);

        void onRemoveGoods(int pos);
    }

}
