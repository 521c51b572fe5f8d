/*
 * Shows staff in a RecyclerView for choosing stocktake staff, each row with a name and a check
 * icon. The selection state is kept on each StaffBean rather than in the adapter. The caller can
 * therefore read the selection from the same list it passed in.
 */
package com.veldalor.wms.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldalor.wms.activity.R;
import com.veldalor.wms.bean.StaffBean;

import java.util.List;

/**
 * 选择盘点人员：点一行切换它的选中状态（StaffBean.isCheck）
 */
public class StaffListDialogAdapter extends RecyclerView.Adapter<StaffListDialogAdapter.ViewHolder> {
    Context context;
    List<StaffBean> datas;

    public StaffListDialogAdapter(Context context, List<StaffBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.stock_item_staff, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        StaffBean bean = datas.get(position);
        holder.nameTv.setText(bean.getNAME());
        // The icon follows isCheck: the selected drawable when true, the unselected one otherwise.
        holder.checkIv.setImageResource(bean.isCheck() ? R.drawable.selected : R.drawable.select);
        holder.itemView.setOnClickListener(v -> {
            // Flips the flag on the bound bean, then asks the RecyclerView to rebind only that row
            // so its icon updates; the position is read at click time so it matches the row's
            // current place.
            bean.setCheck(!bean.isCheck());
            notifyItemChanged(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameTv;
        ImageView checkIv;

        public ViewHolder(View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.tv_name);
            checkIv = itemView.findViewById(R.id.iv_check);
        }
    }
}
