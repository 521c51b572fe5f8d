/*
 * Shows goods-type names as a list with one text view per row. The construction flag picks between
 * a first-level and a second-level row layout. In first-level mode a row's background reflects the
 * record's checked flag: a gray rounded shape when checked, a plain color otherwise. Second-level
 * rows get no highlight. Tapping a row's text reports its position to the registered listener,
 * which is looked up at click time, so it may be set after binding.
 */
package com.veldalor.wms.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veldalor.wms.activity.R;
import com.veldalor.wms.bean.GoodsTypeInfo;

import java.util.List;

public class GoodsTypeAdapter extends RecyclerView.Adapter<GoodsTypeAdapter.ViewHolder> {
    OnItemClickListener onItemClickListener;
    Context context;
    List<GoodsTypeInfo.Result> datas;
    /**
     * Fixed for the adapter's lifetime. It selects both the inflated row layout and whether
     * checked state is drawn.
     */
    boolean isFirstType;

    public GoodsTypeAdapter(Context context, List<GoodsTypeInfo.Result> datas, boolean isFirstType) {
        this.context = context;
        this.datas = datas;
        this.isFirstType = isFirstType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        if (isFirstType) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_first_type_list, parent, false);
        } else {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_second_type_list, parent, false);
        }
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mText.setText(datas.get(position).getGOODS_TYPE_NAME());
        // The background is set in both branches, so a recycled first-level row never keeps the
        // highlight of the record it showed before.
        if (isFirstType) {
            if (datas.get(position).isChecked()) {
                holder.mText.setBackgroundResource(R.drawable.shape_corner_gray);
            } else {
                holder.mText.setBackgroundColor(Color.parseColor("#ffffff"));
            }
        }
        holder.mText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemCLick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return datas == null ? 0 : datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mText;

        public ViewHolder(View itemView) {
            super(itemView);
            mText = itemView.findViewById(R.id.tv_text);
        }
    }

    public interface OnItemClickListener {
        void onItemCLick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
