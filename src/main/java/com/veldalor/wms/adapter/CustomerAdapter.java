/*
 * Shows customers as rows of customer name, shop name and phone. Tapping a row opens
 * CustomerDetailsActivity with that row's CustomerBean as the "CUSTOMER_INFO" extra. The adapter
 * reads the caller's list directly.
 */
package com.veldalor.wms.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veldalor.wms.activity.CustomerDetailsActivity;
import com.veldalor.wms.activity.R;
import com.veldalor.wms.bean.CustomerBean;

import java.util.List;

public class CustomerAdapter extends RecyclerView.Adapter<CustomerAdapter.ViewHolder> {

    Context context;
    List<CustomerBean> datas;

    public CustomerAdapter(Context context, List<CustomerBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public CustomerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_customer_list,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomerAdapter.ViewHolder viewHolder, int position) {
        // Each bind reads the bean again by position, so a recycled holder always shows the
        // current row.
        viewHolder.customerNameTv.setText(datas.get(position).getCustomer_name());
        viewHolder.shopNameTv.setText(datas.get(position).getSHOPNAME());
        viewHolder.phoneTv.setText(datas.get(position).getPhone());

        // The click listener is replaced on every bind. The position it captures is the one from
        // that bind.
        viewHolder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, CustomerDetailsActivity.class);
            // The key must match the one CustomerDetailsActivity reads back. The bean goes in as
            // an extra, so it has to be Serializable or Parcelable for this putExtra overload to
            // compile.
            intent.putExtra("CUSTOMER_INFO",datas.get(position));
            context.startActivity(intent);
        });
    }


    @Override
    public int getItemCount() {
        return datas.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        TextView customerNameTv;
        TextView shopNameTv;
        TextView phoneTv;

        public ViewHolder(View itemView) {
            super(itemView);

            customerNameTv = itemView.findViewById(R.id.tv_customer_name);
            shopNameTv = itemView.findViewById(R.id.tv_shop_name);
            phoneTv = itemView.findViewById(R.id.tv_phone);
        }
    }
}
