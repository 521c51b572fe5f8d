/*
 * ListView adapter for outbound-order search results. Each row is bound from one CheckChukuInfo
 * through a recycled holder kept in the view's tag. Amounts use "0.##", so 120.0 appears as "¥120"
 * and 99.5 as "¥99.5".
 */
package com.veldalor.wms.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.veldalor.wms.activity.R;
import com.veldalor.wms.bean.CheckChukuInfo;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 出库单查询列表：单号、金额、下单日期、出库类型和客户
 */
public class CheckChukuListAdapter extends BaseAdapter {
	List<CheckChukuInfo> infos;
	Context context;

	public CheckChukuListAdapter(Context context, List<CheckChukuInfo> infos) {
		this.context = context;
		this.infos = infos;
	}

	@Override
	public int getCount() {
		return infos.size();
	}

	@Override
	public Object getItem(int arg0) {
		return infos.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// The holder is set up only for a newly inflated view.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.item_check_chuku, null);
			holder.OrderId = (TextView) convertView.findViewById(R.id.order_id);
			holder.OrderPrice = (TextView) convertView.findViewById(R.id.order_price);
			holder.OrderDate = (TextView) convertView.findViewById(R.id.order_date);
			holder.OrderType = (TextView) convertView.findViewById(R.id.order_type);
			holder.Customer = (TextView) convertView.findViewById(R.id.order_customer);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		CheckChukuInfo info = infos.get(position);
		holder.OrderId.setText(info.getORDER_ID());
		holder.OrderPrice.setText("¥" + new DecimalFormat("0.##").format(info.getGOODS_PRICE()));
		// A null date shows as empty. Otherwise every "T" becomes a space, so a
		// "yyyy-MM-ddTHH:mm:ss" value displays as "yyyy-MM-dd HH:mm:ss". As a regex, "T" matches
		// only that letter.
		holder.OrderDate.setText(info.getCREATE_DATE() == null ? "" : info.getCREATE_DATE().replaceAll("T", " "));
		holder.OrderType.setText(info.getCK_NAME());
		holder.Customer.setText(info.getCUSTOMERNAME());
		return convertView;
	}

	private class ViewHolder {
		TextView OrderId;
		TextView OrderPrice;
		TextView OrderDate;
		TextView OrderType;
		TextView Customer;
	}

}
