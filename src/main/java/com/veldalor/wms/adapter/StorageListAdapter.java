/*
 * Shows organisations in a ListView where each row has two tap targets: tapping the name selects
 * that organisation, and tapping the arrow leads to its sub-organisations. Both taps go to one
 * listener with the row position, and the caller decides what each one does.
 */
package com.veldalor.wms.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldalor.wms.activity.R;
import com.veldalor.wms.bean.StorageListInfo;

import java.util.List;

/**
 * 机构列表：点名称选中该机构，点箭头查看下级机构
 */
public class StorageListAdapter extends BaseAdapter {

    Context context;
    List<StorageListInfo.Result> infos;
    OnItemClickListener listener;

    public StorageListAdapter(Context context, List<StorageListInfo.Result> infos) {
        this.context = context;
        this.infos = infos;
    }

    @Override
    public int getCount() {
        return infos.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * position is final because both click lambdas capture it; the listeners are attached again on
     * every call, so a recycled row reports its new position.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_storage_list, null);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.arrow = (ImageView) convertView.findViewById(R.id.iv_arrow);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.name.setText(infos.get(position).getCOM_NAME());
        holder.name.setOnClickListener(v -> {
            // The listener field is read when the tap happens, so a listener set after the list is
            // shown still receives taps.
            if (listener != null) {
                listener.onTextClick(position);
            }
        });
        holder.arrow.setOnClickListener(v -> {
            if (listener != null) {
                listener.onArrowClick(position);
            }
        });
        return convertView;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * onTextClick fires for a tap on the name and onArrowClick for a tap on the arrow icon; both
     * receive the row's index in infos.
     */
    public interface OnItemClickListener {
        void onTextClick(int position);

        void onArrowClick(int position);
    }

    private class ViewHolder {
        TextView name;
        ImageView arrow;
    }
}
