/*
 * Tracks an order's delivery vehicle on a Baidu map and lets the user sign for the order. Once
 * every requested permission is held, LocationManager starts and each fix centres the map on the
 * device and stores it in myPositon. A query is a chain of callbacks: quary posts the order id to
 * the backend to get the vehicle's imei, getAccessToken signs in to the GPS platform, getCarInfo
 * fetches the account's vehicle list, and drawCar plots the car whose imei matches, with a line
 * and a distance label when a device position is known. mDialog is shown when quary starts, and
 * whichever step ends the chain dismisses it. Signing posts the order id with the stored login
 * token after the user confirms.
 */
package com.veldalor.wms.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.veldalor.wms.bean.GpsCarInfo;
import com.veldalor.wms.common.NetworkApi;
import com.veldalor.wms.manager.LocationManager;
import com.veldalor.wms.manager.OkHttpManager;
import com.veldalor.wms.utils.LogUtils;
import com.veldalor.wms.utils.Md5Utils;
import com.veldalor.wms.utils.SPUtils;
import com.veldalor.wms.utils.SecretKeyUtils;
import com.veldalor.wms.view.FormatDialog;
import com.veldalor.wms.view.LoadingDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * 物流跟踪界面
 */
public class LogisticsActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    MapView mMapView;
    ImageView mBack;
    TextView mQuqry;
    ImageView mScan;
    EditText mEditOrderId;
    BaiduMap mBaiduMap;
    Context context;
    OkHttpManager okHttpManager;
    /**
     * Null until the first location fix arrives; drawCar draws only the car marker while it is
     * null.
     */
    LatLng myPositon;
    LocationManager mLocationManager;
    /**
     * Shared by the chained query requests and the sign request; each branch that ends a chain
     * dismisses it.
     */
    LoadingDialog mDialog;
    TextView mReceipt;

    /**
     * Sent in plain form in both the token request and the monitor request (as target).
     */
    private static final String ACCOUNT = "YOUR_GPS_ACCOUNT";//gps车辆信息平台用户名
    /**
     * Never sent as is; getAccessToken uses only its MD5 hash to build the signature.
     */
    private static final String PASSWORD = "YOUR_GPS_PASSWORD";//gps车辆信息平台密码
    /**
     * Sent as the map_type parameter of the monitor request.
     */
    private static final String MAP_TYPE = "BAIDU";//地图信息
    /**
     * Value of the "FLAG" extra that makes fromChukuDetails run a query for the passed "OrderId".
     */
    public static final int FROM_CHUKU_DETAILS = 1;//从出库界面跳转

    /**
     * 请求权限
     */
    private static final int REQUEST_LOCATION_CODE = 1000;

    /**
     * All five are requested together. onPermissionsGranted starts location only when the granted
     * list is at least as long as this array.
     */
    String[] permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics);
        setStatusBarHeight();
        init();
        initView();
        initEvent();
        // initMap must run before checkPermission, because when permissions are already held
        // getLocation starts at once and the location listener writes to mBaiduMap.
        initMap();
        checkPermission();

    }

    /**
     * 检查权限
     */
    private void checkPermission() {
        // With every permission already held, location starts right away. Otherwise
        // EasyPermissions shows the rationale, and the outcome comes back through
        // onRequestPermissionsResult to onPermissionsGranted or onPermissionsDenied.
        if (EasyPermissions.hasPermissions(this, permissions)) {
            getLocation();
        } else {
            EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, REQUEST_LOCATION_CODE, permissions)
                    .setRationale("物流跟踪需要获取定位权限")
                    .setPositiveButtonText("同意")
                    .setNegativeButtonText("拒绝")
                    .setTheme(R.style.per_dialog)
                    .build());
        }
    }


    private void init() {
        context = this;
        okHttpManager = OkHttpManager.getInstance();
        mDialog = new LoadingDialog.Builder(context).build();
    }

    private void initView() {
        mMapView = (MapView) findViewById(R.id.mv_map);
        mBack = (ImageView) findViewById(R.id.iv_back);
        mQuqry = (TextView) findViewById(R.id.tv_query);
        mScan = (ImageView) findViewById(R.id.iv_scan);
        mEditOrderId = (EditText) findViewById(R.id.et_order_id);
        mReceipt = (TextView) findViewById(R.id.tv_receipt);

    }

    private void initEvent() {
        mBack.setOnClickListener(v -> finish());

        mQuqry.setOnClickListener(v -> {
            quary();
        });

        mScan.setOnClickListener(v -> {
            Intent intent = new Intent(context, CaptureActivity.class);
            intent.putExtra("FLAG", CaptureActivity.FROM_MAP);
            // Request code 0. onActivityResult does not check the code, because this scanner is
            // the only screen this activity starts for a result.
            startActivityForResult(intent, 0);
        });

        mReceipt.setOnClickListener(v -> {
            final String orderId = mEditOrderId.getText().toString().trim();
            if (orderId.equals("")) {
                Toast.makeText(context, "请输入订单号", Toast.LENGTH_SHORT).show();
            } else {
                // Signing runs only from the dialog's OK button; Cancel just dismisses the dialog.
                FormatDialog dialog = new FormatDialog.Builder(context).build();
                dialog.setListener(new FormatDialog.Listener() {
                    @Override
                    public void onOk() {
                        sign(orderId);
                    }

                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                });
                dialog.setContentText("您确定要签收该订单吗？");
                dialog.show();
            }


        });
    }


    private void initMap() {
        // The location layer enabled below is what draws the data the listener later passes to
        // setMyLocationData.
        mBaiduMap = mMapView.getMap();
        if (mMapView == null) {
            Toast.makeText(context, "初始化地图数据失败", Toast.LENGTH_SHORT).show();
            finish();
        }

        //隐藏缩放控件
        mMapView.showZoomControls(false);
        //地图样式
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        //开启定位图层
        mBaiduMap.setMyLocationEnabled(true);

    }

    /**
     * 定位
     */
    private void getLocation() {
        // fromChukuDetails runs only from here, so a query handed over by the outbound screen
        // waits until location has started, which means after the permissions are granted.
        mLocationManager = new LocationManager(context, new MyLocationListener());
        mLocationManager.start();
        fromChukuDetails();
    }

    /**
     * 定位成功回调
     */
    class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // onDestroy sets mMapView to null, so a fix that arrives after the screen is destroyed
            // is ignored.
            if (bdLocation != null && mMapView != null) {
                double latitude = bdLocation.getLatitude();
                double longitude = bdLocation.getLongitude();
                MyLocationData locData = new MyLocationData.Builder()
                        .direction(0)
                        .latitude(latitude)
                        .longitude(longitude)
                        .build();
                mBaiduMap.setMyLocationData(locData);
                BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory
                        .fromResource(R.drawable.location);
                //配置定位图层显示参数
                MyLocationConfiguration config = new MyLocationConfiguration(
                        MyLocationConfiguration.LocationMode.NORMAL, false, mCurrentMarker
                );
                // The false argument turns off the direction display, which matches the fixed
                // direction of 0 set above.
                mBaiduMap.setMyLocationConfigeration(config);

                //将我的位置移至地图中心
                myPositon = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                // Every fix recentres the map on the device at zoom 18.
                builder.target(myPositon).zoom(18.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));


                //显示圆点标识
                drawOverlay();
            }
        }
    }

    /**
     * 地图覆盖层
     */
    private void drawOverlay() {
        // Called on each fix, so the marker window is rebuilt at the latest position, raised 15 dp
        // above it.
        View view = LayoutInflater.from(this).inflate(R.layout.view_map_location, null);
        InfoWindow infoWindow = new InfoWindow(view, myPositon, DensityUtil.dp2px(-15));
        mBaiduMap.showInfoWindow(infoWindow);
    }

    /**
     * 如果从出库界面获取位置，那么就获取该订单的位置
     */
    private void fromChukuDetails() {
        Intent intent = getIntent();
        // A normal launch has no "FLAG" extra, gets the default 0 and skips the automatic query.
        int from = intent.getIntExtra("FLAG", 0);
        if (from == FROM_CHUKU_DETAILS) {
            String orderId = intent.getStringExtra("OrderId");
            mEditOrderId.setText(orderId);
            quary();
        }
    }

    /**
     * 显示应用权限对话框
     */
    private void showPermissionDialog() {
        // Both buttons finish the activity. OK first opens this app's system settings page so the
        // permissions can be granted there.
        FormatDialog dialog = new FormatDialog.Builder(context).build();
        dialog.setListener(new FormatDialog.Listener() {
            @Override
            public void onOk() {
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
                finish();
            }

            @Override
            public void onCancel() {
                finish();
            }
        });
        dialog.setContentText("物流跟踪功能需要获取GPS定位等功能，是否前去设置？");
        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwarding the result lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // The granted list can hold only some of the permissions; location starts only once its
        // size reaches all five.
        if (perms.size() >= permissions.length) {
            getLocation();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a permanent denial opens the settings dialog. After an ordinary denial the screen
        // stays open with no location updates.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            showPermissionDialog();
        }
    }


    /**
     * 根据订单号获取到imei号，再去gps平台获取车辆位置信息
     */
    private void quary() {

        String orderId = mEditOrderId.getText().toString().trim();
        if (orderId == null || orderId.equals("")) {
            Toast.makeText(context, "请输入订单编号", Toast.LENGTH_SHORT).show();
        } else {
            mDialog.show();
            // Key is the current time in milliseconds, and SecretKey is derived from that same
            // value, so the two are sent as a pair.
            final String time = "" + System.currentTimeMillis();
            String secretKey = SecretKeyUtils.getSecretKey(time);
            Map<String, String> params = new HashMap<>();
            params.put("StorageId", SPUtils.getString(context, "StorageID", ""));
            params.put("shoporderId", orderId);
            params.put("SecretKey", secretKey);
            params.put("Key", time);
            okHttpManager.post("GetGps", params, new OkHttpManager.MyCallBack() {
                @Override
                public void onResponse(String result) {
                    try {
                        JSONObject object = new JSONObject(result);
                        // A "msg" of "ok" means success, and its "gps" field is the vehicle imei.
                        // The dialog stays open because the later steps dismiss it.
                        if (object.getString("msg").equals("ok")) { // 查询成功
                            String gps = object.getString("gps");
                            getAccessToken(gps);//获取accessToken
                        } else {
                            mDialog.dismiss();
                            Toast.makeText(context, object.getString("msg"), Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(context, "数据解析失败", Toast.LENGTH_SHORT).show();
                        mDialog.dismiss();
                    }

                }

                @Override
                public void onFailure() {
                    mDialog.dismiss();
                    Toast.makeText(context, "查询失败", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * 获取accessToken
     *
     * @param gps imei号
     */
    private void getAccessToken(final String gps) {
        // Seconds, not milliseconds as in quary. The signature is the lowercase MD5 of the
        // lowercase MD5 of the password followed by this seconds value.
        final long time = System.currentTimeMillis() / 1000;
        String md5 = Md5Utils.toMd5(PASSWORD).toLowerCase();
        String s = Md5Utils.toMd5(md5 + time).toLowerCase();
        String url = NetworkApi.GPS_BASEURL + "1/auth/access_token?account=" + ACCOUNT
                + "&time=" + time + "&signature=" + s;
        okHttpManager.get(url, new OkHttpManager.MyCallBack() {
            @Override
            public void onResponse(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.getInt("ret") == 0) {
                        String token = object.getString("access_token");
                        // The same seconds value is reused as the time parameter of the monitor
                        // request.
                        getCarInfo("" + time, token, gps);

                    } else {
                        mDialog.dismiss();
                        Toast.makeText(context, object.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    mDialog.dismiss();
                    Toast.makeText(context, "数据解析失败", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure() {
                mDialog.dismiss();
                Toast.makeText(context, "获取数据失败", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * 车辆监控
     *
     * @param time  时间戳（秒）
     * @param token 之前获取到的token
     * @param gps   imei号
     */
    private void getCarInfo(String time, String token, final String gps) {

        // The URL names the account, not a vehicle, so the whole vehicle list comes back and
        // drawCar picks the car by imei.
        String url = NetworkApi.GPS_BASEURL + "1/account/monitor?access_token="
                + token + "&map_type=" + MAP_TYPE + "&target=" + ACCOUNT + "&time=" + time;

        okHttpManager.get(url, new OkHttpManager.MyCallBack() {
            @Override
            public void onResponse(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    //返回码
                    if (object.getInt("ret") == 0) {
                        List<GpsCarInfo> infos = new ArrayList<>();
                        Gson gson = new Gson();
                        JSONArray array = object.getJSONArray("data");
                        for (int i = 0; i < array.length(); i++) {
                            // Each element of "data" is turned into a GpsCarInfo with Gson, and
                            // the list keeps the server's order.
                            GpsCarInfo info = gson.fromJson(array.getJSONObject(i).toString(), GpsCarInfo.class);
                            infos.add(info);
                        }
                        drawCar(infos, gps);
                    } else {
                        Toast.makeText(context, "无此车辆的位置信息", Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    Toast.makeText(context, "数据解析失败", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                // Runs after the success branch and both failure branches, so the chain's dialog
                // always closes here; onFailure closes it too.
                mDialog.dismiss();
            }

            @Override
            public void onFailure() {
                Toast.makeText(context, "获取数据失败", Toast.LENGTH_SHORT).show();
                mDialog.dismiss();
            }
        });
    }

    /**
     * 绘制车辆位置
     *
     * @param infos 车辆基本信息列表
     */
    private void drawCar(List<GpsCarInfo> infos, String gps) {

        // Each match clears the map's overlays before drawing, so if several entries share the
        // imei only the last one stays drawn. If none match, nothing is drawn and the map is left
        // as it was.
        for (int i = 0; i < infos.size(); i++) {
            if (gps.equals(infos.get(i).getImei())) {
                mBaiduMap.clear();
                LatLng point = new LatLng(infos.get(i).getLat(), infos.get(i).getLng());
                BitmapDescriptor bitmap = BitmapDescriptorFactory
                        .fromResource(R.drawable.icon_car_position);
                //构建MarkerOption，用于在地图上添加Marker
                OverlayOptions option = new MarkerOptions()
                        .position(point)
                        .icon(bitmap);
                //在地图上添加Marker，并显示

                mBaiduMap.addOverlay(option);

                // With no device fix yet, only the car marker is drawn and the line and distance
                // label are skipped for this entry.
                if (myPositon == null) {
                    continue;
                }

                //添加线
                List<LatLng> latlngs = new ArrayList<>();
                latlngs.add(myPositon);
                latlngs.add(point);


//设置折线的属性
                OverlayOptions ooPolyline = new PolylineOptions()
                        .width(15)
                        .color(0xAAFF0000)
                        .points(latlngs);


//在地图上画出折线图层，mBaidumap为地图实例
                mBaiduMap.addOverlay(ooPolyline);

                /**
                 * 显示我的位置到车辆位置之间的距离
                 */
                DecimalFormat df = new DecimalFormat("#####0");
                // DistanceUtil returns metres, so dividing by 1000 gives kilometres, and the
                // pattern keeps no decimal places. For example 12,400 m becomes 12.4 and is shown
                // as "12".
                String distance = df.format(DistanceUtil.getDistance(myPositon, point) / 1000);
                View view = View.inflate(context, R.layout.view_map_diatance, null);
                TextView distanceTv = (TextView) view.findViewById(R.id.tv_distance);
                distanceTv.setText("距离您" + distance + "千米");
                // The label is anchored at the device position, not at the car, and raised 35
                // pixels above it.
                InfoWindow infoWindow = new InfoWindow(view, myPositon, -35);
                mBaiduMap.showInfoWindow(infoWindow);

            }
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the scanner result. The scanned text under "result_string" becomes the order id
        // and is queried straight away.
        if (resultCode == RESULT_OK) {
            Bundle extras = data.getExtras();
            String result = extras.getString("result_string");
            LogUtils.e("订单id", result);
            mEditOrderId.setText(result);
            quary();
        }

    }

    /**
     * Posts the order id with the login token and uid saved in preferences, signed with the same
     * millisecond Key and SecretKey scheme as quary. A "msg" of "ok" closes the screen.
     */
    private void sign(String orderId) {
        mDialog.show();
        String key = "" + System.currentTimeMillis();
        String secretKey = SecretKeyUtils.getSecretKey(key);
        Map<String, String> params = new HashMap<>();
        params.put("ShopOrderID", orderId);
        params.put("token", SPUtils.getString(context, "tokenlogin", ""));
        params.put("uid", SPUtils.getString(context, "uidlogin", ""));
        params.put("SecretKey", secretKey);
        params.put("Key", key);
        okHttpManager.post("SignOrderMobile", params, new OkHttpManager.MyCallBack() {
            @Override
            public void onResponse(String result) {
                try {
                    JSONObject object = new JSONObject(result);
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
                // Reached after success, after a server error message and after a parse error, so
                // the dialog closes in each case.
                mDialog.dismiss();
            }

            @Override
            public void onFailure() {
                mDialog.dismiss();
                Toast.makeText(context, "签收失败", Toast.LENGTH_SHORT).show();
            }
        });

    }


    @Override
    protected void onPause() {
        // The MapView is paused along with the activity, and the null check skips this when the
        // map view is absent.
        if (mMapView != null)
            mMapView.onPause();
        super.onPause();

    }


    @Override
    protected void onResume() {

        // The MapView is resumed along with the activity, and the null check skips this when the
        // map view is absent.
        if (mMapView != null)
            mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {

        //退出时销毁定位
        if (mLocationManager != null)
            mLocationManager.stop();
        // 关闭定位图层
        if (mBaiduMap != null)
            mBaiduMap.setMyLocationEnabled(false);
        // Setting the view to null after destroying it makes late location callbacks skip their
        // drawing through the check in onReceiveLocation.
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
    }


}
