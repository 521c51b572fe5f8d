/*
 * Centered list dialog for picking a customer. The Builder inflates the provider-list layout, sets
 * its title and fills the ListView through CustomerListAdapter. It reports the tapped row's
 * position to the Builder's own OnItemClickListener; the dialog class itself only passes its
 * constructor arguments to Dialog. Tapping outside cancels it.
 */
package com.veldalor.wms.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.veldalor.wms.activity.R;
import com.veldalor.wms.adapter.CustomerListAdapter;
import com.veldalor.wms.bean.CustomerInfo;
import com.veldalor.wms.utils.DensityUtils;

import java.util.List;

public class CustomerDialog extends Dialog {
    public CustomerDialog(Context context) {
        super(context);
    }

    public CustomerDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected CustomerDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static class Builder {
        Context context;
        CustomerDialog dialog;
        /**
         * Held by the Builder, not the dialog, and read when a row is tapped, so it may be set
         * before or after build.
         */
        OnItemClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Each call creates a new dialog and overwrites the dialog field.
         */
        public CustomerDialog build(final List<CustomerInfo> infos) {
            dialog = new CustomerDialog(context, R.style.dialog);
            dialog.setCanceledOnTouchOutside(true);
            View view = View.inflate(context, R.layout.dialog_provider_list, null);
            ListView list = (ListView) view.findViewById(R.id.lv_provider_list);
            TextView title = (TextView) view.findViewById(R.id.tv_title);
            title.setText("选择收货人");
            CustomerListAdapter adapter = new CustomerListAdapter(context, infos);
            list.setAdapter(adapter);
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Only the row position is passed, an index into the infos list given to
                    // build.
                    if (listener != null) {
                        listener.onItemClick(position);
                    }
                }
            });
            dialog.setContentView(view);

            // Window attributes: centered, 270 by 300 dp, converted to pixels by
            // DensityUtils.dip2px.
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = DensityUtils.dip2px(context, 270);
            lp.height = DensityUtils.dip2px(context, 300);
            dialogWindow.setAttributes(lp);
            return dialog;
        }

        public interface OnItemClickListener {
            void onItemClick(int position);
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
        }
    }
}
