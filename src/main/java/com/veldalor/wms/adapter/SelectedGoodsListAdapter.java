/*
 * Shows the goods already chosen, using the same row layout as the selection list but with a fixed
 * delete icon. Quantity edits are written into each GoodsInfo. Tapping the icon clears the item's
 * selected flag, removes it from the caller's list and redraws. Because the GoodsInfo object
 * itself is changed, any other list holding the same object also sees it as unselected.
 */
package com.veldalor.wms.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldalor.wms.activity.R;
import com.veldalor.wms.bean.GoodsInfo;
import com.veldalor.wms.view.NumControlView;

import java.util.List;

/**
 * 功能  已经选中的商品列表
 */
public class SelectedGoodsListAdapter extends BaseAdapter {

    Context context;
    List<GoodsInfo> infos;
    public SelectedGoodsListAdapter(Context context, List<GoodsInfo> infos){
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

    @Override
    public View getView( final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // The shared item_goods_list layout is reused; its ll_select area is not looked up, so
            // here only the icon reacts to taps.
            convertView = View.inflate(context, R.layout.item_goods_list, null);
            holder.goodsName = (TextView) convertView.findViewById(R.id.tv_goods_name);
            holder.providerName = (TextView) convertView.findViewById(R.id.tv_provider);
            holder.price = (TextView) convertView.findViewById(R.id.tv_price);
            holder.numControlView = (NumControlView) convertView.findViewById(R.id.view_numcontrolview);
            holder.selectIcon = (ImageView) convertView.findViewById(R.id.iv_select_goods);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.goodsName.setText(infos.get(position).getGOODS_NAME());
        holder.providerName.setText(infos.get(position).getPROVIDER_NAME());
        holder.price.setText("￥"+infos.get(position).getPRICE());
        holder.numControlView.setNum(infos.get(position).getNum());
        // Every row here gets the delete icon, regardless of isSelected.
        holder.selectIcon.setImageResource(R.drawable.delete_goods);
        holder.numControlView.setListener(new NumControlView.Listener() {
            @Override
            public void onAdd(int currentNum) {
                infos.get(position).setNum(currentNum);
            }

            @Override
            public void onReduce(int currentNum) {
                infos.get(position).setNum(currentNum);
            }

            @Override
            public void onClickNum(int currentNum) {
                infos.get(position).setNum(currentNum);
            }
        });
        // setSelected must run before remove, because after the removal the same index points at
        // the next item. notifyDataSetChanged then rebinds every row, so each listener gets its
        // new position.
        holder.selectIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                infos.get(position).setSelected(false);
                infos.remove(position);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    private class ViewHolder{
        TextView goodsName;
        TextView providerName;
        TextView price;
        NumControlView numControlView;
        ImageView selectIcon;
    }
}
