/*
 * ListView adapter for choosing a consignee. Each row shows the customer name, the shop's short
 * name and the phone from one CustomerInfo. getItem returns that object, so a click handler can
 * take the chosen customer from the adapter.
 */
package com.veldalor.wms.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.veldalor.wms.activity.R;
import com.veldalor.wms.bean.CustomerInfo;

import java.util.List;

/**
 * 功能  选择收货人列表（收货人、店铺、电话）
 */
public class CustomerListAdapter extends BaseAdapter {

    Context context;
    List<CustomerInfo> infos;

    public CustomerListAdapter(Context context, List<CustomerInfo> infos) {
        this.context = context;
        this.infos = infos;
    }

    @Override
    public int getCount() {
        return infos.size();
    }

    @Override
    public Object getItem(int position) {
        return infos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views are looked up once per inflated row and kept in the tag, so recycled rows only
        // rebind their text.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_customer_list, null);
            holder.name = (TextView) convertView.findViewById(R.id.tv_customer_name);
            holder.shop = (TextView) convertView.findViewById(R.id.tv_shop_name);
            holder.phone = (TextView) convertView.findViewById(R.id.tv_phone);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each field calls infos.get(position) again. A null field leaves its TextView empty.
        holder.name.setText(infos.get(position).getCUSTOMER_NAME());
        holder.shop.setText(infos.get(position).getCUSTOMER_SHORT_NAME());
        holder.phone.setText(infos.get(position).getTELEPHONE());
        return convertView;
    }

    private class ViewHolder {
        TextView name;
        TextView shop;
        TextView phone;
    }
}
