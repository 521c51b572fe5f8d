/*
 * Lists outbound orders waiting to be packed in a ListView, each row with order id, a type tag,
 * consignee, amount and order time. Rows are recycled through a ViewHolder kept in the view tag.
 * The tag text comes from getTypeText, so a subclass can reuse the same layout and binding and
 * change only that label.
 */
package com.veldalor.wms.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.veldalor.wms.activity.R;
import com.veldalor.wms.bean.ChukuListInfo;
import com.veldalor.wms.utils.NumberFormatUtils;

import java.util.List;

/**
 * 功能  待包装出库的订单列表（订单号、出库类型、收货人、金额、下单时间）
 */
public class NotChukuListAdapter extends BaseAdapter {

    Context context;
    List<ChukuListInfo.ResultBean> datas;

    public NotChukuListAdapter(Context context, List<ChukuListInfo.ResultBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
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
            convertView = View.inflate(context, R.layout.item_pending_order, null);
            holder.orderId = (TextView) convertView.findViewById(R.id.tv_order_id);
            holder.type = (TextView) convertView.findViewById(R.id.tv_type);
            holder.man = (TextView) convertView.findViewById(R.id.tv_man);
            holder.money = (TextView) convertView.findViewById(R.id.tv_money);
            holder.time = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ChukuListInfo.ResultBean bean = datas.get(position);
        holder.orderId.setText(bean.getORDER_ID());
        holder.type.setText(getTypeText(bean));
        holder.man.setText("收货人：" + bean.getCUSTOMERNAME());
        // NumberFormatUtils.decimalTwo formats the amount, and the yuan sign is placed before it.
        holder.money.setText("￥" + NumberFormatUtils.decimalTwo(bean.getGOODS_PRICE()));
        // Every "T" in the timestamp becomes a space, so "2026-06-01T08:30:00" shows as
        // "2026-06-01 08:30:00"; null gives an empty string.
        holder.time.setText(bean.getCREATE_DATE() == null ? "" : bean.getCREATE_DATE().replaceAll("T", " "));
        return convertView;
    }

    /**
     * 行右上角的标签，待出库列表显示出库类型
     */
    protected String getTypeText(ChukuListInfo.ResultBean bean) {
        return bean.getCK_NAME();
    }

    private class ViewHolder {
        TextView orderId;
        TextView type;
        TextView man;
        TextView money;
        TextView time;
    }
}
