/*
 * Shows a two-level tree of goods types as one flat, expandable list. Top-level types have
 * PARENT_ID "00", and their child types, once loaded, sit directly after them. Tapping a top-level
 * arrow either removes the child rows below it or fetches the children from the service through
 * Retrofit and RxJava and inserts them. Each record's checked flag tracks whether that type is
 * expanded. Tapping a top-level text block or a child name opens GoodsTypeEditActivity with that
 * record. The caller's list is edited in place, and the whole list is refreshed after each change.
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
import com.veldalor.wms.activity.GoodsTypeEditActivity;
import com.veldalor.wms.activity.R;
import com.veldalor.wms.bean.GoodsTypeInfo;
import com.veldalor.wms.bean.GoodsTypeParamsInfo;
import com.veldalor.wms.network.MyRetrofit;
import com.veldalor.wms.network.ParamsBuilder;
import com.veldalor.wms.utils.DensityUtils;
import com.veldalor.wms.utils.SPUtils;
import com.veldalor.wms.view.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class GoodsTypeListAdapter extends RecyclerView.Adapter<GoodsTypeListAdapter.ViewHolder> {
    Context mContext;
    List<GoodsTypeInfo.Result> datas;
    /**
     * Built once and shared by every fetch. It is shown while a request runs and dismissed when
     * the request ends.
     */
    LoadingDialog loadingDialog;

    public GoodsTypeListAdapter(Context mContext, List<GoodsTypeInfo.Result> datas) {
        this.mContext = mContext;
        this.datas = datas;
        loadingDialog = new LoadingDialog.Builder(mContext).build();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_goods_type_list, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // The "00" parent marker separates top-level rows from children. Each branch resets
        // visibility, padding, background, text style and listeners, so a recycled holder carries
        // nothing over from a row of the other kind.
        if (datas.get(i).getPARENT_ID().equals("00")) {
            viewHolder.typeName.setText(datas.get(i).getGOODS_TYPE_NAME());
            viewHolder.num.setText(datas.get(i).getT_NUM());
            viewHolder.arrow.setVisibility(View.VISIBLE);
            viewHolder.num.setVisibility(View.VISIBLE);
            viewHolder.line.setVisibility(View.VISIBLE);
            viewHolder.typeName.setPadding(0, DensityUtils.dip2px(mContext, 12), 0, DensityUtils.dip2px(mContext, 12));
            viewHolder.itemView.setBackgroundColor(Color.parseColor("#ffffff"));
            viewHolder.typeName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            viewHolder.typeName.setTextColor(Color.parseColor("#323232"));
            // Top-level names do not respond to clicks themselves. For these rows the edit screen
            // opens through the surrounding ll_text layout instead.
            viewHolder.typeName.setOnClickListener(null);
            viewHolder.typeName.setClickable(false);
            if (datas.get(i).isChecked()) {
                viewHolder.arrow.setImageResource(R.drawable.icon_arrow_small_up);
            } else {
                viewHolder.arrow.setImageResource(R.drawable.icon_arrow_small_down);
            }
            viewHolder.text.setOnClickListener((View v) -> {
                Intent intent = new Intent(mContext, GoodsTypeEditActivity.class);
                intent.putExtra("GOODS_TYPE_INFO", datas.get(i));
                mContext.startActivity(intent);
            });
            // The checked flag picks the action. An expanded type collapses locally with no
            // request; a collapsed one fetches its children.
            viewHolder.arrow.setOnClickListener(v -> {
                if (datas.get(i).isChecked()) {
                    removeDatas(i);
                } else {
                    getData(datas.get(i).getGOODS_TYPE_ID(), i);
                }

            });
        } else {
            viewHolder.typeName.setText(datas.get(i).getGOODS_TYPE_NAME());
            viewHolder.arrow.setVisibility(View.GONE);
            viewHolder.num.setVisibility(View.GONE);
            viewHolder.line.setVisibility(View.GONE);
            viewHolder.typeName.setPadding(DensityUtils.dip2px(mContext, 35), DensityUtils.dip2px(mContext, 10), 0, DensityUtils.dip2px(mContext, 10));
            viewHolder.itemView.setBackgroundColor(Color.parseColor("#FBFBFB"));
            viewHolder.typeName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            viewHolder.typeName.setTextColor(Color.parseColor("#6E6e6e"));
            viewHolder.typeName.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, GoodsTypeEditActivity.class);
                intent.putExtra("GOODS_TYPE_INFO", datas.get(i));
                mContext.startActivity(intent);
            });
        }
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

    // Collapses a top-level type by removing the child rows that follow it
    private void removeDatas(int position) {
        // Example: rows [A(00), a1, a2, B(00)] at position 0. Index 1 is removed twice, and the
        // loop stops when index 1 holds B, leaving [A, B]. The loop also stops at the list's end
        // when the collapsed type is last.
        while (true) {
            if (datas.size() > (position + 1)) {
                if (!datas.get(position + 1).getPARENT_ID().equals("00")) {
                    datas.remove((position + 1));
                } else {
                    break;
                }
            } else {
                break;
            }
        }
        // Clearing the flag means the next arrow tap fetches the children again.
        datas.get(position).setChecked(false);
        notifyDataSetChanged();
    }

    private void getData(String pId, int position) {
        // T_NUM is the stored child count as text. Below 1, no request is sent and a "no
        // subcategory" toast is shown instead.
        if (Integer.parseInt(datas.get(position).getT_NUM()) < 1) {
            Toast.makeText(mContext, "无下级分类", Toast.LENGTH_SHORT).show();
        } else {
            loadingDialog.show();
            // The request carries the JSON filter from buildParams under "model", plus the saved
            // USER_DESC value (empty when none is saved).
            Map<String, String> params = new ParamsBuilder().add("model", buildParams(pId))
                    .add("USER_DESC", SPUtils.getString(mContext, "USER_DESC", "")).build();
            MyRetrofit.getWMSApiService().getGoodsType(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(goodsTypeInfo -> {
                        boolean isOk = false;
                        if (goodsTypeInfo.getMsg().equals("OK")) {
                            isOk = true;
                        } else {
                            Toast.makeText(mContext, goodsTypeInfo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        return isOk;
                    })
                    .doFinally(() -> {
                        loadingDialog.dismiss();
                    })
                    .subscribe(goodsTypeInfo -> {
                                if (goodsTypeInfo.getResult() == null || goodsTypeInfo.getResult().size() < 1) {
                                    Toast.makeText(mContext, "无下级分类", Toast.LENGTH_SHORT).show();
                                } else {
                                    datas.get(position).setChecked(true);
                                    // Children go right after their parent, in the order the
                                    // service returned them. The parent is marked expanded only
                                    // when at least one child arrived.
                                    datas.addAll((position + 1), goodsTypeInfo.getResult());
                                    notifyDataSetChanged();
                                }
                            }
                            , throwable -> {
                                Toast.makeText(mContext, "获取数据失败", Toast.LENGTH_SHORT).show();
                            });
        }


    }

    /**
     * Builds the JSON body for the child-type query. It holds the given parent id, the saved
     * Supplier_id (empty when none is stored), and empty group and storage ids.
     */
    private String buildParams(String parentId) {
        GoodsTypeParamsInfo info = new GoodsTypeParamsInfo();
        info.setPARENT_ID(parentId);
        info.setGroup_id("");
        info.setSTORAGE_ID("");
        info.setSUPPLIER_ID(SPUtils.getString(mContext, "Supplier_id", ""));
        Gson gson = new Gson();
        return gson.toJson(info);
    }
}
