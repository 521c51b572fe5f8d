/*
 * Binds a list of goods records to RecyclerView rows. Each row shows a rounded, center-cropped
 * picture loaded with Picasso, plus the goods name, id and provider name. Every bind reads the
 * caller's list by index, so the caller owns the list and must notify the adapter after changing
 * it. A click listener set before binding is attached to each row's whole view and is given that
 * row's position.
 */
package com.veldalor.wms.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.veldalor.wms.Picasso.PicassoCornerTransform;
import com.veldalor.wms.activity.R;
import com.veldalor.wms.bean.GoodsListInfo;
import com.veldalor.wms.common.NetworkApi;
import com.veldalor.wms.utils.DensityUtils;

import java.util.List;

public class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.ViewHolder> {
    Context context;
    List<GoodsListInfo.ResultBean> datas;
    /**
     * Read only while binding, so rows bound before the listener is set get no click handler until
     * they are bound again.
     */
    OnItemClickListener onItemCLickListener;

    public GoodsAdapter(Context context, List<GoodsListInfo.ResultBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_goods, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A record with a null or empty image path gets no network request. It shows the failure
        // drawable directly, at the same 100dp square size, so rows keep a uniform layout.
        if (!TextUtils.isEmpty(datas.get(position).getIMG())) {
            // The URL is the record's relative image path appended to the base URL. The
            // placeholder shows while the image loads, and the failure drawable replaces it on
            // error.
            Picasso.with(context).load(NetworkApi.IMG_BASE_URL + datas.get(position).getIMG()).resize(DensityUtils.dip2px(context, 100), DensityUtils.dip2px(context, 100))
                    .placeholder(R.drawable.pic_loading_holder).error(R.drawable.pic_loading_failed).centerCrop()
                    .transform(new PicassoCornerTransform()).into(holder.imageView);
        } else {
            Picasso.with(context).load(R.drawable.pic_loading_failed).resize(DensityUtils.dip2px(context, 100), DensityUtils.dip2px(context, 100)).centerCrop()
                    .into(holder.imageView);
        }
        holder.goodsName.setText(datas.get(position).getGOODS_NAME());
        holder.goodsCode.setText(datas.get(position).getGOODS_ID());
        holder.provider.setText(datas.get(position).getPROVIDER_NAME());
        if (onItemCLickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemCLickListener.onItemClick(position);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Caches the four views found in item_goods, so each bind skips the findViewById lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView goodsName;
        TextView goodsCode;
        TextView provider;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_goods_pic);
            goodsName = itemView.findViewById(R.id.tv_goods_name);
            goodsCode = itemView.findViewById(R.id.tv_goods_code);
            provider = itemView.findViewById(R.id.tv_provider);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Must be called before rows are bound for their clicks to reach the listener.
     */
    public void setOnItemCLickListener(OnItemClickListener onItemCLickListener) {
        this.onItemCLickListener = onItemCLickListener;
    }
}
