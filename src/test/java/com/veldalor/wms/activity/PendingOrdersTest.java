/*
 * Takes orders and inbound notices through the pending-work screens against the stub server: pack
 * and ship, settle in cash or by a scanned pay code, receive into stock, and the refusals on each
 * path. Each test clones a seed row and its lines under a fresh id, so seed rows stay as they
 * were. Screens open from list rows through intents captured by Robolectric. The tests then drive
 * them by clicking views and dialogs and by waiting for toasts, list refreshes or store values.
 * Results are checked both on screen and in the store's Order, Payment and Stock rows.
 */
package com.veldalor.wms.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.device.ScanManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.veldalor.wms.StubServerTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.PaymentGateway;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pack and ship, settle (cash, scanned pay code) and receive into stock, against the stub server. */
public class PendingOrdersTest extends StubServerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * This is a direct handle on the stub server's rows; tests read and edit orders, lines and
     * stock through it.
     */
    private final Store store = SERVER.store();

    @Before
    public void login() {
        // Only the camera permission is granted, for the scan page that payByScan opens.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        logIn("admin1", false);
    }

    /** A new W001 order like CK001 (10 water at 2, 5 biscuits at 6; total 50), in the given state. */
    private String order(String status, String ckStatus) {
        String id = store.nextId("PCK");
        JsonObject o = store.find("Order", "ORDER_ID", "CK001").deepCopy();
        o.addProperty("ORDER_ID", id);
        // Both id fields carry the new id, so tapRow finds the row by it whichever field the list
        // displays.
        o.addProperty("SHOPORDERID", id);
        o.addProperty("STATUS", status);
        o.addProperty("CK_STATUS", ckStatus);
        store.insert("Order", o);
        // The lines are copied as well. Without them the order would have no goods, and neither
        // the 50.00 total nor the stock assertions would hold.
        copyLines("OrderLine", "ORDER_ID", "CK001", id);
        return id;
    }

    /**
     * Copies every row whose key equals from, points the copy at to, and gives it a fresh ID so it
     * never replaces the original line.
     */
    private void copyLines(String table, String key, String from, String to) {
        for (JsonObject line : store.findAll(table, key, from)) {
            JsonObject copy = line.deepCopy();
            copy.addProperty(key, to);
            copy.addProperty("ID", store.nextId("PL"));
            store.insert(table, copy);
        }
    }

    private int shelved(String stockId) {
        return store.find("Stock", "STOCK_ID", stockId).get("SHELVES_NUM").getAsInt();
    }

    /**
     * Sums the shelved quantity of a goods over all its lots in W001, for checks where the lot the
     * screen draws from isn't pinned down.
     */
    private int stockOf(String goodsId) {
        return store.select("Stock", s -> s.get("GOODS_ID").getAsString().equals(goodsId) && s.get("STORAGE_ID").getAsString().equals("W001"))
                .stream().mapToInt(s -> s.get("SHELVES_NUM").getAsInt()).sum();
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() runs create, start and resume, so the screen's views and first requests exist
        // before the test touches it.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        waitFor(() -> true);
        return controller.get();
    }

    private <T extends Activity> T open(Class<T> type, String id) {
        // Opens a details screen directly with the OrderId extra, without going through a list.
        return start(type, new Intent(app, type).putExtra("OrderId", id));
    }

    /** The ids a pending list shows, read from its rows as drawn. */
    private static List<String> shown(Activity list) {
        ListView view = list.findViewById(R.id.lv_list);
        ListAdapter adapter = view.getAdapter();
        List<String> ids = new ArrayList<>();
        // Header and footer rows are skipped so that index 0 is the first data row. Each row view
        // is built fresh by the adapter and read from its tv_order_id.
        for (int i = view.getHeaderViewsCount(); i < adapter.getCount() - view.getFooterViewsCount(); i++) {
            ids.add(((TextView) adapter.getView(i, null, view).findViewById(R.id.tv_order_id)).getText().toString());
        }
        return ids;
    }

    /** Waits until a list holds the id, then taps that row and returns the screen it opened. */
    private static Intent tapRow(Activity list, String id) {
        waitFor(() -> shown(list).contains(id));
        ListView view = list.findViewById(R.id.lv_list);
        // indexOf counts data rows only, so the header count is added back to get the ListView
        // position.
        int position = shown(list).indexOf(id) + view.getHeaderViewsCount();
        view.performItemClick(view.getAdapter().getView(position, null, view), position, position);
        return shadowOf(list).getNextStartedActivity();
    }

    /** Waits for the refresh an event started, then says whether the list still holds the id. */
    private static boolean stillListed(Activity list, String id) {
        SwipeRefreshLayout refresh = list.findViewById(R.id.sr_refresh);
        // The list is read only after the refresh indicator has stopped.
        waitFor(() -> !refresh.isRefreshing());
        return shown(list).contains(id);
    }

    private static View line(Activity details, int position, int id) {
        RecyclerView rows = details.findViewById(R.id.rv_list);
        // Lines arrive from the server, so this waits until the adapter holds more than position
        // of them.
        waitFor(() -> rows.getAdapter().getItemCount() > position);
        // A RecyclerView creates view holders only when laid out. It is therefore measured and
        // laid out at 1000 by 4000 before the holder at position is requested.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1000, 4000);
        return rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static Dialog dialogOf(View view) {
        // The dialog that is latest before the click is remembered, so the wait ends only when the
        // click has shown a different dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        view.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != before);
        return ShadowDialog.getLatestDialog();
    }

    private static void pickDate(Activity details, int line, int row) {
        ListView dates = dialogOf(line(details, line, R.id.tv_date)).findViewById(R.id.lv_list);
        waitFor(() -> dates.getAdapter().getCount() > row);
        dates.performItemClick(dates.getAdapter().getView(row, null, dates), row, row);
    }


    /**
     * Opens the settle dialog, checks the pay-type radio button, types an amount when one is
     * given, and confirms. A null price leaves the amount field untouched.
     */
    private static void pay(Activity details, int type, String price) {
        Dialog dialog = dialogOf(details.findViewById(R.id.tv_settle));
        dialog.findViewById(type).performClick();
        if (price != null) {
            ((EditText) dialog.findViewById(R.id.et_input_price)).setText(price);
        }
        dialog.findViewById(R.id.tv_ok).performClick();
    }

    /** Pays through the scan page: the customer's code comes from the PDA scanner. */
    private void payByScan(Activity details, int type) {
        pay(details, type, null);
        // The chosen pay type must make the details screen start the scan page for a result,
        // flagged as a payment scan.
        Intent toScan = shadowOf(details).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.FROM_PAY, toScan.getIntExtra("FLAG", -1));
        ActivityController<CaptureActivity> scan = Robolectric.buildActivity(CaptureActivity.class, toScan).setup();
        // The customer's code comes in through the PDA scanner path, and the scan page finishing
        // shows that it took the code.
        ScanManager.trigger(app, "280000000000000001");
        waitFor(scan.get()::isFinishing);
        // The scan result is handed back to the details screen explicitly with RESULT_OK and the
        // scan page's intent.
        shadowOf(details).receiveResult(toScan, Activity.RESULT_OK, shadowOf(scan.get()).getResultIntent());
        scan.destroy();
    }

    @Test
    public void packAndShipAPendingOrder() {
        // STATUS 0 with CK_STATUS 0 is the state in which the order appears on the not-shipped
        // list.
        String id = order("0", "0");
        // STK002 and STK001 both hold water. Reading both shows that the lot matching the picked
        // date is reduced and the other lot is left alone.
        int water = shelved("STK002"), biscuits = shelved("STK004"), olderWater = shelved("STK001");
        Activity pending = start(NotChukuListActivity.class, null);
        Intent toDetails = tapRow(pending, id);
        assertEquals(NotChukuDetailsActivity.class.getName(), toDetails.getComponent().getClassName());
        Activity details = start(NotChukuDetailsActivity.class, toDetails);
        // 50.00 is the cloned CK001 total: 10 × 2 + 5 × 6 = 20 + 30.
        waitFor(() -> "￥50.00".equals(((TextView) details.findViewById(R.id.tv_total_money)).getText().toString()));

        pickDate(details, 0, 1);
        assertEquals("2026-09-01", ((TextView) line(details, 0, R.id.tv_date)).getText().toString());
        pickDate(details, 1, 0);
        details.findViewById(R.id.tv_chuku).performClick();
        waitForToast("包装出库成功");

        // Water drops by exactly 10 in STK002 and biscuits by 5 in STK004, the quantities of the
        // cloned lines.
        assertEquals(water - 10, shelved("STK002"));
        assertEquals(olderWater, shelved("STK001"));
        assertEquals(biscuits - 5, shelved("STK004"));
        assertFalse(stillListed(pending, id));
        // After shipping, the screen passes the same order id on to the unsettled details screen
        // and closes itself.
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(UnSettledDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra("OrderId"));
        assertTrue(details.isFinishing());
        Activity unsettled = start(UnSettledListActivity.class, null);
        waitFor(() -> shown(unsettled).contains(id));
        assertEquals("未结算的订单", ((TextView) unsettled.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void settleAnOrderInCash() {
        // STATUS 3 with CK_STATUS 1 is the packed-but-unpaid state in which the order appears on
        // the unsettled list.
        String id = order("3", "1");
        Activity unsettled = start(UnSettledListActivity.class, null);
        Activity details = start(UnSettledDetailsActivity.class, tapRow(unsettled, id));
        waitFor(() -> ((TextView) details.findViewById(R.id.tv_unpaid_price)).getText().toString().equals("￥50.00"));

        // Paying cash without typing an amount settles the full 50.00. The order then has
        // PAY_STATUS 1, a summed payment of 50 and one Payment row typed 现金.
        pay(details, R.id.rb_cash, null);
        waitForToast("支付成功");
        assertTrue(details.isFinishing());
        assertFalse(stillListed(unsettled, id));
        JsonObject settled = store.find("Order", "ORDER_ID", id);
        assertEquals("1", settled.get("PAY_STATUS").getAsString());
        assertEquals(50, settled.get("SUM_PAYMENT_PRICE").getAsDouble(), 0.001);
        assertEquals("现金", store.findAll("Payment", "ORDER_ID", id).get(0).get("PAY_TYPE").getAsString());
    }

    @Test
    public void settlingByScannedPayCodeIsRefusedByThePaymentService() {
        String id = order("3", "1");
        Activity unsettled = start(UnSettledListActivity.class, null);
        Activity details = start(UnSettledDetailsActivity.class, tapRow(unsettled, id));
        // The pay dialog is opened only after the settle button has become enabled.
        waitFor(() -> details.findViewById(R.id.tv_settle).isEnabled());

        // The stub payment gateway refuses the scanned code. The order must keep CK_STATUS 1, gain
        // no Payment row and stay open.
        payByScan(details, R.id.rb_alipay);
        waitForToast(PaymentGateway.REFUSAL);
        assertFalse(details.isFinishing());
        assertEquals("1", store.find("Order", "ORDER_ID", id).get("CK_STATUS").getAsString());
        assertTrue(store.findAll("Payment", "ORDER_ID", id).isEmpty());
    }

    @Test
    public void receiveAPendingInboundNoticeIntoStock() {
        // The notice and its lines are cloned from RK004, and the two goods totals are read across
        // all W001 lots before receiving.
        String id = store.nextId("PRK");
        JsonObject notice = store.find("WareNotice", "WAREHOUSING_ID", "RK004").deepCopy();
        notice.addProperty("WAREHOUSING_ID", id);
        store.insert("WareNotice", notice);
        copyLines("WareNoticeTab", "WAREHOUSING_ID", "RK004", id);
        int water = stockOf("6901234567892"), juice = stockOf("6901234567908");

        Activity pending = start(NotRukuListActivity.class, null);
        Activity details = start(NotRukuDetailsActivity.class, tapRow(pending, id));
        // Both lines get production date 2026-11-05. DatePicker months are zero-based, so 10 means
        // November.
        for (int i = 0; i < 2; i++) {
            Dialog dates = dialogOf(line(details, i, R.id.tv_date));
            ((DatePicker) dates.findViewById(R.id.dp_date)).updateDate(2026, 10, 5);
            dates.findViewById(R.id.tv_ok).performClick();
        }
        details.findViewById(R.id.tv_ruku).performClick();
        // Receiving with dates set but no area or location is refused by a toast that counts the 2
        // goods lacking one.
        assertEquals("2种商品尚未选择库区库位，请选择库区库位", ShadowToast.getTextOfLatestToast());

        for (int i = 0; i < 2; i++) {
            line(details, i, R.id.ll_area).performClick();
            // The area list is a DialogFragment found by its tag. It must hold its 5 areas before
            // one is picked.
            waitFor(() -> details.getFragmentManager().findFragmentByTag("AREA_LIST_DIALOG") != null);
            DialogFragment areas = (DialogFragment) details.getFragmentManager().findFragmentByTag("AREA_LIST_DIALOG");
            RecyclerView rows = areas.getDialog().findViewById(R.id.rv_list);
            waitFor(() -> rows.getAdapter().getItemCount() == 5);
            rows.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 800, 2000);
            rows.findViewHolderForAdapterPosition(1).itemView.performClick();
            // Waiting for the dialog to be removed makes sure the choice is applied before the
            // next line opens a new one.
            waitFor(() -> details.getFragmentManager().findFragmentByTag("AREA_LIST_DIALOG") == null);
        }
        assertEquals("常温区 A01-01货架", ((TextView) line(details, 1, R.id.tv_area)).getText().toString());
        details.findViewById(R.id.tv_ruku).performClick();
        waitForToast("收货入库成功");

        assertTrue(details.isFinishing());
        assertFalse(stillListed(pending, id));
        // Water rises by 20 and juice by 12. The new lot carries the chosen location A01-01 and
        // the picked date at midnight.
        assertEquals(water + 20, stockOf("6901234567892"));
        assertEquals(juice + 12, stockOf("6901234567908"));
        JsonObject lot = store.find("Stock", "NOTICE_ID", id);
        assertEquals("A01-01", lot.get("LOCATION_ID").getAsString());
        assertEquals("2026-11-05T00:00:00", lot.get("PRODUCTION_DATE").getAsString());
    }

    /** Paying more than is due, paying nothing, and shipping more than is in stock are refused and change nothing. */
    @Test
    public void overpaymentEmptyPaymentAndShortStockAreRefused() {
        String packed = order("3", "1");
        Activity details = open(UnSettledDetailsActivity.class, packed);
        waitFor(() -> details.findViewById(R.id.tv_settle).isEnabled());
        // 50.01 is one cent more than the 50.00 due and is refused at once with a toast.
        pay(details, R.id.rb_cash, "50.01");
        assertEquals("支付金额不能大于需付金额", ShadowToast.getTextOfLatestToast());
        // An empty amount is also refused, with a different toast.
        pay(details, R.id.rb_cash, "");
        waitForToast("支付金额有误");
        // An amount of 60 with a scanned-code pay type must not even start the scan page. After
        // all three attempts, no Payment row exists.
        pay(details, R.id.rb_alipay, "60");
        assertNull(shadowOf(details).getNextStartedActivityForResult());
        assertTrue(store.findAll("Payment", "ORDER_ID", packed).isEmpty());
        assertFalse(details.isFinishing());

        String big = order("0", "0");
        // The first line's quantity is raised to 100000. Packing is then refused with a
        // stock-short toast naming the water, and the order status and both goods totals stay as
        // they were.
        store.findAll("OrderLine", "ORDER_ID", big).get(0).addProperty("GOODS_NUM", 100000);
        int water = stockOf("6901234567892"), biscuits = stockOf("6901234567915");
        Activity packing = open(NotChukuDetailsActivity.class, big);
        waitFor(() -> packing.findViewById(R.id.tv_chuku).isEnabled());
        packing.findViewById(R.id.tv_chuku).performClick();
        waitForToast("清泉矿泉水550ml库存不足");
        assertFalse(packing.isFinishing());
        assertEquals("0", store.find("Order", "ORDER_ID", big).get("STATUS").getAsString());
        assertEquals(water, stockOf("6901234567892"));
        assertEquals(biscuits, stockOf("6901234567915"));
    }
}
