/*
 * Binds a list of settlement report records to rows of a BaseAdapter list, reusing each inflated
 * row through a ViewHolder stored as the view tag. getView inflates the layout and looks up the
 * child views only when no recycled view is passed in. On every call it fills each text field from
 * the record at that position, prefixing amounts with the yuan sign. The status label is chosen
 * from a numeric pay status code, and a divider image is shortened once after its first layout
 * pass.
 */
package com.veldalor.wms.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldalor.wms.activity.R;
import com.veldalor.wms.bean.ReportSettlementInfo;
import com.veldalor.wms.utils.DensityUtils;

import java.util.List;

public class SettlementAdapter extends BaseAdapter {

    Context context;

    /**
     * getCount and getView read this caller-supplied list directly on each call, so it is the
     * adapter's only source of rows.
     */
    List<ReportSettlementInfo> infos;

    public SettlementAdapter(Context context, List<ReportSettlementInfo> infos) {
        this.context = context;
        this.infos = infos;
    }

    @Override
    public int getCount() {
        return infos.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder holder;

        // A null view means there is no row to recycle, so this is the only place the layout is
        // inflated and the child lookups run; recycled rows take the holder back from the tag.
        if (view == null) {
            view = View.inflate(context, R.layout.item_report_settlement, null);
            holder = new ViewHolder();
            holder.customerName = view.findViewById(R.id.tv_customer_name);
            holder.date = view.findViewById(R.id.tv_date);
            holder.payMoney = view.findViewById(R.id.tv_pay_money);
            holder.discount = view.findViewById(R.id.tv_discount);
            holder.catMoney = view.findViewById(R.id.tv_cat_money);
            holder.notPay = view.findViewById(R.id.tv_not_pay);
            holder.totalMoney = view.findViewById(R.id.tv_total_money);
            holder.status = view.findViewById(R.id.tv_status);
            holder.line = view.findViewById(R.id.iv_line);

            // The line's width is unknown until it has been measured, so the resize is posted to
            // run after layout. It then sets the width to the measured width minus
            // DensityUtils.dip2px(context, 10). This happens once per inflated row, not on every
            // rebind.
            holder.line.post(new Runnable() {
                @Override
                public void run() {
                    int measuredWidth = holder.line.getMeasuredWidth();

                    ViewGroup.LayoutParams layoutParams = holder.line.getLayoutParams();
                    layoutParams.width = measuredWidth - DensityUtils.dip2px(context, 10);
                    holder.line.setLayoutParams(layoutParams);
                }
            });

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.customerName.setText(infos.get(i).getCUSTOMERNAME());
        holder.date.setText(infos.get(i).getYEARMONTHDATE());
        holder.payMoney.setText("￥" + infos.get(i).getACTUAL_PRICE());
        // A null pay count is shown as ￥0.0.
        if (infos.get(i).getPAYCOUNT() == null) {
            holder.discount.setText("￥0.0");
        } else {
            holder.discount.setText("￥" + infos.get(i).getPAYCOUNT());
        }
        holder.catMoney.setText("￥" + infos.get(i).getMALLCURRENCY());
        holder.notPay.setText("￥" + infos.get(i).getUNPAID_PRICE());
        holder.totalMoney.setText("￥" + infos.get(i).getGOODS_PRICE());

        // PAY_STATUS must be a decimal integer string, or parseInt throws NumberFormatException.
        // Codes 0, 1 and 2 mean unsettled, settled and partially settled, and the newlines stack
        // the label one character per line. Other codes change neither the text nor the
        // background.
        switch (Integer.parseInt(infos.get(i).getPAY_STATUS())) {
            case 0:
                holder.status.setText("未\n结\n算");
                holder.status.setBackgroundResource(R.drawable.shape_corner_red);
                break;
            case 1:
                holder.status.setText("已\n结\n算");
                holder.status.setBackgroundResource(R.drawable.shape_corner_blue);
                break;
            case 2:
                holder.status.setText("部\n分\n结\n算");
                holder.status.setBackgroundResource(R.drawable.shape_corner_red);
                break;
        }

        return view;
    }

    private class ViewHolder {
        TextView customerName;
        TextView date;
        TextView payMoney;
        TextView discount;
        TextView catMoney;
        TextView notPay;
        TextView totalMoney;
        TextView status; //结算状态：未结算、部分结算为红色背景，已结算为蓝色背景
        ImageView line;
    }

}
