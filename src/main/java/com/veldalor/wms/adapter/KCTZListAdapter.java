/*
 * Binds stock-adjustment records to RecyclerView rows, each showing the order number, a status
 * label, a reason label and the creator with the creation time. onCreateViewHolder inflates one
 * layout for every row, and onBindViewHolder fills it from the shared datas list. A click is
 * passed on as an adapter position to the listener set through setOnItemClickListener; until a
 * listener is set, clicks do nothing.
 */
package com.veldalor.wms.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veldalor.wms.activity.R;
import com.veldalor.wms.bean.KCTZBean;

import java.util.List;

/**
 * 库存调整单列表：单号、状态、调整原因、制单人和时间
 */
public class KCTZListAdapter extends RecyclerView.Adapter<KCTZListAdapter.ViewHolder> {
    Context context;
    List<KCTZBean> datas;
    OnItemClickListener listener;

    public KCTZListAdapter(Context context, List<KCTZBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.stock_item_kctz_list, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        KCTZBean bean = datas.get(position);
        holder.idTv.setText("调整单号：" + bean.getLIST_ID());
        holder.stateTv.setText(stateName(bean.getSTATUS()));
        // A reason of "1" shows the stocktake-generated label; any other value, including null,
        // shows the manually-added label.
        holder.reasonTv.setText("1".equals(bean.getLIST_REASON()) ? "盘点生成" : "手动新增");
        // Server timestamps such as "2026-06-01T08:30:00" become "2026-06-01 08:30:00"; a null
        // date shows as an empty string.
        String date = bean.getLIST_CREATEDATE() == null ? "" : bean.getLIST_CREATEDATE().replace("T", " ");
        holder.creatorTv.setText(bean.getLIST_CREATEPERNAME() + "  " + date);
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the click happens, not captured at bind time, so a row
            // that has moved reports its current index; NO_POSITION, used for a row being removed,
            // is ignored.
            if (listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    /**
     * Maps "1", "2" and "3" to the confirmed, audited and discarded labels; every other string
     * falls to the unconfirmed label.
     */
    private String stateName(String status) {
        switch (status) {
            case "1":
                return "已确认";
            case "2":
                return "已审核";
            case "3":
                return "已废弃";
            default:
                return "未确认";
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView idTv;
        TextView stateTv;
        TextView reasonTv;
        TextView creatorTv;

        public ViewHolder(View itemView) {
            super(itemView);
            idTv = itemView.findViewById(R.id.tv_order_id);
            stateTv = itemView.findViewById(R.id.tv_state);
            reasonTv = itemView.findViewById(R.id.tv_reason);
            creatorTv = itemView.findViewById(R.id.tv_creator);
        }
    }
}
