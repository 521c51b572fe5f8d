/*
 * RecyclerView adapter for top-level customer categories, using the same single-text row layout as
 * the goods-type list. Each bound row captures its bean, so a tap passes that category's ID and
 * name to the listener set at tap time. With no listener, taps do nothing.
 */
package com.veldalor.wms.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veldalor.wms.activity.R;
import com.veldalor.wms.bean.CustomerTypeBean;

import java.util.List;

/**
 * 一级客户分类列表，点击一行把分类ID和名称交给监听器
 */
public class FirstCustomerTypeListAdapter extends RecyclerView.Adapter<FirstCustomerTypeListAdapter.ViewHolder> {
    Context context;
    List<CustomerTypeBean> datas;
    OnItemClickListener listener;

    public FirstCustomerTypeListAdapter(Context context, List<CustomerTypeBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_first_type_list, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CustomerTypeBean bean = datas.get(position);
        holder.typeName.setText(bean.getCUS_TYPE_NAME());
        // The lambda keeps the bean from this bind. Rows show new data only after the adapter is
        // notified and rebinds them, which also replaces this listener.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(bean.getCUS_TYPE_ID(), bean.getCUS_TYPE_NAME());
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(String id, String name);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView typeName;

        public ViewHolder(View itemView) {
            super(itemView);
            // Typed findViewById needs no cast.
            typeName = itemView.findViewById(R.id.tv_text);
        }
    }
}
