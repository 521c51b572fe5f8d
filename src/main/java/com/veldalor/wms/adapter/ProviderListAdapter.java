package com.veldalor.wms.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.veldalor.wms.activity.R;
import com.veldalor.wms.bean.ProviderInfo;

import java.util.List;

/**
 * 供应商列表（选择供应商弹窗）
 */
public class ProviderListAdapter extends BaseAdapter {
    Context context;
    List<ProviderInfo> infos;

    public ProviderListAdapter(Context context, List<ProviderInfo> infos) {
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
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_text_list, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_text)).setText(infos.get(position).getPROVIDER_NAME());
        return convertView;
    }
}
