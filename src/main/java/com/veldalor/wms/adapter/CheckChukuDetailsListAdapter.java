/*
 * ListView adapter for the goods lines of an outbound order. Rows are reused through a ViewHolder
 * kept in the view's tag. Quantities use up to two decimals with no trailing zeros, and prices
 * always use exactly two.
 */
package com.veldalor.wms.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.veldalor.wms.activity.R;
import com.veldalor.wms.bean.CheckChukuDetailsInfo;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 出库单详情的商品行：商品名、数量、单价（行高与 item_check_details_list 一致，页面据此算列表高度）
 */
public class CheckChukuDetailsListAdapter extends BaseAdapter {

    Context context;
    List<CheckChukuDetailsInfo> infos;

    public CheckChukuDetailsListAdapter(Context context, List<CheckChukuDetailsInfo> infos) {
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
        // A row is inflated only when there is no view to recycle. Its holder caches the lookups,
        // so recycled rows skip findViewById.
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
        CheckChukuDetailsInfo info = infos.get(position);
        holder.name.setText(info.getGood_name());
        // "0.##" drops needless decimals: 3.0 shows as "x3", 2.5 as "x2.5" and 1.256 as "x1.26".
        holder.num.setText("x" + new DecimalFormat("0.##").format(info.getGOODS_NUM()));
        // "0.00" always keeps two places: 12.5 shows as "￥12.50".
        holder.price.setText("￥" + new DecimalFormat("0.00").format(info.getSHOPPRICE()));
        return convertView;
    }

    private class ViewHolder {
        TextView name;
        TextView num;
        TextView price;
    }
}
