/*
 * Provides a form for creating a goods category. A new GoodsTypeInfo.Result is handed to the
 * layout binding, and checkData reads the name from that object rather than from the EditText. The
 * level dialog switches PARENT_ID between "00" for a top-level category and "-1" for a
 * second-level one that still lacks a parent, and the parent list dialog replaces "-1" with a real
 * parent ID. setClassText keeps the level text, the parent row and T_NAME in line with PARENT_ID.
 * save sends the object with type "0" only after checkData passes.
 */
package com.veldalor.wms.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.veldalor.wms.activity.databinding.ActivityGoodsTypeEditBinding;
import com.veldalor.wms.bean.CommonInfo;
import com.veldalor.wms.bean.GoodsTypeInfo;
import com.veldalor.wms.network.BaseObserver;
import com.veldalor.wms.network.MyRetrofit;
import com.veldalor.wms.network.ParamsBuilder;
import com.veldalor.wms.utils.SPUtils;
import com.veldalor.wms.view.FirstGoodsTypeListDialog;
import com.veldalor.wms.view.GoodsTypeClassDialog;
import com.veldalor.wms.view.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

//添加商品分类页面
//用户可在此页面填写商品分类名称、选择所属分类以及上级分类，保存后即可新增商品分类
public class GoodsTypeAddActivity extends BaseActivity {

    ActivityGoodsTypeEditBinding binding;//页面DataBinding对象
    GoodsTypeClassDialog typeClassDialog;//选择父子分类弹框
    LoadingDialog loadingDialog;//Loading框

    ImageView back;//返回按钮
    EditText typeNameEt;//分类名称输入框
    EditText classEt;//父子分类输入框
    EditText firstClassEt;//父分类输入框
    TextView saveTv;//保存按钮
    LinearLayout firstTypeLayout;//父类别布局

    /**
     * The one object shared by the binding, both dialogs, checkData and buildParams; every field
     * sent to the server is set on it.
     */
    GoodsTypeInfo.Result data;//添加商品类别的数据实体对象

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_goods_type_edit);
        setStatusBarHeight();
        init();
        initView();
        setListener();
    }

    private void init(){
        data=new GoodsTypeInfo.Result();
        binding.setTypeInfo(data);
        typeClassDialog=new GoodsTypeClassDialog.Builder(context).build();
        loadingDialog=new LoadingDialog.Builder(context).build();
    }

    private void initView(){
        back=(ImageView)findViewById(R.id.iv_back);
        typeNameEt=(EditText)findViewById(R.id.et_type_name);
        classEt=(EditText)findViewById(R.id.et_type_class);
        firstClassEt =(EditText)findViewById(R.id.et_first_type_class);
        saveTv=(TextView)findViewById(R.id.tv_save);
        firstTypeLayout=(LinearLayout)findViewById(R.id.ll_first_type);
        //根据父分类ID设置父子分类文本及父分类布局的显示
        setClassText();
    }

    private void setListener(){
        back.setOnClickListener((v)->finish());
        //选择父子分类弹框
        classEt.setOnClickListener((view)->typeClassDialog.show());
        //弹出父分类列表选择框
        firstClassEt.setOnClickListener((v)->{
            FirstGoodsTypeListDialog dialog = new FirstGoodsTypeListDialog.Builder(context).build();
            // Choosing a parent overwrites PARENT_ID, which replaces the "-1" marker so that
            // checkData lets the save go ahead. setClassText is not called here, so T_NAME stays
            // empty.
            dialog.setOnItemClickListener((id,name)->{
                data.setPARENT_ID(id);
                firstClassEt.setText(name);
            });
            dialog.show();
        });
        saveTv.setOnClickListener((v)->save());

        //选择父子分类时，设定好父分类ID属性
        typeClassDialog.setOnClickClassListener((class_)->{
            // Level 1 maps to "00" and any other value maps to "-1". setClassText then resets the
            // parent field, so switching back to second level requires picking a parent again
            // before checkData passes.
            if (class_==1){
                data.setPARENT_ID("00");
            }else{
                data.setPARENT_ID("-1");
            }
            setClassText();
        });
    }

    /**
     * 填写保存添加的商品类别信息
     */
    private void save(){
        if(checkData()) {
            // type "0" marks the request as an insert; the edit screen sends "1" to the same
            // editGoodsType call.
            Map<String, String> params = new ParamsBuilder()
                    .add("type", "0")
                    .add("model", buildParams())
                    .add("USER_DESC", SPUtils.getString(context, "USER_DESC", ""))
                    .build();
            MyRetrofit.getWMSApiService()
                    .editGoodsType(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter((commonInfo)->{
                        // Success is an exact match on OK. Any other message is toasted and the
                        // reply dropped, so onNext does not run and the form stays open.
                        if (commonInfo.getMsg().equals("OK")) {
                            return true;
                        } else {
                            Toast.makeText(context, commonInfo.getMsg(), Toast.LENGTH_SHORT).show();
                            return false;
                        }
                    })
                    .subscribe(new BaseObserver<CommonInfo>(context, compositeDisposable) {
                        @Override
                        public void onNext(CommonInfo value) {
                            Toast.makeText(GoodsTypeAddActivity.this.context, "新增成功！", Toast.LENGTH_SHORT).show();
                            GoodsTypeAddActivity.this.finish();
                        }
                    });
        }
    }

    /**
     * 检查用户输入数据是否合法
     * @return 数据合法时返回true
     */
    private boolean checkData(){
        // The name check comes first, so an empty name together with a missing parent reports only
        // the missing name.
        if(TextUtils.isEmpty(data.getGOODS_TYPE_NAME())){
            Toast.makeText(context,"请输入分类名称",Toast.LENGTH_SHORT).show();
            return false;
        }else{
            if(data.getPARENT_ID().equals("-1")){//选择二级分类后、未选择上级分类时该属性为"-1"
                Toast.makeText(context,"请选择上级分类",Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    /**
     * 根据是一级还是二级分类，对分类属性进行设定，以用于请求后台，或输入框隐藏
     */
    private void setClassText(){
        // For "00", the parent row is hidden and disabled and T_NAME gets the all-categories
        // label. For any other PARENT_ID, including "-1" or a chosen parent, the row is shown and
        // both the field text and T_NAME are cleared.
        if(data.getPARENT_ID().equals("00")){
            binding.etTypeClass.setText("一级分类");
            firstTypeLayout.setVisibility(View.GONE);
            firstClassEt.setEnabled(false);
            binding.etFirstTypeClass.setText("所有分类");
            data.setT_NAME("所有分类");
        }else {
            binding.etTypeClass.setText("二级分类");
            firstClassEt.setEnabled(true);
            firstTypeLayout.setVisibility(View.VISIBLE);
            binding.etFirstTypeClass.setText("");
            data.setT_NAME("");
        }
    }

    private String buildParams(){
        // Group, storage and supplier IDs come from preferences with a null default. Gson with
        // default settings leaves null fields out of the JSON, so a missing preference drops the
        // key instead of sending an empty value. STATUS is always set to "1".
        data.setGROUP_ID(SPUtils.getString(context,"GroupId",null));
        data.setSTORAGE_ID(SPUtils.getString(context,"StorageID",null));
        data.setSUPPLIER_ID(SPUtils.getString(context,"Supplier_id",null));
        data.setSTATUS("1");
        Gson gson=new Gson();
        return gson.toJson(data);
    }
}
