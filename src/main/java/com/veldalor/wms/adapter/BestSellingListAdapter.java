/*
 * Fills a ranked list of report entries, one row per entry, in list order. Each row shows a goods
 * name and a count. Rows reuse inflated views through a holder stored in the view's tag. The first
 * three rows show a medal image, and later rows show their rank number instead.
 */
package com.veldalor.wms.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldalor.wms.activity.R;
import com.veldalor.wms.bean.BastSellingReportInfo;

import java.util.List;

public class BestSellingListAdapter extends BaseAdapter {

    List<BastSellingReportInfo.Result> infos;
    Context context;

    public BestSellingListAdapter(Context context, List<BastSellingReportInfo.Result> infos){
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
        // Looks up the child views once per inflated row; a recycled row gets its holder back from
        // the tag.
        if (view == null) {
            holder = new ViewHolder();
            view = View.inflate(context, R.layout.item_report_list, null);
            holder.mImage = (ImageView) view.findViewById(R.id.iv_icon);
            holder.mCode = (TextView) view.findViewById(R.id.tv_code);
            holder.mName = (TextView) view.findViewById(R.id.tv_name);
            holder.mNum = (TextView) view.findViewById(R.id.tv_num);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Each branch sets both visibilities, because a recycled row may still carry the
        // image-or-number state of the position it showed before.
        if (i == 0) {
            holder.mImage.setVisibility(View.VISIBLE);
            holder.mCode.setVisibility(View.GONE);
            holder.mImage.setImageResource(R.drawable.first);
        } else if (i == 1) {
            holder.mImage.setVisibility(View.VISIBLE);
            holder.mCode.setVisibility(View.GONE);
            holder.mImage.setImageResource(R.drawable.second);
        } else if (i == 2) {

            holder.mImage.setVisibility(View.VISIBLE);
            holder.mCode.setVisibility(View.GONE);
            holder.mImage.setImageResource(R.drawable.third);
        } else {
            holder.mImage.setVisibility(View.GONE);
            holder.mCode.setVisibility(View.VISIBLE);
            // Rank is position plus one, so row 3 shows "4", right after the three medal rows.
            holder.mCode.setText((i + 1) + "");
        }
        holder.mName.setText(infos.get(i).getGOODS_NAME());
        int num = infos.get(i).getGood_num();
        // Appends a unit suffix to the entry's integer count.
        holder.mNum.setText(num + "件");
        return view;
    }

    public class ViewHolder {
        ImageView mImage;
        TextView mCode;
        TextView mName;
        TextView mNum;
    }
}
