/*
 * Screen for building and submitting an outbound order. On start it loads the customer list from
 * the server. The user picks or types recipient details, chooses goods through a dialog (allowed
 * only once a recipient name is present) and can edit unit prices; submitting validates the form
 * and posts recipient and goods JSON. On success it prints the order, clears the form and opens
 * NotChukuDetailsActivity with the returned order id. The list selectedGoodsInfos is shared by the
 * adapter, the goods dialog, the totals and the serializers, and customerId records whether the
 * recipient came from the customer list.
 */
package com.veldalor.wms.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.mrwujay.cascade.CityChoseDialog;
import com.veldalor.wms.adapter.GoodsListAdapter;
import com.veldalor.wms.bean.CustomerInfo;
import com.veldalor.wms.bean.GoodsInfo;
import com.veldalor.wms.bean.RecipientInfo;
import com.veldalor.wms.manager.OkHttpManager;
import com.veldalor.wms.manager.PDAPrintManager;
import com.veldalor.wms.utils.LogUtils;
import com.veldalor.wms.utils.SPUtils;
import com.veldalor.wms.utils.SecretKeyUtils;
import com.veldalor.wms.utils.TextUtils;
import com.veldalor.wms.view.CustomerDialog;
import com.veldalor.wms.view.FormatDialog;
import com.veldalor.wms.view.InputFloatNumDialog;
import com.veldalor.wms.view.LoadingDialog;
import com.veldalor.wms.view.SelectGoodsDialog;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChukuActivity extends BaseActivity {
    // 返回
    LinearLayout mBack;
    /**
     * Set to this activity in init; used for dialogs, toasts, shared preferences and the intent.
     */
    Context context;
    // 选择货品
    LinearLayout mChoseGoods;
    // 已选商品列表
    ListView mGoodsList;
    // 已选产品列表适配器
    GoodsListAdapter mAdapter;
    // 选择商品的对话框
    SelectGoodsDialog selectGoodsDialog;
    // 构建选择商品对话框的构造器
    SelectGoodsDialog.Builder builder;
    // 加载对话框
    LoadingDialog mDialog;
    // 网络请求对象
    OkHttpManager mManager;
    // 已选商品列表
    List<GoodsInfo> selectedGoodsInfos;
    // 是否可以选择商品
    boolean canSelectGoods = false;
    // 标识收件人的ID，有些收件人手动输入而没有id
    String customerId = "";
    // 客户列表
    List<CustomerInfo> customerInfos;
    //选择人图标
    ImageView chosePerson;
    // 提交按钮
    TextView submit;
    // 收件人名称
    EditText customName;
    // 店铺名称
    EditText shopName;
    // 收件人电话
    EditText phone;
    // 收件人省市区
    EditText city;
    // 收件人详细地址
    EditText add;
    // 备注
    EditText memo;
    // 打印
    PDAPrintManager pdaPrintManager;

    // 总计
    TextView countMoneyTv;

    // 选择地址的对话框
    CityChoseDialog cityChoseDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: init creates the adapter and dialogs that initView and initEvent use,
        // initView finds the views before initEvent attaches listeners, and the customer request
        // starts last.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chuku);
        setStatusBarHeight();
        init();
        initView();
        initEvent();
        getRecipient();
    }

    private void init() {
        context = this;
        mManager = OkHttpManager.getInstance();
        pdaPrintManager = new PDAPrintManager();
        mDialog = new LoadingDialog.Builder(context).build();
        // Built here, not on click, because initEvent registers its OK listener once and every
        // click reuses the same dialog.
        cityChoseDialog = new CityChoseDialog.Builder(context).build();
        // 已选中的商品列表
        selectedGoodsInfos = new ArrayList<>();
        // 客户信息列表
        customerInfos = new ArrayList<>();
        // 已选商品列表适配器
        mAdapter = new GoodsListAdapter(context, selectedGoodsInfos);

        // One builder is kept and reused, so each click on the goods area builds a fresh dialog
        // from the current list.
        builder = new SelectGoodsDialog.Builder();
    }

    private void initView() {
        mBack = findViewById(R.id.ll_back);
        mChoseGoods = findViewById(R.id.ll_chose_goods);
        mGoodsList = findViewById(R.id.lv_list);
        // The adapter holds the same list object, so adding, removing or editing items and then
        // calling notifyDataSetChanged is enough to redraw the rows.
        mGoodsList.setAdapter(mAdapter);

        countMoneyTv = findViewById(R.id.tv_count);
        customName = findViewById(R.id.et_name);
        shopName = findViewById(R.id.et_shop_name);
        phone = findViewById(R.id.et_phone);
        city = findViewById(R.id.et_chose_city);
        add = findViewById(R.id.et_add);
        memo = findViewById(R.id.et_memo);
        submit = findViewById(R.id.tv_submit);
        chosePerson = findViewById(R.id.iv_chose_person);

    }

    private void initEvent() {
        // 返回键点击事件
        mBack.setOnClickListener(view -> ChukuActivity.this.finish());
        // 选择商品点击事件
        mChoseGoods.setOnClickListener(view -> {
            // The gate depends only on the name field having text; the other recipient fields are
            // checked later in checkInfo.
            if (!canSelectGoods) {
                Toast.makeText(context, "请先填写收货人信息", Toast.LENGTH_SHORT).show();
            } else {
                // The dialog gets the shared list and customerId; both OK and cancel call
                // refreshGoodsList, so row count, list height and total are redrawn however the
                // dialog closes.
                selectGoodsDialog = builder.build(context, selectedGoodsInfos, 1, customerId);
                selectGoodsDialog.setOnOkListener(() -> refreshGoodsList());
                selectGoodsDialog.setOnCancelListener(dialog -> refreshGoodsList());
                selectGoodsDialog.show();
            }
        });

        // 长按删除
        mGoodsList.setOnItemLongClickListener((parent, view, position, id) -> {
            // Deletion waits for confirmation; the position captured at long-press time is the
            // index removed on OK, and refreshGoodsList then shrinks the list height and
            // recomputes the total.
            FormatDialog dialog = new FormatDialog.Builder(context).build();
            dialog.setListener(new FormatDialog.Listener() {
                @Override
                public void onOk() {
                    selectedGoodsInfos.remove(position);
                    refreshGoodsList();
                }

                @Override
                public void onCancel() {

                }
            });
            dialog.setContentText("你确定要删除吗？");
            dialog.show();
            // Returning true consumes the long press, so the item click listener (price edit) does
            // not also fire for the same touch.
            return true;
        });

        // 点击修改商品的单价
        mGoodsList.setOnItemClickListener((parent, view, position, id) -> {
            // The position is passed on so the dialog's OK handler writes the new price back to
            // that same item.
            showChangePriceDialog(selectedGoodsInfos.get(position).getPRICE(), position);
        });

        // 选择收件人
        chosePerson.setOnClickListener(v -> {
            // The dialog lists customerInfos, which getRecipient fills asynchronously; before that
            // request succeeds the list is empty.
            CustomerDialog.Builder builder = new CustomerDialog.Builder(context);
            CustomerDialog customerDialog = builder.build(customerInfos);
            builder.setOnItemClickListener(position -> {
                customName.setText(customerInfos.get(position).getCUSTOMER_NAME());
                shopName.setText(customerInfos.get(position).getCUSTOMER_SHORT_NAME());
                phone.setText(customerInfos.get(position).getTELEPHONE());
                // The region field is only filled when province, city and town are all present,
                // keeping the three-part space-separated form that getRecipientJsonParams splits;
                // otherwise it is cleared so the user must choose it.
                if(!TextUtils.isEmpty(customerInfos.get(position).getPROVINCE_ID())&&!TextUtils.isEmpty(customerInfos.get(position).getCITY_ID())&&!TextUtils.isEmpty(customerInfos.get(position).getTOWN_ID())) {
                    city.setText(customerInfos.get(position).getPROVINCE_ID() + " " + customerInfos.get(position).getCITY_ID() + " " + customerInfos.get(position).getTOWN_ID());
                }else {
                    city.setText("");
                }
                add.setText(customerInfos.get(position).getADDRESS());
                add.setText(customerInfos.get(position).getADDRESS());
                customerDialog.dismiss();
                // Assigned after the setText calls on purpose: setting the name fires the
                // TextWatcher, which resets customerId to "", so assigning it earlier would be
                // wiped out.
                customerId = customerInfos.get(position).getCUSTOMER_ID();
            });
            customerDialog.show();
        });

        // 提交点击事件
        submit.setOnClickListener(v -> {
            submitOrder();
        });
        // 收货人地址选择事件
        city.setOnClickListener(v -> cityChoseDialog.show());
        // 选择省市区后填入
        cityChoseDialog.setOnOkListener((s, s1, s2) -> city.setText(s + " " + s1 + " " + s2));

        // 收货人名称改变事件
        customName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 如果收件人名称改变之后，则需要将ID置为未知，防止没有选择列表页点了下一步
                customerId = "";
                // Empty text disables goods selection and any other text enables it; either way
                // customerId has just been reset above.
                if (s.length() == 0 || s.equals("")) {
                    canSelectGoods = false;
                } else {
                    canSelectGoods = true;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void showChangePriceDialog(double oldPrice, int position) {
        // The dialog starts blank rather than showing oldPrice.
        InputFloatNumDialog dialog = new InputFloatNumDialog.Builder(context).build();
        dialog.setNum("");
        dialog.setListener(new InputFloatNumDialog.Listener() {
            @Override
            public void onOk(float num) {
                // The float is routed through a decimal string before being stored as a float,
                // e.g. 3.5f becomes "3.5" and then 3.5f again.
                selectedGoodsInfos.get(position).setPRICE(new BigDecimal("" + num).floatValue());
                mAdapter.notifyDataSetChanged();
                // Only the rows and total need updating here; the item count is unchanged, so the
                // list height is not recalculated.
                countMoneyTv.setText(new DecimalFormat("0.##").format(getTotalMoney()));
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    // 获取收件人列表
    private void getRecipient() {
        mDialog.show();
        // The current time in milliseconds is sent as Key, and SecretKey is derived from that same
        // value, so both must come from one timestamp; submitOrder builds its pair the same way.
        String time = System.currentTimeMillis() + "";
        String secretKey = SecretKeyUtils.getSecretKey(time);
        Map<String, String> params = new HashMap<>();
        // The storage id comes from shared preferences, with "" when it was never saved.
        params.put("StorageId", SPUtils.getString(context, "StorageID", ""));
        params.put("SecretKey", secretKey);
        params.put("Key", time);
        mManager.post("getkehu", params, new OkHttpManager.MyCallBack() {
            @Override
            public void onResponse(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    // Only a msg of "ok" counts as success; any other msg text is shown to the
                    // user as the error.
                    if (object.getString("msg").equals("ok")) {
                        // 请求成功
                        JSONArray array = object.getJSONArray("result");
                        Gson gson = new Gson();
                        // Each array element is converted back to a string and mapped by Gson onto
                        // CustomerInfo, then appended to the list; nothing is cleared first, and
                        // this request runs once from onCreate.
                        for (int i = 0; i < array.length(); i++) {
                            CustomerInfo info = gson.fromJson(array.getJSONObject(i).toString(), CustomerInfo.class);
                            customerInfos.add(info);
                        }
                    } else {
                        Toast.makeText(context, object.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    Toast.makeText(context, "数据解析失败", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                // Dismissed after success, server error or parse failure alike, so the loading
                // dialog never stays open after a response.
                mDialog.dismiss();
            }

            @Override
            public void onFailure() {
                Toast.makeText(context, "获取数据失败", Toast.LENGTH_SHORT).show();
                mDialog.dismiss();
            }
        });
    }

    private void submitOrder() {
        // All fields are trimmed, so input made only of spaces counts as empty in checkInfo.
        String recipientName = customName.getText().toString().trim();
        String recipientShop = shopName.getText().toString().trim();
        String recipientPhone = phone.getText().toString().trim();
        String recipientCity = city.getText().toString().trim();
        String recipientAdd = add.getText().toString().trim();
        // Nothing is sent unless every check passes; checkInfo has already shown the reason for a
        // failure.
        if (checkInfo(recipientName, recipientShop, recipientPhone, recipientCity, recipientAdd)) {
            mDialog.show();
            String time = System.currentTimeMillis() + "";
            String secretKey = SecretKeyUtils.getSecretKey(time);
            Map<String, String> params = new HashMap<>();
            params.put("str_ckList", getRecipientJsonParams(recipientName, recipientShop, recipientPhone, recipientCity, recipientAdd));
            params.put("str_list_OrderDetai", getGoodsJsonParams());
            params.put("flg", "0");
            params.put("SecretKey", secretKey);
            params.put("Key", time);
            mManager.post("AddCKOrders", params, new OkHttpManager.MyCallBack() {
                @Override
                public void onResponse(String result) {
                    try {
                        JSONObject object = new JSONObject(result);
                        if (object.getString("msg").equals("ok")) {
                            // 请求成功
                            pdaPrintManager.printChukuFrom(selectedGoodsInfos, recipientName, getTotalMoney());
                            clearData();
                            Toast.makeText(context, "保存出库单成功", Toast.LENGTH_SHORT).show();
                            // The Orders field of the response is passed on as the order id for
                            // the details screen.
                            toNotChukuDetailsPage(object.getString("Orders"));
                        } else {
                            Toast.makeText(context, object.getString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(context, "数据解析失败", Toast.LENGTH_SHORT).show();
                    }
                    mDialog.dismiss();
                }

                @Override
                public void onFailure() {
                    Toast.makeText(context, "提交出库单失败！", Toast.LENGTH_SHORT).show();
                    mDialog.dismiss();
                }
            });

        }
    }

    private void clearData() {
        selectedGoodsInfos.clear();
        // Clearing the list and refreshing sets the list height to 0 and the total to ￥0; clearing
        // the name then fires the watcher, which disables goods selection and resets customerId.
        refreshGoodsList();
        customName.setText("");
        phone.setText("");
        city.setText("");
        add.setText("");
        memo.setText("");
        shopName.setText("");
    }


    /**
     * The checks run in a fixed order: goods, name, shop, region, phone, phone format, address.
     * Only the first failure is shown, and true is returned only when every check passes.
     */
    private boolean checkInfo(String recipientName, String shopName, String recipientPhone, String recipientCity, String recipientAdd) {
        boolean flag = false;
        if (selectedGoodsInfos.size() < 1) {
            Toast.makeText(context, "请选择商品", Toast.LENGTH_SHORT).show();
        } else if (recipientName == null || recipientName.equals("")) {
            Toast.makeText(context, "请填写收货人名称", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(shopName)) {
            Toast.makeText(context, "请填写收货人店铺名称", Toast.LENGTH_SHORT).show();
        } else if (recipientCity == null || recipientCity.equals("")) {
            Toast.makeText(context, "请填写收货人省市区", Toast.LENGTH_SHORT).show();
        } else if (recipientPhone == null || recipientPhone.equals("")) {
            Toast.makeText(context, "请填写收货人联系电话", Toast.LENGTH_SHORT).show();
        } else {
            // matches() needs the whole string to be 1 followed by exactly ten digits, e.g.
            // "12345678901" passes while "1234567890" (ten digits) or "+12345678901" fails.
            Pattern pattern = Pattern.compile("1[0-9]{10}");
            Matcher matcher = pattern.matcher(recipientPhone);
            if (!matcher.matches()) {
                Toast.makeText(context, "输入的电话号码格式不正确", Toast.LENGTH_SHORT).show();
            } else if (recipientAdd == null || recipientAdd.equals("")) {
                Toast.makeText(context, "请填写收货人详细地址", Toast.LENGTH_SHORT).show();
            } else {
                flag = true;
            }
        }
        return flag;
    }

    // 刷新商品列表和总金额
    private void refreshGoodsList() {
        mAdapter.notifyDataSetChanged();
        setListViewHeight();
        // 设置总金额
        countMoneyTv.setText("￥"+new DecimalFormat("0.##").format(getTotalMoney()));
    }

    // 到未出库的出库单详情页面
    private void toNotChukuDetailsPage(String orderId) {
        Intent intent = new Intent(context, NotChukuDetailsActivity.class);
        intent.putExtra("OrderId", orderId);
        startActivity(intent);
    }

    // 动态设置LIstView的高度
    private void setListViewHeight() {
        // One row layout is inflated and measured with a 0 spec, which is UNSPECIFIED, to get its
        // natural height.
        View view = View.inflate(context, R.layout.item_selected_goods, null);
        view.measure(0, 0);
        // Height is (row height + 1) × item count, e.g. rows of 120 px and 3 items give 363 px; an
        // empty list gets height 0.
        int height = (view.getMeasuredHeight() + 1) * selectedGoodsInfos.size();
        ViewGroup.LayoutParams params = mGoodsList.getLayoutParams();
        params.height = height;
        mGoodsList.setLayoutParams(params);
    }

    // 获取所有商品的总价
    private double getTotalMoney() {
        // Values go through decimal strings into BigDecimal so that num × price is summed without
        // binary rounding.
        BigDecimal totalMoney = new BigDecimal("0");
        for (int i = 0; i < selectedGoodsInfos.size(); i++) {
            BigDecimal num = new BigDecimal("" + selectedGoodsInfos.get(i).getNum());
            BigDecimal price = new BigDecimal("" + selectedGoodsInfos.get(i).getPRICE());
            // 单价*数量 = 总价
            totalMoney = totalMoney.add(num.multiply(price));
        }
        // The total is cut, not rounded, to two decimals, e.g. 3 × 1.333 = 3.999 becomes 3.99.
        totalMoney = totalMoney.setScale(2, RoundingMode.DOWN);
        return totalMoney.doubleValue();
    }

    // 获取所有商品的总数量
    private int getTotalNum() {
        int totalNum = 0;
        for (int i = 0; i < selectedGoodsInfos.size(); i++) {
            // Sums the integer quantities; prices play no part here.
            totalNum += selectedGoodsInfos.get(i).getNum();
        }
        return totalNum;
    }

    // 生成收货人及出库单信息的json字符串
    private String getRecipientJsonParams(String recipientName, String shopName, String recipientPhone, String recipientCity, String recipientAdd) {
        // Expects exactly "province city district" separated by single spaces; indexes 0 to 2 are
        // read below.
        String[] pro_city_town = recipientCity.split(" ");
        RecipientInfo recipientInfo = new RecipientInfo();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The creation time is formatted in the device's local time zone as year-month-day
        // hours:minutes:seconds.
        recipientInfo.setCREATE_DATE(dateFormat.format(new Date()));
        // Uses the same truncated total the screen shows, turned into a string, e.g. 3.99 becomes
        // "3.99".
        recipientInfo.setGoods_Price(getTotalMoney() + "");
        recipientInfo.setGoods_Num(getTotalNum() + "");
        recipientInfo.setCUSTOMERNAME(recipientName);
        recipientInfo.setCUSTOMERADDRESS(recipientAdd);
        recipientInfo.setCustomerprovince_Name(pro_city_town[0]);
        recipientInfo.setCustomercity_Name(pro_city_town[1]);
        recipientInfo.setCustomerdistrict_Name(pro_city_town[2]);
        recipientInfo.setSHOPNAME(shopName);
        // The shop name is sent in two fields, and the phone number is likewise sent in two fields
        // below.
        recipientInfo.setCustomer_name(shopName);
        recipientInfo.setCUSTOMERPHONE(recipientPhone);
        recipientInfo.setTelephone(recipientPhone);
        recipientInfo.setREMARK(memo.getText().toString());
        // The user, storage, group and company values all come from shared preferences and are
        // sent as "" when missing.
        recipientInfo.setCREATE_MAN(SPUtils.getString(context, "userid", ""));
        recipientInfo.setSTORAGE_ID(SPUtils.getString(context, "StorageID", ""));
        recipientInfo.setGROUP_ID(SPUtils.getString(context, "GroupId", ""));
        recipientInfo.setCOM_DPC(SPUtils.getString(context, "COM_DPC", ""));
        recipientInfo.setCom_id(SPUtils.getString(context, "comid", ""));
        recipientInfo.setSupplier_id(SPUtils.getString(context, "Supplier_id", ""));
        recipientInfo.setGENERAL_AGENT(SPUtils.getString(context,"GENERAL_AGENT",""));
        recipientInfo.setStatus("0");     // 状态
        recipientInfo.setPAY_STATUS("0"); // 支付状态
        recipientInfo.setCK_TYPE("1");    // 出库类型
        recipientInfo.setDataSource("0"); // 来源
        recipientInfo.setOrder_Source("0"); // 订单来源

        // Gson serializes the bean's fields into the JSON object sent as str_ckList.
        Gson gson = new Gson();
        return gson.toJson(recipientInfo);
    }

    private String getGoodsJsonParams() {
        // The goods JSON is built by hand: keys are unquoted, every value is a quoted string, and
        // every item except the first is preceded by a comma. Two items give "[{...},{...}]", and
        // an empty list would give "[]", although checkInfo never lets an empty list reach here.
        String array = "";
        for (int i = 0; i < selectedGoodsInfos.size(); i++) {
            String item;
            if (i == 0) {
                item = "{GOOD_ID:\"" + selectedGoodsInfos.get(i).getGOODS_ID() + "\",Goods_Num:\"" + selectedGoodsInfos.get(i).getNum() + "\",SHOPPRICE:\"" + selectedGoodsInfos.get(i).getPRICE() + "\"}";
            } else {
                item = ",{GOOD_ID:\"" + selectedGoodsInfos.get(i).getGOODS_ID() + "\",Goods_Num:\"" + selectedGoodsInfos.get(i).getNum() + "\",SHOPPRICE:\"" + selectedGoodsInfos.get(i).getPRICE() + "\"}";
            }
            array += item;
        }
        return "[" + array + "]";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 carries a scan result in the "result_string" extra. It is forwarded to
        // the goods dialog only while that dialog is showing; otherwise the scan is dropped
        // silently.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                Bundle bundle = data.getExtras();
                String scanResult = bundle.getString("result_string");
                LogUtils.e("扫码结果", scanResult);
                if (scanResult != null && !scanResult.equals("")) {
                    if(selectGoodsDialog.isShowing()) {
                        selectGoodsDialog.getGoodsByScanCode(scanResult);
                    }
                } else {
                    Toast.makeText(context, "未查询到相关商品", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The printer manager is closed before the superclass teardown, while the activity still
        // exists.
        pdaPrintManager.close();
        super.onDestroy();
    }
}
