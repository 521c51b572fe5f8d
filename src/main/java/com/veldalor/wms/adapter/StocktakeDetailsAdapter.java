/*
 * Shows the lines of a stocktake in a ListView: goods name, barcode, location, counted versus book
 * quantity, and the quantity scanned this time. getView and refreshItem both fill rows through
 * bind(), so a freshly built row and a row updated in place show the same text. refreshItem lets
 * the caller update one line after a scan without rebinding the whole list when that row is on
 * screen.
 */
package com.veldalor.wms.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.veldalor.wms.activity.R;
import com.veldalor.wms.bean.StocktakeDetailsInfo;

import java.util.List;

/**
 * 盘点单明细：商品、条码、库位、账面数量和本次扫描的数量
 */
public class StocktakeDetailsAdapter extends BaseAdapter {
    Context context;
    List<StocktakeDetailsInfo> infos;

    public StocktakeDetailsAdapter(Context context, List<StocktakeDetailsInfo> infos) {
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
            convertView = View.inflate(context, R.layout.stock_item_stocktake_details, null);
            holder = new ViewHolder();
            holder.goodsName = convertView.findViewById(R.id.tv_goods_name);
            holder.barcode = convertView.findViewById(R.id.tv_barcode);
            holder.seat = convertView.findViewById(R.id.tv_seat);
            holder.counted = convertView.findViewById(R.id.tv_counted);
            holder.num = convertView.findViewById(R.id.tv_num);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bind(holder, infos.get(position));
        return convertView;
    }

    private void bind(ViewHolder holder, StocktakeDetailsInfo info) {
        holder.goodsName.setText(info.getGOODS_NAME());
        holder.barcode.setText("条码：" + info.getBARCODE());
        holder.seat.setText("库位：" + info.getSTO_AREA_NAME() + " " + info.getSTO_SEAT());
        // Both quantities are cast to int, which drops any fraction: STO_NUM 3.0 and BOOK_NUM 10.0
        // show as counted 3 and book 10.
        holder.counted.setText("已盘：" + (int) info.getSTO_NUM() + " / 账面：" + (int) info.getBOOK_NUM());
        // Adding "" turns the number into a String, so setText(CharSequence) is called rather than
        // setText(int), which would treat the value as a resource id.
        holder.num.setText(info.getNum() + "");
    }

    /**
     * 只刷新可见的那一行
     */
    public void refreshItem(int position, ListView listView) {
        // ListView children are indexed from the first visible row, so position minus first gives
        // the child index: with first at 5, position 7 is child 2.
        int first = listView.getFirstVisiblePosition();
        View row = listView.getChildAt(position - first);
        // getChildAt returns null when the row is off-screen, so the code falls back to a full
        // notifyDataSetChanged and the row is bound again when it comes into view.
        if (row != null && row.getTag() instanceof ViewHolder) {
            bind((ViewHolder) row.getTag(), infos.get(position));
        } else {
            notifyDataSetChanged();
        }
    }

    static class ViewHolder {
        TextView goodsName;
        TextView barcode;
        TextView seat;
        TextView counted;
        TextView num;
    }
}
