/*
 * Fills a list with one row per warehousing record, reusing inflated views through a holder kept
 * in each view's tag. Each row shows the record id, a currency-prefixed total, the order date and
 * a storage-mode label chosen from the numeric mode.
 */
package com.veldalor.wms.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.veldalor.wms.activity.R;
import com.veldalor.wms.bean.CheckRukuInfo;

import java.text.DecimalFormat;
import java.util.List;

public class CheckRukuListAdapter extends BaseAdapter {
	List<CheckRukuInfo> infos;
	Context context;

	public CheckRukuListAdapter(Context context, List<CheckRukuInfo> infos) {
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
		// Uses the position itself as the row id.
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Finds the four text views once per inflated row; reused rows take them from the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context,
					R.layout.item_check_ruku, null);

			holder.OrderId = (TextView) convertView
					.findViewById(R.id.order_id);
			holder.OrderPrice = (TextView) convertView
					.findViewById(R.id.order_price);
			holder.OrderDate = (TextView) convertView
					.findViewById(R.id.order_date);
			holder.OrderType = (TextView) convertView
					.findViewById(R.id.order_type);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.OrderId.setText(infos.get(position).getWAREHOUSING_ID());
		// "0.##" keeps at most two decimals and drops trailing zeros: 12.0 shows as "12", 12.5 as
		// "12.5" and 3.456 as "3.46".
		DecimalFormat decimalFormat = new DecimalFormat("0.##");
		holder.OrderPrice.setText("¥"
				+ decimalFormat.format(infos.get(position).getTOTAL_MONEY()));
		// Replaces every "T" in the date's string form with a space, so a date-T-time value reads
		// as date and time.
		holder.OrderDate.setText(infos.get(position).getORDER_DATE().toString()
				.replaceAll("T", " "));

		// STORAGE_MODE must be a decimal integer string, since parseInt throws
		// NumberFormatException on null or other text. Codes 0 to 6 each have a label, and any
		// other number falls to the default label.
		switch (Integer.parseInt(infos.get(position).getSTORAGE_MODE())) {
		case 0:
			holder.OrderType.setText("采购入库");
			break;
		case 1:
			holder.OrderType.setText("门店退货");
			break;
		case 2:
			holder.OrderType.setText("调货入库");
			break;
		case 3:
			holder.OrderType.setText("盲收");
			break;
		case 4:
			holder.OrderType.setText("其它");
			break;
		case 5:
			holder.OrderType.setText("换货入库");
			break;
		case 6:
			holder.OrderType.setText("线上退货");
			break;
		default:
			holder.OrderType.setText("商超退货");
			break;
		}

		return convertView;
	}

	private class ViewHolder {
		TextView OrderId;
		TextView OrderPrice;
		TextView OrderDate;
		TextView OrderType;

	}

}
