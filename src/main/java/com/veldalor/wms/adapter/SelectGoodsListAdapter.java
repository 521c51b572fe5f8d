/*
 * ListView adapter for choosing goods. Each row shows name, provider, a "￥" price, a quantity
 * control and a selected or unselected icon. Quantity edits are written into the GoodsInfo num
 * directly. Tapping the select area only flips the icon and tells OnSelectListener the requested
 * new state. The item's selected flag is not changed here, so the listener has to update it for
 * the next getView to draw the same icon.
 */
package com.veldalor.wms.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldalor.wms.activity.R;
import com.veldalor.wms.bean.GoodsInfo;
import com.veldalor.wms.view.NumControlView;

import java.util.List;

/**
 * 功能  选择商品列表
 */
public class SelectGoodsListAdapter extends BaseAdapter {

    Context context;
    List<GoodsInfo> infos;
    OnSelectListener onSelectListener;
    public SelectGoodsListAdapter(Context context, List<GoodsInfo> infos){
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
        // Holder pattern: a new row is inflated and its child views cached in the tag only when
        // convertView is null; reused rows take the cached holder back from the tag.
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_goods_list, null);
            holder.goodsName = (TextView) convertView.findViewById(R.id.tv_goods_name);
            holder.providerName = (TextView) convertView.findViewById(R.id.tv_provider);
            holder.price = (TextView) convertView.findViewById(R.id.tv_price);
            holder.numControlView = (NumControlView) convertView.findViewById(R.id.view_numcontrolview);
            holder.selectIcon = (ImageView) convertView.findViewById(R.id.iv_select_goods);
            // ll_select is the tap target for selection, so the whole area responds, not just the
            // icon.
            holder.selectGoodsLL = (LinearLayout) convertView.findViewById(R.id.ll_select);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.goodsName.setText(infos.get(position).getGOODS_NAME());
        holder.providerName.setText(infos.get(position).getPROVIDER_NAME());
        holder.price.setText("￥"+infos.get(position).getPRICE());
        holder.numControlView.setNum(infos.get(position).getNum());
        // The icon is set from the data on every call, because a reused row would otherwise keep
        // the icon of the item it showed before.
        if (infos.get(position).isSelected()) {
            holder.selectIcon.setImageResource(R.drawable.selected);
        } else {
            holder.selectIcon.setImageResource(R.drawable.select);
        }
        // Re-registered on each getView so the callbacks write into the item at this row's current
        // position.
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
        // The branch reads the current flag: a selected item asks to be deselected and the
        // reverse, with the icon flipped at once for feedback.
        holder.selectGoodsLL.setOnClickListener(v -> {
            if (infos.get(position).isSelected()) {
                holder.selectIcon.setImageResource(R.drawable.select);
                if (onSelectListener != null) {
                    onSelectListener.onSelect(position,false);
                }
            } else {
                holder.selectIcon.setImageResource(R.drawable.selected);
                if (onSelectListener != null) {
                    onSelectListener.onSelect(position,true);
                }
            }
        });
        return convertView;
    }

    public void setOnSelectListener(OnSelectListener listener){
        onSelectListener = listener;
    }

    /**
     * isSelect is the state the user asked for, the opposite of the item's flag at tap time.
     */
    public interface OnSelectListener{
        void onSelect(int position,boolean isSelect);
    }

    private class ViewHolder{
        TextView goodsName;
        TextView providerName;
        TextView price;
        NumControlView numControlView;
        ImageView selectIcon;
        LinearLayout selectGoodsLL;
    }
}
