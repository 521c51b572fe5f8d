/*
 * Shows each CreateCheckOrderGoodsBean as one list row with its goods name, storage area name and
 * seat. onCreateViewHolder inflates a row, the ViewHolder looks up its three TextViews once, and
 * onBindViewHolder fills them from the bean at that position. The adapter reads the caller's list
 * directly, so rows change only after the caller notifies the adapter.
 */
package com.veldalor.wms.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veldalor.wms.activity.R;
import com.veldalor.wms.bean.CreateCheckOrderGoodsBean;

import java.util.List;

public class CreateCheckOrderGoodsListAdapter extends RecyclerView.Adapter<CreateCheckOrderGoodsListAdapter.ViewHolder> {

    Context context;
    /**
     * Kept by reference; getItemCount and binding both read it, so it must not be null.
     */
    List<CreateCheckOrderGoodsBean> datas;

    public CreateCheckOrderGoodsListAdapter(Context context, List<CreateCheckOrderGoodsBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public CreateCheckOrderGoodsListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // With attachToRoot false the row gets the parent's layout params but is not added to it,
        // because RecyclerView attaches rows itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_create_check_goods_list, parent, false);
        return new CreateCheckOrderGoodsListAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CreateCheckOrderGoodsListAdapter.ViewHolder holder, int position) {

        holder.goodsName.setText(datas.get(position).getGOODS_NAME());
        holder.area.setText(datas.get(position).getSTO_AREA_NAME());
        holder.position.setText(datas.get(position).getSTO_SEAT());

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        TextView goodsName;
        TextView area;
        TextView position;

        public ViewHolder(View itemView) {
            super(itemView);

            // The lookups run once per holder, so binding a recycled row only sets text.
            goodsName = itemView.findViewById(R.id.tv_goods_name);
            area = itemView.findViewById(R.id.tv_area);
            position = itemView.findViewById(R.id.tv_position);
        }
    }
}
