/*
 * Drives the scan screen, vehicle list, order assignment and order details activities under
 * Robolectric, then checks the rows the stub server's store holds afterwards. Each test logs in
 * and seeds fresh orders with packedOrder, so runs never share order rows. Codes go in three ways:
 * a camera decode through the CaptureFragment, a PDA trigger through ScanManager, or typed text
 * followed by the enter icon. Activities are built through start, and results are read from
 * toasts, result intents and the intents an activity started. Toasts are reset before any click
 * whose answer is awaited, so a toast left from an earlier step cannot satisfy the wait.
 */
package com.veldalor.wms.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.device.ScanManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.veldalor.wms.StubServerTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Signing for an order by scan and assigning orders to a vehicle, against the stub server. */
public class ScanSignAssignTest extends StubServerTest {
    /**
     * The tests build their intents against this application and grant permissions on its shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void grantCamera() {
        // Runs before each test so that any camera permission check made by the scan screen finds
        // the permission granted.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    }


    /** A packed (STATUS 3) order of W001 with one line, under a new shop order id. */
    private JsonObject packedOrder() {
        // Clones CK002 with deepCopy so the edits below leave the seeded row alone, and gives the
        // clone an id from nextId("TCK"). SHOPORDERID is derived from that id: an id X gives SOX,
        // so both codes differ on every call.
        JsonObject o = SERVER.store().find("Order", "ORDER_ID", "CK002").deepCopy();
        String id = SERVER.store().nextId("TCK");
        o.addProperty("ORDER_ID", id);
        o.addProperty("SHOPORDERID", "SO" + id);
        // STATUS is forced to 3 whatever CK002 holds, because the sign and assign tests start from
        // that state.
        o.addProperty("STATUS", "3");
        SERVER.store().insert("Order", o);
        // Exactly one line is cloned from L003 and moved under the new order with its own TL id.
        // That is why the details screen in assignTwoOrdersToAVehicle waits for a count of 1.
        JsonObject line = SERVER.store().find("OrderLine", "ID", "L003").deepCopy();
        line.addProperty("ID", SERVER.store().nextId("TL"));
        line.addProperty("ORDER_ID", id);
        SERVER.store().insert("OrderLine", line);
        return o;
    }

    private static String status(JsonObject order) {
        // The tests compare this value with 6 after a sign and with 5 after an assignment.
        return order.get("STATUS").getAsString();
    }

    private ActivityController<CaptureActivity> capture(int flag) {
        // The FLAG extra picks the scan screen's mode from the CaptureActivity.FROM_* constants.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CaptureActivity.class).putExtra("FLAG", flag);
        return start(Robolectric.buildActivity(CaptureActivity.class, intent));
    }

    private static <T extends Activity> ActivityController<T> start(ActivityController<T> controller) {
        // setup drives the activity through create, start and resume. The waitFor that follows is
        // given a condition that already holds, so it waits on no particular result. The
        // controller is returned so the test can reach the activity and later destroy it.
        controller.setup();
        waitFor(() -> true);
        return controller;
    }

    private static CaptureFragment camera(CaptureActivity activity) {
        // The fragment is found by its container id. Calling decoded on it feeds in a code as if
        // the camera had read it.
        return (CaptureFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_my_container);
    }

    private static void typeCode(Activity activity, String code) {
        ((EditText) activity.findViewById(R.id.et_scan_code)).setText(code);
        // Clicking the enter icon submits whatever the scan code field holds; this is the
        // typed-code path of the same screen.
        activity.findViewById(R.id.iv_code_enter).performClick();
    }

    /** Confirms the FormatDialog and waits for the server's answer toast. */
    private static void confirmAndWaitForToast(String expected) {
        // The reset comes first so the wait below can only be met by a toast shown after the
        // click.
        ShadowToast.reset();
        // Takes the latest dialog to be the confirmation dialog; its tv_ok sends the request.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
    }

    private static void clickRow(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a position that has no laid-out child,
        // so the list is measured and laid out here by hand. The 1000 by 2000 area has to be tall
        // enough to hold the row at the given position.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void signForOrdersByCameraPdaAndTypedCode() {
        logIn("admin1", false);
        JsonObject first = packedOrder();
        JsonObject second = packedOrder();

        // Camera path first. The decoded shop order id is confirmed in the dialog, which signs the
        // order, finishes the screen and moves STATUS from 3 to 6.
        ActivityController<CaptureActivity> byCamera = capture(CaptureActivity.FROM_INDEX_PAGE);
        camera(byCamera.get()).decoded(first.get("SHOPORDERID").getAsString());
        confirmAndWaitForToast("签收成功");
        assertTrue(byCamera.get().isFinishing());
        assertEquals("6", status(first));
        byCamera.destroy();

        ActivityController<CaptureActivity> byPda = capture(CaptureActivity.FROM_INDEX_PAGE);
        // PDA path next, using the ORDER_ID of the order just signed, so ORDER_ID is accepted as
        // well as SHOPORDERID. The dialog is awaited here, where the camera path could read it at
        // once.
        assertTrue(ScanManager.trigger(app, first.get("ORDER_ID").getAsString()));
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
        confirmAndWaitForToast("该订单已签收");
        byPda.destroy();

        // Typed path last, on one screen kept open throughout. An unknown code gets the not-found
        // answer and leaves the screen usable, and the second order then signs on the same screen.
        ActivityController<CaptureActivity> typed = capture(CaptureActivity.FROM_INDEX_PAGE);
        typeCode(typed.get(), "NO-SUCH-ORDER");
        confirmAndWaitForToast("未查询到该订单");
        typeCode(typed.get(), second.get("ORDER_ID").getAsString());
        confirmAndWaitForToast("签收成功");
        assertEquals("6", status(second));
        typed.destroy();
    }

    @Test
    public void otherFlagsHandTheScannedTextBack() {
        logIn("admin1", false);
        ActivityController<CaptureActivity> goods = capture(CaptureActivity.FROM_SELECT_GOODS_DIALOG);
        // With FROM_SELECT_GOODS_DIALOG the decode is read back at once, with no wait: the text
        // returns as the result with RESULT_OK and result_type 1.
        camera(goods.get()).decoded("6901234567892");
        Intent result = shadowOf(goods.get()).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(goods.get()).getResultCode());
        assertEquals(1, result.getIntExtra("result_type", 0));
        assertEquals("6901234567892", result.getStringExtra("result_string"));
        goods.destroy();

        // FROM_PAY hands the caller's TYPE and PRICE extras back next to the scanned CODE. This
        // case uses the PDA trigger, so the finish has to be awaited.
        Intent payIntent = new Intent(app, CaptureActivity.class).putExtra("FLAG", CaptureActivity.FROM_PAY)
                .putExtra("TYPE", 3021).putExtra("PRICE", "74.0");
        ActivityController<CaptureActivity> pay = start(Robolectric.buildActivity(CaptureActivity.class, payIntent));
        ScanManager.trigger(app, "280000000000000001");
        waitFor(() -> pay.get().isFinishing());
        result = shadowOf(pay.get()).getResultIntent();
        assertEquals("280000000000000001", result.getStringExtra("CODE"));
        assertEquals(3021, result.getIntExtra("TYPE", 0));
        assertEquals("74.0", result.getStringExtra("PRICE"));
        pay.destroy();
    }

    @Test
    public void assignTwoOrdersToAVehicle() {
        logIn("admin1", false);
        JsonObject first = packedOrder();
        JsonObject second = packedOrder();

        ActivityController<CarSelectActivity> cars = start(Robolectric.buildActivity(CarSelectActivity.class));
        RecyclerView carList = cars.get().findViewById(R.id.rv_car_list);
        // For admin1 the vehicle list loads two rows. Row 1 is chosen, and the checks at the end
        // expect ID 2 and its plate on every Transport row.
        waitFor(() -> carList.getAdapter().getItemCount() == 2);
        clickRow(carList, 1);
        cars.get().findViewById(R.id.tv_next).performClick();
        // Robolectric records started intents instead of launching them, so the scan screen is
        // built by hand from the intent that tv_next started.
        Intent toScan = shadowOf(cars.get()).getNextStartedActivity();
        assertEquals(CaptureActivity.FROM_CAR_SELECT, toScan.getIntExtra("FLAG", -1));
        cars.destroy();

        ActivityController<CaptureActivity> scan = start(Robolectric.buildActivity(CaptureActivity.class, toScan));
        // With FROM_CAR_SELECT, a decoded order starts the assign screen instead of signing the
        // order.
        camera(scan.get()).decoded(first.get("SHOPORDERID").getAsString());
        Intent toAssign = shadowOf(scan.get()).getNextStartedActivity();
        scan.destroy();

        ActivityController<OrderAssignActivity> assign = start(Robolectric.buildActivity(OrderAssignActivity.class, toAssign));
        RecyclerView orders = assign.get().findViewById(R.id.rv_list);
        // The assign screen first shows the order from its start intent (one row), and a PDA scan
        // of the second order then adds a row.
        waitFor(() -> orders.getAdapter().getItemCount() == 1);
        ScanManager.trigger(app, second.get("SHOPORDERID").getAsString());
        waitFor(() -> orders.getAdapter().getItemCount() == 2);

        // Row 0 holds the second order, so the latest scan appears at the top. Its details screen
        // shows the single line that packedOrder created.
        clickRow(orders, 0);
        Intent toDetails = shadowOf(assign.get()).getNextStartedActivity();
        assertEquals(second.get("ORDER_ID").getAsString(), toDetails.getStringExtra("OrderId"));
        ActivityController<OrderDetailsActivity> details = start(Robolectric.buildActivity(OrderDetailsActivity.class, toDetails));
        RecyclerView lines = details.get().findViewById(R.id.rv_list);
        waitFor(() -> lines.getAdapter().getItemCount() == 1);
        details.destroy();

        ShadowToast.reset();
        // Submitting assigns both orders and finishes the screen. Every order moves to STATUS 5
        // and gets a Transport row for the chosen vehicle.
        assign.get().findViewById(R.id.tv_submit).performClick();
        waitFor(() -> assign.get().isFinishing());
        assertEquals("发货成功", ShadowToast.getTextOfLatestToast());
        for (JsonObject o : new JsonObject[]{first, second}) {
            assertEquals("5", status(o));
            JsonObject transport = SERVER.store().find("Transport", "ORDER_ID", o.get("ORDER_ID").getAsString());
            assertEquals("2", transport.get("ID").getAsString());
            assertEquals("浙A67890", transport.get("CARID").getAsString());
        }
        assign.destroy();
    }

    @Test
    public void assignRefusesNoMallAccountNoCarNoOrdersAndRepeatedScans() {
        // admin2 has no shop account, so the vehicle list refuses as soon as it starts, and
        // tv_next refuses while no vehicle is chosen. Both toasts are read at once, without a
        // wait.
        logIn("admin2", false);
        ActivityController<CarSelectActivity> cars = start(Robolectric.buildActivity(CarSelectActivity.class));
        assertEquals("该用户无商城账号，无法分配车辆", ShadowToast.getTextOfLatestToast());
        cars.get().findViewById(R.id.tv_next).performClick();
        assertEquals("请先选择车辆", ShadowToast.getTextOfLatestToast());
        cars.destroy();

        logIn("admin1", false);
        JsonObject order = packedOrder();
        // An OrderId unknown to the server gives the not-found toast and leaves the list empty.
        // Submit on the empty list is refused, and that toast is read at once.
        Intent intent = new Intent(app, OrderAssignActivity.class).putExtra("OrderId", "NO-SUCH-ORDER");
        ActivityController<OrderAssignActivity> assign = start(Robolectric.buildActivity(OrderAssignActivity.class, intent));
        waitFor(() -> "未查询到相关订单".equals(ShadowToast.getTextOfLatestToast()));
        assign.get().findViewById(R.id.tv_submit).performClick();
        assertEquals("请添加订单", ShadowToast.getTextOfLatestToast());

        RecyclerView orders = assign.get().findViewById(R.id.rv_list);
        // The same order scanned twice by shop id, then once by ORDER_ID, is reported as already
        // present each time. The list stays at one row, so duplicates are matched across both
        // codes.
        ScanManager.trigger(app, order.get("SHOPORDERID").getAsString());
        waitFor(() -> orders.getAdapter().getItemCount() == 1);
        ScanManager.trigger(app, order.get("SHOPORDERID").getAsString());
        waitFor(() -> "该订单已存在".equals(ShadowToast.getTextOfLatestToast()));
        // The reset makes the third wait need a new toast instead of the one left by the second
        // scan.
        ShadowToast.reset();
        ScanManager.trigger(app, order.get("ORDER_ID").getAsString());
        waitFor(() -> "该订单已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, orders.getAdapter().getItemCount());
        assign.destroy();
    }
}
