/*
 * Renders the unsalable goods report as a ranked list, reusing row views through a ViewHolder kept
 * in the view tag. Each row shows a rank marker, the goods name and the summed shelf quantity,
 * formatted with up to two decimals and the piece suffix. The first three rows show an image for
 * their rank instead of the numeric rank text.
 */
package com.veldalor.wms.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldalor.wms.activity.R;
import com.veldalor.wms.bean.UnsalableReportInfo;

import java.text.DecimalFormat;
import java.util.List;

public class UnsalableListAdapter extends BaseAdapter {

    Context context;

    List<UnsalableReportInfo.Result> infos;

    public UnsalableListAdapter(Context context, List<UnsalableReportInfo.Result> infos) {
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
        if (view == null) {
            holder = new ViewHolder();
            view = View.inflate(context, R.layout.item_report_list, null);
            holder.mImage = view.findViewById(R.id.iv_icon);
            holder.mCode = view.findViewById(R.id.tv_code);
            holder.mName = view.findViewById(R.id.tv_name);
            holder.mNum = view.findViewById(R.id.tv_num);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Every branch sets both visibilities because a recycled row may last have shown the other
        // marker. Positions 0 to 2 use the first, second and third drawables, and later ones show
        // the 1-based rank; for example, position 3 shows 4.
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
            holder.mCode.setText((i + 1) + "");
        }
        holder.mName.setText(infos.get(i).getGOODS_NAME());
        // SUM_SHELVES_NUM must parse as a float, or NumberFormatException is thrown.
        float num = Float.parseFloat(infos.get(i).getSUM_SHELVES_NUM());
        //格式化数字 取小数点后两位
        String result = new DecimalFormat("#.##").format(num);
        // The pattern drops trailing zeros: 3.0 prints as 3 and 2.5 prints as 2.5.
        holder.mNum.setText(result + "件");

        return view;
    }

    public class ViewHolder {
        TextView mName, mCode, mNum;
        ImageView mImage;
    }
}
