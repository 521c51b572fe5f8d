/*
 * Lists the goods of a stock-adjustment order. Each row shows the goods name, the current count
 * and a tappable edit label. A tap hands the row's bean to a listener that the activity registers.
 * The adapter asks the owning activity for its create type to decide whether each row also shows a
 * profit-or-loss count.
 */
package com.veldalor.wms.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veldalor.wms.activity.CreateKCTZOrderActivity;
import com.veldalor.wms.activity.R;
import com.veldalor.wms.bean.CreateKCTZGoodsBean;

import java.util.List;

public class CreateKCTZAdapter extends RecyclerView.Adapter<CreateKCTZAdapter.ViewHolder> {

    /**
     * Typed as the concrete activity rather than Context because binding calls its getCreateType.
     */
    CreateKCTZOrderActivity context;
    List<CreateKCTZGoodsBean> datas;
    /**
     * Stays null until setOnItemClickListener is called, so the click handler checks it first.
     */
    OnItemClickListener listener;

    public CreateKCTZAdapter(CreateKCTZOrderActivity context, List<CreateKCTZGoodsBean> datas) {
        this.context = context;
        this.datas = datas;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(context).inflate(R.layout.item_kctz_details, parent, false);
        return new CreateKCTZAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvGoodsName.setText(datas.get(position).getGOODS_NAME());
        holder.tvCurrentNum.setText("当前数量：" + datas.get(position).getOLDCOUNT());

        // The lambda captures the bind-time position, so it stays correct only while the list is
        // not changed without rebinding.
        holder.editNum.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(datas.get(position));
        });
        // Create type 0 hides the profit-or-loss line. Any other value shows it with
        // LIST_INFO_COUNT. Visibility is set in both branches because a recycled holder may come
        // from the other case.
        if (context.getCreateType() == 0) {
            holder.stockNumTv.setVisibility(View.GONE);
        } else {
            holder.stockNumTv.setVisibility(View.VISIBLE);
            holder.stockNumTv.setText("盈亏数量：" + datas.get(position).getLIST_INFO_COUNT());
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(CreateKCTZGoodsBean bean);

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_current_num)
        TextView tvCurrentNum;
        @BindView(R.id.tv_edit_num)
        TextView editNum;
        @BindView(R.id.tv_stock_num)
        TextView stockNumTv;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the four @BindView fields through the generated
            // CreateKCTZAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);

        }
    }

}
