/*
 * Reuses the pending outbound order row and its binding, replacing only the type tag with a fixed
 * unsettled label on every row.
 */
package com.veldalor.wms.adapter;

import android.content.Context;

import com.veldalor.wms.bean.ChukuListInfo;

import java.util.List;

/**
 * 功能  已出库未结算的订单列表（订单号、收货人、订单金额、下单时间），行样式同待出库列表
 */
public class UnsettledListAdapter extends NotChukuListAdapter {

    public UnsettledListAdapter(Context context, List<ChukuListInfo.ResultBean> datas) {
        super(context, datas);
    }

    @Override
    protected String getTypeText(ChukuListInfo.ResultBean bean) {
        return "未结算";
    }
}
