/*
 * Shows near-expiry stock in a ListView, one row per record with goods name, organisation,
 * production date, due date and stock quantity. getView reuses recycled rows by keeping their
 * TextViews in a ViewHolder stored as the view tag, then fills them from infos at that position.
 * day() trims dates to the day part, and quantities print without trailing zeros.
 */
package com.veldalor.wms.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.veldalor.wms.activity.R;
import com.veldalor.wms.bean.NearDateInfo;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 临期商品列表：商品、机构、生产日期、到期日期和库存数量
 */
public class NearDateAdapter extends BaseAdapter {

    Context context;
    List<NearDateInfo> infos;

    public NearDateAdapter(Context context, List<NearDateInfo> infos) {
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
        // A null convertView means no recycled row is available, so a new one is inflated and its
        // view lookups are cached in the tag; otherwise the cached holder is reused.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_near_date, null);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.tv_goods_name);
            holder.comName = (TextView) convertView.findViewById(R.id.tv_com_name);
            holder.productionDate = (TextView) convertView.findViewById(R.id.tv_production_date);
            holder.dueDate = (TextView) convertView.findViewById(R.id.tv_due_date);
            holder.num = (TextView) convertView.findViewById(R.id.tv_num);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        NearDateInfo info = infos.get(position);
        holder.name.setText(info.getGOODS_NAME());
        holder.comName.setText(info.getCOM_NAME());
        holder.productionDate.setText("生产日期：" + day(info.getPRODUCTION_DATE()));
        holder.dueDate.setText("到期日期：" + day(info.getDUE_DATE()));
        // The "0.##" pattern keeps at most two decimals and drops trailing zeros, so 12.0 prints
        // as "12" and 3.456 as "3.46".
        holder.num.setText("库存：" + new DecimalFormat("0.##").format(info.getSHELVES_NUM()));
        return convertView;
    }

    /** "2026-06-01T00:00:00" 只显示日期部分 */
    private String day(String date) {
        // Keeps the text before the first "T"; a value with no "T" is returned whole, and null
        // gives an empty string.
        return date == null ? "" : date.split("T")[0];
    }

    private class ViewHolder {
        TextView name;
        TextView comName;
        TextView productionDate;
        TextView dueDate;
        TextView num;
    }
}
