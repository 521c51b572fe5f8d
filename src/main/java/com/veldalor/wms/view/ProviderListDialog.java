/*
 * A centered supplier picker that loads its rows with Retrofit and RxJava. The constructor builds
 * the views and adapter, then getData starts the request at once, so loading begins before Builder
 * has set the window size. On the main thread the reply is checked for an ok msg, its result rows
 * are appended to infos, and the adapter is refreshed. A row tap hands the name and id to
 * OnSelectProviderListener and closes the dialog. The request's Disposable is kept so that
 * dismissing ends the subscription.
 */
package com.veldalor.wms.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.veldalor.wms.activity.R;
import com.veldalor.wms.adapter.SelectProviderListAdapter;
import com.veldalor.wms.bean.ProviderListInfo;
import com.veldalor.wms.network.MyRetrofit;
import com.veldalor.wms.network.ParamsBuilder;
import com.veldalor.wms.utils.DensityUtils;
import com.veldalor.wms.utils.SPUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 选择供应商的弹窗
 */

public class ProviderListDialog extends Dialog {
    View rootView;
    TextView title;
    ListView list;
    ProgressBar progressBar;

    SelectProviderListAdapter adapter;
    /**
     * Shared by the adapter and the click handler; getData only appends, and each dialog makes one
     * request, so the list starts empty.
     */
    List<ProviderListInfo.Result> infos;

    Context context;
    OnSelectProviderListener listener;

    /**
     * Set in getData during the constructor, so it is not null by the time the dismiss listener
     * can run.
     */
    Disposable disposable;

    public ProviderListDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        init();
        getData();
    }

    private void init() {
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_date_list, null);
        title = rootView.findViewById(R.id.tv_title);
        title.setText("选择供货商");
        list = rootView.findViewById(R.id.lv_list);
        progressBar = rootView.findViewById(R.id.pb_loading);

        infos = new ArrayList<>();

        adapter = new SelectProviderListAdapter(context, infos);

        list.setAdapter(adapter);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    // Name comes first, then id, the reverse of ProviderDialog's listener.
                    listener.onSelectProvider(infos.get(position).getPROVIDER_NAME(), infos.get(position).getPROVIDER_ID());
                }
                dismiss();
            }
        });

        setContentView(rootView);
        // Closing the dialog stops a request still running.
        setOnDismissListener(dialog -> disposable.dispose());
    }

    private void getData() {
        progressBar.setVisibility(View.VISIBLE);
        // JSON built by hand; a stored StorageID of S1 gives {"STORAGE_ID":"S1"}.
        String Pro_model = "{" +
                "\"STORAGE_ID\":\"" + SPUtils.getString(context, "StorageID", null) + "\"" +
                "}";
        // The JSON string is added under the Pro_model key before build() produces the map.
        Map<String, String> params = new ParamsBuilder()
                .add("Pro_model", Pro_model)
                .build();

        // The call runs on an io thread; observeOn comes before filter, so the filter, the
        // subscriber and the error handler all run on the main thread and may touch views and show
        // toasts.
        disposable = MyRetrofit.getWMSApiService().getProvider(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<ProviderListInfo>() {
                    @Override
                    public boolean test(ProviderListInfo providerListInfo) throws Exception {
                        // A non-ok msg hides the spinner and shows msg here, and returning false
                        // means accept below is never called for this reply.
                        if (!providerListInfo.getMsg().equals("ok")) {
                            progressBar.setVisibility(View.GONE);
                            Toast.makeText(context, providerListInfo.getMsg(), Toast.LENGTH_SHORT).show();
                            return false;
                        }

                        return true;
                    }
                })
                .subscribe(new Consumer<ProviderListInfo>() {
                    @Override
                    public void accept(ProviderListInfo providerListInfo) throws Exception {
                        // An empty result only adds a toast; the code still appends nothing,
                        // refreshes and hides the spinner.
                        if (providerListInfo.getResult().size() < 1) {
                            Toast.makeText(context, "未查询到相关供货商", Toast.LENGTH_SHORT).show();
                        }

                        infos.addAll(providerListInfo.getResult());
                        adapter.notifyDataSetChanged();

                        progressBar.setVisibility(View.GONE);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors from the request or thrown by the steps above arrive here, and
                        // the spinner is hidden.
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(context, "获取数据失败!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    public void setOnSelectProviderListener(OnSelectProviderListener listener) {
        this.listener = listener;
    }

    public interface OnSelectProviderListener {
        void onSelectProvider(String name, String id);
    }

    public static class Builder {
        Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public ProviderListDialog build() {
            ProviderListDialog dialog = new ProviderListDialog(context, R.style.set_dialog);
            // Builder sets outside-touch cancelling and the centered 280 by 300 dp window after
            // the constructor has already started the request.
            dialog.setCanceledOnTouchOutside(true);

            Window dialogWindow = dialog.getWindow();    //获取窗口对象
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();  //获取窗口属性
            lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL; //设置居中
            lp.width = DensityUtils.dip2px(context, 280); //设置窗口宽度
            lp.height = DensityUtils.dip2px(context, 300); //设置窗口高度
            dialogWindow.setAttributes(lp);

            return dialog;
        }
    }
}
