/*
 * Hosts two report fragments, outbound "chuku" and inbound "ruku", switched by a radio group. It
 * also keeps the station type com_dpc and the id com_id, which fragments read through the getters.
 * init parses the stored COM_DPC as an int and uses it to pick which preference supplies com_id.
 * Choosing a storage in StorageListDialog overwrites both values and asks the visible fragment to
 * reload. The outbound fragment is shown first.
 */
package com.veldalor.wms.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.veldalor.wms.R;
import com.veldalor.wms.fragment.BaseReportFragment;
import com.veldalor.wms.fragment.CheckChukuFragment;
import com.veldalor.wms.fragment.CheckRukuFragment;
import com.veldalor.wms.manager.OkHttpManager;
import com.veldalor.wms.utils.SPUtils;
import com.veldalor.wms.view.StorageListDialog;

public class CheckActivity extends BaseActivity{

    Context context;
    OkHttpManager mManager;

    RadioGroup mRadioGroup;//详单选择的Group
    RadioButton mChuku;
    RadioButton mRuku;

    ImageView mBack;
    ImageView mChooseStorage;

    /**
     * Set by the first changeFragment call in init, so it is non-null by the time the storage
     * dialog listener calls refreshData on it.
     */
    BaseReportFragment currentFragment=null;

    CheckChukuFragment chukuFragment;
    CheckRukuFragment rukuFragment;

    StorageListDialog storageListDialog;
    /**
     * Held both as public fields and through the getters; the storage dialog can replace them at
     * runtime.
     */
    public String com_dpc;
    public String com_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check);
        setStatusBarHeight();

        init();
        initView();
        initEvent();
    }

    private void init(){
        context=this;
        mManager = OkHttpManager.getInstance();

        storageListDialog=new StorageListDialog.Builder().build(context);
        chukuFragment=new CheckChukuFragment();
        rukuFragment=new CheckRukuFragment();
        changeFragment(chukuFragment);
        com_dpc = SPUtils.getString(context, "COM_DPC", "");//判断当前服务站到底是什么类型
        // Example: COM_DPC "1" takes com_id from "comid", "3" from "GENERAL_AGENT"; any value
        // outside 0 to 3 leaves com_id null.
        int tag = Integer.parseInt(com_dpc);
        switch (tag) {
            case 0: //总库用户
                com_id = SPUtils.getString(context, "GroupId", "");
                break;
            case 1: //服务站用户
                com_id = SPUtils.getString(context, "comid", "");
                break;
            case 2: //供应商用户
                com_id = SPUtils.getString(context, "Supplier_id", "");
                break;
            case 3: //配送商用户
                com_id = SPUtils.getString(context, "GENERAL_AGENT", "");
                break;
        }
    }

    private void initView(){
        mBack=(ImageView)findViewById(R.id.iv_back);
        mChooseStorage=(ImageView)findViewById(R.id.iv_choose_storage);
        mRadioGroup=(RadioGroup)findViewById(R.id.rg_group);
        mChuku=(RadioButton)findViewById(R.id.rb_chuku);
        mRuku=(RadioButton)findViewById(R.id.rb_ruku);
    }

    private void initEvent(){
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_chuku:
                        // The checked button gets white text and the other the blue, so the text
                        // colors always swap with the selection.
                        mChuku.setTextColor(Color.parseColor("#ffffff"));
                        mRuku.setTextColor(Color.parseColor("#0c84ff"));
                        changeFragment(chukuFragment);
                        break;
                    case R.id.rb_ruku:
                        mChuku.setTextColor(Color.parseColor("#0c84ff"));
                        mRuku.setTextColor(Color.parseColor("#ffffff"));
                        changeFragment(rukuFragment);
                        break;
                }
            }
        });

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mChooseStorage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                storageListDialog.show();
            }
        });

        storageListDialog.setOnClickItemListener(new StorageListDialog.OnClickItemListener() {
            @Override
            public void onClickItem(String com_id,String com_dpc) {
                // Overwrites the values read from preferences for this activity only; nothing is
                // written back to SharedPreferences.
                CheckActivity.this.com_id=com_id;
                CheckActivity.this.com_dpc=com_dpc;
                //重新加载数据
                currentFragment.refreshData();
            }
        });
    }


    private void changeFragment(BaseReportFragment fragment){
        // Selecting the fragment already shown does nothing, so it is not replaced and reloaded.
        if(currentFragment!=fragment){
            FragmentManager manager = getFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(R.id.fl_fragment, fragment);
            transaction.commit();
            currentFragment = fragment;
        }
    }

    //用于被Fragment类所调用
    public String getCom_dpc(){
        return com_dpc;
    }

    public String getCom_id(){
        return com_id;
    }
}
