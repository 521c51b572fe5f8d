/*
 * Shows OrderInfo.ResultBean rows with labelled order number and amount plus the customer's name,
 * phone and address. The remove icon deletes the row from the caller's list, which this adapter
 * shares. A row tap reports the row's index to the optional OnItemClickListener. Both handlers ask
 * the holder for its adapter position at click time instead of using the bound position.
 */
package com.veldalor.wms.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldalor.wms.activity.R;
import com.veldalor.wms.bean.OrderInfo;

import java.util.List;

/**
 * 功能 配货单列表
 */
public class OrderAssignAdapter extends RecyclerView.Adapter<OrderAssignAdapter.ViewHolder>{
    Context context;
    List<OrderInfo.ResultBean> infos;
    OnItemClickListener listener;

    public OrderAssignAdapter(Context context, List<OrderInfo.ResultBean> infos){
        this.context = context;
        this.infos = infos;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_order_assign, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mOrderNum.setText("订单号："+infos.get(position).getORDER_ID());
        holder.mShopName.setText(infos.get(position).getCUS_MEMBERNAME());
        holder.mPhoneNum.setText(infos.get(position).getCUSTOMERPHONE());
        holder.mAddress.setText(infos.get(position).getCUSTOMERADDRESS());
        holder.mMoney.setText("金额："+infos.get(position).getGOODS_PRICE());
        holder.mRemove.setOnClickListener(v -> {
            // positions shift after a removal, so use the holder's current one
            int currentPosition = holder.getAdapterPosition();
            // NO_POSITION comes back while the holder is being removed or before a pending layout;
            // skipping the click avoids calling remove(-1).
            if (currentPosition == RecyclerView.NO_POSITION) {
                return;
            }
            // The list is changed before the notification with a count of 1, so the RecyclerView's
            // item count matches the list when it animates the removal.
            infos.remove(currentPosition);
            notifyItemRangeRemoved(currentPosition,1);
        });
        holder.itemView.setOnClickListener(v -> {
            int currentPosition = holder.getAdapterPosition();
            // The click is dropped both when no listener is set and when the holder has no valid
            // position.
            if (listener != null && currentPosition != RecyclerView.NO_POSITION) {
                listener.onItemClick(currentPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return infos.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    /**
     * Receives the adapter position current at click time, which follows earlier removals.
     */
    public interface OnItemClickListener{
        void onItemClick(int position);
    }


    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView mOrderNum;
        TextView mShopName;
        TextView mPhoneNum;
        TextView mAddress;
        TextView mMoney;
        ImageView mRemove;
        public ViewHolder(View itemView) {
            super(itemView);
            mOrderNum = (TextView) itemView.findViewById(R.id.tv_order_num);
            mShopName = (TextView) itemView.findViewById(R.id.tv_shop_name);
            mPhoneNum = (TextView) itemView.findViewById(R.id.tv_phone_num);
            mAddress = (TextView) itemView.findViewById(R.id.tv_address);
            mMoney = (TextView) itemView.findViewById(R.id.tv_money);
            mRemove = (ImageView) itemView.findViewById(R.id.iv_remove);
        }
    }
}
