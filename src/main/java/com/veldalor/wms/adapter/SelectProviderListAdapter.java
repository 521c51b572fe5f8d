/*
 * Shows suppliers to choose from in a ListView, each row with the supplier's name and mobile
 * number. getView recycles rows through a ViewHolder kept in the view tag and fills both fields
 * from the Result at that position. getItem returns that Result, so the caller can read the chosen
 * entry, and getItemId is just the position.
 */
package com.veldalor.wms.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.veldalor.wms.activity.R;
import com.veldalor.wms.bean.ProviderListInfo;

import java.util.List;

/**
 * 选择供货商列表：每行显示供货商名称和手机号
 */
public class SelectProviderListAdapter extends BaseAdapter {

    Context context;
    List<ProviderListInfo.Result> infos;

    public SelectProviderListAdapter(Context context, List<ProviderListInfo.Result> infos) {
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
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_select_provider_list, null);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.phone = (TextView) convertView.findViewById(R.id.tv_phone);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both fields read the same list element at this position, so name and phone always belong
        // to one supplier.
        holder.name.setText(infos.get(position).getPROVIDER_NAME());
        holder.phone.setText(infos.get(position).getMOBILE());
        return convertView;
    }

    private class ViewHolder {
        TextView name;
        TextView phone;
    }
}
