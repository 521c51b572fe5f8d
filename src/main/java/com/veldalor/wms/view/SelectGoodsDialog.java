/*
 * Lets the user search goods by name and provider, or look one up by barcode from a PDA scanner or
 * the camera scan screen, and tick results into a selected list that the caller owns and sees
 * change in place. Every lookup feeds addGoodsInfo, which skips goods already listed and reuses
 * the caller's instance of any selected goods, so earlier choices stay ticked. The two tab labels
 * switch between the result list and the selected list. The OK button dismisses and then notifies
 * the listener, and dismissing also tears down the PDA scan listener.
 */
package com.veldalor.wms.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.veldalor.wms.activity.CaptureActivity;
import com.veldalor.wms.activity.R;
import com.veldalor.wms.adapter.SelectGoodsListAdapter;
import com.veldalor.wms.adapter.SelectedGoodsListAdapter;
import com.veldalor.wms.bean.GoodsInfo;
import com.veldalor.wms.bean.ProviderInfo;
import com.veldalor.wms.manager.OkHttpManager;
import com.veldalor.wms.manager.PDAScanManager;
import com.veldalor.wms.utils.SPUtils;
import com.veldalor.wms.utils.SecretKeyUtils;
import com.veldalor.wms.utils.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SelectGoodsDialog extends Dialog {
    /**
     * Values for flag. getGoods compares flag against RUKU and refuses to search without a
     * provider name in that mode.
     */
    public static final int CHUKU = 1;
    public static final int RUKU = 2;

    Context context;

    View contentView;
    ImageView mScan;
    TextView selectGoodsTv,selectedGoodsTv,okButton,search,clearProvider,clearGoodsName;
    EditText goodsNameEt, providerEt;
    ImageView selectProvider;
    ListView selectGoodsLv, selectedGoodsLv;
    LinearLayout selectContent;

    ProviderDialog mProviderDialog;
    LoadingDialog mLoadingDialog;
    ProviderDialog.Builder mProviderDialogBuilder;
    SelectGoodsListAdapter selectGoodsAdapter;
    SelectedGoodsListAdapter selectedGoodsAdapter;

    OkHttpManager mManager;
    PDAScanManager pdaScanManager;
    /**
     * Search and scan results. The same list object is handed to selectGoodsAdapter, so it is
     * cleared and refilled in place and never reassigned.
     */
    List<GoodsInfo> goodsInfos;
    /**
     * The caller's list, mutated directly by the selection listener, so the caller reads the final
     * choice after onOk without any copy being returned.
     */
    List<GoodsInfo> selectedGoodsInfos;
    List<ProviderInfo> providerInfos;

    OnOkListener listener;

    /**
     * Sent as kH_id with every name search.
     */
    String customerId;
    private int flag;
    boolean needCheck;

    public interface OnOkListener {
        void onOk();
    }

    //扫一扫 requestCode
    public static final int FLAG_TO_SCAN = 1;

    /**
     * build only forwards its arguments to the constructor.
     */
    public static class Builder {
        public SelectGoodsDialog build(Context context, List<GoodsInfo> selectedGoodsInfos, int flag, String customerId) {
            return new SelectGoodsDialog(context, selectedGoodsInfos,flag,customerId);
        }
    }

    public SelectGoodsDialog(Context context, List<GoodsInfo> selectedGoodsInfos, int flag,String customerId) {
        super(context, R.style.set_dialog);
        this.context = context;
        this.flag = flag;
        this.selectedGoodsInfos = selectedGoodsInfos;
        this.customerId = customerId;
        init();
    }

    /**
     * The order matters: initData creates the adapters and lists that initView attaches to the
     * ListViews, initEvent needs those views, and setContentView needs the view inflated in
     * initView.
     */
    private void init() {
        initData();
        initView();
        initEvent();
        setContentView(contentView);
        setCanceledOnTouchOutside(false);
    }

    private void initData() {
        mManager = OkHttpManager.getInstance();
        // One scan manager per dialog. It is released by the dismiss listener registered in
        // initEvent.
        pdaScanManager = new PDAScanManager(context);
        providerInfos = new ArrayList<>();
        goodsInfos = new ArrayList<>();
        mLoadingDialog = new LoadingDialog.Builder(context).build();
        mProviderDialogBuilder = new ProviderDialog.Builder(context);
        selectGoodsAdapter = new SelectGoodsListAdapter(context, goodsInfos);
        selectedGoodsAdapter = new SelectedGoodsListAdapter(context, selectedGoodsInfos);
    }

    private void initView() {
        contentView = View.inflate(context, R.layout.dialog_select_goods, null);
        selectGoodsTv = (TextView) contentView.findViewById(R.id.tv_select_goods);
        selectedGoodsTv = (TextView) contentView.findViewById(R.id.tv_selected_goods);
        goodsNameEt = (EditText) contentView.findViewById(R.id.et_goods_name);
        providerEt = (EditText) contentView.findViewById(R.id.et_provider);
        selectProvider = (ImageView) contentView.findViewById(R.id.iv_select_provider);
        search = (TextView) contentView.findViewById(R.id.tv_search);
        selectGoodsLv = (ListView) contentView.findViewById(R.id.lv_select_goods);
        selectGoodsLv.setAdapter(selectGoodsAdapter);
        selectedGoodsLv = (ListView) contentView.findViewById(R.id.lv_selected_goods);
        selectedGoodsLv.setAdapter(selectedGoodsAdapter);
        okButton = (TextView) contentView.findViewById(R.id.tv_ok);
        selectContent = (LinearLayout) contentView.findViewById(R.id.ll_select_goods);
        mScan = (ImageView) contentView.findViewById(R.id.iv_scan);
        clearGoodsName = (TextView) contentView.findViewById(R.id.tv_goods_name_x);
        clearProvider = (TextView) contentView.findViewById(R.id.tv_provider_x);
    }

    private void initEvent() {
        //查看全部商品
        selectGoodsTv.setOnClickListener(v -> {
            //tab切换-限制按钮的显示与隐藏
            selectContent.setVisibility(View.VISIBLE);
            // The two tab handlers mirror each other. The active label gets 16sp grey text and the
            // inactive one 14sp blue. Each refreshes the list it reveals, because ticks made in
            // the other tab may have changed its rows.
            selectedGoodsLv.setVisibility(View.INVISIBLE);
            selectedGoodsTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            selectedGoodsTv.setTextColor(Color.parseColor("#0c84ff"));
            selectGoodsTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            selectGoodsTv.setTextColor(Color.parseColor("#555555"));
            selectGoodsAdapter.notifyDataSetChanged();
            mScan.setVisibility(View.VISIBLE);
        });

        //查看已选商品
        selectedGoodsTv.setOnClickListener(v -> {
            selectContent.setVisibility(View.INVISIBLE);
            selectedGoodsLv.setVisibility(View.VISIBLE);
            selectGoodsTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            selectGoodsTv.setTextColor(Color.parseColor("#0c84ff"));
            selectedGoodsTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            selectedGoodsTv.setTextColor(Color.parseColor("#555555"));
            selectedGoodsAdapter.notifyDataSetChanged();
            // GONE rather than INVISIBLE, so the scan icon takes no space while the selected tab
            // is showing.
            mScan.setVisibility(View.GONE);
        });

        //查询
        search.setOnClickListener(v -> getGoods());

        //选择供应商
        selectProvider.setOnClickListener(v -> {
            ProviderDialog dialog = new ProviderDialog.Builder(context).build();
            // Only the provider name is kept. The search sends a provider name and never an id.
            dialog.setOnItemClickListener((providerId, providerName) -> providerEt.setText(providerName));
            dialog.show();
        });

        //确定
        okButton.setOnClickListener(v -> {
            // Dismissing first also fires the dismiss listener, so the PDA scanner is already
            // destroyed when onOk runs.
            dismiss();
            if (listener != null) listener.onOk();
        });

        //商品是否选中状态改变
        selectGoodsAdapter.setOnSelectListener((position, isSelected) -> {
            // position indexes goodsInfos. The same object is added to or removed from the
            // caller's list, and addGoodsInfo makes that object the caller's own instance whenever
            // one with the same GOODS_ID was already selected.
            if (isSelected) {
                goodsInfos.get(position).setSelected(true);
                selectedGoodsInfos.add(goodsInfos.get(position));
            } else {
                goodsInfos.get(position).setSelected(false);
                selectedGoodsInfos.remove(goodsInfos.get(position));
            }
        });

        //扫一扫
        mScan.setOnClickListener(v -> toCaptureActivity());

        //清除-商品名称
        clearGoodsName.setOnClickListener(v -> goodsNameEt.setText(""));

        //清除-供应商
        clearProvider.setOnClickListener(v -> providerEt.setText(""));

        //PDA扫描
        pdaScanManager.setOnScanListener(barcode -> {
            // An empty scan shows a toast and makes no request.
            if (!TextUtils.isEmpty(barcode)) {
                getGoodsByScanCode(barcode);
            } else {
                Toast.makeText(context, "未获取到条形码", Toast.LENGTH_SHORT).show();
            }
        });

        //dialog销毁->关闭PDA扫描监听
        setOnDismissListener(dialog -> pdaScanManager.destroy());
    }

    /**
     * 设置“确定”监听
     */
    public void setOnOkListener(OnOkListener onOkListener) {
        listener = onOkListener;
    }

    /*----------------------------------------------方法------------------------------------------------*/

    /**
     * 监听音量减键，打开扫一扫
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume-down opens the camera scanner and consumes the key, returning true, so the system
        // volume does not change. Every other key falls through to the default Dialog handling.
        boolean retVal = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                toCaptureActivity();
                break;
            default:
                retVal = super.onKeyDown(keyCode, event);
                break;
        }
        return retVal;
    }

    /**
     * 跳转到CaptureActivity
     */
    private void toCaptureActivity() {
        // The scan result is delivered to the host Activity's onActivityResult under request code
        // FLAG_TO_SCAN, not to this dialog. The context must be an Activity, or the cast throws
        // ClassCastException.
        Intent intent = new Intent(context, CaptureActivity.class);
        intent.putExtra("FLAG", FLAG_TO_SCAN);
        ((Activity) context).startActivityForResult(intent, FLAG_TO_SCAN);
    }

    /**
     * 根据条形码获取商品
     */
    public void getGoodsByScanCode(String code) {
        // The loading dialog is closed on every path: after parsing succeeds or fails, and in
        // onFailure.
        mLoadingDialog.show();
        // The same millisecond timestamp is sent as Key and used to derive SecretKey, so the two
        // must come from this one value.
        String time = System.currentTimeMillis() + "";
        String secretKey = SecretKeyUtils.getSecretKey(time);
        Map<String, String> params = new HashMap<>();
        params.put("barcode", code);
        // The storage id is read from SharedPreferences under "StorageID", and an empty string is
        // sent if it is missing.
        params.put("storageid", SPUtils.getString(context, "StorageID", ""));
        params.put("SecretKey", secretKey);
        params.put("Key", time);
        mManager.post("GetGoodsByBarcode", params, new OkHttpManager.MyCallBack() {
            @Override
            public void onResponse(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    // A msg of "ok" means the goods fields are at the top level of the response.
                    // Any other msg text is shown to the user as is. A missing field makes
                    // getString throw, which lands in the catch block.
                    if (object.getString("msg").equals("ok")) {
                        GoodsInfo info = new GoodsInfo();
                        info.setGOODS_ID(object.getString("goodId"));
                        info.setGOODS_NAME(object.getString("goodName"));
                        info.setGOODS_TYPE_ID(object.getString("GOODS_TYPE_ID"));
                        info.setUNIT(object.getString("UNIT"));
                        // COST_PRICE is parsed as a double and narrowed to float.
                        info.setPRICE((float) object.getDouble("COST_PRICE"));
                        info.setPROVIDER_ID(object.getString("PROVIDER_ID"));
                        info.setPROVIDER_NAME(object.getString("PROVIDER_NAME"));
                        // The scanned goods are appended to the current results, not substituted
                        // for them, and nothing is added if that GOODS_ID is already listed.
                        addGoodsInfo(info);
                        selectGoodsAdapter.notifyDataSetChanged();
                    } else
                        Toast.makeText(context, object.getString("msg"), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "数据解析失败", Toast.LENGTH_SHORT).show();
                }
                mLoadingDialog.dismiss();
            }

            @Override
            public void onFailure() {
                Toast.makeText(context, "获取数据失败", Toast.LENGTH_SHORT).show();
                mLoadingDialog.dismiss();
            }
        });
    }

    /**
     * 搜索商品
     */
    private void getGoods() {
        String goodsName = goodsNameEt.getText().toString().trim();
        String providerName = providerEt.getText().toString().trim();
        // Only RUKU requires a provider. The goods name may be empty in either mode, which sends
        // an empty name filter.
        if (flag == RUKU && providerName.equals("")) {
            Toast.makeText(context, "请填写供应商名称", Toast.LENGTH_SHORT).show();
        } else {
            mLoadingDialog.show();
            String time = System.currentTimeMillis() + "";
            String secretKey = SecretKeyUtils.getSecretKey(time);
            Map<String, String> params = new HashMap<>();
            params.put("strStorageId", SPUtils.getString(context, "Supplier_id", ""));
            // strGoodsID and strPyName are always sent empty, so this search filters by name,
            // provider, storage and customer only.
            params.put("strGoodsID", "");
            params.put("strGoodsName", goodsName);
            params.put("strPyName", "");
            params.put("strProviderName", providerName);
            params.put("kH_id", customerId);
            params.put("SecretKey", secretKey);
            params.put("Key", time);
            mManager.post("GetGoodsList", params, new OkHttpManager.MyCallBack() {
                @Override
                public void onResponse(String result) {
                    try {
                        JSONObject object = new JSONObject(result);
                        JSONArray array = object.getJSONArray("result");
                        // The old results are cleared only after the "result" array has been read.
                        // A response without that key throws first, leaving the previous results
                        // on screen.
                        goodsInfos.clear();
                        if (array.length() < 1) {
                            Toast.makeText(context, "未搜索到相关商品", Toast.LENGTH_SHORT).show();
                        } else {
                            Gson gson = new Gson();
                            for (int i = 0; i < array.length(); i++) {
                                // Each array element is mapped to GoodsInfo by Gson through its
                                // JSON text, then deduplicated by addGoodsInfo.
                                GoodsInfo info = gson.fromJson(array.getJSONObject(i).toString(), GoodsInfo.class);
                                addGoodsInfo(info);
                            }
                        }
                        selectGoodsAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(context, "数据解析失败", Toast.LENGTH_SHORT).show();
                    }
                    mLoadingDialog.dismiss();
                }

                @Override
                public void onFailure() {
                    Toast.makeText(context, "获取数据失败", Toast.LENGTH_SHORT).show();
                    mLoadingDialog.dismiss();
                }
            });
        }
    }

    /**
     * Two linear scans by GOODS_ID. For example, with results [A] and selected [B'] where B' has
     * id B: adding A again returns at once; adding a fresh B finds B' and appends B' itself, so
     * the row shows as already ticked and unticking it removes that same instance.
     */
    private void addGoodsInfo(GoodsInfo info) {
        for (int i = 0; i < goodsInfos.size(); i++) {
            if (goodsInfos.get(i).getGOODS_ID().equals(info.getGOODS_ID()))// 商品已在列表中，直接return
                return;
        }

        for (int i = 0; i < selectedGoodsInfos.size(); i++) {// 如果已选列表中存在该商品，则使用该商品。
            if (selectedGoodsInfos.get(i).getGOODS_ID().equals(info.getGOODS_ID())) {
                info = selectedGoodsInfos.get(i);
                break;
            }
        }
        goodsInfos.add(info);
    }

}
