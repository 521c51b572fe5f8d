/*
 * Binds each GoodsInfo to a recycled row with name, supplier, quantity and unit price, caching the
 * four views in the row's tag. Quantity and price are added by plain string conversion rather than
 * DecimalFormat, so their text follows the getters' own values.
 */
package com.veldalor.wms.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.veldalor.wms.activity.R;
import com.veldalor.wms.bean.GoodsInfo;

import java.util.List;

/**
 * 功能  出库/入库单已选商品列表（商品名称、供应商、数量、单价）
 */
public class GoodsListAdapter extends BaseAdapter {

    Context context;
    List<GoodsInfo> infos;

    public GoodsListAdapter(Context context, List<GoodsInfo> infos) {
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
        // Lookups run only for a new row; recycled rows reuse the holder from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_selected_goods, null);
            holder.goodsName = (TextView) convertView.findViewById(R.id.tv_goods_name);
            holder.providerName = (TextView) convertView.findViewById(R.id.tv_provider);
            holder.num = (TextView) convertView.findViewById(R.id.tv_num);
            holder.price = (TextView) convertView.findViewById(R.id.tv_price);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GoodsInfo info = infos.get(position);
        holder.goodsName.setText(info.getGOODS_NAME());
        holder.providerName.setText(info.getPROVIDER_NAME());
        // The value is shown unformatted, so its text depends on the getter's type and value.
        holder.num.setText("x" + info.getNum());
        holder.price.setText("￥" + info.getPRICE());
        return convertView;
    }

    private class ViewHolder {
        TextView goodsName;
        TextView providerName;
        TextView num;
        TextView price;
    }
}
