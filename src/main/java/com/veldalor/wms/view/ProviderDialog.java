/*
 * A centered supplier picker that loads its list from the server as soon as it is constructed.
 * init builds the list, adapter and window size, then calls getProvider. That method posts a
 * request through OkHttpManager, fills providerInfos from the JSON reply and refreshes the
 * adapter, while a loading layout covers the wait. The click handler reads providerInfos by
 * position, so a tap maps to the row at that index. Picking a row hands its provider id and name
 * to OnItemClickListener and closes the dialog.
 */
package com.veldalor.wms.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.veldalor.wms.activity.R;
import com.veldalor.wms.adapter.ProviderListAdapter;
import com.veldalor.wms.bean.ProviderInfo;
import com.veldalor.wms.manager.OkHttpManager;
import com.veldalor.wms.utils.DensityUtils;
import com.veldalor.wms.utils.SPUtils;
import com.veldalor.wms.utils.SecretKeyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 选择供应商弹窗
 */

public class ProviderDialog extends Dialog {
    /**
     * Filled in place by getProvider and read by position in the click handler.
     */
    List<ProviderInfo> providerInfos;
    ProviderListAdapter adapter;
    RelativeLayout loadingLayout;
    OkHttpManager mManager;
    Context context;

    OnItemClickListener listener;

    public ProviderDialog(Context context) {
        super(context);
        init(context);
    }

    public ProviderDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected ProviderDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        providerInfos = new ArrayList<>();
        mManager =  OkHttpManager.getInstance();

        View view = View.inflate(context, R.layout.dialog_provider_list, null);

        loadingLayout = view.findViewById(R.id.layout_loading);
        ListView list = view.findViewById(R.id.lv_provider_list);
        TextView title = view.findViewById(R.id.tv_title);
        title.setText("选择供应商");

        adapter = new ProviderListAdapter(context, providerInfos);
        list.setAdapter(adapter);

        list.setOnItemClickListener((parent, view1, position, id) -> {
            if (listener != null) {
                // Arguments go id first, then name.
                listener.onItemClick(providerInfos.get(position).getPROVIDER_ID(), providerInfos.get(position).getPROVIDER_NAME());
            }
            dismiss();
        });

        setContentView(view);
        setCanceledOnTouchOutside(true);

        Window dialogWindow = getWindow();    //获取窗口对象
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();  //获取窗口属性
        lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL; //设置居中
        // DensityUtils turns 280 and 300 into the window's pixel width and height.
        lp.width = DensityUtils.dip2px(context, 280); //设置窗口宽度
        lp.height = DensityUtils.dip2px(context, 300); //设置窗口高度
        dialogWindow.setAttributes(lp);

        // Runs on every construction, so each new dialog sends its own request; the window
        // settings above are already in place by then.
        getProvider();
    }

    private void getProvider() {
        loadingLayout.setVisibility(View.VISIBLE);
        // The same millisecond timestamp is sent as Key and given to SecretKeyUtils for SecretKey,
        // so both come from this one value.
        String time = System.currentTimeMillis() + "";
        String secretKey = SecretKeyUtils.getSecretKey(time);
        Map<String, String> params = new HashMap<>();
        // A missing stored value is sent as an empty string.
        params.put("Supplier_Id", SPUtils.getString(context, "Supplier_id", ""));
        params.put("USER_DESC", SPUtils.getString(context, "USER_DESC", ""));
        params.put("storage_id", SPUtils.getString(context, "StorageID", ""));
        params.put("SecretKey", secretKey);
        params.put("Key", time);

        mManager.post("Getgongyingshang", params, new OkHttpManager.MyCallBack() {
            @Override
            public void onResponse(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.getString("msg").equals("ok")) {
                        JSONArray array = object.getJSONArray("result");
                        // An empty result leaves the list as it was, hides loading and returns
                        // before the shared hide at the end.
                        if (array.length() < 1) {
                            Toast.makeText(context, "未获取到相关供货商", Toast.LENGTH_SHORT).show();
                            loadingLayout.setVisibility(View.GONE);
                            return;
                        }

                        Gson gson = new Gson();
                        // Cleared only once a non-empty result arrives, so an error or empty reply
                        // leaves any earlier rows in place.
                        providerInfos.clear();
                        for (int i = 0; i < array.length(); i++) {
                            ProviderInfo info = gson.fromJson(array.getJSONObject(i).toString(), ProviderInfo.class);
                            providerInfos.add(info);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(context, object.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(context, "数据解析失败", Toast.LENGTH_SHORT).show();
                }
                loadingLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFailure() {
                // A network failure leaves the list as it was.
                loadingLayout.setVisibility(View.GONE);
                Toast.makeText(context, "获取数据失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(String id, String name);
    }

    public static class Builder {
        Context context;
        ProviderDialog dialog;

        public Builder(Context context) {
            this.context = context;
        }

        public ProviderDialog build() {
            // Only the set_dialog style is chosen here; layout, window size and loading all happen
            // in the constructor.
            dialog = new ProviderDialog(context, R.style.set_dialog);
            return dialog;
        }
    }
}
