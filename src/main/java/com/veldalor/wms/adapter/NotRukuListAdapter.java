/*
 * Lists inbound receipts waiting to be received, using the same pending-order row layout as the
 * outbound list: receipt id, storage-mode label, supplier, total amount and order time. getView
 * recycles rows through a ViewHolder in the view tag and maps the numeric STORAGE_MODE string to a
 * label through MODES.
 */
package com.veldalor.wms.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.veldalor.wms.activity.R;
import com.veldalor.wms.bean.RukuListInfo;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 功能  待收货入库的入库单列表（单号、入库方式、供应商、金额、下单时间）
 */
public class NotRukuListAdapter extends BaseAdapter {

    /**
     * The array is indexed by storage mode, from purchase inbound at 0 to online return at 6, so
     * the order of its entries must match the server's mode codes.
     */
    private static final String[] MODES = {"采购入库", "门店退货", "调货入库", "盲收", "其它", "换货入库", "线上退货"};

    Context context;
    List<RukuListInfo.ResultBean> datas;

    public NotRukuListAdapter(Context context, List<RukuListInfo.ResultBean> datas) {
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
            holder.mode = (TextView) convertView.findViewById(R.id.tv_type);
            holder.provider = (TextView) convertView.findViewById(R.id.tv_man);
            holder.money = (TextView) convertView.findViewById(R.id.tv_money);
            holder.time = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RukuListInfo.ResultBean bean = datas.get(position);
        holder.orderId.setText(bean.getWAREHOUSING_ID());
        // STORAGE_MODE must be a decimal integer string, because Integer.parseInt throws
        // NumberFormatException for anything else, including null.
        int mode = Integer.parseInt(bean.getSTORAGE_MODE());
        // 0到6各有名称，其余都是商超退货
        holder.mode.setText(mode >= 0 && mode < MODES.length ? MODES[mode] : "商超退货");
        // A null supplier name shows as empty text after the prefix instead of "null".
        holder.provider.setText("供应商：" + (bean.getPROVIDER_NAME() == null ? "" : bean.getPROVIDER_NAME()));
        // "0.##" drops trailing zeros, so 120.50 prints as "120.5" and 80.00 as "80".
        holder.money.setText("￥" + new DecimalFormat("0.##").format(bean.getTOTAL_MONEY()));
        holder.time.setText(bean.getORDER_DATE().replaceAll("T", " "));
        return convertView;
    }

    private class ViewHolder {
        TextView orderId;
        TextView mode;
        TextView provider;
        TextView money;
        TextView time;
    }
}
