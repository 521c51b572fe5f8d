/*
 * Tests the report screens reached from the report menu: stock lookup, near-expiry goods,
 * settlement statistics and order lookup, all against the stub server. Each test logs in as a
 * given user and opens a screen through open. After each action it calls settle, which idles the
 * main looper and waits until no loading dialog is showing. Expected rows are computed from the
 * stub store with the filters the screen should apply, and the lists are read back through their
 * adapters with rows, cell and column. Rows added for a test are deleted in finally blocks by
 * object identity.
 */
package com.veldalor.wms.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.veldalor.wms.StubServerTest;
import com.veldalor.wms.view.LoadingDialog;
import com.veldalor.wms.view.StorageListDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The reports: stock lookup, near-expiry goods, settlement statistics, order lookup. */
public class ReportJobsTest extends StubServerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void stockByNameDateAndScannedBarcodeForTwoOrganisations() {
        // Camera permission is needed for the barcode entry of the search popup.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // supplier1 first sees only stock of supplier S001, until chooseW002 switches to a
        // warehouse.
        logIn("supplier1", false);
        Activity screen = open(R.id.iv_report_manage, ReportManageActivity.class);
        ListView list = screen.findViewById(R.id.lv_list);
        // The first list must show every S001 lot with shelf stock above zero.
        assertEquals(stock(s -> is(s, "SUPPLIER_ID", "S001")).size(), rows(list));

        search(screen, R.id.et_search_input, "橙汁");
        // A name search for the juice must show exactly its S001 lots' figures. Both sides are
        // sorted, so the screen's row order isn't checked.
        assertEquals(shelf(s -> is(s, "SUPPLIER_ID", "S001") && is(s, "GOODS_ID", "6901234567908")), sorted(column(list, R.id.tv_num)));

        popup(screen, R.id.tv_search_type_clock);
        // The picked range is shown in the input field. Searching then keeps the S001 lots whose
        // WARE_DATE falls in September 2026.
        pickDates("2026-09-01", "2026-09-30");
        assertEquals("2026-09-01 至 2026-09-30", text(screen, R.id.et_search_input));
        screen.findViewById(R.id.tv_search).performClick();
        settle();
        assertEquals(stock(s -> is(s, "SUPPLIER_ID", "S001") && s.get("WARE_DATE").getAsString().startsWith("2026-09")).size(), rows(list));

        popup(screen, R.id.tv_search_type_scan);
        Intent toScan = shadowOf(screen).getNextStartedActivity();
        assertEquals(CaptureActivity.FROM_REPORT_MANAGER, toScan.getIntExtra("FLAG", -1));
        ActivityController<CaptureActivity> scan = Robolectric.buildActivity(CaptureActivity.class, toScan).setup();
        ((CaptureFragment) scan.get().getSupportFragmentManager().findFragmentById(R.id.fl_my_container)).decoded("6901234567892");
        shadowOf(screen).receiveResult(toScan, shadowOf(scan.get()).getResultCode(), shadowOf(scan.get()).getResultIntent());
        scan.destroy();
        settle();
        assertEquals(shelf(s -> is(s, "SUPPLIER_ID", "S001") && is(s, "GOODS_ID", "6901234567892")), sorted(column(list, R.id.tv_num)));

        chooseW002(screen);
        // After switching to W002 the figures are compared unsorted, and the place column joins
        // the station name with the area.
        assertEquals(shelf(s -> is(s, "STORAGE_ID", "W002") && is(s, "GOODS_ID", "6901234567892")), column(list, R.id.tv_num));
        assertEquals("滨江服务站 常温区", cell(list, 0, R.id.tv_place));
    }

    /** The stock figures the lookup should show for the lots the filter picks (goods sold in 瓶). */
    private static List<String> shelf(Predicate<JsonObject> filter) {
        // Formats each lot as the screen should, so a SHELVES_NUM of 24 becomes 库存：24瓶. The list
        // is sorted so comparisons ignore row order.
        List<String> out = new ArrayList<>();
        for (JsonObject s : stock(filter)) {
            out.add("库存：" + s.get("SHELVES_NUM").getAsInt() + "瓶");
        }
        return sorted(out);
    }

    @Test
    public void nearExpiryGoodsByNameAndDateRange() {
        // The screen is expected to show a due date 180 days after production for the biscuits, so
        // the lot produced 180 days before due shows exactly today plus 10. The juice is produced
        // nine months before the day 20 days from now.
        LocalDate due = LocalDate.now().plusDays(10);
        JsonObject biscuits = lot("6901234567915", due.minusDays(180));
        JsonObject juice = lot("6901234567908", LocalDate.now().plusDays(20).minusMonths(9));
        try {
            logIn("admin2", false);
            Activity screen = open(R.id.iv_report_neardate, ReportNearDateActivity.class);
            ListView list = screen.findViewById(R.id.lv_list);
            assertTrue(column(list, R.id.tv_goods_name).containsAll(Arrays.asList("苏打饼干200g", "鲜榨橙汁1L")));

            // The name filter keeps one row, the biscuits lot, with that due date and the W002
            // station name.
            search(screen, R.id.et_check, "饼干");
            assertEquals(1, rows(list));
            assertEquals("到期日期：" + due, cell(list, 0, R.id.tv_due_date));
            assertEquals("滨江服务站", cell(list, 0, R.id.tv_com_name));

            popup(screen, R.id.tv_search_type_clock);
            // A range in August 2027 leaves a single row, the water lot produced 2026-08-01.
            pickDates("2027-08-01", "2027-08-31");
            screen.findViewById(R.id.tv_search).performClick();
            settle();
            assertEquals(1, rows(list));
            assertEquals("清泉矿泉水550ml", cell(list, 0, R.id.tv_goods_name));
            assertEquals("生产日期：2026-08-01", cell(list, 0, R.id.tv_production_date));
        } finally {
            // Deleting by reference removes only the two lots this test inserted.
            SERVER.store().delete("Stock", r -> r == biscuits || r == juice);
        }
    }

    /** A new lot of the goods in W002, produced on the given day. */
    private static JsonObject lot(String goodsId, LocalDate produced) {
        // Copying STK006 keeps its W002 warehouse and other fields; only the id, goods and
        // production date change.
        JsonObject lot = SERVER.store().find("Stock", "STOCK_ID", "STK006").deepCopy();
        lot.addProperty("STOCK_ID", SERVER.store().nextId("TSTK"));
        lot.addProperty("GOODS_ID", goodsId);
        lot.addProperty("PRODUCTION_DATE", produced + "T00:00:00");
        // Returns the stored row, which the finally block later matches by identity.
        return SERVER.store().insert("Stock", lot);
    }

    @Test
    public void settlementByCustomerNameAndDateRange() {
        logIn("admin1", false);
        Activity screen = open(R.id.iv_report_settlement, ReportSettlementActivity.class);
        ListView list = screen.findViewById(R.id.rv_list);

        search(screen, R.id.et_search_input, "李四");
        List<String> totals = new ArrayList<>();
        for (JsonObject o : shippedOrders(o -> is(o, "CUSTOMERNAME", "李四"))) {
            // Shipped W001 orders of this customer, formatted as float strings such as ￥51.0, are
            // what the total column must show.
            totals.add("￥" + o.get("GOODS_PRICE").getAsFloat());
        }
        assertEquals(sorted(totals), sorted(column(list, R.id.tv_total_money)));

        popup(screen, R.id.tv_search_type_clock);
        pickDates("2026-12-12", "2026-12-12");
        screen.findViewById(R.id.tv_search).performClick();
        settle();
        // The single-day range must show every shipped W001 order created on 2026-12-12.
        assertEquals(shippedOrders(o -> o.get("CREATE_DATE").getAsString().startsWith("2026-12-12")).size(), rows(list));
        // CK003 is found as the 李四 row. It is fully paid: 51.0 paid, nothing unpaid or discounted,
        // and the settled status written one character per line.
        int ck003 = column(list, R.id.tv_customer_name).indexOf("李四");
        assertEquals("2026-12-12", cell(list, ck003, R.id.tv_date));
        assertEquals("￥51.0", cell(list, ck003, R.id.tv_total_money));
        assertEquals("￥51.0", cell(list, ck003, R.id.tv_pay_money));
        assertEquals("￥0.0", cell(list, ck003, R.id.tv_not_pay));
        assertEquals("￥0.0", cell(list, ck003, R.id.tv_discount));
        assertEquals("已\n结\n算", cell(list, ck003, R.id.tv_status));
    }

    @Test
    public void outboundAndInboundOrdersWithLoadMoreAndDetails() {
        List<JsonObject> added = new ArrayList<>();
        // Sixteen copies of each kind push both lists past the first page of 15 rows, so loadAll
        // has to load more.
        for (int i = 0; i < 16; i++) {
            added.add(copy("Order", "ORDER_ID", "CK001", "TCK", "CREATE_DATE"));
            added.add(copy("WareNotice", "WAREHOUSING_ID", "RK004", "TRK", "ORDER_DATE"));
        }
        try {
            logIn("admin1", false);
            CheckActivity check = open(R.id.iv_report_check, CheckActivity.class);
            ListView orders = check.findViewById(R.id.lv_list);
            assertEquals(15, rows(orders));
            // Load-more must end with every W001 order, the copies included.
            loadAll(orders, SERVER.store().select("Order", o -> is(o, "STORAGE_ID", "W001")).size());

            // CK003 is an online order with a delivery note, one line and a total of 51.00. Its
            // GPS link opens the map screen with FLAG 1 and the order id.
            Intent toDetails = clickRow(check, orders, R.id.order_id, "CK003");
            assertEquals("CK003", toDetails.getStringExtra("OrderId"));
            Activity details = start(toDetails, CheckChukuDetailsActivity.class);
            assertEquals("线上出库", text(details, R.id.tv_type));
            assertEquals("已生成配送单", text(details, R.id.tv_status));
            assertEquals("￥51.00", text(details, R.id.tv_total_money));
            assertEquals(1, ((ListView) details.findViewById(R.id.lv_list)).getCount());
            details.findViewById(R.id.tv_to_gps).performClick();
            Intent toMap = shadowOf(details).getNextStartedActivity();
            assertEquals(LogisticsActivity.class.getName(), toMap.getComponent().getClassName());
            assertEquals(1, toMap.getIntExtra("FLAG", 0));
            assertEquals("CK003", toMap.getStringExtra("OrderId"));

            // The inbound tab reloads the same ListView with notices, paged by 15 like the orders.
            check.findViewById(R.id.rb_ruku).performClick();
            settle();
            ListView notices = check.findViewById(R.id.lv_list);
            assertEquals(15, rows(notices));
            loadAll(notices, SERVER.store().select("WareNotice", n -> is(n, "STORAGE_ID", "W001")).size());
            // RK001 is a received purchase notice with 3 lines totalling 310.00.
            Activity inbound = start(clickRow(check, notices, R.id.order_id, "RK001"), CheckRukuDetailsActivity.class);
            assertEquals("采购入库", text(inbound, R.id.tv_type_name));
            assertEquals("已入库", text(inbound, R.id.tv_status));
            assertEquals("￥310.00", text(inbound, R.id.tv_total_money));
            assertEquals(3, ((ListView) inbound.findViewById(R.id.lv_list)).getCount());
        } finally {
            for (JsonObject row : added) {
                SERVER.store().delete(row.has("ORDER_ID") ? "Order" : "WareNotice", r -> r == row);
            }
        }
    }

    /** Empty and bad searches, the date dialog's own check, offline and unknown orders, another org's orders. */
    @Test
    public void searchesAndDetailsFollowTheScreensOwnRules() {
        logIn("admin1", false);
        Activity screen = open(R.id.iv_report_manage, ReportManageActivity.class);
        ListView list = screen.findViewById(R.id.lv_list);
        // all counts the W001 lots with stock above zero, and an empty search must bring back
        // exactly that many rows.
        int all = stock(s -> is(s, "STORAGE_ID", "W001")).size();
        assertEquals(all, rows(list));
        // A name that matches nothing raises a toast and empties the list.
        search(screen, R.id.et_search_input, "没有这种商品");
        assertEquals("未搜索到相关商品", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows(list));
        search(screen, R.id.et_search_input, "");
        assertEquals(all, rows(list));

        popup(screen, R.id.tv_search_type_clock);
        Dialog dates = ShadowDialog.getLatestDialog();
        // An end date before the start date is refused by the dialog itself, and the dialog stays
        // showing.
        pickDates("2026-12-02", "2026-12-01");
        assertEquals("结束日期必须晚于开始日期", ShadowToast.getTextOfLatestToast());
        assertTrue(dates.isShowing());

        // Opened directly, CK001 is an offline order not yet confirmed, and its GPS link is
        // hidden.
        Activity offline = start(new Intent(app, CheckChukuDetailsActivity.class).putExtra("OrderId", "CK001"), CheckChukuDetailsActivity.class);
        assertEquals("线下出库", text(offline, R.id.tv_type));
        assertEquals("未确认", text(offline, R.id.tv_status));
        assertEquals(View.GONE, offline.findViewById(R.id.tv_to_gps).getVisibility());
        // An unknown id makes the inbound details screen toast that no details exist.
        start(new Intent(app, CheckRukuDetailsActivity.class).putExtra("OrderId", "NO-SUCH"), CheckRukuDetailsActivity.class);
        assertEquals("暂无该订单详细信息!", ShadowToast.getTextOfLatestToast());

        // A W002 copy of CK001 must appear after switching to W002 even though supplier1's first
        // list is filtered by supplier.
        JsonObject w002 = copy("Order", "ORDER_ID", "CK001", "TCK", "CREATE_DATE");
        w002.addProperty("STORAGE_ID", "W002");
        try {
            logIn("supplier1", false);
            CheckActivity check = Robolectric.setupActivity(CheckActivity.class);
            settle();
            ListView orders = check.findViewById(R.id.lv_list);
            // The first page shows the S001 orders, at most 15 of them.
            assertEquals(Math.min(15, SERVER.store().select("Order", o -> is(o, "SUPPLIER_ID", "S001")).size()), rows(orders));
            chooseW002(check);
            int mine = SERVER.store().select("Order", o -> is(o, "STORAGE_ID", "W002")).size();
            // Waits, because the warehouse switch reloads the list through a request.
            waitFor(() -> rows(orders) == mine);
            assertTrue(column(orders, R.id.order_id).contains(w002.get("ORDER_ID").getAsString()));
        } finally {
            SERVER.store().delete("Order", r -> r == w002);
        }
    }

    // ---- helpers ----


    /** Opens the report menu, taps one of its icons and starts the screen it asks for. */
    private <T extends Activity> T open(int icon, Class<T> type) {
        // A new menu is built on each call. The icon click must start the target screen, whose
        // class start checks.
        ReportActivity menu = Robolectric.setupActivity(ReportActivity.class);
        menu.findViewById(icon).performClick();
        return start(shadowOf(menu).getNextStartedActivity(), type);
    }

    private static <T extends Activity> T start(Intent intent, Class<T> type) {
        // Fails at once if the click started a different screen than the test expects.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** Waits until no loading dialog is up, i.e. every request the screen made has been answered. */
    private static void settle() {
        // Idling runs the work already posted to the main thread. The wait then holds until no
        // LoadingDialog is showing.
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof LoadingDialog && d.isShowing()));
    }

    private static void search(Activity screen, int input, String text) {
        // Reset so that a toast checked afterwards comes from this search.
        ShadowToast.reset();
        ((EditText) screen.findViewById(input)).setText(text);
        screen.findViewById(R.id.tv_search).performClick();
        settle();
    }

    /** Opens the search-type popup and taps one of its entries. */
    private static void popup(Activity screen, int entry) {
        screen.findViewById(R.id.tv_search_type).performClick();
        // The popup is added straight to the window manager, so the newest view there is the popup
        // just opened.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(screen.getWindowManager())).getViews();
        windows.get(windows.size() - 1).findViewById(entry).performClick();
    }

    private static void pickDates(String from, String to) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        LocalDate a = LocalDate.parse(from);
        LocalDate b = LocalDate.parse(to);
        ((DatePicker) dialog.findViewById(R.id.dp_start_date)).updateDate(a.getYear(), a.getMonthValue() - 1, a.getDayOfMonth());
        ((DatePicker) dialog.findViewById(R.id.dp_end_date)).updateDate(b.getYear(), b.getMonthValue() - 1, b.getDayOfMonth());
        // The dialog may refuse the range and stay open, as the bad-range test checks.
        dialog.findViewById(R.id.tv_ok).performClick();
    }

    /** Picks 滨江服务站 (W002) among the children of the user's organisation. */
    private static void chooseW002(Activity screen) {
        screen.findViewById(R.id.iv_choose_storage).performClick();
        StorageListDialog dialog = (StorageListDialog) ShadowDialog.getLatestDialog();
        ListView orgs = dialog.findViewById(R.id.lv_list);
        // Expanding the first organisation loads its children. Row 1 must then read 滨江服务站, and
        // tapping its name chooses it.
        orgs.getAdapter().getView(0, null, orgs).findViewById(R.id.iv_arrow).performClick();
        settle();
        View w002 = orgs.getAdapter().getView(1, null, orgs);
        assertEquals("滨江服务站", ((TextView) w002.findViewById(R.id.tv_name)).getText().toString());
        w002.findViewById(R.id.tv_name).performClick();
        settle();
    }

    /** Scrolls to the end of the list until it holds all the rows. */
    private static void loadAll(ListView list, int total) {
        // Each pass lays the list out 100000 px tall so its last row is in view, then sends the
        // idle scroll event to the list, which is itself the scroll listener, and waits for more
        // rows.
        while (rows(list) < total) {
            int before = rows(list);
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1000, 100000);
            ((AbsListView.OnScrollListener) list).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
            waitFor(() -> rows(list) > before);
        }
        // Loading must stop exactly at total, so rows beyond it fail the test.
        assertEquals(total, rows(list));
    }

    /** Taps the row whose text view shows the value and returns the screen it asks for. */
    private static Intent clickRow(Activity host, ListView list, int id, String value) {
        int row = column(list, id).indexOf(value);
        // The row index counts data rows only, so the header count is added to get the ListView
        // position.
        int position = row + list.getHeaderViewsCount();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return shadowOf(host).getNextStartedActivity();
    }

    private static int rows(ListView list) {
        // The adapter count includes header and footer rows, so both are subtracted to leave data
        // rows.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static String cell(ListView list, int row, int id) {
        // The row view is built afresh from the adapter, so rows outside the visible area can be
        // read too.
        View view = list.getAdapter().getView(row + list.getHeaderViewsCount(), null, list);
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static List<String> column(ListView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows(list); i++) {
            out.add(cell(list, i, id));
        }
        return out;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static List<String> sorted(List<String> in) {
        List<String> out = new ArrayList<>(in);
        // A null comparator sorts the strings in their natural order.
        out.sort(null);
        return out;
    }

    private static boolean is(JsonObject row, String key, String value) {
        // A missing key counts as no match rather than throwing.
        return row.has(key) && value.equals(row.get(key).getAsString());
    }

    private static List<JsonObject> stock(Predicate<JsonObject> filter) {
        // Only lots with shelf stock above zero count.
        return SERVER.store().select("Stock", s -> s.get("SHELVES_NUM").getAsDouble() > 0 && filter.test(s));
    }

    private static List<JsonObject> shippedOrders(Predicate<JsonObject> filter) {
        // Shipped here means a W001 order with STATUS 3 or above.
        return SERVER.store().select("Order", o -> is(o, "STORAGE_ID", "W001") && o.get("STATUS").getAsInt() >= 3 && filter.test(o));
    }

    /** An old copy of a seed row under a new id, so it sorts after the seed rows. */
    private static JsonObject copy(String table, String key, String id, String prefix, String dateKey) {
        JsonObject row = SERVER.store().find(table, key, id).deepCopy();
        // A fresh id keeps the copy apart from its source, and the row returned by insert is what
        // the finally blocks delete by identity.
        row.addProperty(key, SERVER.store().nextId(prefix));
        row.addProperty(dateKey, "2026-01-01T09:00:00");
        return SERVER.store().insert(table, row);
    }
}
