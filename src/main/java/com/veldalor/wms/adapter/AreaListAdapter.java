/*
 * Flattens a two-level list into one RecyclerView: each area gives a header row followed by one
 * row per child location. getItemCount and itemAt walk the same structure, so they stay in step
 * only while datas and each children list are left unchanged between notifications. Header rows
 * use their own layout and take no clicks. Location rows report both IDs and both names to the
 * listener.
 */
package com.veldalor.wms.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veldalor.wms.activity.R;
import com.veldalor.wms.bean.AreaListBean;

import java.util.List;

/**
 * 功能  库区库位列表：每个库区一行标题，其下是它的库位，点击库位选中“库区 + 库位”
 */
public class AreaListAdapter extends RecyclerView.Adapter<AreaListAdapter.ViewHolder> {
    private static final int TYPE_AREA = 0;
    private static final int TYPE_LOCATION = 1;

    Context context;
    List<AreaListBean> datas;
    OnItemClickListener onItemClickListener;

    public AreaListAdapter(Context context, List<AreaListBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * 列表位置对应的库区和库位：{库区, 库位}，库区标题行的库位为null
     */
    private AreaListBean[] itemAt(int position) {
        // The loop skips each area's block of rows. Example: area A has 2 children and area B has
        // 1, and position is 4. At A, 4 is not 0, so it becomes 3; 3 is not below 2, so it becomes
        // 1. At B, 1 is not 0, so it becomes 0, and 0 is below 1, so the result is {B, B's first
        // child}.
        for (AreaListBean area : datas) {
            if (position == 0) {
                return new AreaListBean[]{area, null};
            }
            position--;
            if (position < area.getChildren().size()) {
                return new AreaListBean[]{area, area.getChildren().get(position)};
            }
            position -= area.getChildren().size();
        }
        // This is reached only when position is at least getItemCount.
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        return itemAt(position)[1] == null ? TYPE_AREA : TYPE_LOCATION;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_AREA ? R.layout.item_area_list : R.layout.item_area_location;
        return new ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AreaListBean[] item = itemAt(position);
        AreaListBean area = item[0];
        AreaListBean location = item[1];
        holder.name.setText(location == null ? area.getNAME() : location.getNAME());
        if (location == null) {
            holder.itemView.setOnClickListener(null);
        } else {
            // The listener is read at click time, so a listener set after binding still gets
            // clicks.
            holder.itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onClickItem(area.getID(), area.getNAME(), location.getID(), location.getNAME());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (AreaListBean area : datas) {
            // Each area counts one header plus its children, so an area with no children still
            // takes one row.
            count += 1 + area.getChildren().size();
        }
        return count;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClickItem(String pId, String pName, String cId, String cName);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
