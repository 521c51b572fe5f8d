/*
 * Read-only list of OrderDetailsInfo.Result rows showing shop order id, goods name, quantity and
 * shop price. There is no click handling; rows only mirror the list the caller supplied.
 */
package com.veldalor.wms.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veldalor.wms.activity.R;
import com.veldalor.wms.bean.OrderDetailsInfo;

import java.util.List;

/**
 * 功能  订单详情列表
 */
public class OrderDetailsAdapter extends RecyclerView.Adapter<OrderDetailsAdapter.ViewHolder>{
    Context context;
    /**
     * Held by reference; the caller must call the notify methods after changing it.
     */
    List<OrderDetailsInfo.Result> infos;

    public OrderDetailsAdapter(Context context, List<OrderDetailsInfo.Result> infos){
        this.context = context;
        this.infos = infos;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_order_details, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.orderId.setText(infos.get(position).getSHOPORDERID());
        holder.goodsName.setText(infos.get(position).getGOODS_NAME());
        // Appending "" turns the value into a String before setText. If the getter returns an int,
        // passing it directly would pick the setText(int) overload, which looks up a string
        // resource by id.
        holder.num.setText(infos.get(position).getGOODS_NUM()+"");
        holder.money.setText(infos.get(position).getSHOPPRICE()+"");
    }

    @Override
    public int getItemCount() {
        return infos.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView orderId;
        TextView goodsName;
        TextView num;
        TextView money;
        public ViewHolder(View itemView) {
            super(itemView);
            orderId = (TextView) itemView.findViewById(R.id.tv_order_id);
            goodsName = (TextView) itemView.findViewById(R.id.tv_goods_name);
            num = (TextView) itemView.findViewById(R.id.tv_num);
            money = (TextView) itemView.findViewById(R.id.tv_money);
        }
    }
}
