/*
 * ListView adapter for the goods lines of an inbound order. It uses the same row layout as the
 * outbound details and recycles rows through a holder kept in the view's tag. The quantity text
 * joins the amount with any free-gift count, and the price always shows two decimals.
 */
package com.veldalor.wms.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.veldalor.wms.activity.R;
import com.veldalor.wms.bean.CheckRukuDetailsInfo;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 入库单详情的商品行：商品名、数量（含赠品）、单价
 */
public class CheckRukuDetailsListAdapter extends BaseAdapter {

    Context context;
    List<CheckRukuDetailsInfo> infos;

    public CheckRukuDetailsListAdapter(Context context, List<CheckRukuDetailsInfo> infos) {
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
            convertView = View.inflate(context, R.layout.item_check_details_list, null);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.tv_goods_name);
            holder.num = (TextView) convertView.findViewById(R.id.tv_goods_num);
            holder.price = (TextView) convertView.findViewById(R.id.tv_goods_price);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The item is fetched on each call, so edits to the list appear once the adapter is
        // notified.
        CheckRukuDetailsInfo info = infos.get(position);
        holder.name.setText(info.getGOODS_NAME());
        // 赠品另行注明，如 "x10+2赠"
        holder.num.setText("x" + info.getAMOUNT() + (info.getZENGPIN() > 0 ? "+" + info.getZENGPIN() + "赠" : ""));
        // Exactly two decimals are shown: 8 displays as "￥8.00".
        holder.price.setText("￥" + new DecimalFormat("0.00").format(info.getPRICE()));
        return convertView;
    }

    private class ViewHolder {
        TextView name;
        TextView num;
        TextView price;
    }
}
