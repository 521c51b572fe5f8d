/*
 * Loads the vehicles for the user's mall account, shows them in a two-column grid with single
 * selection, and on "next" opens CaptureActivity with FROM_CAR_SELECT and a copy of the chosen
 * vehicle. getData requests car info on an io thread. It drops a response whose msg is not "ok"
 * after showing that msg, and flattens the capacity list into single items appended to infos. The
 * adapter is refreshed once when the stream completes. The click listener and toNextPage share
 * selectedPosition.
 */
package com.veldalor.wms.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.veldalor.wms.adapter.CarSelectAdapter;
import com.veldalor.wms.bean.CarInfo;
import com.veldalor.wms.network.MyRetrofit;
import com.veldalor.wms.network.ParamsBuilder;
import com.veldalor.wms.utils.LogUtils;
import com.veldalor.wms.utils.SPUtils;
import com.veldalor.wms.utils.TextUtils;
import com.veldalor.wms.view.CarSelectDivider;
import com.veldalor.wms.view.LoadingDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CarSelectActivity extends BaseActivity {
    Context context;

    ImageView mBack;//返回按钮
    TextView mUserName;//显示当前用户
    RecyclerView mCarList;//显示车辆的列表
    CarSelectAdapter adapter;
    List<CarInfo.ListCapacity> infos;
    TextView mNextButton;//下一步的按钮

    /**
     * Index into infos of the selected vehicle; -1 means nothing is selected yet, which blocks
     * toNextPage.
     */
    int selectedPosition=-1;

    LoadingDialog mDialog;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_select);
        setStatusBarHeight();

        // initData must run before initView because it creates the adapter that initView attaches
        // to the RecyclerView.
        initData();
        initView();
        initEvent();

        getData();
    }

    private void initData(){
        context=this;
        mDialog=new LoadingDialog.Builder(context).build();
        infos=new ArrayList<>();
        adapter=new CarSelectAdapter(context,infos);
    }
    //初始化View
    private void initView(){
        mBack=(ImageView)findViewById(R.id.iv_back);
        mUserName=(TextView)findViewById(R.id.tv_user_name);
        mUserName.setText(SPUtils.getString(context,"userid",""));
        mCarList=(RecyclerView)findViewById(R.id.rv_car_list);
        mCarList.setLayoutManager(new GridLayoutManager(context,2));
        mCarList.addItemDecoration(new CarSelectDivider(context));
        mCarList.setAdapter(adapter);
        mNextButton=(TextView)findViewById(R.id.tv_next);
    }
    //初始化事件监听
    private void initEvent(){
        mBack.setOnClickListener(v->{
            finish();
        });

        mNextButton.setOnClickListener(v->{
            toNextPage();
        });

        //当listItem被点击后，改变其isSelected属性
        adapter.setOnItemClickListener(position -> {
            // Clears the previous selection so only one item is marked. Example: picking 2 then 5
            // unmarks 2 and marks 5; tapping the same item again just re-marks it.
            if(selectedPosition!=-1){
                infos.get(selectedPosition).setIsSelected(false);
            }
            infos.get(position).setIsSelected(true);
            selectedPosition=position;
            adapter.notifyDataSetChanged();
        });
    }

    //跳转前检查某个Item是否被点击
    private void toNextPage(){
        if(selectedPosition==-1){
            Toast.makeText(context,"请先选择车辆",Toast.LENGTH_SHORT).show();
        }else{
            Intent intent=new Intent(context,CaptureActivity.class);
            // Only four fields are copied into a fresh object, so the scanner and the order-assign
            // screen receive just CAR_ID, driver, ID and phone.
            CarInfo.ListCapacity info=new CarInfo.ListCapacity();
            info.setCAR_ID(infos.get(selectedPosition).getCAR_ID());
            info.setCAR_DRIVER(infos.get(selectedPosition).getCAR_DRIVER());
            info.setID(infos.get(selectedPosition).getID());
            info.setPHONE(infos.get(selectedPosition).getPHONE());
            intent.putExtra("CarInfo",info);
            intent.putExtra("FLAG",CaptureActivity.FROM_CAR_SELECT);
            startActivity(intent);
            finish();
        }
    }

    //初始化车辆信息List
    private void getData(){
        // Without a stored SC_USERID no request is made and the list stays empty.
        if(TextUtils.isEmpty(SPUtils.getString(context,"SC_USERID",""))){
            Toast.makeText(context,"该用户无商城账号，无法分配车辆",Toast.LENGTH_SHORT).show();
        }else{
            Map<String,String> params=new ParamsBuilder()
                    .add("uname",SPUtils.getString(context,"SC_USERID",""))
                    .build();
            MyRetrofit.getWMSApiService()
                    .getCarInfo(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(carInfo -> {
                        boolean isOk=false;
                        if(carInfo.getMsg().equals("ok")){
                            isOk=true;
                        }else{
                            Toast.makeText(context,carInfo.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                        return isOk;
                    })
                    .flatMap(carInfo -> Observable.fromIterable(carInfo.getListCapacity()))
                    .subscribe(new Observer<CarInfo.ListCapacity>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // The subscription is kept in compositeDisposable, inherited from
                            // BaseActivity, and the loading dialog opens as the request starts.
                            compositeDisposable.add(d);
                            mDialog.show();
                        }

                        @Override
                        public void onNext(CarInfo.ListCapacity listCapacity) {
                            // Items are appended without clearing infos, so the list is correct
                            // only because getData runs once, from onCreate.
                            infos.add(listCapacity);
                        }

                        @Override
                        public void onError(Throwable e) {
                            mDialog.dismiss();
                            Toast.makeText(context,"获取数据失败",Toast.LENGTH_SHORT).show();
                            LogUtils.e("选择车辆接口调用失败",e.getMessage());
                        }

                        @Override
                        public void onComplete() {
                            // The grid is redrawn once after all items are added, not per item.
                            adapter.notifyDataSetChanged();
                            mDialog.dismiss();
                        }
                    });
        }
    }
}
