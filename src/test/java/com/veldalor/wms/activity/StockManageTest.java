/*
 * Covers the stock screens reached from the stock menu: stocktake lists, creating stocktakes,
 * counting them by PDA and camera, and stock adjustment lists, creation and review. Before each
 * test, login signs in admin1. Screens are then reached either through open (click a view, check
 * the started intent, build the target) or built straight from an intent. openStocktake and
 * copyOfTZ001 clone seed rows under fresh ids, so tests can change them without touching PD002 or
 * TZ001, and the store is read afterwards to check what the screens sent. Several checks read
 * activity fields such as goodsDatas, infos, datas and pdId for state the views don't show.
 */
package com.veldalor.wms.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.device.ScanManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.veldalor.wms.StubServerTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Stocktakes (find, create, count, finish) and stock adjustments (find, create, confirm). */
public class StockManageTest extends StubServerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The stub server's store, which the tests read and write directly to seed rows and to check
     * results.
     */
    private final Store store = SERVER.store();

    @Before
    public void login() {
        // Clears the toast history, so the first toast() call cannot match a message left over
        // from logging in, and grants the camera permission the camera scan needs.
        logIn("admin1", false);
        ShadowToast.reset();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    }

    // ---- helpers ----

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup brings the activity to resumed. The waitFor is given a condition that already
        // holds, so no particular result is awaited before the activity is returned.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        waitFor(() -> true);
        return controller.get();
    }

    /** Clicks a view of the stock menu and starts the activity it asked for. */
    private <T extends Activity> T open(Activity from, int viewId, Class<T> type) {
        from.findViewById(viewId).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        // Checks the class before building it, so a tile that opens the wrong screen fails at this
        // point.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }

    private static void toast(String expected) {
        // Waits until the latest toast equals the text, then resets the history. Because of the
        // reset, the same message twice in a row, as after two submits, has to be shown twice.
        waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** Lays the list out and clicks the first row showing the text. */
    private static View clickRow(RecyclerView list, String text) {
        // Waits for at least one row, then lays the list out with exact 1000 by 4000 specs so that
        // view holders exist. Every row the loop checks has to fit inside that height.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // Matches a substring of the row's joined texts, so PD001 would also match a row
            // showing PD0011. The first row that matches is clicked.
            if (texts(row).contains(text)) {
                row.performClick();
                return row;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Joins the text of every TextView, depth first, with a | after each one. Views that are
     * neither a TextView nor a ViewGroup add nothing.
     */
    private static String texts(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "|";
        }
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                b.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return b.toString();
    }

    private static String rows(ListView list) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built fresh through getView, one line per row, so rows that are off
            // screen are included too.
            b.append(texts(list.getAdapter().getView(i, null, list))).append('\n');
        }
        return b.toString();
    }

    private static void chooseIn(Dialog dialog, String text) {
        // Looks for the row in the dialog's own rv_list.
        clickRow(dialog.findViewById(R.id.rv_list), text);
    }

    private static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    private JsonObject counting(String id) {
        return store.find("Counting", "COUNT_ID", id);
    }

    private int stock(String stockId) {
        // Reads SHELVES_NUM of one Stock row, which is the figure the adjustment tests expect an
        // audit to change.
        return store.find("Stock", "STOCK_ID", stockId).get("SHELVES_NUM").getAsInt();
    }

    /** An open stocktake of W001 like PD002 (two lines, books 40 and 20) under a new id. */
    private String openStocktake() {
        // Clones the PD002 head and every one of its CountingInfo lines under a new TPD id, so
        // counting and finishing the clone leave PD002 as it was.
        String id = store.nextId("TPD");
        JsonObject c = counting("PD002").deepCopy();
        c.addProperty("COUNT_ID", id);
        store.insert("Counting", c);
        for (JsonObject l : store.findAll("CountingInfo", "COUNT_ID", "PD002")) {
            JsonObject copy = l.deepCopy();
            copy.addProperty("COUNT_ID", id);
            store.insert("CountingInfo", copy);
        }
        return id;
    }

    private int counted(String countId, String goodsId) {
        // Returns STO_NUM of the line for goodsId, and throws when the stocktake has no line for
        // that goods.
        for (JsonObject l : store.findAll("CountingInfo", "COUNT_ID", countId)) {
            if (l.get("GOODS_ID").getAsString().equals(goodsId)) {
                return l.get("STO_NUM").getAsInt();
            }
        }
        throw new AssertionError(goodsId);
    }

    /** A copy of TZ001 (苏打饼干 40 → 39 on lot STK004) under a new id, in the given state. */
    private String copyOfTZ001(String status, int oldCount) {
        // Clones the TZ001 row of all three tables under one new TTZ id and gives every clone the
        // same STATUS and OLDCOUNT. refusedSavesAndSubmitsChangeNothing passes an OLDCOUNT above
        // the current stock.
        String id = store.nextId("TTZ");
        for (String table : new String[]{"AdjustList", "AdjustInfo", "AdjustDetail"}) {
            JsonObject row = store.find(table, "LIST_ID", "TZ001").deepCopy();
            row.addProperty("LIST_ID", id);
            row.addProperty("STATUS", status);
            row.addProperty("OLDCOUNT", oldCount);
            store.insert(table, row);
        }
        return id;
    }

    private StocktakeActivity stocktakeList() {
        // Each call opens a fresh stock menu and clicks one of its tiles; the menu activity is
        // left open.
        StockManageActivity menu = start(StockManageActivity.class, new Intent(app, StockManageActivity.class));
        return open(menu, R.id.iv_stocktake, StocktakeActivity.class);
    }

    private KCTZOrderListActivtiy adjustList() {
        StockManageActivity menu = start(StockManageActivity.class, new Intent(app, StockManageActivity.class));
        return open(menu, R.id.iv_kctz, KCTZOrderListActivtiy.class);
    }

    private static RecyclerView adjustRows(KCTZOrderListActivtiy list) {
        return list.findViewById(R.id.rv_list);
    }

    private static String adjustIds(KCTZOrderListActivtiy list) {
        // Every LIST_ID is followed by a comma, so a single row X gives "X,". Comparing with
        // equals therefore checks the exact rows and their order.
        StringBuilder b = new StringBuilder();
        list.datas.forEach(bean -> b.append(bean.getLIST_ID()).append(','));
        return b.toString();
    }

    // ---- find stocktake orders ----

    @Test
    public void findStocktakes() {
        StocktakeActivity list = stocktakeList();
        ListView rows = list.findViewById(R.id.lv_list);
        // Only open stocktakes are listed: PD002 shows and the finished PD001 does not.
        waitFor(() -> rows.getAdapter().getCount() > 0);
        assertTrue(rows(rows).contains("盘点单号：PD002"));
        assertTrue("a finished stocktake is not listed", !rows(rows).contains("PD001"));

        // A search by number narrows the list to one row, which also shows the staff names.
        type(list.getWindow().getDecorView(), R.id.et_quary, "PD002");
        click(list.getWindow().getDecorView(), R.id.tv_query);
        waitFor(() -> rows.getAdapter().getCount() == 1);
        assertTrue(rows(rows).contains("李站长,小王"));

        // Clicking the row starts the details screen with the stocktake id in formId.
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals("PD002", details.getStringExtra("formId"));

        // A number with no match gives a toast and empties the list.
        type(list.getWindow().getDecorView(), R.id.et_quary, "NO-SUCH");
        click(list.getWindow().getDecorView(), R.id.tv_query);
        toast("未查询到相关盘点单");
        assertEquals(0, rows.getAdapter().getCount());
    }

    // ---- create a stocktake order ----

    @Test
    public void createStocktakesOfBothCreateTypes() {
        StocktakeActivity list = stocktakeList();
        CreateCheckOrderActivity create = open(list, R.id.fb_create_order, CreateCheckOrderActivity.class);
        // 手工, 全盘, 库位: one line per goods and location of W001's stock
        waitFor(() -> create.goodsDatas.size() >= 5);
        // Next with no staff chosen is refused, and the pager stays on page 0. Once staff is
        // chosen it moves to page 1, where the save button is.
        click(create.getWindow().getDecorView(), R.id.tv_next);
        toast("请选择盘点人员");
        assertEquals(0, create.viewPager.getCurrentItem());
        chooseStaff(create, "李站长");
        click(create.getWindow().getDecorView(), R.id.tv_next);
        assertEquals(1, create.viewPager.getCurrentItem());
        click(create.getWindow().getDecorView(), R.id.tv_save);
        toast("新建盘点单成功！");
        assertTrue(create.isFinishing());
        // pdId holds the new stocktake's id. Its stored head has CREATE_TYPE 0, the logged-in user
        // as COUNT_MAN, and one CountingInfo line per loaded goods row.
        JsonObject first = counting(create.pdId);
        assertEquals("0", first.get("CREATE_TYPE").getAsString());
        assertEquals("admin1", first.get("COUNT_MAN").getAsString());
        assertEquals(create.goodsDatas.size(), store.findAll("CountingInfo", "COUNT_ID", create.pdId).size());

        // 策略, 自定义盘点 of one goods picked by name, by area (库区)
        CreateCheckOrderActivity custom = open(list, R.id.fb_create_order, CreateCheckOrderActivity.class);
        View page = custom.getWindow().getDecorView();
        // Each item dialog's choice is picked by its text. After these three choices the add-goods
        // icon is visible.
        chooseIn(openItemDialog(page, R.id.ll_create_type), "策略");
        chooseIn(openItemDialog(page, R.id.ll_check_type), "自定义盘点");
        chooseIn(openItemDialog(page, R.id.ll_check_range), "库区");
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_add_goods).getVisibility());
        click(page, R.id.iv_add_goods);
        Dialog goods = latestDialog();
        // The goods dialog searches by part of a name, and a result is then picked by its full
        // name.
        type(goods.getWindow().getDecorView(), R.id.et_goods_name, "矿泉水");
        click(goods.getWindow().getDecorView(), R.id.tv_search);
        chooseIn(goods, "清泉矿泉水550ml");
        click(goods.getWindow().getDecorView(), R.id.tv_ok);
        // its two lots (A01, A02) give one line per area
        waitFor(() -> custom.goodsDatas.size() >= 2);
        chooseStaff(custom, "小王");
        click(page, R.id.tv_next);
        click(page, R.id.tv_save);
        toast("新建盘点单成功！");
        // The stored head keeps the create and count types as codes 1 and 2, the range as its
        // text, and the picked goods' barcode in GOODS_ID_LIST.
        JsonObject second = counting(custom.pdId);
        assertEquals("1", second.get("CREATE_TYPE").getAsString());
        assertEquals("2", second.get("COUNT_TYPE").getAsString());
        assertEquals("库区", second.get("COUNT_RANGE").getAsString());
        assertEquals("6901234567892", second.get("GOODS_ID_LIST").getAsString());

        // the open list reloaded on the change event; both are found by search
        ListView rows = list.findViewById(R.id.lv_list);
        // Both new ids must appear in the list without any new search, and a search by the second
        // id then finds just that one.
        waitFor(() -> rows(rows).contains(custom.pdId) && rows(rows).contains(create.pdId));
        type(list.getWindow().getDecorView(), R.id.et_quary, custom.pdId);
        click(list.getWindow().getDecorView(), R.id.tv_query);
        waitFor(() -> rows.getAdapter().getCount() == 1);
        assertTrue(rows(rows).contains("自定义盘点"));
    }

    private static Dialog openItemDialog(View page, int id) {
        // Clicks the field that opens a choice dialog and returns that dialog, taken to be the
        // latest one.
        click(page, id);
        return latestDialog();
    }

    private void chooseStaff(CreateCheckOrderActivity create, String name) {
        // Picks one staff member by name and confirms. The assert checks that the choice reached
        // the activity's selectedStaffDatas as its first entry.
        click(create.getWindow().getDecorView(), R.id.tv_select_check_staff);
        Dialog staff = latestDialog();
        chooseIn(staff, name);
        click(staff.getWindow().getDecorView(), R.id.tv_ok);
        assertEquals(name, create.selectedStaffDatas.get(0).getNAME());
    }

    // ---- count a stocktake ----

    @Test
    public void countByPdaAndCameraSubmitAndFinish() {
        // Opens the clone's details straight from an intent, not from the list. The controller is
        // kept so the activity can be destroyed at the end.
        String id = openStocktake();
        Intent intent = new Intent(app, StocktakeDetailsActivity.class).putExtra("formId", id);
        ActivityController<StocktakeDetailsActivity> controller = Robolectric.buildActivity(StocktakeDetailsActivity.class, intent).setup();
        StocktakeDetailsActivity details = controller.get();
        ListView rows = details.findViewById(R.id.lv_list);
        waitFor(() -> rows.getAdapter().getCount() == 2);

        ScanManager.trigger(app, "6901234567915");
        ScanManager.trigger(app, "6901234567915");
        waitFor(() -> details.infos.get(0).getNum() == 2);
        toast("苏打饼干200g数量+1");
        ScanManager.trigger(app, "6901234567892");
        toast("该商品不在本次盘点单");

        click(details.getWindow().getDecorView(), R.id.iv_scan);
        ShadowActivity.IntentForResult scan = shadowOf(details).getNextStartedActivityForResult();
        assertEquals(2, scan.intent.getIntExtra("FLAG", 0));
        ActivityController<CaptureActivity> camera = Robolectric.buildActivity(CaptureActivity.class, scan.intent).setup();
        ((CaptureFragment) camera.get().getSupportFragmentManager().findFragmentById(R.id.fl_my_container)).decoded("6901234567922");
        shadowOf(details).receiveResult(scan.intent, shadowOf(camera.get()).getResultCode(), shadowOf(camera.get()).getResultIntent());
        camera.destroy();
        assertEquals(1, details.infos.get(1).getNum());

        // Submit sends the screen's counts, giving 2 and 1 on lines that held nothing yet, and the
        // screen's counts go back to 0.
        click(details.getWindow().getDecorView(), R.id.ll_submit);
        toast("提交成功！");
        assertEquals(2, counted(id, "6901234567915"));
        assertEquals(1, counted(id, "6901234567922"));
        assertEquals("counts reset after a submit", 0, details.infos.get(0).getNum());

        // a second submit adds to what the store holds
        ScanManager.trigger(app, "6901234567915");
        waitFor(() -> details.infos.get(0).getNum() == 1);
        click(details.getWindow().getDecorView(), R.id.ll_submit);
        toast("提交成功！");
        assertEquals(3, counted(id, "6901234567915"));
        assertEquals(1, counted(id, "6901234567922"));

        click(details.getWindow().getDecorView(), R.id.ll_finish);
        click(latestDialog().getWindow().getDecorView(), R.id.tv_ok);
        toast("盘点已完成");
        assertEquals("2", counting(id).get("COUNT_STATUS").getAsString());
        JsonObject line = store.findAll("CountingInfo", "COUNT_ID", id).get(0);
        assertEquals(3 - 40, line.get("DIFF_NUM").getAsInt());
        controller.destroy();
    }

    // ---- find stock-adjustment orders ----

    @Test
    public void findAdjustmentsByStateReasonAndNumber() {
        // Cloned as audited (STATUS 2), and LIST_REASON is set to 1 on the row that find returned,
        // so the two filters below tell it apart from TZ001.
        String auditedId = copyOfTZ001("2", 40);
        store.find("AdjustList", "LIST_ID", auditedId).addProperty("LIST_REASON", "1");

        KCTZOrderListActivtiy list = adjustList();
        waitFor(() -> adjustIds(list).contains(auditedId) && adjustIds(list).contains("TZ001"));
        // The tabs are the first child of the drop-down menu. Tab 0 filters by state and tab 1 by
        // reason, and each has its own list in dropDownViewList.
        ViewGroup tabs = (ViewGroup) list.dropDownMenu.getChildAt(0);

        tabs.getChildAt(0).performClick();
        clickRow((RecyclerView) list.dropDownViewList.get(0), "已审核");
        // Only the audited clone remains, and the tab now shows the chosen state.
        waitFor(() -> adjustIds(list).equals(auditedId + ","));
        assertEquals("已审核", ((TextView) tabs.getChildAt(0)).getText().toString());
        // An audited order doesn't open: the click gives a toast and starts no activity.
        clickRow(adjustRows(list), auditedId);
        toast("已调整完成，不可再修改");
        assertNull(shadowOf(list).getNextStartedActivity());

        // State goes back to all and the reason filter is set. TZ001 stays, while the clone with
        // reason 1 drops out.
        tabs.getChildAt(0).performClick();
        clickRow((RecyclerView) list.dropDownViewList.get(0), "全部");
        tabs.getChildAt(1).performClick();
        clickRow((RecyclerView) list.dropDownViewList.get(1), "手动新增");
        waitFor(() -> adjustIds(list).contains("TZ001") && !adjustIds(list).contains(auditedId));

        // The search field sits in a layout that the icon reveals first.
        click(list.getWindow().getDecorView(), R.id.iv_show_search_layout);
        type(list.getWindow().getDecorView(), R.id.et_search, "TZ001");
        click(list.getWindow().getDecorView(), R.id.iv_search);
        waitFor(() -> adjustIds(list).equals("TZ001,"));
        clickRow(adjustRows(list), "TZ001");
        Intent details = shadowOf(list).getNextStartedActivity();
        // The details intent carries the whole KCTZBean as a parcelable under ORDER_ID.
        assertEquals("TZ001", ((com.veldalor.wms.bean.KCTZBean) details.getParcelableExtra("ORDER_ID")).getLIST_ID());

        type(list.getWindow().getDecorView(), R.id.et_search, "NO-SUCH");
        click(list.getWindow().getDecorView(), R.id.iv_search);
        // A search with no match empties datas, and the loading layout shows its no-data text.
        waitFor(() -> list.datas.isEmpty());
        assertEquals("暂无数据", ((TextView) list.loadingLayout.findViewById(R.id.tv_msg)).getText().toString());
    }

    // ---- create an adjustment order ----

    @Test
    public void createAdjustmentsByHandAndFromTheFinishedStocktake() {
        KCTZOrderListActivtiy list = adjustList();
        // The first order is made by hand from two goods picked in the goods dialog. orderId is
        // the id it will be saved under.
        CreateKCTZOrderActivity byHand = (CreateKCTZOrderActivity) openCreate(list);
        View page = byHand.getWindow().getDecorView();
        click(page, R.id.iv_add_goods);
        Dialog goods = latestDialog();
        click(goods.getWindow().getDecorView(), R.id.tv_search);
        chooseIn(goods, "鲜榨橙汁1L");
        chooseIn(goods, "软毛牙刷");
        click(goods.getWindow().getDecorView(), R.id.tv_ok);
        waitFor(() -> byHand.datas.size() == 2);
        String listId = byHand.orderId;
        // 鲜榨橙汁 (one lot of 30) is counted down to 27
        adjustLocations(byHand, page, "鲜榨橙汁1L", "27");
        click(page, R.id.tv_save);
        toast("保存库存调整单成功！");
        assertTrue(byHand.isFinishing());
        JsonObject saved = store.find("AdjustList", "LIST_ID", listId);
        assertEquals("0", saved.get("STATUS").getAsString());
        assertEquals("0", saved.get("LIST_REASON").getAsString());
        List<JsonObject> lines = store.findAll("AdjustInfo", "LIST_ID", listId);
        assertEquals(2, lines.size());
        assertEquals(-3, lines.get(0).get("LIST_INFO_COUNT").getAsInt());
        assertEquals(27, lines.get(0).get("NEWCOUNT").getAsInt());
        assertEquals("no stock change before the audit", 30, stock("STK003"));
        // The list behind this screen picks up the new order without a search.
        waitFor(() -> adjustIds(list).contains(listId));

        // from PD001 (finished, 清泉矿泉水 counted 98 of 100)
        CreateKCTZOrderActivity fromCount = (CreateKCTZOrderActivity) openCreate(list);
        page = fromCount.getWindow().getDecorView();
        // Choosing the stocktake reason hides add-goods, and a save with no stocktake chosen is
        // refused.
        click(page, R.id.tv_adjust_reason);
        chooseIn(fromCount.createTypeDialog, "盘点生成");
        assertEquals(View.GONE, page.findViewById(R.id.iv_add_goods).getVisibility());
        click(page, R.id.tv_save);
        toast("请选择盘点单号！");
        click(page, R.id.tv_stocktake_order);
        // Commits the pending show of the dialog fragment so that findFragmentByTag can find it.
        fromCount.getFragmentManager().executePendingTransactions();
        DialogFragment counts = (DialogFragment) fromCount.getFragmentManager().findFragmentByTag("STOCKTAKE_LIST_DIALOG");
        chooseIn(counts.getDialog(), "PD001");
        // PD001 loads one line with a change of −2, that is 98 counted minus 100 on the books.
        waitFor(() -> fromCount.datas.size() == 1);
        assertEquals(-2f, fromCount.datas.get(0).getLIST_INFO_COUNT(), 0);
        // This save, made before the goods' location dialog has been opened, is refused. Opening
        // and closing the dialog without an edit, as below, is enough for the next save.
        click(page, R.id.tv_save);
        toast("清泉矿泉水550ml的调整数量与盘点盈亏数量不同，无法生成调整单");
        // the per-location dialog carries the stocktake's −2 on the lot it counted
        adjustLocations(fromCount, page, "清泉矿泉水550ml", null);
        click(page, R.id.tv_save);
        toast("保存库存调整单成功！");
        // The saved order is found by its COUNT_ID, because this test never reads its LIST_ID.
        JsonObject fromStocktake = store.find("AdjustList", "COUNT_ID", "PD001");
        assertEquals("1", fromStocktake.get("LIST_REASON").getAsString());
        assertEquals(-2, fromStocktake.get("LIST_COUNT").getAsInt());
    }

    private Activity openCreate(KCTZOrderListActivtiy list) {
        ((ViewGroup) list.dropDownMenu.getChildAt(2)).findViewById(R.id.fb_create_order).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        return start(CreateKCTZOrderActivity.class, next);
    }

    /** Opens a goods row's location dialog and, when newCount is given, sets its first location's new count. */
    private static void adjustLocations(Activity screen, View page, String goodsName, String newCount) {
        // Clicks the row's edit icon, commits the pending show, and finds the dialog by its tag.
        // The location list is laid out so that row 0 has a holder before its new count is typed,
        // and dismiss then closes the dialog.
        clickRow(page.findViewById(R.id.rv_list), goodsName).findViewById(R.id.tv_edit_num).performClick();
        screen.getFragmentManager().executePendingTransactions();
        DialogFragment dialog = (DialogFragment) screen.getFragmentManager().findFragmentByTag("KCTZ_GOODS_DIALOG");
        if (newCount != null) {
            RecyclerView locations = dialog.getDialog().findViewById(R.id.rv_list);
            locations.measure(0, 0);
            locations.layout(0, 0, 1000, 2000);
            ((EditText) locations.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_new_num)).setText(newCount);
        }
        dialog.dismiss();
    }

    // ---- review and confirm an adjustment order ----

    @Test
    public void confirmAnAdjustmentAndStockTakesTheNewCounts() {
        // Stock of STK004 before the audit, so the test can check the audit changes it by exactly
        // the change.
        int before = stock("STK004");
        String id = copyOfTZ001("0", 40);
        KCTZOrderListActivtiy list = adjustList();
        waitFor(() -> adjustIds(list).contains(id));
        clickRow(adjustRows(list), id);
        Intent open = shadowOf(list).getNextStartedActivity();
        // a rotation recreates the screen with its goods dialog open, and the dialog keeps its goods
        ActivityController<KCTZDetailsActivity> turned = Robolectric.buildActivity(KCTZDetailsActivity.class, open).setup();
        waitFor(() -> turned.get().datas.size() == 1);
        // Opens the goods dialog and then recreates the activity. The restored dialog still shows
        // the order's total of −1.0, which is 39 − 40.
        clickRow(turned.get().findViewById(R.id.rv_list), "苏打饼干200g").findViewById(R.id.tv_edit_num).performClick();
        turned.get().getFragmentManager().executePendingTransactions();
        turned.recreate();
        DialogFragment restored = (DialogFragment) turned.get().getFragmentManager().findFragmentByTag("KCTZ_GOODS_DIALOG");
        assertEquals("-1.0", ((TextView) restored.getDialog().findViewById(R.id.tv_total_num)).getText().toString());
        // The recreated screen is torn down, and a fresh screen built from the same intent does
        // the review.
        turned.pause().stop().destroy();
        KCTZDetailsActivity details = start(KCTZDetailsActivity.class, open);
        waitFor(() -> details.datas.size() == 1);
        View page = details.getWindow().getDecorView();
        // the order takes 苏打饼干 from 40 to 39; the reviewer makes it 37
        adjustLocations(details, page, "苏打饼干200g", "37");
        // A new count of 37 against the old 40 makes the total −3. Saving audits the order, so
        // STATUS becomes 2 and stock falls by 3.
        assertEquals(-3f, details.datas.get(0).getTotalUserNum(), 0);
        click(page, R.id.tv_save);
        toast("保存成功");
        assertTrue(details.isFinishing());
        assertEquals("2", store.find("AdjustList", "LIST_ID", id).get("STATUS").getAsString());
        assertEquals(before - 3, stock("STK004"));
        // The list screen still open behind refreshes and shows the order as audited.
        waitFor(() -> list.datas.stream().anyMatch(b -> b.getLIST_ID().equals(id) && b.getSTATUS().equals("2")));
    }

    // ---- faults ----

    @Test
    public void refusedSavesAndSubmitsChangeNothing() {
        // a finished stocktake takes no more counts, and the screen keeps them for a retry
        String id = openStocktake();
        // The clone is marked finished in the store after it has been created, so the screen loads
        // it already closed.
        counting(id).addProperty("COUNT_STATUS", "2");
        StocktakeDetailsActivity details = start(StocktakeDetailsActivity.class, new Intent(app, StocktakeDetailsActivity.class).putExtra("formId", id));
        waitFor(() -> details.infos.size() == 2);
        ScanManager.trigger(app, "6901234567922");
        waitFor(() -> details.infos.get(1).getNum() == 1);
        // Submit is refused, the screen keeps its count of 1, and the store's line stays at 0.
        click(details.getWindow().getDecorView(), R.id.ll_submit);
        toast("盘点已完成，不能再提交");
        assertEquals(1, details.infos.get(1).getNum());
        assertEquals(0, counted(id, "6901234567922"));
        details.finish();

        // an audit that would take a lot below zero (stock shipped since the order was made) is
        // refused and leaves stock and order as they were
        int before = stock("STK004");
        // With stock B, OLDCOUNT becomes B + 5. A new count of 0 asks for a change of −(B + 5),
        // which is 5 more than the lot holds.
        String tooMuch = copyOfTZ001("0", before + 5);
        KCTZOrderListActivtiy list = adjustList();
        waitFor(() -> adjustIds(list).contains(tooMuch));
        clickRow(adjustRows(list), tooMuch);
        KCTZDetailsActivity review = start(KCTZDetailsActivity.class, shadowOf(list).getNextStartedActivity());
        waitFor(() -> review.datas.size() == 1);
        adjustLocations(review, review.getWindow().getDecorView(), "苏打饼干200g", "0");
        click(review.getWindow().getDecorView(), R.id.tv_save);
        toast("苏打饼干200g库存不足，无法调整");
        assertEquals(before, stock("STK004"));
        assertEquals("0", store.find("AdjustList", "LIST_ID", tooMuch).get("STATUS").getAsString());

        // a hand adjustment needs goods
        CreateKCTZOrderActivity create = (CreateKCTZOrderActivity) openCreate(list);
        // Save on an order with no goods is refused with a toast.
        click(create.getWindow().getDecorView(), R.id.tv_save);
        toast("请选择需要调整的商品");
    }
}
