/*
 * Drives the outbound-order and inbound-notice screens end to end in Robolectric against the
 * shared SERVER, then checks the rows the server stored and, for the outbound order, the page sent
 * to PrinterManager. Small helpers start screens, catch the dialog a click opens, lay out
 * ListViews so their rows exist, and click rows or text inside dialogs; most of them wait on the
 * main looper through waitFor. The class-level hooks create the printer library file before any
 * test and remove it afterwards only if this class made it.
 */
package com.veldalor.wms.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.device.PrinterManager;
import android.device.ScanManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.veldalor.wms.StubServerTest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The outbound order and the inbound notice, and the rules they rest on, against the stub server. */
public class ChukuRukuTest extends StubServerTest {
    /** PDAPrintManager prints only where the PDA's printer library is installed; the test host plays that PDA. */
    private static final File PRINTER_LIB = new File("/system/lib/libprinter_jni.so");
    /**
     * True only when createNewFile succeeded here, so removePrinterLibrary never deletes a file
     * that existed before the class ran.
     */
    private static boolean madePrinterLib;
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void installPrinterLibrary() throws Exception {
        // Creates the parent directories and an empty file only when absent; the assertion then
        // holds whether the file was already there or just made, and fails the whole class if it
        // could not be made.
        if (!PRINTER_LIB.exists()) {
            PRINTER_LIB.getParentFile().mkdirs();
            madePrinterLib = PRINTER_LIB.createNewFile();
        }
        assertTrue("the test needs " + PRINTER_LIB + " (as on the PDA)", PRINTER_LIB.exists());
    }

    @AfterClass
    public static void removePrinterLibrary() {
        // Deletes the file, then its parent and grandparent directories; each directory delete
        // only succeeds when that directory is empty.
        if (madePrinterLib) {
            PRINTER_LIB.delete();
            PRINTER_LIB.getParentFile().delete();
            PRINTER_LIB.getParentFile().getParentFile().delete();
        }
    }


    private static <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume; the waitFor with an
        // always-true condition idles the main looper once so work posted during setup runs before
        // the test goes on.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        waitFor(() -> true);
        return controller;
    }

    /** Clicks a view and returns the dialog it opened. */
    private static Dialog open(View view) {
        return openBy(view::performClick);
    }

    private static Dialog openBy(Runnable click) {
        // The dialog that was latest before the click is remembered, so the wait ends only when a
        // different dialog has been created; a click that opens none fails after the 15-second
        // wait.
        Dialog before = ShadowDialog.getLatestDialog();
        click.run();
        waitFor(() -> ShadowDialog.getLatestDialog() != before);
        return ShadowDialog.getLatestDialog();
    }

    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    private static View row(ListView list, int position) {
        // Measuring and laying out at 1000 by 3000 pixels makes the list create its row views; the
        // child index is the adapter position minus the first visible position, so position 2 with
        // row 0 first on screen is child 2.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static void clickRow(ListView list, int position) {
        // Goes through performItemClick so the list's item click listener runs with the row view,
        // its position and an id equal to that position.
        list.performItemClick(row(list, position), position, position);
    }

    private static ListView waitForRows(Dialog dialog, int id, int count) {
        ListView list = dialog.findViewById(id);
        // Waits for an exact count, so it times out if the adapter settles on more or fewer rows.
        waitFor(() -> list.getAdapter().getCount() == count);
        return list;
    }


    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void clickText(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Searches the whole dialog window and uses the first match; a match that is a direct
        // child of a ListView is clicked as a list item at its position, anything else through its
        // own click listener.
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View view = found.get(0);
        if (view.getParent() instanceof ListView) {
            ListView list = (ListView) view.getParent();
            list.performItemClick(view, list.getPositionForView(view), 0);
        } else {
            view.performClick();
        }
    }

    @Test
    public void createOutboundOrderWithSearchCameraAndPdaGoods() {
        // The camera permission lets the capture screen start later in this test.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        logIn("admin1", false);
        ActivityController<ChukuActivity> controller = start(ChukuActivity.class, null);
        ChukuActivity chuku = controller.get();

        Dialog customers = open(chuku.findViewById(R.id.iv_chose_person));
        // Picking the first of the two customers fills the recipient name and shop fields asserted
        // next.
        clickRow(waitForRows(customers, R.id.lv_provider_list, 2), 0);
        assertEquals("张三", text(chuku, R.id.et_name));
        assertEquals("三哥便利店", text(chuku, R.id.et_shop_name));
        Dialog cities = open(chuku.findViewById(R.id.et_chose_city));
        clickText(cities, "滨江区");
        clickText(cities, "确定");
        assertEquals("浙江省 杭州市 滨江区", text(chuku, R.id.et_chose_city));

        Dialog goods = open(chuku.findViewById(R.id.ll_chose_goods));
        type(goods, R.id.et_goods_name, "矿泉水");
        goods.findViewById(R.id.tv_search).performClick();
        ListView found = waitForRows(goods, R.id.lv_select_goods, 1);
        // Selects the single search result; the camera scan and PDA scan below add the second and
        // third rows.
        row(found, 0).findViewById(R.id.ll_select).performClick();

        goods.findViewById(R.id.iv_scan).performClick();
        Intent toScan = shadowOf(chuku).getNextStartedActivityForResult().intent;
        // The goods dialog asks for a result with the select-goods flag, and that same intent is
        // used to start a real CaptureActivity.
        assertEquals(CaptureActivity.FROM_SELECT_GOODS_DIALOG, toScan.getIntExtra("FLAG", -1));
        ActivityController<CaptureActivity> scan = start(CaptureActivity.class, toScan);
        ((CaptureFragment) scan.get().getSupportFragmentManager().findFragmentById(R.id.fl_my_container)).decoded("6901234567908");
        // Robolectric does not route results between activities, so the capture screen's result is
        // handed back to the outbound screen by hand.
        shadowOf(chuku).receiveResult(toScan, Activity.RESULT_OK, shadowOf(scan.get()).getResultIntent());
        scan.destroy();
        waitForRows(goods, R.id.lv_select_goods, 2);
        row(found, 1).findViewById(R.id.ll_select).performClick();

        // The third code arrives through the PDA scanner instead of the camera and adds a third
        // row to the goods dialog.
        assertTrue(ScanManager.trigger(app, "6901234567915"));
        waitForRows(goods, R.id.lv_select_goods, 3);
        row(found, 2).findViewById(R.id.ll_select).performClick();
        goods.findViewById(R.id.tv_ok).performClick();

        ListView lines = chuku.findViewById(R.id.lv_list);
        assertEquals(3, lines.getAdapter().getCount());
        // Clicking the first order line opens a price dialog; the unit price 2.5 typed here is
        // what the stored line and the printed slip show.
        Dialog price = openBy(() -> clickRow(lines, 0));
        type(price, R.id.et_input_num, "2.5");
        price.findViewById(R.id.tv_ok).performClick();
        assertEquals("11", text(chuku, R.id.tv_count));
        // A long click on the second line opens a confirm dialog whose OK removes that line,
        // leaving two.
        openBy(row(lines, 1)::performLongClick).findViewById(R.id.tv_ok).performClick();
        assertEquals(2, lines.getAdapter().getCount());

        // Pages printed so far are counted first, so the check below sees exactly one new page
        // from this submit.
        int printed = PrinterManager.printedPages().size();
        chuku.findViewById(R.id.tv_submit).performClick();
        waitForToast("保存出库单成功");
        Intent toDetails = shadowOf(chuku).getNextStartedActivity();
        assertEquals(NotChukuDetailsActivity.class.getName(), toDetails.getComponent().getClassName());
        String orderId = toDetails.getStringExtra("OrderId");
        JsonObject order = SERVER.store().find("Order", "ORDER_ID", orderId);
        assertEquals("张三", order.get("CUSTOMERNAME").getAsString());
        assertEquals("0", order.get("STATUS").getAsString());
        assertEquals(6.0, order.get("GOODS_PRICE").getAsDouble(), 0.001);
        assertTrue(order.get("CUSTOMERADDRESS").getAsString().startsWith("浙江省 杭州市 滨江区"));
        // Lines are stored in screen order after the removal: of rows 0, 1 and 2, row 1 was
        // removed, so the first stored line is the one priced at 2.5 and the second is the
        // PDA-scanned code.
        List<JsonObject> stored = SERVER.store().findAll("OrderLine", "ORDER_ID", orderId);
        assertEquals(2, stored.size());
        assertEquals(2.5, stored.get(0).get("SHOPPRICE").getAsDouble(), 0.001);
        assertEquals("6901234567915", stored.get(1).get("GOOD_ID").getAsString());

        List<List<String>> pages = PrinterManager.printedPages();
        assertEquals(printed + 1, pages.size());
        List<String> slip = pages.get(pages.size() - 1);
        assertTrue(slip.contains("收货人：张三"));
        assertTrue(slip.contains("总金额：6.0"));
        assertTrue(slip.contains("清泉矿泉水550ml"));
        assertTrue(slip.contains("单价：2.5"));
        assertTrue(slip.contains("苏打饼干200g"));
        // Saving also empties the outbound screen's list.
        assertEquals(0, lines.getAdapter().getCount());
        controller.destroy();

        // The details screen is started with the intent the outbound screen issued, so it loads
        // the just-stored order by its OrderId.
        ActivityController<NotChukuDetailsActivity> details = start(NotChukuDetailsActivity.class, toDetails);
        RecyclerView detailLines = details.get().findViewById(R.id.rv_list);
        waitFor(() -> detailLines.getAdapter().getItemCount() == 2);
        assertEquals(orderId, text(details.get(), R.id.tv_order_id));
        assertEquals("张三", text(details.get(), R.id.tv_man));
        assertEquals("￥6.00", text(details.get(), R.id.tv_total_money));
        details.destroy();
    }

    @Test
    public void createInboundNoticeFromOneProvider() {
        logIn("admin1", false);
        ActivityController<RukuActivity> controller = start(RukuActivity.class, null);
        RukuActivity ruku = controller.get();

        Dialog goods = open(ruku.findViewById(R.id.ll_select_goods));
        // Toasts are reset so the next assertion sees the toast from searching without a provider,
        // not one left from login.
        ShadowToast.reset();
        goods.findViewById(R.id.tv_search).performClick();
        assertEquals("请填写供应商名称", ShadowToast.getTextOfLatestToast());
        Dialog providers = open(goods.findViewById(R.id.iv_select_provider));
        clickRow(waitForRows(providers, R.id.lv_provider_list, 2), 0);
        assertEquals("杭州好味食品有限公司", ((EditText) goods.findViewById(R.id.et_provider)).getText().toString());
        goods.findViewById(R.id.tv_search).performClick();
        ListView found = waitForRows(goods, R.id.lv_select_goods, 2);
        row(found, 0).findViewById(R.id.ll_select).performClick();
        // Selecting and then pressing add once gives the first line an amount of 2, the value
        // stored below.
        row(found, 0).findViewById(R.id.iv_add).performClick();
        row(found, 1).findViewById(R.id.ll_select).performClick();
        // The second line's amount is typed into a dialog instead, giving 5.
        Dialog amount = open(row(found, 1).findViewById(R.id.tv_num));
        type(amount, R.id.et_input_num, "5");
        amount.findViewById(R.id.tv_ok).performClick();
        goods.findViewById(R.id.tv_ok).performClick();
        assertEquals(2, ((ListView) ruku.findViewById(R.id.lv_list)).getAdapter().getCount());
        assertEquals("￥32", text(ruku, R.id.tv_count));

        ruku.findViewById(R.id.tv_submit).performClick();
        waitForToast("保存入库单成功");
        Intent toDetails = shadowOf(ruku).getNextStartedActivity();
        assertEquals(NotRukuDetailsActivity.class.getName(), toDetails.getComponent().getClassName());
        String noticeId = toDetails.getStringExtra("OrderId");
        // The notice is stored with state 0, the chosen provider P001 and the total the screen
        // showed.
        JsonObject notice = SERVER.store().find("WareNotice", "WAREHOUSING_ID", noticeId);
        assertEquals("0", notice.get("STATE").getAsString());
        assertEquals("P001", notice.get("PROVIDER_ID").getAsString());
        assertEquals(32, notice.get("TOTAL_MONEY").getAsDouble(), 0.001);
        List<JsonObject> lines = SERVER.store().findAll("WareNoticeTab", "WAREHOUSING_ID", noticeId);
        assertEquals(2, lines.get(0).get("AMOUNT").getAsInt());
        assertEquals(5, lines.get(1).get("AMOUNT").getAsInt());
        controller.destroy();

        ActivityController<NotRukuDetailsActivity> details = start(NotRukuDetailsActivity.class, toDetails);
        RecyclerView detailLines = details.get().findViewById(R.id.rv_list);
        waitFor(() -> detailLines.getAdapter().getItemCount() == 2);
        assertEquals(noticeId, text(details.get(), R.id.tv_order_id));
        details.destroy();
    }

    /** The order screens refuse a user whose COM_DPC is not "1" (here a supplier, "2") and leave the order as it was. */
    @Test
    public void nonWarehouseUserIsRefusedPackingSettlingAndReceiving() {
        // Logged in as the supplier user, each details screen's action must be refused with a
        // toast.
        logIn("supplier1", false);
        // Each row holds the screen class, the order or notice id to open, the button to press and
        // the toast expected.
        Object[][] screens = {
                {NotChukuDetailsActivity.class, "CK001", R.id.tv_chuku, "当前用户不是仓库管理员，没有包装出库权限"},
                {UnSettledDetailsActivity.class, "CK002", R.id.tv_settle, "当前用户不是仓库管理员，没有结算订单权限"},
                {NotRukuDetailsActivity.class, "RK004", R.id.tv_ruku, "当前用户不是仓库管理员，没有收货入库权限"},
        };
        for (Object[] screen : screens) {
            @SuppressWarnings("unchecked") Class<? extends Activity> type = (Class<? extends Activity>) screen[0];
            ActivityController<? extends Activity> details = start(type, new Intent(app, type).putExtra("OrderId", (String) screen[1]));
            RecyclerView lines = details.get().findViewById(R.id.rv_list);
            // Waits for the lines to load so the button is pressed on a populated screen.
            waitFor(() -> lines.getAdapter().getItemCount() > 0);
            Dialog before = ShadowDialog.getLatestDialog();
            details.get().findViewById((Integer) screen[2]).performClick();
            assertEquals(screen[3], ShadowToast.getTextOfLatestToast());
            // No new dialog may be left showing: either none was created or the latest one is
            // already closed.
            assertTrue(ShadowDialog.getLatestDialog() == before || !ShadowDialog.getLatestDialog().isShowing());
            details.destroy();
        }
        // The stored rows keep status 0, so none of the refused actions changed the server's data.
        assertEquals("0", SERVER.store().find("Order", "ORDER_ID", "CK001").get("STATUS").getAsString());
        assertEquals("0", SERVER.store().find("WareNotice", "WAREHOUSING_ID", "RK004").get("STATE").getAsString());
    }

    /** The outbound screen's own checks: a recipient before goods, scanned codes the store knows, once each; shop and phone before submit. */
    @Test
    public void incompleteOrdersAndUnknownCodesAreRefused() {
        logIn("admin1", false);
        // Order row count before the attempts; it must be unchanged at the end because every
        // submit here is refused.
        int orders = SERVER.store().rows("Order").size();
        ActivityController<ChukuActivity> controller = start(ChukuActivity.class, null);
        ChukuActivity chuku = controller.get();
        Dialog before = ShadowDialog.getLatestDialog();
        // With no recipient name, choosing goods only shows a toast and opens no dialog.
        chuku.findViewById(R.id.ll_chose_goods).performClick();
        assertEquals("请先填写收货人信息", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog() == before || !ShadowDialog.getLatestDialog().isShowing());

        ((EditText) chuku.findViewById(R.id.et_name)).setText("王五");
        Dialog goods = open(chuku.findViewById(R.id.ll_chose_goods));
        // An unknown code produces a toast and adds no row.
        ScanManager.trigger(app, "0000000000000");
        waitForToast("未找到条码为0000000000000的商品");
        ScanManager.trigger(app, "6901234567892");
        ListView found = waitForRows(goods, R.id.lv_select_goods, 1);
        // Scanning the same code again leaves one row; the wait lets the second lookup's dialog
        // close before the count is checked.
        ScanManager.trigger(app, "6901234567892");
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, found.getAdapter().getCount());
        row(found, 0).findViewById(R.id.ll_select).performClick();
        goods.findViewById(R.id.tv_ok).performClick();

        chuku.findViewById(R.id.tv_submit).performClick();
        assertEquals("请填写收货人店铺名称", ShadowToast.getTextOfLatestToast());
        ((EditText) chuku.findViewById(R.id.et_shop_name)).setText("五福小卖部");
        // Confirming the city dialog as it opened keeps its default selection, so the city is set.
        clickText(open(chuku.findViewById(R.id.et_chose_city)), "确定");
        ((EditText) chuku.findViewById(R.id.et_phone)).setText("1370000000");
        ((EditText) chuku.findViewById(R.id.et_add)).setText("文一路1号");
        // The phone number typed above has ten digits and fails the format check, so this submit
        // is refused as well.
        chuku.findViewById(R.id.tv_submit).performClick();
        assertEquals("输入的电话号码格式不正确", ShadowToast.getTextOfLatestToast());
        assertEquals(orders, SERVER.store().rows("Order").size());
        assertNull(shadowOf(chuku).getNextStartedActivity());
        controller.destroy();

        ActivityController<RukuActivity> ruku = start(RukuActivity.class, null);
        // The inbound screen refuses a submit while no goods are chosen.
        ruku.get().findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(ruku.get()).getNextStartedActivity());
        ruku.destroy();
    }
}
