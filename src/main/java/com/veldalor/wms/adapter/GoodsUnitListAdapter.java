/*
 * ListView adapter over the result list inside a GoodsUnitBean, one unit name per row. A null
 * result list counts as empty, so the list shows no rows.
 */
package com.veldalor.wms.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.veldalor.wms.activity.R;
import com.veldalor.wms.bean.GoodsUnitBean;

/**
 * 商品单位列表：每行显示一个单位名称
 */
public class GoodsUnitListAdapter extends BaseAdapter {

    Context context;
    GoodsUnitBean bean;

    public GoodsUnitListAdapter(Context context, GoodsUnitBean bean) {
        this.context = context;
        this.bean = bean;
    }

    @Override
    public int getCount() {
        // Only getCount checks for null. ListView calls getItem and getView only for positions
        // below this count.
        return bean.getResult() == null ? 0 : bean.getResult().size();
    }

    @Override
    public Object getItem(int position) {
        return bean.getResult().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_goods_unit_list, null);
        }
        TextView name = convertView.findViewById(R.id.tv_name);
        name.setText(bean.getResult().get(position).getmVCDICTIONARYNAME());
        return convertView;
    }
}
