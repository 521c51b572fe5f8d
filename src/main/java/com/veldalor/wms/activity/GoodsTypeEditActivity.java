/*
 * Edits an existing goods category passed in through the GOODS_TYPE_INFO parcelable extra. The
 * object is handed to the layout binding and changed in place by the level and parent dialogs;
 * save then serializes it whole and sends it with type "1". setClassText runs once on open and
 * again after each level choice, so PARENT_ID decides whether the parent row is shown, and
 * checkData refuses to save while PARENT_ID is "-1". Success is recognised only when the server
 * message matches the modify-success text exactly, after which the screen shows a toast and
 * finishes.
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

//编辑商品分类页面
//用户可在此页面浏览商品分类名称、父子分类以及上级商品分类，保存后将修改商品分类，或直接返回取消修改
public class GoodsTypeEditActivity extends BaseActivity {

    ActivityGoodsTypeEditBinding binding;//页面DataBinding对象
    GoodsTypeInfo.Result data;//商品分类数据实体对象
    GoodsTypeClassDialog typeClassDialog;//选择父子分类弹框
    LoadingDialog loadingDialog;//Loading框

    ImageView back;//返回按钮
    EditText typeNameEt;//商品分类名称输入框
    EditText classEt;//父子分类输入框
    EditText firstClassEt;//上级分类输入框
    LinearLayout firstClassLayout;//上级分类布局
    TextView saveTv;//保存按钮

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
        // Everything after this line reads data without a null check, so the caller must supply
        // the GOODS_TYPE_INFO extra.
        data=getIntent().getParcelableExtra("GOODS_TYPE_INFO");
        binding.setTypeInfo(data);
        typeClassDialog=new GoodsTypeClassDialog.Builder(context).build();
        loadingDialog=new LoadingDialog.Builder(context).build();
    }

    /**
     * setClassText runs at the end because it needs firstClassLayout. On open it also clears the
     * parent field and T_NAME for a second-level category, so the current parent name is not shown
     * until one is picked again.
     */
    private void initView(){
        back=(ImageView)findViewById(R.id.iv_back);
        typeNameEt=(EditText)findViewById(R.id.et_type_name);
        classEt=(EditText)findViewById(R.id.et_type_class);
        firstClassEt =(EditText)findViewById(R.id.et_first_type_class);
        saveTv=(TextView)findViewById(R.id.tv_save);
        firstClassLayout=(LinearLayout)findViewById(R.id.ll_first_type);
        //根据父分类ID设置父子分类文本及上级分类布局的显示
        setClassText();
    }

    private void setListener(){
        back.setOnClickListener((v)->finish());
        //选择父子分类弹框
        classEt.setOnClickListener((view)->typeClassDialog.show());
        //弹出父分类列表选择框
        firstClassEt.setOnClickListener((v)->{
            FirstGoodsTypeListDialog dialog = new FirstGoodsTypeListDialog.Builder(context).build();
            dialog.setOnItemClickListener((id,name)->{
                // Only PARENT_ID changes here; T_NAME keeps the empty value that setClassText gave
                // it.
                data.setPARENT_ID(id);
                firstClassEt.setText(name);
            });
            dialog.show();
        });
        saveTv.setOnClickListener((v)->save());

        //选择父子分类时，设定好父分类ID属性
        typeClassDialog.setOnClickClassListener((class_)->{
            // Uses the same mapping as the add screen: 1 gives "00", and anything else gives "-1"
            // until a parent is picked.
            if (class_==1){
                data.setPARENT_ID("00");
            }else{
                data.setPARENT_ID("-1");
            }
            setClassText();
        });
    }

    /**
     * 保存当前类别的信息，通过Http请求向后台提交修改的商品类别信息
     */
    private void save(){
        if (checkData()) {
            // type "1" marks an update of the existing record, whose IDs travel inside the
            // serialized data object.
            Map<String, String> params = new ParamsBuilder()
                    .add("type", "1")
                    .add("model", buildParams())
                    .add("USER_DESC", SPUtils.getString(context, "USER_DESC", ""))
                    .build();
            MyRetrofit.getWMSApiService()
                    .editGoodsType(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter((commonInfo)->{
                        // Success requires the exact modify-success message. Any other text,
                        // including OK, is toasted and the reply dropped, so the screen stays
                        // open.
                        if (commonInfo.getMsg().equals("修改成功！")) {
                            return true;
                        } else {
                            Toast.makeText(context,commonInfo.getMsg(),Toast.LENGTH_SHORT).show();
                            return false;
                        }
                    })
                    .subscribe(new BaseObserver<CommonInfo>(context, compositeDisposable) {
                        @Override
                        public void onNext(CommonInfo value) {
                            Toast.makeText(GoodsTypeEditActivity.this.context,"修改成功！",Toast.LENGTH_SHORT).show();
                            GoodsTypeEditActivity.this.finish();
                        }
                    });
        }
    }

    private String buildParams(){
        // Unlike the add screen, no preference values or STATUS are filled in here. The object
        // goes out as the caller passed it, plus the edits made on this screen.
        Gson gson=new Gson();
        return gson.toJson(data);
    }

    /**
     * 检查是否正确填写了商品类别的信息
     * @return 填写正确时返回true
     */
    private boolean checkData() {
        if (TextUtils.isEmpty(data.getGOODS_TYPE_NAME())) {
            Toast.makeText(context, "请输入分类名称", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            if (data.getPARENT_ID().equals("-1")) {//选择二级分类后、未选择上级分类时该属性为"-1"
                Toast.makeText(context, "请选择上级分类", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    /**
     * 根据是一级还是二级分类，对分类属性进行设定，以用于请求后台，或输入框隐藏
     */
    private void setClassText(){
        // Also runs on open: a category whose parent ID is "00" opens with the parent row hidden
        // and T_NAME set to the all-categories label, while any other value shows the row and
        // clears T_NAME.
        if(data.getPARENT_ID().equals("00")){
            binding.etTypeClass.setText("一级分类");
            firstClassLayout.setVisibility(View.GONE);
            binding.etFirstTypeClass.setText("所有分类");
            binding.etFirstTypeClass.setEnabled(false);
            data.setT_NAME("所有分类");
        }else {
            binding.etTypeClass.setText("二级分类");
            binding.etFirstTypeClass.setText("");
            firstClassLayout.setVisibility(View.VISIBLE);
            binding.etFirstTypeClass.setEnabled(true);
            data.setT_NAME("");
        }
    }
}
