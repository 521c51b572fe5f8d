/*
 * Runs a two-page pager for creating a stocktake order: a settings fragment and a goods-selection
 * fragment, which call back into this activity through their listener interfaces. The activity
 * owns the order id and the staff, goods and selected-goods lists, and the getters hand out those
 * live lists rather than copies. Clearing or refilling a list here and then calling
 * fragment2.refreshData() is what updates the goods page. Changing the check type or range clears
 * the selected goods, then either refetches candidate stock or, for a custom count, empties the
 * list. Saving sends the header and the current goods list as JSON, posts
 * StocktakeOrderChangeEvent on success and closes the screen.
 */
package com.veldalor.wms.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.Toast;

import com.google.gson.Gson;
import com.veldalor.wms.R;
import com.veldalor.wms.adapter.CreateCheckOrderPagerAdapter;
import com.veldalor.wms.bean.AddStocktakeOrderBean;
import com.veldalor.wms.bean.CreateCheckOrderGoodsBean;
import com.veldalor.wms.bean.CreateCheckOrderParamsBean;
import com.veldalor.wms.bean.GoodsInfo;
import com.veldalor.wms.bean.StaffBean;
import com.veldalor.wms.event.StocktakeOrderChangeEvent;
import com.veldalor.wms.fragment.CreateCheckOrderFragment;
import com.veldalor.wms.fragment.SelectCheckOrderGoodsFragment;
import com.veldalor.wms.network.BaseObserver;
import com.veldalor.wms.network.MyRetrofit;
import com.veldalor.wms.network.ParamsBuilder;
import com.veldalor.wms.network.TransformerFactory;
import com.veldalor.wms.utils.DateUtils;
import com.veldalor.wms.utils.SPUtils;
import com.veldalor.wms.utils.SecretKeyUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 新建盘点单页面
 */
public class CreateCheckOrderActivity extends BaseActivity
        implements CreateCheckOrderFragment.OnFragmentInteractionListener,
        SelectCheckOrderGoodsFragment.OnFragmentInteractionListener{

    /**
     * Creation mode reported by onCreateTypeChanged and sent as CREATE_TYPE on save.
     */
    public static final int CREATE_TYPE_HAND = 0; //手动创建
    public static final int CREATE_TYPE_STRATEGY = 1; //按策略生成

    /**
     * Range values, sent as sRange when loading stock and as COUNT_RANGE when saving.
     */
    public static final String RANGE_AREA = "库区"; //库区
    public static final String RANGE_POSITION = "库位"; //库位

    /**
     * Check type values; TYPE_SELF suppresses the automatic stock fetch when type or range
     * changes.
     */
    public static final int TYPE_ALL = 0; //全部库存
    public static final int TYPE_DYNAMIC = 1; //动碰库存
    public static final int TYPE_SELF = 2; //自定义盘点

    ViewPager viewPager;

    CreateCheckOrderFragment fragment1;
    SelectCheckOrderGoodsFragment fragment2;

    String pdId;

    /**
     * Filled in place and never reassigned, because fragment2 reads this same instance through
     * getGoodsData.
     */
    List<CreateCheckOrderGoodsBean> goodsDatas; //所有盘点商品
    List<StaffBean> selectedStaffDatas; //选中的业务员
    List<GoodsInfo> selectedGoodsDatas; //选中的商品

    /**
     * These defaults (hand-created, all stock, by position) are what the first getData call in
     * onCreate uses.
     */
    int createType = CREATE_TYPE_HAND;
    int type = TYPE_ALL;
    String range = RANGE_POSITION;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_check_order);
        initData();
        initView();
        getData(null);
    }

    private void initData(){
        // Computed once per activity instance, so the id sent as COUNT_ID when loading stock
        // matches the saved order and getOrderId.
        pdId = "PD"+System.currentTimeMillis()+SecretKeyUtils.string2Num(SPUtils.getString(context, "userid","")) + ((int)(Math.random()*10));
        goodsDatas = new ArrayList<>();
        selectedStaffDatas = new ArrayList<>();
        selectedGoodsDatas = new ArrayList<>();
    }

    private void initView(){
        viewPager = (ViewPager)findViewById(R.id.viewpager);
        fragment1 = CreateCheckOrderFragment.newInstance();
        fragment2 = SelectCheckOrderGoodsFragment.newInstance();
        viewPager.setAdapter(new CreateCheckOrderPagerAdapter(getFragmentManager(), context, fragment1, fragment2));
    }

    /**
     * A null goodsNames leaves GOODS_ID_LIST unset, so the server query is not limited to specific
     * goods.
     */
    private void getData(String goodsNames){
        Map<String, String> params = new ParamsBuilder()
                .add("strCountingModel", buildParams(goodsNames))
                .add("sType", type+"")
                .add("sRange", range)
                .build();
        MyRetrofit
                .getWMSApiService()
                .getCreateCheckOrderData(params)
                .compose(TransformerFactory.<List<CreateCheckOrderGoodsBean>>create())
                .subscribe(new BaseObserver<List<CreateCheckOrderGoodsBean>>(context, compositeDisposable) {
                    @Override
                    public void onNext(List<CreateCheckOrderGoodsBean> value) {
                        // Clear and addAll rather than assigning a new list, keeping the reference
                        // held by fragment2 valid.
                        goodsDatas.clear();
                        goodsDatas.addAll(value);
                        fragment2.refreshData();
                        // An empty result still clears the list and refreshes the page before the
                        // "no stock found" toast.
                        if(value.size()<1){
                            Toast.makeText(context, "未查找到相关库存", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private String buildParams(String goodsNames){
        CreateCheckOrderParamsBean bean = new CreateCheckOrderParamsBean();
        bean.setCOUNT_ID(pdId);
        bean.setGENERAL_AGENT(SPUtils.getString(context, "GENERAL_AGENT", ""));
        bean.setGROUP_ID(SPUtils.getString(context, "GroupId", ""));
        bean.setSTORAGE_ID(SPUtils.getString(context, "StorageID", ""));
        bean.setSUPPLIER_ID(SPUtils.getString(context, "Supplier_id", ""));
        // With the default Gson built below, an unset (null) field is left out of the JSON
        // entirely.
        if(goodsNames != null){
            bean.setGOODS_ID_LIST(goodsNames);
        }
        Gson gson = new Gson();
        return gson.toJson(bean);
    }

    /**
     * strInfoList carries the whole goodsDatas list, not only the entries in selectedGoodsDatas.
     */
    private void saveOrder(){
        Gson gson =new Gson();
        Map<String, String> params = new ParamsBuilder()
                .add("strCountModel", buildStrCountingModel(gson))
                .add("strInfoList", buildStrInfoList(gson))
                .add("flag", "0")
                .build();
        MyRetrofit
                .getWMSApiService()
                .saveStocktakeOrder(params)
                .compose(TransformerFactory.<String>create())
                .subscribe(new BaseObserver<String>(context, compositeDisposable) {
                    @Override
                    public void onNext(String value) {
                        Toast.makeText(context, "新建盘点单成功！", Toast.LENGTH_SHORT).show();
                        // The event is posted before finish so subscribers can reload their order
                        // lists.
                        EventBus.getDefault().post(new StocktakeOrderChangeEvent());
                        finish();
                    }
                });
    }

    private String buildStrCountingModel(Gson gson){
        AddStocktakeOrderBean bean = new AddStocktakeOrderBean();
        // One timestamp feeds both CONFIRM_DATE and PLAN_DATE, so the two always match.
        String date = DateUtils.getCurrentTime();
        bean.setCOUNT_ID(pdId);
        bean.setCOUNT_MAN(getMan());
        bean.setCOUNT_MAN_NAME(getManName());
        // Confirmer and planner are both the logged-in user read from preferences, while COUNT_MAN
        // comes from the chosen staff.
        bean.setCONFIRM_MAN(SPUtils.getString(context, "userid" ,""));
        bean.setCONFIRM_MAN_NAME(SPUtils.getString(context, "NAME" ,""));
        bean.setCONFIRM_DATE(date);
        bean.setCOUNT_RANGE(range);
        bean.setCOUNT_STATUS("1");
        bean.setCOUNT_TYPE(type+"");
        bean.setCREATE_TYPE(createType+"");
        bean.setGOODS_ID_LIST(getGoodsIdList());
        bean.setPLAN_DATE(date);
        bean.setPLAN_MAN(SPUtils.getString(context, "userid" ,""));
        bean.setSTO_ID(SPUtils.getString(context, "StorageID", ""));
        bean.setSUPPLIER_ID(SPUtils.getString(context, "Supplier_id", ""));
        bean.setSTORAGE_ID(SPUtils.getString(context, "StorageID", ""));
        bean.setGROUP_ID(SPUtils.getString(context, "GroupId", ""));
        bean.setGENERAL_AGENT(SPUtils.getString(context, "GENERAL_AGENT", ""));
        return gson.toJson(bean);
    }

    private String buildStrInfoList(Gson gson){
        return gson.toJson(goodsDatas);
    }

    /**
     * Joins staff user ids with commas and no trailing comma, e.g. three staff A, B, C give
     * "A,B,C"; an empty list gives "".
     */
    private String getMan(){
        StringBuilder builder = new StringBuilder();
        for(int i=0; i<selectedStaffDatas.size(); i++){
            if(i == selectedStaffDatas.size()-1){
                builder.append(selectedStaffDatas.get(i).getUSER_ID());
            }else {
                builder.append(selectedStaffDatas.get(i).getUSER_ID()+",");
            }
        }
        return builder.toString();
    }

    /**
     * Same joining as getMan but over names, so both strings list staff in the same order.
     */
    private String getManName(){
        StringBuilder builder = new StringBuilder();
        for(int i=0; i<selectedStaffDatas.size(); i++){
            if(i == selectedStaffDatas.size()-1){
                builder.append(selectedStaffDatas.get(i).getNAME());
            }else {
                builder.append(selectedStaffDatas.get(i).getNAME()+",");
            }
        }
        return builder.toString();
    }

    /**
     * Comma-joined goods ids, used both in the saved header and as the filter after the selection
     * dialog closes.
     */
    private String getGoodsIdList(){
        StringBuilder builder = new StringBuilder();
        for(int i=0; i<selectedGoodsDatas.size(); i++){
            if(i == selectedGoodsDatas.size()-1){
                builder.append(selectedGoodsDatas.get(i).getGOODS_ID());
            }else {
                builder.append(selectedGoodsDatas.get(i).getGOODS_ID()).append(",");
            }
        }
        return builder.toString();
    }

    @Override
    public void onBackPressed() {
        // On the goods page, back returns to the settings page instead of closing the activity.
        if(viewPager.getCurrentItem() == 1){
            viewPager.setCurrentItem(0);
        }else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClickNext() {
        viewPager.setCurrentItem(1);
    }

    @Override
    public void onCreateTypeChanged(int type) {
        createType = type;
    }

    @Override
    public void onCheckTypeChanged(int type) {
        // Acts only on a real change; selected goods are cleared because they were picked under
        // the previous filter.
        if(this.type != type){
            this.type = type;
            // Tells fragment2 the new type so it can set the visibility of its goods-selection
            // button.
            fragment2.setSelectedButtonVisiable(type);
            selectedGoodsDatas.clear();
            if(type != TYPE_SELF){
                getData(null);
            }else{
                // For a custom count nothing is fetched; the list stays empty until goods are
                // picked in the dialog.
                goodsDatas.clear();
                fragment2.refreshData();
            }
        }
    }

    @Override
    public void onCheckRangeChanged(String range) {
        // Mirrors onCheckTypeChanged for the range, with the same refetch-or-empty choice based on
        // the current type.
        if(this.range != range){
            this.range = range;
            selectedGoodsDatas.clear();
            if(type != TYPE_SELF){
                getData(null);
            }else{
                goodsDatas.clear();
                fragment2.refreshData();
            }
        }
    }

    @Override
    public List<StaffBean> getSelectedStaff() {
        return selectedStaffDatas;
    }

    @Override
    public String getOrderId() {
        return pdId;
    }

    @Override
    public void onClickBefore() {
        viewPager.setCurrentItem(0);
    }


    @Override
    public List<CreateCheckOrderGoodsBean> getGoodsData() {
        return goodsDatas;
    }

    @Override
    public List<GoodsInfo> getSelectedGoodsInfo() {
        return selectedGoodsDatas;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void onSelectedGoodsDialogDismiss() {
        // Refetches stock limited to the chosen goods; an empty selection sends an empty string
        // rather than omitting the field.
        getData(getGoodsIdList());
    }

    @Override
    public void onSaveOrder() {
        saveOrder();
    }
}
