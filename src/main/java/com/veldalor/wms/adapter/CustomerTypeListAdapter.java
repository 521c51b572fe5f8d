/*
 * Shows customer types as a two-level tree in one flat list. A top-level entry has PARENT_ID "-1",
 * and its children sit right after it. Tapping a top-level row either removes the rows under it or
 * requests its children from the server and inserts them after it. The entry's checked flag
 * records whether it is expanded, and the arrow shows that flag. Tapping a child row opens
 * CustomerTypeEditActivity for that type. Expanding and collapsing both rely on children staying
 * contiguous after their parent.
 */
package com.veldalor.wms.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.veldalor.wms.activity.CustomerTypeEditActivity;
import com.veldalor.wms.activity.R;
import com.veldalor.wms.bean.CustomerTypeBean;
import com.veldalor.wms.bean.GoodsTypeParamsInfo;
import com.veldalor.wms.network.BaseObserver;
import com.veldalor.wms.network.MyRetrofit;
import com.veldalor.wms.network.ParamsBuilder;
import com.veldalor.wms.network.TransformerFactory;
import com.veldalor.wms.utils.DensityUtils;
import com.veldalor.wms.utils.SPUtils;
import com.veldalor.wms.view.LoadingDialog;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.Map;

public class CustomerTypeListAdapter extends RecyclerView.Adapter<CustomerTypeListAdapter.ViewHolder> {

    Context mContext;
    List<CustomerTypeBean> datas;
    /**
     * Supplied by the caller and passed to each BaseObserver, so the caller's lifecycle controls
     * the requests.
     */
    CompositeDisposable compositeDisposable;
    LoadingDialog loadingDialog;

    public CustomerTypeListAdapter(Context mContext, List<CustomerTypeBean> datas, CompositeDisposable compositeDisposable) {
        this.mContext = mContext;
        this.datas = datas;
        this.compositeDisposable = compositeDisposable;
        loadingDialog = new LoadingDialog.Builder(mContext).build();
    }

    @Override
    public CustomerTypeListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_goods_type_list, viewGroup, false);
        return new CustomerTypeListAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CustomerTypeListAdapter.ViewHolder viewHolder, int position) {

        // "-1" marks a top-level type, and any other parent id is drawn as an indented child row.
        if (datas.get(position).getPARENT_ID().equals("-1")) {
            viewHolder.typeName.setText(datas.get(position).getCUS_TYPE_NAME());
            viewHolder.arrow.setVisibility(View.VISIBLE);
            viewHolder.line.setVisibility(View.VISIBLE);
            // Both branches set padding, background, size, colour and arrow visibility, because a
            // recycled holder may last have shown the other kind of row.
            viewHolder.typeName.setPadding(0, DensityUtils.dip2px(mContext, 12f), 0, DensityUtils.dip2px(mContext, 12f));
            viewHolder.itemView.setBackgroundColor(Color.parseColor("#ffffff"));
            viewHolder.typeName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
            viewHolder.typeName.setTextColor(Color.parseColor("#323232"));

            if (datas.get(position).isChecked()) {
                viewHolder.arrow.setImageResource(R.drawable.icon_arrow_small_up);
            } else {
                viewHolder.arrow.setImageResource(R.drawable.icon_arrow_small_down);
            }
            // The position captured here stays valid because every insert or removal ends with
            // notifyDataSetChanged, which rebinds all rows.
            viewHolder.itemView.setOnClickListener(v -> {

                if (datas.get(position).isChecked()) {
                    removeDatas(position);
                } else {
                    getData(datas.get(position).getCUS_TYPE_ID(), position);
                }

            });
        } else {

            viewHolder.typeName.setText(datas.get(position).getCUS_TYPE_NAME());
            viewHolder.arrow.setVisibility(View.GONE);
            viewHolder.line.setVisibility(View. GONE);
            viewHolder.typeName.setPadding(DensityUtils.dip2px(mContext, 35f), DensityUtils.dip2px(mContext, 10f), 0, DensityUtils.dip2px(mContext, 10f));
            viewHolder.itemView.setBackgroundColor(Color.parseColor("#FBFBFB"));
            viewHolder.typeName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
            viewHolder.typeName.setTextColor(Color.parseColor("#6E6e6e"));

            viewHolder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, CustomerTypeEditActivity.class);
                intent.putExtra("CUSTOMER_TYPE_INFO",datas.get(position));
                mContext.startActivity(intent);
            });

        }

        // Neither kind of row shows the count view of the shared item layout.
        viewHolder.num.setVisibility(View.GONE);
    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView typeName;
        TextView num;
        ImageView arrow;
        LinearLayout text;
        View line;

        public ViewHolder(View itemView) {
            super(itemView);

            typeName = itemView.findViewById(R.id.tv_type_name);
            num = itemView.findViewById(R.id.tv_type_num);
            arrow = itemView.findViewById(R.id.iv_arrow);
            text = itemView.findViewById(R.id.ll_text);
            line = itemView.findViewById(R.id.view_line);

        }
    }

    /**
     * Deletes rows after position until it reaches the next top-level row or the end. For example,
     * [A, a1, a2, B] collapsing A at 0 removes a1 and a2, stops at B and leaves [A, B].
     */
    private void removeDatas(int position) {

        while (true) {
            if (datas.size() > position + 1 && !datas.get(position + 1).getPARENT_ID().equals("-1")) {
                datas.remove(position + 1);
            } else {
                break;
            }
        }
        // Clearing the flag makes the next tap on this row fetch again instead of collapsing.
        datas.get(position).setChecked(false);

        notifyDataSetChanged();

    }

    /**
     * Sends pId as the parent id, takes the response's table list, and inserts it under the
     * parent. An empty result only shows a toast, so the row stays collapsed.
     */
    private void getData(String pId, final int position) {

        Map<String, String> params = new ParamsBuilder().add("modeol", buildParams(pId)).build();
        // The parent object is kept instead of relying on the index, since rows may move before
        // the response arrives.
        final CustomerTypeBean parent = datas.get(position);
        MyRetrofit.getWMSApiService().getCustomerTypeList(params).compose(TransformerFactory.create()).map(bean -> bean.getTable()).subscribe(new BaseObserver<List<CustomerTypeBean>>(mContext, compositeDisposable) {

            @Override
            public void onNext(List<CustomerTypeBean> value) {
                if (value == null || value.size() < 1) {
                    // The toast says there are no subcategories.
                    Toast.makeText(mContext, "无下级分类", Toast.LENGTH_SHORT).show();

                } else {
                    int index = datas.indexOf(parent);
                    // If the parent was removed, or already expanded by an earlier response,
                    // nothing is inserted. This stops a quick double tap from adding the children
                    // twice.
                    if (index >= 0 && !parent.isChecked()) {
                        parent.setChecked(true);
                        // Inserting at index + 1 keeps the children contiguous under their parent,
                        // which is what removeDatas relies on.
                        datas.addAll(index + 1, value);
                        notifyDataSetChanged();
                    }
                }
            }

        });
    }

    /**
     * Builds the JSON "modeol" value from the parent id plus session values saved under the
     * GroupId, StorageID, Supplier_id and GENERAL_AGENT keys. A missing key gives null, and Gson
     * leaves null fields out of the JSON by default.
     */
    private String buildParams(String parentId) {
        GoodsTypeParamsInfo paramsInfo = new GoodsTypeParamsInfo();
        paramsInfo.setPARENT_ID(parentId);
        paramsInfo.setGroup_id(SPUtils.getString(mContext, "GroupId", null));
        paramsInfo.setSTORAGE_ID(SPUtils.getString(mContext, "StorageID", null));
        paramsInfo.setSUPPLIER_ID(SPUtils.getString(mContext, "Supplier_id", null));
        paramsInfo.setGENERAL_AGENT(SPUtils.getString(mContext, "GENERAL_AGENT", null));

        Gson gson = new Gson();
        return gson.toJson(paramsInfo);
    }

}
