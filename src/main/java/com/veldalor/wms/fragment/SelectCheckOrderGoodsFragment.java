/*
 * Shows the goods of a stock-check order being created and lets the user add goods, go back or
 * save. The fragment holds no order data of its own. The host activity, which must implement
 * OnFragmentInteractionListener, supplies the goods list and the selected goods and handles back,
 * save and dialog close. The adapter is bound to the list the host returns, and this fragment only
 * redraws it on resume or through refreshData. An add-goods dialog is shown on demand, and its
 * dismissal is reported back to the host.
 */
package com.veldalor.wms.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldalor.wms.activity.R;
import com.veldalor.wms.adapter.CreateCheckOrderGoodsListAdapter;
import com.veldalor.wms.bean.CreateCheckOrderGoodsBean;
import com.veldalor.wms.bean.GoodsInfo;
import com.veldalor.wms.utils.ScreenUtils;
import com.veldalor.wms.view.MarginDivider;
import com.veldalor.wms.view.SelectStocktakeGoodsDialog;

import java.util.List;

public class SelectCheckOrderGoodsFragment extends BaseFragment {

    View rootView;
    ImageView addGoodsIv;
    ImageView backIv;
    RecyclerView list;
    TextView saveTv;

    CreateCheckOrderGoodsListAdapter adapter;

    private OnFragmentInteractionListener mListener;

    /**
     * Takes no arguments, since all data comes from the listener.
     */
    public static SelectCheckOrderGoodsFragment newInstance() {
        SelectCheckOrderGoodsFragment fragment = new SelectCheckOrderGoodsFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_select_check_order_goods, container, false);

        // Order matters: rootView must exist before the status bar view and widgets are looked up.
        // bindListData needs mListener, which onAttach set earlier in the lifecycle.
        initStatusBar();
        setStatusBarHeight();
        initView();
        setListener();
        bindListData();

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any host that does not implement the interface fails here with a RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //刷新
        adapter.notifyDataSetChanged();
    }

    private void initStatusBar(){
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            // Makes the activity window's status bar translucent so content draws under it.
            // setStatusBarHeight then fills that strip with a colored view of matching height, and
            // both are guarded for API levels above KitKat.
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    //第二种设置statusbar的方法
    protected void setStatusBarHeight() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = ScreenUtils.getStatusBarHeight(getActivity());

            //显示头栏
            View view = rootView.findViewById(R.id.status_bar);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            lp.height = statusBarHeight;
            view.setLayoutParams(lp);
            view.setBackgroundColor(Color.parseColor("#0c84ff"));
        }
    }

    private void initView() {
        backIv = (ImageView) rootView.findViewById(R.id.iv_back);
        addGoodsIv = (ImageView) rootView.findViewById(R.id.iv_add_goods);
        list = (RecyclerView) rootView.findViewById(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(context));
        //设置间距线
        list.addItemDecoration(new MarginDivider(context));

        saveTv = (TextView) rootView.findViewById(R.id.tv_save);
    }

    private void setListener() {
        //返回上一页
        backIv.setOnClickListener((v) -> {
            mListener.onClickBefore();
        });
        //弹出添加商品框
        addGoodsIv.setOnClickListener((v) -> {
            // The dialog receives the host's selected-goods list, and the host is told only when
            // the dialog is dismissed.
            SelectStocktakeGoodsDialog dialog = new SelectStocktakeGoodsDialog(context, mListener.getSelectedGoodsInfo());
            dialog.setOnDismissListener(onDismissListener);
            dialog.show();
        });
        //保存订单
        saveTv.setOnClickListener(v -> {
            mListener.onSaveOrder();
        });
    }

    private DialogInterface.OnDismissListener onDismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            mListener.onSelectedGoodsDialogDismiss();
        }
    };

    private void bindListData() {
        // Binds to the list returned by getGoodsData once. refreshData and onResume only notify
        // the adapter and never fetch the list again.
        adapter = new CreateCheckOrderGoodsListAdapter(context, mListener.getGoodsData());
        list.setAdapter(adapter);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach, so listener calls after this point have no target.
        mListener = null;
    }

    @Override
    public void onBackPressed() {
        mListener.onClickBefore();
    }

    public void refreshData() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows the add-goods button only when type is 2 and hides it for any other value. It needs
     * onCreateView to have run so that addGoodsIv exists.
     */
    public void setSelectedButtonVisiable(int type) {
        if(type == 2){
            addGoodsIv.setVisibility(View.VISIBLE);
        }else{
            addGoodsIv.setVisibility(View.GONE);
        }
    }

    /**
     * Contract the host implements; getType is declared here but not called in this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onClickBefore();
        void onSelectedGoodsDialogDismiss();
        void onSaveOrder();
        List<GoodsInfo> getSelectedGoodsInfo();
        List<CreateCheckOrderGoodsBean> getGoodsData();
        int getType();
    }
}
