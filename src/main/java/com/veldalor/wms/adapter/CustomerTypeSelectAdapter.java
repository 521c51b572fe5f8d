/*
 * A picker over the same two-level customer-type tree. Top-level rows have PARENT_ID "-1", and
 * their children are inserted right after them. Only the arrow expands or collapses a top-level
 * row. It fetches children from the server or removes the rows under it, and the checked flag
 * tracks which state it is in. Tapping the name of any row, parent or child, returns that type's
 * id and name as the hosting Activity's result and finishes the Activity. Children must stay
 * contiguous after their parent for collapsing to work.
 */
package com.veldalor.wms.adapter;

import android.app.Activity;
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

public class CustomerTypeSelectAdapter extends RecyclerView.Adapter<CustomerTypeSelectAdapter.ViewHolder> {

    Context mContext;
    List<CustomerTypeBean> datas;
    CompositeDisposable compositeDisposable;
    LoadingDialog loadingDialog;
    OnItemClickListener listener;

    public CustomerTypeSelectAdapter(Context mContext, List<CustomerTypeBean> datas, CompositeDisposable compositeDisposable) {
        this.mContext = mContext;
        this.datas = datas;
        this.compositeDisposable = compositeDisposable;
        loadingDialog = new LoadingDialog.Builder(mContext).build();
    }

    @Override
    public CustomerTypeSelectAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_goods_type_list, viewGroup, false);
        return new CustomerTypeSelectAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(CustomerTypeSelectAdapter.ViewHolder viewHolder, int position) {

        if (datas.get(position).getPARENT_ID().equals("-1")) {
            viewHolder.typeName.setText(datas.get(position).getCUS_TYPE_NAME());
            viewHolder.arrow.setVisibility(View.VISIBLE);
            viewHolder.line.setVisibility(View.VISIBLE);
            viewHolder.typeName.setPadding(0, DensityUtils.dip2px(mContext, 12f), 0, DensityUtils.dip2px(mContext, 12f));
            viewHolder.itemView.setBackgroundColor(Color.parseColor("#ffffff"));
            viewHolder.typeName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
            viewHolder.typeName.setTextColor(Color.parseColor("#323232"));

            if (datas.get(position).isChecked()) {
                viewHolder.arrow.setImageResource(R.drawable.icon_arrow_small_up);
            } else {
                viewHolder.arrow.setImageResource(R.drawable.icon_arrow_small_down);
            }
            // Only top-level rows get this handler, and child rows hide the arrow. The position is
            // safe to capture because every change to the list ends with notifyDataSetChanged.
            viewHolder.arrow.setOnClickListener(v -> {

                if (datas.get(position).isChecked()) {
                    removeDatas(position);
                } else {
                    getData(datas.get(position).getCUS_TYPE_ID(), position);
                }

            });
        } else {

            // Every style attribute is set again here, because the holder may be recycled from a
            // top-level row.
            viewHolder.typeName.setText(datas.get(position).getCUS_TYPE_NAME());
            viewHolder.arrow.setVisibility(View.GONE);
            viewHolder.line.setVisibility(View. GONE);
            viewHolder.typeName.setPadding(DensityUtils.dip2px(mContext, 35f), DensityUtils.dip2px(mContext, 10f), 0, DensityUtils.dip2px(mContext, 10f));
            viewHolder.itemView.setBackgroundColor(Color.parseColor("#FBFBFB"));
            viewHolder.typeName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
            viewHolder.typeName.setTextColor(Color.parseColor("#6E6e6e"));
        }

        // This runs for both levels, so a top-level type can be picked as well as a child.
        viewHolder.typeName.setOnClickListener(v -> {
            // Requires mContext to be an Activity. Any other Context throws ClassCastException
            // here.
            Activity activity = (Activity) mContext;
            Intent intent = new Intent();
            intent.putExtra("TYPE_ID",datas.get(position).getCUS_TYPE_ID());
            intent.putExtra("TYPE_NAME", datas.get(position).getCUS_TYPE_NAME());
            // The caller that started this screen for a result reads TYPE_ID and TYPE_NAME from
            // this intent with RESULT_OK.
            activity.setResult(Activity.RESULT_OK,intent);
            activity.finish();
        });

        // The count view of the shared layout stays hidden on every row.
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
     * Deletes rows after position until the next top-level row or the end. For example, [A, a1, B]
     * collapsing A at 0 removes a1 only, then clears A's flag so the next arrow tap fetches again.
     */
    private void removeDatas(int position) {

        while (true) {
            if (datas.size() > position + 1 && !datas.get(position + 1).getPARENT_ID().equals("-1")) {
                datas.remove(position + 1);
            } else {
                break;
            }
        }
        datas.get(position).setChecked(false);

        notifyDataSetChanged();

    }

    private void getData(String pId, final int position) {
        // Taken before the request so the response can find the parent by object, even if rows
        // have shifted in the meantime.
        final CustomerTypeBean parent = datas.get(position);

        Map<String, String> params = new ParamsBuilder().add("modeol", buildParams(pId)).build();
        MyRetrofit.getWMSApiService().getCustomerTypeList(params).compose(TransformerFactory.create()).map(bean -> bean.getTable()).subscribe(new BaseObserver<List<CustomerTypeBean>>(mContext, compositeDisposable) {

            @Override
            public void onNext(List<CustomerTypeBean> value) {
                if (value == null || value.size() < 1) {
                    // The toast says there are no subcategories, and the parent stays collapsed.
                    Toast.makeText(mContext, "无下级分类", Toast.LENGTH_SHORT).show();

                } else {
                    // The list may have changed since the request; locate the parent again and
                    // skip if it is gone or already expanded.
                    int index = datas.indexOf(parent);
                    if (index < 0 || parent.isChecked()) {
                        return;
                    }
                    parent.setChecked(true);
                    // Children go at index + 1 so they stay contiguous under their parent,
                    // which removeDatas depends on.
                    datas.addAll(index + 1, value);
                    notifyDataSetChanged();
                }
            }

        });
    }

    /**
     * Produces the JSON "modeol" value from the parent id and the session values saved under
     * GroupId, StorageID, Supplier_id and GENERAL_AGENT. A missing key gives null, and Gson leaves
     * null fields out by default.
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

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        /**
         * The callback shape carries a type's id and name.
         */
        void onItemClick(String id, String name);
    }
}
