/*
 * Scans a code by camera, by a PDA scanner or by typed entry, and handles the result according to
 * the "FLAG" extra the caller passed in. onCreate builds the helpers, looks up the views, sets the
 * title and hint for that flag and wires the listeners before it checks camera permission. The
 * camera fragment is attached only once permission is held or granted. All three input sources
 * feed the same analyzeCallback. For the index page it asks for confirmation and posts a sign
 * request. For car selection it forwards to the order-assign screen, for payment it returns the
 * code with the caller's TYPE and PRICE, and otherwise it returns the code through setResult and
 * finishes.
 */
package com.veldalor.wms.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.veldalor.wms.bean.CarInfo;
import com.veldalor.wms.manager.OkHttpManager;
import com.veldalor.wms.manager.PDAScanManager;
import com.veldalor.wms.utils.LogUtils;
import com.veldalor.wms.utils.PermissionUtils;
import com.veldalor.wms.utils.SPUtils;
import com.veldalor.wms.utils.ScreenUtils;
import com.veldalor.wms.utils.SecretKeyUtils;
import com.veldalor.wms.view.FormatDialog;
import com.veldalor.wms.view.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于扫描的Activity，FROM_INDEX_PAGE=0，为扫描获取运单号的编号，不需要返回值
 * 便于返回结果的识别，会通过Intent传入一个INT值,根据该INT值来做不通的结果返回
 */

public class CaptureActivity extends FragmentActivity {
    //启动方式的标志
    public static final int FROM_INDEX_PAGE = 0; //因为是从首页进来的，所以不需要返回值
    public static final int FROM_SELECT_GOODS_DIALOG = 1;//选择货位的Dialog启动
    public static final int FROM_STOCKTAKE = 2;//该标志为扫码盘点界面发送
    public static final int FROM_MAP = 3;  //用于地图的查询的扫描
    public static final int FROM_ORDER_ASSIGN = 4; //从商品的扫描调拨进入的扫描
    public static final int FROM_CAR_SELECT = 5;//从车辆选择的Activity出来的扫码，扫码后跳转到订单分配界面
    public static final int FROM_PAY = 6;//从支付界面过来的扫码，所需要的返回结果

    public static final int FROM_GOODS_ADD = 7;//从商品添加页面来进行扫码处理(用于扫描添加商品条码与货位)
    public static final int FROM_REPORT_MANAGER = 8;//从首页的统计报表来进行的扫码处理页面(用于扫描校验商品)

    Context context;
    /**
     * Stays -1 when no FLAG extra was passed; then initData sets no title or hint, toastString
     * stays empty, and analyzeCallback falls through to returnResult.
     */
    private int fromWhere=-1;//标志所在界面;
    LoadingDialog mDialog;
    OkHttpManager mManager;

    ImageView mBack;
    TextView mTitle;
    ImageView mCodeEnter;//确认输入的按钮
    EditText mEditCode;//输入的输入框
    PDAScanManager pdaScanManager;

    /**
     * Message shown when the manual entry box is empty on confirm; initData sets it per flag, so
     * an unknown flag shows an empty toast.
     */
    String toastString="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window flags are added before the layout is set; setStatusBarHeight must come after
        // setContentView because it needs the status_bar view from the inflated layout.
        initStatusBar();
        setContentView(R.layout.activity_capture);
        setStatusBarHeight();

        // Order matters: init sets context and fromWhere, initData needs fromWhere and the views
        // from initView, and initEvent needs pdaScanManager and mEditCode. checkPermission runs
        // last so the scanning fragment is attached after everything else is ready.
        init();
        initView();
        initData();
        initEvent();
        checkPermission();
    }

    private void init(){
        context=this;
        mManager = OkHttpManager.getInstance();
        pdaScanManager=new PDAScanManager(context);
        mDialog=new LoadingDialog.Builder(context).build();
        // This value decides both the screen text in initData and how analyzeCallback hands a
        // result back.
        fromWhere=getIntent().getIntExtra("FLAG",-1);
    }

    private void initCapture() {
        CaptureFragment captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.fragment_capture);
        // Camera decodes go to the same callback as PDA scans and typed codes, so all three take
        // identical routes.
        captureFragment.setAnalyzeCallback(analyzeCallback);
        // replace keeps at most one scanning fragment in fl_my_container even if this runs more
        // than once.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
    }

    //初始化View对象
    private void initView(){
        mBack=(ImageView)findViewById(R.id.iv_back);
        mCodeEnter=(ImageView)findViewById(R.id.iv_code_enter);
        mEditCode=(EditText)findViewById(R.id.et_scan_code);
        mTitle=(TextView)findViewById(R.id.tv_title);
    }
    //初始化事件监听器
    private void initEvent(){
        mBack.setOnClickListener(v->finish());
        mCodeEnter.setOnClickListener(v->{
            // Trimming makes whitespace-only input count as empty, so it shows toastString instead
            // of being treated as a code.
            String code = mEditCode.getText().toString().trim();
            if(code.equals("")){
                Toast.makeText(context, toastString,Toast.LENGTH_SHORT).show();
            }else{
                // No image exists for typed input, so the bitmap argument is null; the callback
                // never reads it.
                analyzeCallback.onAnalyzeSuccess(null, code);
            }
        });
        pdaScanManager.setOnScanListener(barcode -> {
            // Null barcodes from the PDA listener are ignored rather than passed on as a result.
            if(barcode!=null){
                analyzeCallback.onAnalyzeSuccess(null,barcode);
            }
        });
    }

    //扫码结果的回调（相机、PDA扫描与手动输入共用），根据启动来源分别处理
    CodeUtils.AnalyzeCallback analyzeCallback=new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            // Only flags 0, 5 and 6 get their own handling. Flags 1, 2, 3, 4, 7, 8 and a missing
            // flag (-1) all end in returnResult, for example a goods scan from the stocktake
            // screen (2) is simply returned to that screen.
            if(fromWhere==FROM_INDEX_PAGE){
               showDialog(result);
            }else if(fromWhere==FROM_CAR_SELECT){
                toOrderAssign(result);
            }else if(fromWhere==FROM_PAY){
                returnPayInfo(result);
            }else{
                returnResult(result);
            }
        }
        @Override
        public void onAnalyzeFailed() {
            // On failure the index page stays open with a toast so the user can try again, and car
            // selection just closes. Every other flag returns RESULT_OK with RESULT_FAILED in the
            // bundle, so callers must check RESULT_TYPE rather than the result code.
            if(fromWhere==FROM_INDEX_PAGE){
                Toast.makeText(CaptureActivity.this, "扫码失败", Toast.LENGTH_SHORT).show();
            }else if(fromWhere==FROM_CAR_SELECT){
                finish();
            }else{
                Intent resultIntent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_FAILED);
                bundle.putString(CodeUtils.RESULT_STRING, "扫码失败");
                resultIntent.putExtras(bundle);
                CaptureActivity.this.setResult(RESULT_OK, resultIntent);
                finish();
            }
        }
    };

    private void initData(){
        if(fromWhere==FROM_INDEX_PAGE){
            mTitle.setText("扫码签收");
            mEditCode.setHint("请输入订单号");
            toastString="请输入订单号";
        }
        // Each flag from 0 to 8 matches exactly one of these four blocks: 0 sign, 1/2/7/8 goods,
        // 3/4/5 orders, 6 payment; -1 matches none.
        if(fromWhere==FROM_SELECT_GOODS_DIALOG||fromWhere==FROM_STOCKTAKE||fromWhere==FROM_GOODS_ADD||fromWhere==FROM_REPORT_MANAGER){
            mTitle.setText("扫描商品");
            mEditCode.setHint("请输入商品条码");
            toastString="请输入商品条码";
        }
        if(fromWhere==FROM_MAP||fromWhere==FROM_ORDER_ASSIGN||fromWhere==FROM_CAR_SELECT){
            mTitle.setText("扫描订单");
            mEditCode.setHint("请输入订单号");
            toastString="请输入订单号";
        }
        if(fromWhere==FROM_PAY){
            mTitle.setText("扫码收款");
            mEditCode.setHint("请输入支付条码");
            toastString="请输入支付条码";
        }
    }

    //用于订单的签收所使用
    private void showDialog(String result){
        FormatDialog dialog = new FormatDialog.Builder(context).build();
        dialog.setListener(new FormatDialog.Listener() {
            @Override
            public void onOk() {
                sign(result);
            }

            @Override
            public void onCancel() {
                finish();
            }
        });
        dialog.setContentText("您确定要签收该订单吗？");
        dialog.show();
    }

    /**
     * Callers read the code from CodeUtils.RESULT_STRING in the returned extras.
     */
    private void returnResult(String result){
        //将扫码结果返回给启动的界面
        Intent resultIntent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_SUCCESS);
        bundle.putString(CodeUtils.RESULT_STRING, result);
        resultIntent.putExtras(bundle);
        CaptureActivity.this.setResult(RESULT_OK, resultIntent);
        finish();
    }

    /**
     * The payment screen gets the code under "CODE" instead of RESULT_STRING. TYPE (0 when absent)
     * and PRICE are copied back from the launching intent so the caller gets them back together
     * with the code.
     */
    private void returnPayInfo(String result){
        Intent resultIntent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_SUCCESS);
        bundle.putString("CODE", result);
        bundle.putInt("TYPE", getIntent().getIntExtra("TYPE",0));
        bundle.putString("PRICE", getIntent().getStringExtra("PRICE"));
        resultIntent.putExtras(bundle);
        CaptureActivity.this.setResult(RESULT_OK, resultIntent);
        finish();
    }

    private void toOrderAssign(String result){
        Intent intent=new Intent(context,OrderAssignActivity.class);
        // The vehicle parcel sent by CarSelectActivity is passed on unchanged, with the scanned
        // code as OrderId. Finishing afterwards removes the scanner from the back stack.
        CarInfo.ListCapacity carInfo= getIntent().getParcelableExtra("CarInfo");
        intent.putExtra("CarInfo",carInfo);
        intent.putExtra("OrderId",result);
        startActivity(intent);
        finish();
    }

    /**
     * The current millisecond time is sent as Key and also fed to SecretKeyUtils to derive
     * SecretKey, so both are built from the same value. token and uid come from SharedPreferences
     * and default to "".
     */
    private void sign(String orderId){
        mDialog.show();
        String time = System.currentTimeMillis() + "";
        String SecretKey = SecretKeyUtils.getSecretKey(time);
        Map<String, String> params = new HashMap<>();
        params.put("orderid", orderId);
        params.put("token", SPUtils.getString(context, "tokenlogin", ""));
        params.put("uid", SPUtils.getString(context, "uidlogin", ""));
        params.put("SecretKey", SecretKey);
        params.put("Key", time);
        mManager.post("SignOrderMobile", params, new OkHttpManager.MyCallBack() {
            @Override
            public void onResponse(String str) {
                try {
                    JSONObject object = new JSONObject(str);
                    // Only a msg of "ok" counts as success and closes the screen; any other msg is
                    // shown to the user and the scanner stays open.
                    if (object.getString("msg").equals("ok")) {
                        Toast.makeText(context, "签收成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(context, object.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(context, "数据解析失败", Toast.LENGTH_SHORT).show();
                }
                // Runs after both the success or server-error branch and the parse-failure branch,
                // so the loading dialog is always closed once a response arrives.
                mDialog.dismiss();
            }

            @Override
            public void onFailure() {
                mDialog.dismiss();
                Toast.makeText(CaptureActivity.this, "签收失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initStatusBar(){
        //高版本才有沉浸式通知栏
        if (Build.VERSION.SDK_INT > 19 ) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    //设置状态栏高度
    private void setStatusBarHeight(){
        if (Build.VERSION.SDK_INT > 19) {
            int statusBarHeight = ScreenUtils.getStatusBarHeight(this);
            View barView = findViewById(R.id.status_bar);
            ViewGroup.LayoutParams layoutParams = barView.getLayoutParams();
            layoutParams.height = statusBarHeight;
            barView.setLayoutParams(layoutParams);
            // The spacer view takes the status bar's height so content starts below the
            // translucent bar, and it is made transparent.
            barView.setBackgroundColor(Color.parseColor("#00000000"));
        }
    }

    private void checkPermission(){
        String[] permissions = new String[]{Manifest.permission.CAMERA};
        // When the camera permission is already held, scanning starts at once; otherwise it is
        // requested or the settings dialog is shown.
        if (!PermissionUtils.checkPermission(context,permissions)){
            //判断是否需要给出一个准确获取权限的来源，否则下次弹窗拒绝后，并没提示，直接不给权限了
            boolean shouldShow = PermissionUtils.shouldShowRequestPermissionDialog(CaptureActivity.this,permissions);
            if (!shouldShow){
                //直接申请该权限
                ActivityCompat.requestPermissions(this, permissions, 0);
            }else{
                //权限拒绝后的显示Dialog以提醒用户打开权限
                showPermissionDialog();
            }
        }else{
            //已经拥有该权限
            initCapture();
        }
    }

    private void showPermissionDialog() {
        FormatDialog dialog = new FormatDialog.Builder(context).build();
        dialog.setListener(new FormatDialog.Listener() {
            @Override
            public void onOk() {
                // Opens this app's system settings page and finishes; the user must reopen the
                // scanner afterwards, which runs checkPermission again.
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
                finish();
            }

            @Override
            public void onCancel() {
                finish();
            }
        });
        dialog.setContentText("扫码功能需要获取系统牌照权限，是否前去设置？");
        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        LogUtils.e("拍照权限申请","权限回调成功");
        switch (requestCode) {
            case 0:
                // A grant starts scanning. A denial, or an empty result array from an interrupted
                // request, falls through to the settings dialog.
                if (grantResults.length > 0 && PermissionUtils.checkPermissionsResult(grantResults)) {
                    initCapture();
                }else{
                    showPermissionDialog();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the PDA scanner created in init so its listener no longer points at this
        // finished activity.
        if(pdaScanManager!=null){
            pdaScanManager.destroy();
        }
        super.onDestroy();
    }
}
