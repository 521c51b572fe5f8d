/*
 * Shows a titled list of text rows and reports the chosen row's name and generic value to a
 * listener, then closes. Builder collects name/value pairs in order into a list, which it passes
 * as-is to the dialog; the dialog's constructor builds the views at once. A tap on a row reaches a
 * lambda inside the dialog, which forwards to the caller's listener and then dismisses. The dialog
 * therefore closes on every row tap, even with no listener set. build also centers the window,
 * gives it a fixed width and lets its height wrap the content.
 */
package com.veldalor.wms.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.veldalor.wms.activity.R;
import com.veldalor.wms.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/*******************************************************************************
 * Description: 通用单项选择弹框
 *
 *
 ******************************************************************************/

public class ItemSelectDialog<T> extends Dialog {
    /**
     * The fields must be assigned before initView, since initView reads context, title and
     * itemBeanList.
     */
    public ItemSelectDialog(@NonNull Context context, int themeResId, String title, List<ItemBean<T>> itemBeanList) {
        super(context, themeResId);
        this.context = context;
        this.itemBeanList = itemBeanList;
        this.title = title;
        initView();
    }

    Context context;
    View rootView;
    RecyclerView recyclerView;
    TextView titleTv;
    List<ItemBean<T>> itemBeanList;
    /**
     * The caller's listener, read only when a row is tapped, so it can be set after construction.
     */
    OnItemClickListener<T> listener;
    String title;

    private void initView() {
        rootView = View.inflate(context, R.layout.dialog_item_select, null);
        titleTv = rootView.findViewById(R.id.tv_title);
        titleTv.setText(title);
        recyclerView = rootView.findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ItemSelectAdapter<T> adapter = new ItemSelectAdapter<>(context, itemBeanList);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new GrayLineDecoration(context));
        // Bridges adapter clicks to the caller: it forwards first, then dismisses.
        OnItemClickListener<T> onItemClickListener = (itemName, itemValue) -> {
            if (listener != null) {
                listener.onItemClick(itemName, itemValue);
            }
            dismiss();
        };
        adapter.setOnItemClickListener(onItemClickListener);
        setContentView(rootView);
        setCanceledOnTouchOutside(true);
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(String itemName, T itemValue);
    }

    /**
     * Holds the single TextView of an item_text_list row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv;

        public ViewHolder(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv_text);
        }
    }

    static class ItemSelectAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
        List<ItemBean<T>> itemBeanList;
        Context context;
        OnItemClickListener<T> listener;


        public ItemSelectAdapter(Context context, List<ItemBean<T>> itemBeanList) {
            this.context = context;
            this.itemBeanList = itemBeanList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_text_list, parent, false);
            ViewHolder holder = new ViewHolder(itemView);
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.tv.setText(itemBeanList.get(position).getItemName());
            // The handler is reattached on every bind with that bind's position, so a recycled row
            // reports the item it currently shows.
            holder.tv.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(itemBeanList.get(position).getItemName(), itemBeanList.get(position).getItemValue());
                }
            });
        }

        @Override
        public int getItemCount() {
            // The row count equals the number of added items; with none, the list is empty and
            // only the title shows.
            return itemBeanList.size();
        }

        public void setOnItemClickListener(OnItemClickListener<T> listener) {
            this.listener = listener;
        }
    }

    /**
     * One row: the display text and the value returned on selection, both stored unchanged.
     */
    static class ItemBean<T> {
        String itemName;
        T itemValue;

        public ItemBean(String itemName, T itemValue) {
            this.itemName = itemName;
            this.itemValue = itemValue;
        }

        public String getItemName() {
            return itemName;
        }

        public T getItemValue() {
            return itemValue;
        }
    }

    public static class Builder<T> {
        Context context;
        List<ItemBean<T>> itemBeanList;
        /**
         * The default "" is replaced by the constructor argument.
         */
        String title = "";

        public Builder(Context context, String title) {
            this.context = context;
            itemBeanList = new ArrayList<>();
            this.title = title;
        }

        /**
         * Items appear in the order added; duplicates are kept as separate rows. Returns this for
         * chaining.
         */
        public Builder add(String itemName, T itemValue) {
            ItemBean<T> itemBean = new ItemBean<>(itemName, itemValue);
            itemBeanList.add(itemBean);
            return this;
        }

        public ItemSelectDialog build() {
            ItemSelectDialog<T> itemSelectDialog = new ItemSelectDialog<>(context, R.style.set_dialog, title, itemBeanList);

            //获取mDiglog的Window对象
            Window dialogWindow = itemSelectDialog.getWindow();
            // The dialog's window exists right after construction, so its attributes are set here,
            // before the caller shows it.
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.CENTER;// 显示在中间
            //设置宽度
            lp.width = DensityUtils.dip2px(context, 250);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
            return itemSelectDialog;
        }
    }
}
