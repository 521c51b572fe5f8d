/*
 * Turns each RukuDetailsInfo.ResultBean in the caller's list into an editable row with goods name,
 * a float price control, an integer amount control, a production-date picker and an area/location
 * picker. Every edit writes straight into the element of that same list, so the caller reads the
 * edited values from its own list. Price and amount edits also fire the optional
 * OnPriceChangeListener. Date and area edits only update the data and the row text.
 */
package com.veldalor.wms.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldalor.wms.activity.R;
import com.veldalor.wms.bean.RukuDetailsInfo;
import com.veldalor.wms.utils.TextUtils;
import com.veldalor.wms.view.AreaListDialog;
import com.veldalor.wms.view.DateDialog;
import com.veldalor.wms.view.FloatNumControlView;
import com.veldalor.wms.view.StocktakeNumControlView;

import java.util.List;

/**
 * 功能  入库商品详情内部条目
 */
public class NotRukuDetailsAdapter extends RecyclerView.Adapter<NotRukuDetailsAdapter.ViewHolder>{
    /**
     * Kept as an Activity rather than a plain Context because the area picker needs
     * getFragmentManager() to show its dialog.
     */
    Activity context;
    /**
     * Held by reference, not copied: setters called from the row controls change the caller's
     * objects directly.
     */
    List<RukuDetailsInfo.ResultBean> datas;
    /**
     * Optional; while it is null, price and amount edits are still stored but nobody is told.
     */
    OnPriceChangeListener listener;
    public NotRukuDetailsAdapter(Activity context, List<RukuDetailsInfo.ResultBean> datas){
        this.context = context;
        this.datas = datas;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_not_ruku_details, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.goodName.setText(datas.get(position).getGOODS_NAME());
        holder.price.setNum(datas.get(position).getPRICE());
        // The listener is replaced on every bind, so a recycled row writes into the item it now
        // shows. Add, reduce and direct entry all store the control's current value as PRICE and
        // then notify.
        holder.price.setListener(new FloatNumControlView.Listener() {
            @Override
            public void onAdd(float currentNum) {
                datas.get(position).setPRICE(currentNum);
                if (listener != null) {
                    listener.onPriceChange();
                }
            }

            @Override
            public void onReduce(float currentNum) {
                datas.get(position).setPRICE(currentNum);
                if (listener != null) {
                    listener.onPriceChange();
                }
            }

            @Override
            public void onClickNum(float currentNum) {
                datas.get(position).setPRICE(currentNum);
                if (listener != null) {
                    listener.onPriceChange();
                }
            }
        });
        holder.numControlView.setNum(datas.get(position).getAMOUNT());
        // Same pattern as the price control, but with whole numbers stored into AMOUNT.
        holder.numControlView.setListener(new StocktakeNumControlView.Listener() {
            @Override
            public void onAdd(int currentNum) {
                datas.get(position).setAMOUNT(currentNum);
                if (listener != null) {
                    listener.onPriceChange();
                }
            }

            @Override
            public void onReduce(int currentNum) {
                datas.get(position).setAMOUNT(currentNum);
                if (listener != null) {
                    listener.onPriceChange();
                }
            }

            @Override
            public void onClickNum(int currentNum) {
                datas.get(position).setAMOUNT(currentNum);
                if (listener != null) {
                    listener.onPriceChange();
                }
            }
        });
        holder.date.setOnClickListener(v -> showDateDialog(position, holder.date));
        // A stored value containing "T" is cut before its first "T", so a "dateTtime" form shows
        // only the date part. A value without "T" is shown whole, and an empty one shows the
        // prompt text.
        if (!TextUtils.isEmpty(datas.get(position).getPRODUCTION_DATE())) {
            String date = datas.get(position).getPRODUCTION_DATE();
            if (date.contains("T")) {
                int indexT = date.indexOf("T");
                date = date.substring(0, indexT);
            }
            holder.date.setText(date);
        } else {
            holder.date.setText("请选择日期");
        }

        // Only AREA_NAME is checked; LOC_NAME is appended after a space even if it is empty.
        // Without a name, the row falls back to the layout's own text so a recycled row does not
        // keep the previous item's area.
        if (!TextUtils.isEmpty(datas.get(position).getAREA_NAME())) {
            holder.tv_area.setText(datas.get(position).getAREA_NAME() + " " + datas.get(position).getLOC_NAME());
        } else {
            holder.tv_area.setText(holder.areaDefault);
        }
        holder.areaLayout.setOnClickListener(v -> {
            AreaListDialog dialog = new AreaListDialog();
            // The chosen area and location ids and names are written together, so the four fields
            // stay consistent with the label set below.
            dialog.setOnItemClickListener((pId,pName,cId,cName) -> {
                datas.get(position).setAREA_ID(pId);
                datas.get(position).setLOC_ID(cId);
                datas.get(position).setAREA_NAME(pName);
                datas.get(position).setLOC_NAME(cName);
                holder.tv_area.setText(pName + " " + cName);
                dialog.dismiss();
            });
            dialog.show(context.getFragmentManager(),"AREA_LIST_DIALOG");
        });

    }

    public void setOnPriceChangeListener(OnPriceChangeListener listener){
        this.listener = listener;
    }

    /**
     * The picked date string is shown and stored as given. A value with a "T" would be trimmed
     * only on the next bind by onBindViewHolder.
     */
    private void showDateDialog(int position, TextView view) {
        DateDialog dialog = new DateDialog.Builder(context).build();
        dialog.setOnChooseFinishListener(date -> {
            view.setText(date);
            datas.get(position).setPRODUCTION_DATE(date);
        });
        dialog.show();
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }



    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView goodName;
        FloatNumControlView price;
        StocktakeNumControlView numControlView;
        TextView date;
        LinearLayout areaLayout;
        TextView tv_area;
        /**
         * Captured once from the freshly inflated layout, before any bind overwrites tv_area, so
         * it always holds the layout's initial text.
         */
        CharSequence areaDefault;
        public ViewHolder(View itemView) {
            super(itemView);
            goodName = (TextView) itemView.findViewById(R.id.tv_goods_name);
            price = (FloatNumControlView) itemView.findViewById(R.id.view_float_num_control);
            numControlView = (StocktakeNumControlView) itemView.findViewById(R.id.view_num_control);
            date = (TextView) itemView.findViewById(R.id.tv_date);
            areaLayout = (LinearLayout) itemView.findViewById(R.id.ll_area);
            tv_area = (TextView) itemView.findViewById(R.id.tv_area);
            areaDefault = tv_area.getText();
        }
    }

    /**
     * Takes no arguments, so the receiver must read the new prices and amounts from its own list.
     */
    public interface OnPriceChangeListener{
        void onPriceChange();
    }

}
