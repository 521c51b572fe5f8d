/*
 * Declares the web service endpoints as Retrofit methods. Each is a form-encoded POST whose fields
 * come from the given map, such as the one ParamsBuilder.build() returns. Methods returning
 * BaseBean can go through TransformerFactory.create(), which checks msg and unwraps the result.
 * The bare bean types are handed to the subscriber unchecked. Paths are resolved against
 * NetworkApi.WMS_BASEURL by MyRetrofit.
 */
package com.veldalor.wms.network;

import com.veldalor.wms.bean.AreaListBean;
import com.veldalor.wms.bean.BaseBean;
import com.veldalor.wms.bean.CarInfo;
import com.veldalor.wms.bean.ChukuDetailsInfo;
import com.veldalor.wms.bean.ChukuListInfo;
import com.veldalor.wms.bean.CommonInfo;
import com.veldalor.wms.bean.CreateCheckOrderGoodsBean;
import com.veldalor.wms.bean.CreateKCTZGoodsBean;
import com.veldalor.wms.bean.CustomerBean;
import com.veldalor.wms.bean.CustomerTypeTableBean;
import com.veldalor.wms.bean.DateListInfo;
import com.veldalor.wms.bean.GoodsDetailsInfo;
import com.veldalor.wms.bean.GoodsInfo;
import com.veldalor.wms.bean.GoodsListInfo;
import com.veldalor.wms.bean.GoodsTypeInfo;
import com.veldalor.wms.bean.GoodsUnitBean;
import com.veldalor.wms.bean.KCTZBean;
import com.veldalor.wms.bean.LibGoodsInfo;
import com.veldalor.wms.bean.LoginInfo;
import com.veldalor.wms.bean.OrderDetailsInfo;
import com.veldalor.wms.bean.OrderInfo;
import com.veldalor.wms.bean.ProviderListInfo;
import com.veldalor.wms.bean.RukuDetailsInfo;
import com.veldalor.wms.bean.RukuListInfo;
import com.veldalor.wms.bean.SendGoodsResponseInfo;
import com.veldalor.wms.bean.StaffBean;
import com.veldalor.wms.bean.StocktakeListBean;
import com.veldalor.wms.bean.StorageListInfo;
import com.veldalor.wms.bean.UnsettledDetailsBean;
import com.veldalor.wms.bean.VersionInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface WMSApiService {
    // 登录
    @FormUrlEncoded
    @POST("v3.3/WebMobile.asmx/LoginUser")
    Observable<LoginInfo> login(@FieldMap Map<String, String> params);

    //获取版本号
    @FormUrlEncoded
    @POST("v3.3/WebMobile.asmx/Getbanben")
    Observable<VersionInfo> getVersion(@FieldMap Map<String, String> params);

    //获取入库信息列表
    @FormUrlEncoded
    @POST("v3.3/WebMobile.asmx/Getnoticelistpage")
    Observable<RukuListInfo> getRukuList(@FieldMap Map<String, String> params);

    //获取入库商品列表信息
    @FormUrlEncoded
    @POST("v3.3/WebMobile.asmx/GetWareNoticeTabListStr")
    Observable<RukuDetailsInfo> getRukuDetails(@FieldMap Map<String, String> params);

    //获取出库信息列表
    @FormUrlEncoded
    @POST("v3.3/WebMobile.asmx/Getorderpage")
    Observable<ChukuListInfo> getChukuList(@FieldMap Map<String, String> params);

    //获取出库商品列表信息
    @FormUrlEncoded
    @POST("v3.3/WebMobile.asmx/GetOrderDetail")
    Observable<ChukuDetailsInfo> getChukuDetails(@FieldMap Map<String, String> params);

    //获取商品类别
    @FormUrlEncoded
    @POST("v3.3/WebMobile.asmx/Getgoodstype_one")
    Observable<GoodsTypeInfo> getGoodsType(@FieldMap Map<String, String> params);

    //获取商品列表
    @FormUrlEncoded
    @POST("v3.3/WebMobile.asmx/GetGoodsPhone")
    Observable<GoodsListInfo> getGoodsList(@FieldMap Map<String, String> params);

    //搜索商品
    @FormUrlEncoded
    @POST("v3.3/WebMobile.asmx/GetGoodsList")
    Observable<BaseBean<List<GoodsInfo>>> searchGoods(@FieldMap Map<String, String> params);

    //获取商品单位信息
    @FormUrlEncoded
    @POST("v3.3/WebMobile.asmx/GetGoodsMeasureDataTable")
    Observable<GoodsUnitBean> getGoodsUnit(@FieldMap Map<String, String> params);

    //保存商品信息
    @FormUrlEncoded
    @POST("v3.3/WebMobile.asmx/AddGoodsInfoPhone")
    Observable<GoodsDetailsInfo> getGoodsDetails(@FieldMap Map<String, String> params);

    //获取货位
    @FormUrlEncoded
    @POST("v3.3/WebMobile.asmx/GetLocation")
    Observable<BaseBean<List<AreaListBean>>> getArea(@FieldMap Map<String, String> params);

    //获取车辆信息
    @FormUrlEncoded
    @POST("v3.3/WebMobile.asmx/execCapacityGetList")
    Observable<CarInfo> getCarInfo(@FieldMap Map<String, String> params);

    //入库
    @FormUrlEncoded
    @POST("v3.3/WebMobile.asmx/ReceivingStorage")
    Observable<CommonInfo> ruku(@FieldMap Map<String, String> params);

    //获取生产日期
    @FormUrlEncoded
    @POST("v3.3/WebMobile.asmx/GetProductionDateInMiStock")
    Observable<DateListInfo> getDate(@FieldMap Map<String, String> params);

    //获取部门
    @FormUrlEncoded
    @POST("v3.3/WebMobile.asmx/GetDepartByUserId")
    Observable<StorageListInfo> getStorageList(@FieldMap Map<String, String> params);

    //获取订单信息
    @FormUrlEncoded
    @POST("v3.3/WebMobile.asmx/OfflineOrder")
    Observable<OrderInfo> getOrderInfo(@FieldMap Map<String, String> params);

    //获取订单详细信息
    @FormUrlEncoded
    @POST("v3.3/WebMobile.asmx/OfflineOrderDetail")
    Observable<OrderDetailsInfo> getOrderDetailsInfo(@FieldMap Map<String, String> params);

    //出库
    @FormUrlEncoded
    @POST("v3.3/WebMobile.asmx/execMIPackStockAddListTran")
    Observable<CommonInfo> chuku(@FieldMap Map<String, String> params);

    //结单
    @FormUrlEncoded
    @POST("v3.3/WebMobile.asmx/PayPrice")
    Observable<CommonInfo> settle(@FieldMap Map<String, String> params);

    //发送商品(与app说的是配送调车)
    @FormUrlEncoded
    @POST("v3.3/WebMobile.asmx/InsertTransportByOrderid")
    Observable<SendGoodsResponseInfo> sendGoods(@FieldMap Map<String, String> params);

    //供应商信息
    @FormUrlEncoded
    @POST("v3.3/WebMobile.asmx/Provider")
    Observable<CommonInfo> provider(@FieldMap Map<String, String> params);

    //获取供应商列表
    @FormUrlEncoded
    @POST("v3.3/WebMobile.asmx/Provider_list")
    Observable<ProviderListInfo> getProvider(@FieldMap Map<String, String> params);

    //获取待结列表
    @FormUrlEncoded
    @POST("v3.3/WebMobile.asmx/GET_ORDER")
    Observable<UnsettledDetailsBean> getUnsettledDetails(@FieldMap Map<String, String> params);

    //注册
    @FormUrlEncoded
    @POST("v3.3/WebMobile.asmx/UserRegisterPhone")
    Observable<CommonInfo> register(@FieldMap Map<String, String> params);

    //修改客户类别信息
    @FormUrlEncoded
    @POST("v3.3/WebMobile.asmx/Customer_Type")
    Observable<CommonInfo> editCustomerType(@FieldMap Map<String, String> params);

    //修改客户信息
    @FormUrlEncoded
    @POST("v3.3/WebMobile.asmx/Customer")
    Observable<BaseBean> editCustomerInfo(@FieldMap Map<String, String> params);

    //修改商品类别信息
    @FormUrlEncoded
    @POST("v3.3/WebMobile.asmx/GetGood_type")
    Observable<CommonInfo> editGoodsType(@FieldMap Map<String, String> params);

    //获取客户类别信息
    @FormUrlEncoded
    @POST("v3.3/WebMobile.asmx/Customer_Type_list")
    Observable<BaseBean<CustomerTypeTableBean>> getCustomerTypeList(@FieldMap Map<String, String> params);

    //获取客户列表
    @FormUrlEncoded
    @POST("v3.3/WebMobile.asmx/Customer_list")
    Observable<BaseBean<List<CustomerBean>>> getCustomerList(@FieldMap Map<String, String> params);

    //获取库存调整单
    @FormUrlEncoded
    @POST("v3.3/WebMobile.asmx/GetAdjustList")
    Observable<BaseBean<List<KCTZBean>>> getKCTZOrderList(@FieldMap Map<String, String> params);

    //获取库存调整商品
    @FormUrlEncoded
    @POST("v3.3/WebMobile.asmx/AddAdjust")
    Observable<BaseBean<List<CreateKCTZGoodsBean>>> getKCTZGoodsDatas(@FieldMap Map<String, String> params);

    //按单获取库存调整商品
    @FormUrlEncoded
    @POST("v3.3/WebMobile.asmx/AddAdjustPD")
    Observable<BaseBean<List<CreateKCTZGoodsBean>>> getKCTZGoodsDatasByOrder(@FieldMap Map<String, String> params);

    //创建库存调整单
    @FormUrlEncoded
    @POST("v3.3/WebMobile.asmx/AddjustListinfo")
    Observable<CommonInfo> createKCTZOrder(@FieldMap Map<String, String> params);

    //提交库存调整单
    @FormUrlEncoded
    @POST("v3.3/WebMobile.asmx/Check")
    Observable<CommonInfo> submitKCTZOrder(@FieldMap Map<String, String> params);

    //获取库存调整单详情
    @FormUrlEncoded
    @POST("v3.3/WebMobile.asmx/GetAdjustListinfo")
    Observable<BaseBean<List<CreateKCTZGoodsBean>>> getKCTZOrderDetails(@FieldMap Map<String, String> params);

    //获取人员信息列表
    @FormUrlEncoded
    @POST("v3.3/WebMobile.asmx/GetUserinfo")
    Observable<BaseBean<List<StaffBean>>> getStaffList(@FieldMap Map<String, String> params);

    //获取盘点单
    @FormUrlEncoded
    @POST("v3.3/WebMobile.asmx/GetInventory")
    Observable<BaseBean<List<StocktakeListBean>>> getStocktakeList(@FieldMap Map<String, String> params);

    //获取生成盘点单需要的商品数据
    @FormUrlEncoded
    @POST("v3.3/WebMobile.asmx/GetCountingInfoList")
    Observable<BaseBean<List<CreateCheckOrderGoodsBean>>> getCreateCheckOrderData(@FieldMap Map<String, String> params);

    //保存盘点单
    @FormUrlEncoded
    @POST("v3.3/WebMobile.asmx/execCountAddAndInfo")
    Observable<BaseBean<String>> saveStocktakeOrder(@FieldMap Map<String, String> params);

    //从商品库获取商品
    @FormUrlEncoded
    @POST("v3.3/WebMobile.asmx/SelectGoodsInfo")
    Observable<LibGoodsInfo> getGoodsFromLib(@FieldMap Map<String, String> params);

}
