/*
 * Drives the map screen under Robolectric against the stub server. Before each test an admin is
 * logged in, the device location is fixed, and the map already shows that location. Queries go
 * through the order-id field and the query button. The helper then waits for two overlays, a car
 * marker and a line from the device to it, and reads the distance from the info window. Tests that
 * edit seeded server rows put the old values back afterwards.
 */
package com.veldalor.wms.activity;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.JsonObject;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.veldalor.wms.StubServerTest;
import com.veldalor.wms.utils.Md5Utils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Tracking a vehicle on the map and signing for an order from the map screen, against the stub server. */
public class LogisticsTest extends StubServerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<LogisticsActivity> controller;
    private LogisticsActivity activity;
    private BaiduMap map;

    @Before
    public void loginAndOpenMap() {
        // assertCarDrawn checks the line's first point against these same coordinates, so changing
        // one means changing the other.
        System.setProperty("wms.location", "30.2500,120.1500");
        // Granted before the activity is built, because setup runs the screen's start-up code at
        // once.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
        logIn("admin1", false);
        // setup() takes the activity through create, start and resume, so the map view exists when
        // the next line looks it up.
        controller = Robolectric.buildActivity(LogisticsActivity.class).setup();
        activity = controller.get();
        map = ((MapView) activity.findViewById(R.id.mv_map)).getMap();
        // Tests start only once the map holds location data, which is the device end of the line
        // that assertCarDrawn checks.
        waitFor(() -> map.getLocationData() != null);
    }

    private void query(String orderId) {
        // Cleared so that a later wait for a non-null toast sees only toasts raised by this query.
        ShadowToast.reset();
        ((EditText) activity.findViewById(R.id.et_order_id)).setText(orderId);
        activity.findViewById(R.id.tv_query).performClick();
    }

    /** Waits for the car's marker and checks it, the line from the device and the distance. */
    private void assertCarDrawn(double lat, double lng, String distance) {
        // Exactly two overlays are expected. Index 0 must be the car marker and index 1 the
        // polyline, so any other drawing order fails the casts below.
        waitFor(() -> map.getOverlays().size() == 2);
        MarkerOptions car = (MarkerOptions) map.getOverlays().get(0);
        assertEquals(lat, car.getPosition().latitude, 1e-9);
        assertEquals(lng, car.getPosition().longitude, 1e-9);
        assertEquals(R.drawable.icon_car_position, car.getIcon().getResourceId());
        // The polyline runs from the device's fixed location, 30.25, 120.15, to the car's
        // position, which is checked as its second point.
        LatLng me = ((PolylineOptions) map.getOverlays().get(1)).getPoints().get(0);
        assertEquals(30.25, me.latitude, 1e-9);
        assertEquals(120.15, me.longitude, 1e-9);
        assertEquals(car.getPosition(), ((PolylineOptions) map.getOverlays().get(1)).getPoints().get(1));
        // The distance text comes from the info window's view, for example 距离您3千米 for the seeded
        // car at 30.2741, 120.1551.
        assertEquals(distance, ((TextView) map.getInfoWindow().getView().findViewById(R.id.tv_distance)).getText().toString());
    }

    @Test
    public void typedAndScannedOrdersShowTheirVehicle() {
        query("SO2026120002");
        assertCarDrawn(30.2741, 120.1551, "距离您3千米");

        JsonObject car = SERVER.store().find("Capacity", "ID", "1");
        car.addProperty("LAT", 30.35);
        activity.findViewById(R.id.iv_scan).performClick();
        Intent toScan = shadowOf(activity).getNextStartedActivity();
        // The scan screen is told through the FLAG extra that it was opened from the map.
        assertEquals(CaptureActivity.FROM_MAP, toScan.getIntExtra("FLAG", -1));
        ActivityController<CaptureActivity> scan = Robolectric.buildActivity(CaptureActivity.class, toScan).setup();
        waitFor(() -> true);
        ((CaptureFragment) scan.get().getSupportFragmentManager().findFragmentById(R.id.fl_my_container)).decoded("CK003");
        // The scan screen's result code and intent are delivered to the map screen explicitly
        // through its shadow.
        shadowOf(activity).receiveResult(toScan, shadowOf(scan.get()).getResultCode(), shadowOf(scan.get()).getResultIntent());
        scan.destroy();
        // Clearing first means the two overlays awaited next can only come from the new lookup.
        // With the latitude moved to 30.35, the distance reads 11 km instead of 3.
        map.clear();
        assertCarDrawn(30.35, 120.1551, "距离您11千米");
        car.addProperty("LAT", 30.2741);
        controller.destroy();
    }

    @Test
    public void signFromTheMapScreen() {
        // A fresh order is cloned from CK002 under a new id, so signing it leaves the seed order
        // that other tests read unchanged.
        JsonObject order = SERVER.store().find("Order", "ORDER_ID", "CK002").deepCopy();
        order.addProperty("ORDER_ID", SERVER.store().nextId("TCK"));
        order.addProperty("SHOPORDERID", "SO" + order.get("ORDER_ID").getAsString());
        SERVER.store().insert("Order", order);

        activity.findViewById(R.id.tv_receipt).performClick();
        // Signing with the order field empty is refused with a toast.
        assertEquals("请输入订单号", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_order_id)).setText(order.get("SHOPORDERID").getAsString());
        activity.findViewById(R.id.tv_receipt).performClick();
        // Cancelling the confirm dialog must keep the screen open and STATUS at 3, and only
        // confirming moves it to 6. Both assertions read the inserted object itself, relying on
        // the store updating that same row.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertFalse(activity.isFinishing());
        assertEquals("3", order.get("STATUS").getAsString());
        activity.findViewById(R.id.tv_receipt).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        waitFor(activity::isFinishing);
        assertEquals("签收成功", ShadowToast.getTextOfLatestToast());
        assertEquals("6", order.get("STATUS").getAsString());
        controller.destroy();
    }

    @Test
    public void refusalsReachTheUser() {
        // Querying with the field empty is refused with a toast.
        activity.findViewById(R.id.tv_query).performClick();
        assertEquals("请输入订单编号", ShadowToast.getTextOfLatestToast());

        // This seed order is refused by the server as not yet out for delivery, and the refusal
        // must reach the user as a toast.
        query("SO2026120001");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("该订单尚未配送", ShadowToast.getTextOfLatestToast());

        // Changing the stored password hash makes the server reject the request's signature. The
        // finally block restores the hash even if an assertion fails.
        JsonObject account = SERVER.store().find("GpsAccount", "ACCOUNT", "YOUR_GPS_ACCOUNT");
        String password = account.get("PASSWORD_MD5").getAsString();
        account.addProperty("PASSWORD_MD5", Md5Utils.toMd5("changed"));
        try {
            query("SO2026120002");
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("签名错误", ShadowToast.getTextOfLatestToast());
            // A refused lookup must draw nothing on the map.
            assertTrue(map.getOverlays().isEmpty());
        } finally {
            account.addProperty("PASSWORD_MD5", password);
        }
        controller.destroy();
    }
}
