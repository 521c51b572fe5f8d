/*
 * First step of creating a stocktake order: shows the order number and lets the user pick the
 * generation method, count type, count range and counting staff. The fragment keeps none of these
 * choices itself. Each one goes straight to the host activity through
 * OnFragmentInteractionListener, and the host also supplies the order number and the selected
 * staff list. onAttach must find that interface on the host. onCreateView then makes the status
 * bar translucent, sizes a placeholder strip to it and wires the views. Next is accepted only when
 * at least one staff member is selected.
 */
package com.veldalor.wms.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.veldalor.wms.activity.R;
import com.veldalor.wms.adapter.SelectedStaffListAdapter;
import com.veldalor.wms.bean.StaffBean;
import com.veldalor.wms.utils.ScreenUtils;
import com.veldalor.wms.view.ItemSelectDialog;
import com.veldalor.wms.view.StocktakeStaffListDialog;

import java.util.List;

public class CreateCheckOrderFragment extends BaseFragment {

    /**
     * Set in onAttach and cleared in onDetach; onAttach runs before onCreateView, so initView can
     * use it at once.
     */
    private OnFragmentInteractionListener mListener;

    View rootView;
    ImageView backIv;
    TextView idTv;  //显示盘点单号
    TextView createTypeTv;  //创建方式
    TextView checkTypeTv;  //盘点类型（全盘、动盘、自定义盘点）
    TextView checkRangeTv; //盘点范围
    LinearLayout createTypeLayout;
    LinearLayout checkTypeLayout;  //盘点类型布局
    LinearLayout checkRangeLayout;
    TextView selectStaffTv;
    RecyclerView checkStaffList;
    TextView nextTv;
    SelectedStaffListAdapter adapter;


    public static CreateCheckOrderFragment newInstance() {
        CreateCheckOrderFragment fragment = new CreateCheckOrderFragment();
        return fragment;
    }

    public CreateCheckOrderFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_create_check_order, container, false);
        initStatusBar();
        setStatusBarHeight();
        initView();
        setListener();
        return rootView;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Failing here stops a host without the interface before initView, which calls the
        // listener straight away.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    private void initStatusBar() {
        // Only on API levels above 19; the flag goes on the host activity's window, so it affects
        // the whole activity, not just this fragment.
        if (Build.VERSION.SDK_INT > 19) {
            Window window = getActivity().getWindow();
            //设置Window Flag
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }


    /**
     * With a translucent status bar the content is drawn under it, so the status_bar view gets the
     * bar's height and a colour to fill that strip; the version check matches initStatusBar.
     */
    protected void setStatusBarHeight(){
        if(Build.VERSION.SDK_INT>19){
            int statusBarHeight = ScreenUtils.getStatusBarHeight(getActivity());
            View statusBar = rootView.findViewById(R.id.status_bar);
            ViewGroup.LayoutParams statusBarParams = statusBar.getLayoutParams();
            statusBarParams.height = statusBarHeight;
            statusBar.setLayoutParams(statusBarParams);
            statusBar.setBackgroundColor(Color.parseColor("#116bff"));
        }
    }

    private void initView() {
        backIv = (ImageView)rootView.findViewById(R.id.iv_back);
        idTv = (TextView)rootView.findViewById(R.id.tv_order_id);
        createTypeTv = (TextView)rootView.findViewById(R.id.tv_create_type);
        checkTypeTv = (TextView)rootView.findViewById(R.id.tv_check_type);
        checkRangeTv = (TextView)rootView.findViewById(R.id.tv_check_range);
        createTypeLayout = (LinearLayout)rootView.findViewById(R.id.ll_create_type);
        checkTypeLayout = (LinearLayout)rootView.findViewById(R.id.ll_check_type);
        checkRangeLayout = (LinearLayout)rootView.findViewById(R.id.ll_check_range);
        selectStaffTv = (TextView)rootView.findViewById(R.id.tv_select_check_staff);
        checkStaffList = (RecyclerView)rootView.findViewById(R.id.rv_list);
        checkStaffList.setLayoutManager(new LinearLayoutManager(context));
        // The adapter shows the list the listener returns, the same source the staff dialog below
        // is given.
        adapter = new SelectedStaffListAdapter(context,mListener.getSelectedStaff());
        checkStaffList.setAdapter(adapter);
        nextTv = (TextView)rootView.findViewById(R.id.tv_next);
        idTv.setText(mListener.getOrderId());
        // These starting labels are set without calling the listener, so they agree with the host
        // only if the host starts with the same choices: manual, full count, location.
        createTypeTv.setText("手工");
        checkTypeTv.setText("全盘");
        checkRangeTv.setText("库位");
    }

    private void setListener(){
        backIv.setOnClickListener(v -> getActivity().finish());

        createTypeLayout.setOnClickListener(v -> {
            // Each option pairs a label with the value passed on: 0 for manual, 1 for strategy.
            ItemSelectDialog<Integer> dialog = new ItemSelectDialog.Builder<Integer>(context,"生成方式")
                    .add("手工",0)
                    .add("策略",1)
                    .build();
            dialog.setOnItemClickListener((name,value)->{
                createTypeTv.setText(name);
                mListener.onCreateTypeChanged(value);
            });
            dialog.show();
        });

        nextTv.setOnClickListener(v->{
            // Reads the size of the listener's list at tap time, not a copy kept here.
            if(mListener.getSelectedStaff().size() < 1){
                Toast.makeText(context,"请选择盘点人员",Toast.LENGTH_SHORT).show();
            }else {
                mListener.onClickNext();
            }
        });

        checkTypeLayout.setOnClickListener(v -> {
            // Values 0, 1 and 2 are passed on for full count, moving count and custom count.
            ItemSelectDialog<Integer> dialog = new ItemSelectDialog.Builder<Integer>(context,"盘点类型")
                    .add("全盘",0)
                    .add("动盘",1)
                    .add("自定义盘点",2)
                    .build();
            dialog.setOnItemClickListener((name,value)->{
                checkTypeTv.setText(name);
                mListener.onCheckTypeChanged(value);
            });
            dialog.show();
        });

        checkRangeLayout.setOnClickListener(v -> {
            // Here the value passed on is the label string itself.
            ItemSelectDialog<String> dialog = new ItemSelectDialog.Builder<String>(context,"盘点范围")
                    .add("库区","库区")
                    .add("库位","库位")
                    .build();
            dialog.setOnItemClickListener((name,value)->{
                checkRangeTv.setText(name);
                mListener.onCheckRangeChanged(value);
            });
            dialog.show();
        });

        selectStaffTv.setOnClickListener(v->{
            StocktakeStaffListDialog dialog = new StocktakeStaffListDialog(context,mListener.getSelectedStaff());
            // Only the adapter is refreshed on OK; the dialog was handed the listener's list, so
            // the refreshed view reflects that list's contents.
            dialog.setOnOkListener(()->{
                adapter.notifyDataSetChanged();
            });
            dialog.show();
        });
    }



    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped on detach so the fragment keeps no reference to a host that has gone.
        mListener = null;
    }


    /**
     * Implemented by the host activity; the fragment reads the order number and staff list from it
     * and reports each choice through it.
     */
    public interface OnFragmentInteractionListener {
        String getOrderId();

        void onCreateTypeChanged(int type);

        void onCheckTypeChanged(int type);

        void onCheckRangeChanged(String range);

        void onClickNext();

        List<StaffBean> getSelectedStaff();
    }
}
