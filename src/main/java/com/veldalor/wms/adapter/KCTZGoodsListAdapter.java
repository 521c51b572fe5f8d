/*
 * Edits one goods item's counts per location inside an adjustment dialog, changing the bean in
 * place. Each holder's text watcher parses the typed value and stores it as NEWCOUNT. It then
 * recomputes that row's difference and the goods total, and pushes the total to the dialog.
 * BigDecimal built from string forms keeps the subtraction and the sum free of binary float noise.
 */
package com.veldalor.wms.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.veldalor.wms.activity.R;
import com.veldalor.wms.bean.CreateKCTZGoodsBean;
import com.veldalor.wms.view.KCTZGoodsDialog;

import java.math.BigDecimal;

/**
 * 一个商品在各库位的调整：输入库位的新数量，差数（LIST_INFO_COUNT）= 新数量 - 原数量；
 * 各库位差数之和写回商品的 totalUserNum，并显示在弹框底部
 */
public class KCTZGoodsListAdapter extends RecyclerView.Adapter<KCTZGoodsListAdapter.ViewHolder> {
    Context context;
    CreateKCTZGoodsBean data;
    KCTZGoodsDialog dialog;

    public KCTZGoodsListAdapter(Context context, CreateKCTZGoodsBean data, KCTZGoodsDialog dialog) {
        this.context = context;
        this.data = data;
        this.dialog = dialog;
        // 打开时的合计就是各库位已有差数之和
        data.setTotalUserNum(sum());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.stock_item_kctz_goods, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CreateKCTZGoodsBean.LISTDETAILBean detail = data.getLISTDETAIL().get(position);
        // Clearing detail first stops the watcher from treating the setText below as a user edit
        // and writing it into the previous row's detail. detail is restored once the text is set.
        holder.detail = null;
        holder.locationTv.setText(detail.getAREA_NAME() + " " + (detail.getLOCATION_NAME() == null ? "" : detail.getLOCATION_NAME()));
        holder.oldNumTv.setText("原数量：" + detail.getOLDCOUNT());
        holder.newNumEt.setText(detail.getNEWCOUNT() + "");
        holder.detail = detail;
    }

    @Override
    public int getItemCount() {
        return data.getLISTDETAIL().size();
    }

    private float sum() {
        BigDecimal total = new BigDecimal(0);
        for (CreateKCTZGoodsBean.LISTDETAILBean detail : data.getLISTDETAIL()) {
            // Each value goes through its string form, so BigDecimal gets the short decimal text:
            // 0.1 stays 0.1 instead of its long binary expansion.
            total = total.add(new BigDecimal(detail.getLIST_INFO_COUNT() + ""));
        }
        return total.floatValue();
    }

    private void onNewCount(CreateKCTZGoodsBean.LISTDETAILBean detail, String text) {
        BigDecimal newCount;
        try {
            newCount = new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return;
        }
        detail.setNEWCOUNT(newCount.floatValue());
        // Example: with an original count of 8, typing 5 gives a difference of -3, and typing 10
        // gives 2.
        detail.setLIST_INFO_COUNT(newCount.subtract(new BigDecimal(detail.getOLDCOUNT() + "")).floatValue());
        // The total is summed again over every location, not adjusted by this row's change, so it
        // always matches the rows.
        data.setTotalUserNum(sum());
        dialog.setTotalNum(data.getTotalUserNum());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView locationTv;
        TextView oldNumTv;
        EditText newNumEt;
        CreateKCTZGoodsBean.LISTDETAILBean detail;

        public ViewHolder(View itemView) {
            super(itemView);
            locationTv = itemView.findViewById(R.id.tv_location);
            oldNumTv = itemView.findViewById(R.id.tv_old_num);
            newNumEt = itemView.findViewById(R.id.et_new_num);
            // One watcher is added per holder at creation, so recycling never stacks watchers. At
            // each change it reads whichever detail the holder currently has.
            newNumEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // detail is null while the row is being bound
                    if (detail != null) {
                        onNewCount(detail, s.toString());
                    }
                }
            });
        }
    }
}
