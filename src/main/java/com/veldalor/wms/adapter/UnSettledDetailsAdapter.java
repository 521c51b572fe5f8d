/*
 * Lists the goods of an unsettled order in a RecyclerView, one row per result showing name,
 * quantity and yuan price. The adapter keeps the list it is given and reads it on each bind.
 */
package com.veldalor.wms.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veldalor.wms.activity.R;
import com.veldalor.wms.bean.UnsettledDetailsBean;

import java.util.List;

public class UnSettledDetailsAdapter extends RecyclerView.Adapter<UnSettledDetailsAdapter.ViewHolder> {
    Context context;
    List<UnsettledDetailsBean.ResultsBean> datas;

    public UnSettledDetailsAdapter(Context context,  List<UnsettledDetailsBean.ResultsBean> list) {
       this.context = context;
        this.datas = list;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_unsettled_details , parent , false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.goodName.setText(datas.get(position).getGOODS_NAME());
        // Concatenating the empty string hands setText the value as text, whatever type the getter
        // returns.
        holder.num.setText(datas.get(position).getGOODS_NUM() + "");
        holder.price.setText("￥" + datas.get(position).getSHOPPRICE());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never asked to read it.
        return datas == null ? 0 : datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView goodName;
        TextView num;
        TextView price;

        public ViewHolder(View itemView) {
            super(itemView);
            goodName = itemView.findViewById(R.id.tv_goods_name);
            num = itemView.findViewById(R.id.tv_num);
            price = itemView.findViewById(R.id.tv_price);

        }
    }
}
