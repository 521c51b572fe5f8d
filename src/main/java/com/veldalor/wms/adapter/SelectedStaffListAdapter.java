/*
 * Read-only RecyclerView list that shows the NAME of each StaffBean in the given list, one text
 * row per staff member, with no click handling.
 */
package com.veldalor.wms.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veldalor.wms.activity.R;
import com.veldalor.wms.bean.StaffBean;

import java.util.List;

public class SelectedStaffListAdapter extends RecyclerView.Adapter<SelectedStaffListAdapter.ViewHolder>{
    Context contex;
    /**
     * Held by reference; changes made by the caller show only after a notify call.
     */
    List<StaffBean> datas;

    public SelectedStaffListAdapter(Context contex, List<StaffBean> datas) {
        this.contex = contex;
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(contex).inflate(R.layout.item_text_list_left_line, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the name is shown; every other StaffBean field is ignored for display.
        holder.nameTv.setText(datas.get(position).getNAME());
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        TextView nameTv;
        public ViewHolder(View itemView) {
            super(itemView);
            nameTv = (TextView) itemView.findViewById(R.id.tv_text);
        }
    }
}
