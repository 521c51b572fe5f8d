/*
 * Dialog fragment that loads the storage areas and locations for the saved StorageID, arranges
 * them into a two-level tree and shows it in a RecyclerView. It passes the picked parent and child
 * ids and names to the registered listener. onCreateView binds the views, builds the adapter
 * around the shared datas list and starts getData; onStart sizes the window. Request subscriptions
 * go into a CompositeDisposable that is cleared in onDestroy, and the ButterKnife binding is
 * released in onDestroyView.
 */
package com.veldalor.wms.view;

import android.app.DialogFragment;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.veldalor.wms.activity.R;
import com.veldalor.wms.adapter.AreaListAdapter;
import com.veldalor.wms.bean.AreaListBean;
import com.veldalor.wms.network.MyRetrofit;
import com.veldalor.wms.network.ParamsBuilder;
import com.veldalor.wms.network.ResponseException;
import com.veldalor.wms.network.TransformerFactory;
import com.veldalor.wms.utils.SPUtils;
import com.veldalor.wms.utils.ScreenUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AreaListDialog extends DialogFragment {
    Unbinder unbinder;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.layout_loading)
    LoadingLayout layoutLoading;

    /**
     * The adapter was built on this same list, so it is changed in place and then followed by
     * notifyDataSetChanged rather than replaced.
     */
    List<AreaListBean> datas;
    AreaListAdapter adapter;
    Context context;
    CompositeDisposable disposable;

    AreaListAdapter.OnItemClickListener onItemClickListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_area_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();
        // Created before getData, because its onSubscribe adds to it.
        disposable = new CompositeDisposable();
        datas = new ArrayList<>();
        adapter = new AreaListAdapter(context, datas);
        // The adapter callback reads onItemClickListener when an item is clicked, so
        // setOnItemClickListener works before or after the view exists.
        adapter.setOnItemClickListener((pId, pName, cId, cName) -> {
            if (onItemClickListener != null) {
                onItemClickListener.onClickItem(pId, pName, cId, cName);
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(context));
        rvList.setAdapter(adapter);
        getData();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is 75% of the window and height 70%, e.g. 1080x1920 px gives 810x1344.
        lp.width = (int) (ScreenUtils.getWindowWidth(context) * 0.75);
        lp.height = (int) (ScreenUtils.getWindowHeight(context) * 0.7);
        // A transparent background, so only the inflated layout's own shape shows.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        dialogWindow.setGravity(Gravity.CENTER);
    }

    /**
     * 获取库区库位
     */
    private void getData() {
        Map<String, String> map = new ParamsBuilder()
                .add("sStorageID", SPUtils.getString(context, "StorageID", ""))
                .build();
        MyRetrofit.getWMSApiService()
                .getArea(map)
                .compose(TransformerFactory.create())
                .filter(areaListBeans -> {
                    if (areaListBeans.size() < 1) {
                        throw new ResponseException("0", "未查询到相关库区库位");
                    }
                    return true;
                })
                .flatMap(areaListBeans -> {
                    // Grouping can still return nothing when no entry has PARENT_ID "0"; that case
                    // is reported with the same error.
                    List<AreaListBean> grouped = group(areaListBeans);
                    if (grouped.size() < 1) {
                        throw new ResponseException("0", "未查询到相关库区库位");
                    }
                    return Observable.just(grouped);
                })
                .subscribe(new Observer<List<AreaListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                        layoutLoading.showLoading();
                    }

                    @Override
                    public void onNext(List<AreaListBean> areaListBeans) {
                        // Cleared before adding, so a repeated load replaces the rows rather than
                        // appending to them.
                        datas.clear();
                        layoutLoading.dismiss();
                        datas.addAll(areaListBeans);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only ResponseException messages are displayed; other errors leave the
                        // loading layout as it is.
                        if (e instanceof ResponseException) {
                            layoutLoading.showError(((ResponseException) e).getMsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        layoutLoading.dismiss();
                    }
                });
    }

    /**
     * 库区库位分组
     */
    private List<AreaListBean> group(List<AreaListBean> areaListBeans) {
        // Uses two passes, so a child listed before its parent still finds it. The first pass
        // collects roots (PARENT_ID "0"); the second attaches each other entry to the first root
        // whose ID matches its PARENT_ID. Entries whose parent is not a root are left out, e.g.
        // A(ID 1, parent 0), B(ID 2, parent 1), C(ID 3, parent 2) yields [A with child B].
        List<AreaListBean> parents = new ArrayList<>();
        for (AreaListBean bean : areaListBeans) {
            if (bean.getPARENT_ID().equals("0")) {
                parents.add(bean);
                bean.setParent(null);
            }
        }
        for (AreaListBean bean : areaListBeans) {
            if (!bean.getPARENT_ID().equals("0")) {
                for (AreaListBean parent : parents) {
                    if (bean.getPARENT_ID().equals(parent.getID())) {
                        parent.addChild(bean);
                        break;
                    }
                }
            }
        }
        return parents;
    }

    public void setOnItemClickListener(AreaListAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposable.clear();
    }
}
