/*
 * Displays stock-query results in a ListView, one row per stock batch with goods name, barcode,
 * warehouse and area, production date, on-hand and available quantities with unit, and total cost.
 * Rows are recycled through a ViewHolder kept in the view tag. One shared "0.##" formatter prints
 * both quantities without trailing zeros, while cost uses a fixed two-decimal pattern.
 */
package com.veldalor.wms.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.veldalor.wms.activity.R;
import com.veldalor.wms.bean.ReportStockInfo;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 库存查询列表：每行一个库存批次（商品、条码、库区、生产日期、库存与可用数量、成本）
 */
public class ReportManageAdapter extends BaseAdapter {

    Context context;
    List<ReportStockInfo> infos;
    /**
     * Created once per adapter and reused for the stock and available quantities on every bind.
     */
    DecimalFormat format = new DecimalFormat("0.##");

    public ReportManageAdapter(Context context, List<ReportStockInfo> infos) {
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
            convertView = View.inflate(context, R.layout.item_report_manage, null);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.tv_goods_name);
            holder.barcode = (TextView) convertView.findViewById(R.id.tv_barcode);
            holder.place = (TextView) convertView.findViewById(R.id.tv_place);
            holder.date = (TextView) convertView.findViewById(R.id.tv_production_date);
            holder.num = (TextView) convertView.findViewById(R.id.tv_num);
            holder.ableNum = (TextView) convertView.findViewById(R.id.tv_able_num);
            holder.cost = (TextView) convertView.findViewById(R.id.tv_cost);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ReportStockInfo info = infos.get(position);
        holder.name.setText(info.getGOODS_NAME());
        holder.barcode.setText("条码：" + info.getBARCODE());
        // The warehouse name and the area name are joined by one space.
        holder.place.setText(info.getSTORAGE_NAME() + " " + info.getAREA_NAME());
        // Only the date part before "T" is kept, so "2025-11-03T00:00:00" shows as "2025-11-03";
        // null shows as empty.
        holder.date.setText("生产日期：" + (info.getPRODUCTION_DATE() == null ? "" : info.getPRODUCTION_DATE().split("T")[0]));
        // A null unit becomes empty text, so a quantity reads "12" rather than "12null".
        String unit = info.getUNIT_NAME() == null ? "" : info.getUNIT_NAME();
        // For example, SHELVES_NUM 12.5 with unit "box" shows as "12.5box" after the stock prefix.
        holder.num.setText("库存：" + format.format(info.getSHELVES_NUM()) + unit);
        holder.ableNum.setText("可用：" + format.format(info.getABLE_NUM()) + unit);
        // Cost always shows two decimals, so 8 prints as "8.00" and 3.456 as "3.46"; a new
        // formatter is built on each bind.
        holder.cost.setText("成本：￥" + new DecimalFormat("0.00").format(info.getSUM_COST_PRICE()));
        return convertView;
    }

    private class ViewHolder {
        TextView name;
        TextView barcode;
        TextView place;
        TextView date;
        TextView num;
        TextView ableNum;
        TextView cost;
    }
}
