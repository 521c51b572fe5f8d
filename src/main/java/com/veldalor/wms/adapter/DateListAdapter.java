/*
 * ListView adapter for the production dates of a stocked item. Each row shows the date ID text of
 * one result bean.
 */
package com.veldalor.wms.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.veldalor.wms.activity.R;
import com.veldalor.wms.bean.DateListInfo;

import java.util.List;

/**
 * 功能  商品库存中的生产日期列表
 */
public class DateListAdapter extends BaseAdapter {

    Context context;
    List<DateListInfo.ResultBean> infos;

    public DateListAdapter(Context context, List<DateListInfo.ResultBean> infos) {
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
        // Rows are recycled without a holder, so the TextView is looked up again on every bind.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_date_list, null);
        }
        TextView date = (TextView) convertView.findViewById(R.id.tv_date);
        // The text is shown as stored, with no date formatting.
        date.setText(infos.get(position).getPRODUCTION_DATE_ID());
        return convertView;
    }
}
