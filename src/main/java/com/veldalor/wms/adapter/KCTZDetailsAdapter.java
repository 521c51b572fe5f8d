/*
 * RecyclerView adapter for the goods on a stock adjustment order. Each row shows the goods name
 * and current quantity. The profit or loss quantity is also shown unless createType is "0".
 * createType is fixed at construction and applies to every row.
 */
package com.veldalor.wms.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veldalor.wms.activity.R;
import com.veldalor.wms.bean.CreateKCTZGoodsBean;

import java.util.List;

/**
 * 调整单详情的商品行；createType "0"（手动新增）不显示盈亏数量。点“调整”打开库位明细
 */
public class KCTZDetailsAdapter extends RecyclerView.Adapter<KCTZDetailsAdapter.ViewHolder> {
    Context context;
    List<CreateKCTZGoodsBean> datas;
    /**
     * It is compared by equals on the literal, so a null createType still shows the quantity.
     */
    String createType;
    OnItemClickListener listener;

    public KCTZDetailsAdapter(Context context, List<CreateKCTZGoodsBean> datas, String createType) {
        this.context = context;
        this.datas = datas;
        this.createType = createType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_kctz_details, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CreateKCTZGoodsBean bean = datas.get(position);
        holder.goodsNameTv.setText(bean.getGOODS_NAME());
        holder.currentNumTv.setText("当前数量：" + bean.getOLDCOUNT());
        // Only the edit TextView takes clicks, not the whole row. It passes the bean captured at
        // this bind.
        holder.editNumTv.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(bean);
        });
        // Both branches set the visibility explicitly, so a recycled holder never keeps the state
        // from its previous bind.
        if ("0".equals(createType)) {
            holder.stockNumTv.setVisibility(View.GONE);
        } else {
            holder.stockNumTv.setVisibility(View.VISIBLE);
            holder.stockNumTv.setText("盈亏数量：" + bean.getLIST_INFO_COUNT());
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
        void onItemClick(CreateKCTZGoodsBean bean);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView goodsNameTv;
        TextView currentNumTv;
        TextView editNumTv;
        TextView stockNumTv;

        public ViewHolder(View itemView) {
            super(itemView);
            goodsNameTv = itemView.findViewById(R.id.tv_goods_name);
            currentNumTv = itemView.findViewById(R.id.tv_current_num);
            editNumTv = itemView.findViewById(R.id.tv_edit_num);
            stockNumTv = itemView.findViewById(R.id.tv_stock_num);
        }
    }
}
