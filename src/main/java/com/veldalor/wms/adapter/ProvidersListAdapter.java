/*
 * Lists ProviderListInfo.Result rows with provider name and mobile number. A row tap passes the
 * row's index to the optional OnItemClickListener, which can look the provider up in its own copy
 * of the list.
 */
package com.veldalor.wms.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veldalor.wms.activity.R;
import com.veldalor.wms.bean.ProviderListInfo;

import java.util.List;

/**
 * 功能  供应商列表
 */
public class ProvidersListAdapter extends RecyclerView.Adapter<ProvidersListAdapter.ViewHolder>{
    Context context;
    List<ProviderListInfo.Result> infos;

    /**
     * Optional; with no listener set, taps on rows do nothing.
     */
    OnItemClickListener listener;

    public ProvidersListAdapter(Context context, List<ProviderListInfo.Result> infos){
        this.context = context;
        this.infos = infos;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_provider_list, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder,final int position) {
        holder.providerName.setText(infos.get(position).getPROVIDER_NAME());
        holder.providerPhone.setText(infos.get(position).getMOBILE());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return infos.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    /**
     * The position is an index into the list given to the constructor.
     */
    public interface OnItemClickListener{
        void onItemClick(int position);
    }


    class ViewHolder extends RecyclerView.ViewHolder{
        TextView providerName;
        TextView providerPhone;
        public ViewHolder(View itemView) {
            super(itemView);
            providerName = (TextView) itemView.findViewById(R.id.tv_name);
            providerPhone = (TextView) itemView.findViewById(R.id.tv_phone);
        }
    }
}
