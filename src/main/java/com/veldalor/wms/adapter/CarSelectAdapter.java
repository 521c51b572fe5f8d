/*
 * Lists vehicles to choose from; each row shows the car ID, driver, phone and a check icon driven
 * by the item's selected flag. A click only reports the tapped position. The flags are read here
 * but never changed, so any change of selection and the following refresh must come from the
 * listener's side.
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
import com.veldalor.wms.bean.CarInfo;

import java.util.List;

/**
 * 功能 车辆选择列表，选中的车辆显示选中标记
 */
public class CarSelectAdapter extends RecyclerView.Adapter<CarSelectAdapter.ViewHolder> {
    Context context;
    List<CarInfo.ListCapacity> infos;
    OnItemClickListener listener;

    public CarSelectAdapter(Context context, List<CarInfo.ListCapacity> infos) {
        this.context = context;
        this.infos = infos;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_car_select, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CarInfo.ListCapacity info = infos.get(position);
        holder.mCarId.setText(info.getCAR_ID());
        holder.mDriver.setText("司机：" + info.getCAR_DRIVER());
        holder.mPhone.setText(info.getPHONE());
        // Both the icon and the row's selected state follow isSelected, so a state-list background
        // on the row can track the same flag.
        holder.mSelect.setImageResource(info.isSelected() ? R.drawable.selected : R.drawable.select);
        holder.itemView.setSelected(info.isSelected());
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time rather than captured at bind, because rows can
            // move without being rebound. NO_POSITION covers a row that has been removed or is
            // waiting for layout.
            int currentPosition = holder.getAdapterPosition();
            if (listener != null && currentPosition != RecyclerView.NO_POSITION) {
                listener.onItemClick(currentPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return infos.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mCarId;
        TextView mDriver;
        TextView mPhone;
        ImageView mSelect;

        public ViewHolder(View itemView) {
            super(itemView);
            mCarId = (TextView) itemView.findViewById(R.id.tv_car_id);
            mDriver = (TextView) itemView.findViewById(R.id.tv_driver);
            mPhone = (TextView) itemView.findViewById(R.id.tv_phone);
            mSelect = (ImageView) itemView.findViewById(R.id.iv_select);
        }
    }
}
