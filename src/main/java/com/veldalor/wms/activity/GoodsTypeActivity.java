/*
 * Runs a two-pane category picker. The left list holds top-level categories fetched with parent ID
 * "00", and the right list holds the children of the checked one. Picking a child, or a top-level
 * category that has no children, returns its ID and name to the caller with RESULT_OK.
 * getFirstTypeData chains two requests through getData with flatMap, loading the top level and
 * then the children of its first entry, while getSecondTypeData reloads the right list on each
 * left-side click. The filter in getData reads firstTypeArray to tell an empty top level from an
 * empty child list, so the order in which that list is filled matters.
 */
package com.veldalor.wms.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.veldalor.wms.adapter.GoodsTypeAdapter;
import com.veldalor.wms.bean.GoodsTypeInfo;
import com.veldalor.wms.bean.GoodsTypeParamsInfo;
import com.veldalor.wms.network.MyRetrofit;
import com.veldalor.wms.network.ParamsBuilder;
import com.veldalor.wms.utils.SPUtils;
import com.veldalor.wms.view.LoadingDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//商品分类界面
//用户浏览商品分类，选择商品分类后，关闭当前页面，并将选中的分类的TYPE_ID及TYPE_NAME传给上一页面
public class GoodsTypeActivity extends BaseActivity {

    /**
     * This is the same value the add and edit screens assign as the parent ID of a top-level
     * category.
     */
    private static final String baseParentId="00";//基础父类别ID，即请求基础一级商品类别时的父类别ID

    ImageView back;//返回按钮
    RecyclerView firstType;//基础一级商品类别列表
    RecyclerView secondType;//二级商品类库列表

    GoodsTypeAdapter firstTypeAdapter;//基础一级商品类别列表适配器
    GoodsTypeAdapter secondTypeAdapter;//二级商品类别列表适配器
    List<GoodsTypeInfo.Result> firstTypeArray;//基础一级商品类别列表数据
    List<GoodsTypeInfo.Result> secondTypeArray;//二级商品类别列表数据
    LoadingDialog dialog;//Loading框

    /**
     * Index into firstTypeArray of the checked item. The click handler unchecks this index before
     * checking the new one, so it has to stay within the list; the first load sets it to 0 once
     * items exist.
     */
    int currentCheckedPosition=0;//基础一级商品类别列表当前选中的项（单选效果）

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_type);
        setStatusBarHeight();
        init();
        initView();
        setListener();
        getFirstTypeData();
    }

    private void init(){
        firstTypeArray=new ArrayList<>();
        secondTypeArray=new ArrayList<>();
        firstTypeAdapter =new GoodsTypeAdapter(context,firstTypeArray,true);
        secondTypeAdapter=new GoodsTypeAdapter(context,secondTypeArray,false);
    }

    private void initView(){
        dialog= new LoadingDialog.Builder(context).build();
        back=(ImageView)findViewById(R.id.iv_back);
        firstType=(RecyclerView)findViewById(R.id.rv_type1);
        firstType.setLayoutManager(new LinearLayoutManager(context));
        firstType.setAdapter(firstTypeAdapter);
        secondType=(RecyclerView)findViewById(R.id.rv_type2);
        secondType.setLayoutManager(new LinearLayoutManager(context));
        secondType.setAdapter(secondTypeAdapter);
    }

    private void setListener(){
        //设置返回码为0，不返回数据给上一页面，直接finish掉
        back.setOnClickListener((v)->{setResult(0,null);finish();});
        //对于一级商品列表，设置选中的一级分类并重新获取其所属下的二级分类数据
        firstTypeAdapter.setOnItemClickListener((positon)->{
            // The old item is unchecked before the new one is checked. Clicking the item that is
            // already checked therefore leaves it checked and simply reloads its children.
            firstTypeArray.get(currentCheckedPosition).setChecked(false);
            firstTypeArray.get(positon).setChecked(true);
            currentCheckedPosition=positon;
            firstTypeAdapter.notifyDataSetChanged();
            // The name is passed as well, so that when this category has no children
            // getSecondTypeData can return it directly.
            getSecondTypeData(firstTypeArray.get(positon).getGOODS_TYPE_ID(),firstTypeArray.get(positon).getGOODS_TYPE_NAME());
        });
        //对于二级商品列表，设置选中的二级分类，并准备返回数据给上一页面
        secondTypeAdapter.setOnItemClickListener((positon)->{
            // Calls the two-string setResult overload below, which sets RESULT_OK and finishes,
            // not Activity.setResult.
            setResult(secondTypeArray.get(positon).getGOODS_TYPE_ID(),secondTypeArray.get(positon).getGOODS_TYPE_NAME());
        });
    }

    //获取一级商品类别及下第一个一级商品类别的二级子类别，设置好一级分类的选中状态
    private void getFirstTypeData(){
        dialog.show();
        // getData delivers on the main thread, so the list updates inside flatMap run on the UI
        // thread. get(0) cannot fail, because the filter lets no empty first level through. If
        // either level comes back empty, the filter closes the dialog and onNext shows nothing.
        compositeDisposable.add(getData(baseParentId).flatMap((goodsTypeInfo)->{
            //flatMap获取商品的二级分类时，将商品的一级列表加入List并刷新
            firstTypeArray.clear();
            firstTypeArray.addAll(goodsTypeInfo.getResult());
            // Resetting currentCheckedPosition to 0 matches the checked flag set on item 0, so the
            // click handler's uncheck step points at the right item.
            firstTypeArray.get(0).setChecked(true);
            currentCheckedPosition=0;
            firstTypeAdapter.notifyDataSetChanged();
            //获取第1个一级商品类别的二级子类别
            return getData(firstTypeArray.get(0).getGOODS_TYPE_ID());
        }).subscribe((goodsTypeInfo)->{
            //将获取的第1个一级商品类别的二级子类别，填充至List并刷新
            if(goodsTypeInfo.getResult()!=null&&goodsTypeInfo.getResult().size()>=1) {
                secondTypeArray.clear();
                secondTypeArray.addAll(goodsTypeInfo.getResult());
                secondTypeAdapter.notifyDataSetChanged();
                // The dialog is dismissed here only for a non-empty child list; for an empty one
                // the filter in getData has already closed it.
                dialog.dismiss();
            }
        },(throwable)->{
            dialog.dismiss();
            Toast.makeText(context,"获取数据失败",Toast.LENGTH_SHORT).show();
        }));
    }

    /**
     * 根据父分类ID，获取下属的二级分类
     * 若下属分类为空，则直接将传入的分类ID及分类名称返回上一页面，并区上一页面将此分类设为其属性的分类
     * @param parentId 父分类的ID
     * @param parentName 父类别名称
     */
    private void getSecondTypeData(String parentId,String parentName){
        dialog.show();
        // Clearing the right list before the request keeps the previous parent's children from
        // showing while the new ones load or after a failed request.
        secondTypeArray.clear();
        secondTypeAdapter.notifyDataSetChanged();
        compositeDisposable.add(getData(parentId).subscribe((type)->{
            if (type.getResult() != null && type.getResult().size() >= 1) {
                secondTypeArray.addAll(type.getResult());
                secondTypeAdapter.notifyDataSetChanged();
                dialog.dismiss();
            }else{
                // An empty or null child list reaches this branch because firstTypeArray is
                // already filled. The clicked top-level category is then returned itself and the
                // activity finishes.
                setResult(parentId,parentName);
            }
        },(throwable)->{
            dialog.dismiss();
            Toast.makeText(context,"获取数据失败",Toast.LENGTH_SHORT).show();
        }));
    }

    /**
     * 根据父分类ID获取商品分类列表
     * @param parentId 父分类ID
     * @return 返回rxjava的被观察者
     */
    private  Observable<GoodsTypeInfo> getData(String parentId){
        // Each request sends the parent ID inside JSON from buildParams, plus the USER_DESC
        // preference. The returned Observable sends nothing until a caller subscribes, which is
        // why both loaders add their subscription to compositeDisposable.
        Map<String, String> params = new ParamsBuilder()
                .add("model", buildParams(parentId))
                .add("USER_DESC", SPUtils.getString(context, "USER_DESC",""))
                .build();
        return MyRetrofit.getWMSApiService()
                .getGoodsType(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter((goodsTypeInfo)->{
                    // Only the exact uppercase "OK" passes. An empty first level is dropped quietly
                    // with the dialog closed, while a non-OK message is toasted.
                    if (goodsTypeInfo.getMsg().equals("OK")) {
                        if(goodsTypeInfo.getResult()!=null&&goodsTypeInfo.getResult().size()>=1){
                            return true;
                        }else{
                            if(dialog.isShowing()){
                                dialog.dismiss();
                            }
                            // 一级分类已加载时，空的下级分类也交给订阅者：getSecondTypeData 据此把该一级分类直接返回
                            return !firstTypeArray.isEmpty();
                        }
                    } else {
                        // For any message other than OK, the message is toasted and the reply
                        // dropped, so the subscriber receives no onNext.
                        Toast.makeText(context,goodsTypeInfo.getMsg(),Toast.LENGTH_SHORT).show();
                        if(dialog.isShowing()){
                            dialog.dismiss();
                        }
                        return false;
                    }
                });
    }

    /**
     * 设置商品分类数据，并返回到上一页面
     * @param typeId 商品分类的ID
     * @param typeName 商品分类名称
     */
    private void setResult(String typeId,String typeName){
        // The category goes back under the extras TypeId and TypeName with RESULT_OK, and finish
        // then closes the picker.
        Intent intent=new Intent();
        intent.putExtra("TypeId",typeId);
        intent.putExtra("TypeName",typeName);
        setResult(Activity.RESULT_OK,intent);
        finish();
    }

    /**
     * 构建查询商品类别参数
     * @param parentId 父类父类别的ID
     * @return 返回可用于Http请求的Json格式字符串
     */
    private String buildParams(String parentId){
        // Only PARENT_ID and the Supplier_id preference carry values; Group_id and STORAGE_ID are
        // sent as empty strings. Gson serializes the object into the model parameter.
        GoodsTypeParamsInfo info = new GoodsTypeParamsInfo();
        info.setPARENT_ID(parentId);
        info.setGroup_id("");
        info.setSTORAGE_ID("");
        info.setSUPPLIER_ID(SPUtils.getString(context, "Supplier_id",""));
        Gson gson = new Gson();
        return gson.toJson(info);
    }
}
