/*
 * Lists stocktake orders in a ListView with count id, staff names, planned time and count type.
 * getView recycles rows through a static ViewHolder kept in the view tag and maps the COUNT_TYPE
 * code to a label.
 */
package com.veldalor.wms.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.veldalor.wms.activity.R;
import com.veldalor.wms.bean.StocktakeListInfo;

import java.util.List;

/**
 * 盘点单列表：单号、盘点人员、计划时间、盘点类型
 */
public class StocktakeListAdapter extends BaseAdapter {
    Context context;
    List<StocktakeListInfo> infos;

    public StocktakeListAdapter(Context context, List<StocktakeListInfo> infos) {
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
            convertView = View.inflate(context, R.layout.stock_item_stocktake_list, null);
            holder = new ViewHolder();
            holder.countId = convertView.findViewById(R.id.tv_count_id);
            holder.countMan = convertView.findViewById(R.id.tv_count_man);
            holder.planDate = convertView.findViewById(R.id.tv_plan_date);
            holder.countType = convertView.findViewById(R.id.tv_count_type);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        StocktakeListInfo info = infos.get(position);
        holder.countId.setText("盘点单号：" + info.getCOUNT_ID());
        holder.countMan.setText("盘点人员：" + info.getCOUNT_MAN_NAME());
        // Every "T" in the planned time becomes a space, so "2026-06-01T09:00:00" shows as
        // "2026-06-01 09:00:00"; null shows as empty.
        holder.planDate.setText(info.getPLAN_DATE() == null ? "" : info.getPLAN_DATE().replace("T", " "));
        // Comparing with "1".equals keeps a null COUNT_TYPE from throwing. "1" shows the
        // dynamic-count label, "2" the custom-count label, and anything else, null included, the
        // full-count label.
        if ("1".equals(info.getCOUNT_TYPE())) {
            holder.countType.setText("动盘");
        } else if ("2".equals(info.getCOUNT_TYPE())) {
            holder.countType.setText("自定义盘点");
        } else {
            holder.countType.setText("全盘");
        }
        return convertView;
    }

    static class ViewHolder {
        TextView countId;
        TextView countMan;
        TextView planDate;
        TextView countType;
    }
}
