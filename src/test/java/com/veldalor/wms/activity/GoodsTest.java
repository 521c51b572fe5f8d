/*
 * Robolectric tests that drive the goods and goods-category screens against the stub server,
 * logged in as admin1. Each test opens screens through open(), which records their controllers so
 * cleanUp() can tear them down. Goods rows the test creates are listed in inserted so the store
 * can be cleared after each test. Answers from other screens are handed back in two steps:
 * forResult() peeks at the pending request and starts the target screen, and answer() later
 * consumes that same request and delivers the target's result code and intent.
 */
package com.veldalor.wms.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.veldalor.wms.StubServerTest;
import com.yalantis.ucrop.UCropActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.OutputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Goods and goods categories, logged in as admin1 (warehouse W001). */
public class GoodsTest extends StubServerTest {
    /**
     * Controllers of every screen opened through open(), kept so cleanUp() can pause, stop and
     * destroy them after the test.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    /**
     * Goods rows this test added. cleanUp() deletes store rows for which contains() is true, so
     * saved rows must be added here too.
     */
    private final List<JsonObject> inserted = new ArrayList<>();

    @Before
    public void login() {
        // The second argument is false here, while the home tests pass true when they log in
        // keeping the password.
        logIn("admin1", false);
        // Granted up front so camera and album pickers start their intents instead of asking for
        // permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void cleanUp() {
        // Tears down in lifecycle order so each screen runs its pause, stop and destroy callbacks
        // before the next test.
        for (ActivityController<?> c : started) {
            c.pause().stop().destroy();
        }
        SERVER.store().delete("Goods", inserted::contains);
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        // A null intent is passed through unchanged. Any other intent is round-tripped through a
        // Parcel first, so the screen never shares extras with the one that started it.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent == null ? null : reparcel(intent)).setup();
        started.add(c);
        return c.get();
    }

    /** What a device does to an extra: the next screen gets its own copy. */
    private static Intent reparcel(Intent intent) {
        // Writes the whole intent to a Parcel, rewinds to position 0 and reads a fresh Intent
        // back. Without the rewind, createFromParcel would read from the end of the data.
        Parcel p = Parcel.obtain();
        intent.writeToParcel(p, 0);
        p.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(p);
        p.recycle();
        // Without this class loader, Parcelable extras of app classes could not be unmarshalled
        // when the screen reads them.
        copy.setExtrasClassLoader(GoodsTest.class.getClassLoader());
        return copy;
    }

    /** Opens the screen the activity asked for a result from, and hands its answer back. */
    private <T extends Activity> T forResult(Activity from, Class<T> cls) {
        // Only peeks, so the request stays queued. answer() later takes it with
        // getNextStartedActivityForResult, so forResult must run before answer for the same
        // screen.
        ShadowActivity.IntentForResult asked = shadowOf(from).peekNextStartedActivityForResult();
        assertEquals(cls.getName(), asked.intent.getComponent().getClassName());
        return open(cls, asked.intent);
    }

    private static void answer(Activity from, Activity screen) {
        // The answering screen must already have called finish(). Otherwise its result code and
        // intent would not be final.
        assertTrue(screen.isFinishing());
        ShadowActivity.IntentForResult asked = shadowOf(from).getNextStartedActivityForResult();
        shadowOf(from).receiveResult(asked.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** Crops the picture the screen handed to uCrop and gives it the crop back. */
    private void crop(Activity screen) {
        // The picture screen is both the caller and the receiver here. uCrop's result goes back
        // into that same screen's onActivityResult.
        answer(screen, forResult(screen, UCropActivity.class));
    }

    private static void click(Activity a, int id) {
        // performClick is true only when a click listener exists, so the assertion catches views
        // nobody listens to.
        assertTrue(a.findViewById(id).performClick());
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void waitToast(String text) {
        // Waits for this toast and then clears the toast record, so a later wait cannot match a
        // toast from an earlier step.
        waitFor(() -> ShadowToast.showedToast(text));
        ShadowToast.reset();
    }

    private static int count(Activity a, int id) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) a.findViewById(id)).getAdapter();
        // Returns 0 while the RecyclerView has no adapter yet, for example before the first page
        // has loaded.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** Taps the row of the latest dialog's list that shows the text. */
    private static void pickInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Pick dialogs hold either a ListView under lv_list or a RecyclerView under rv_list. The
        // one under lv_list is used when it exists.
        View list = dialog.findViewById(dialog.findViewById(R.id.lv_list) != null ? R.id.lv_list : R.id.rv_list);
        View row = row((ViewGroup) list, text);
        // A ListView row is chosen through performItemClick so the list's OnItemClickListener
        // fires. RecyclerView rows carry their own click listeners.
        if (list instanceof ListView) {
            ((ListView) list).performItemClick(row, ((ListView) list).getPositionForView(row), 0);
        } else {
            row.performClick();
        }
        // Picking a row is expected to close the dialog.
        assertFalse(dialog.isShowing());
    }

    /** A JPEG of the given size, as a camera or the album would hold it. */
    private static byte[] jpeg(int width, int height) throws Exception {
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        // Fills the left half and the right half with two different colours, so the encoded
        // picture is not a single flat colour.
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                img.setRGB(x, y, x < width / 2 ? 0x2E70FB : 0xF0A030);
            }
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // Encodes as JPEG into memory. The bytes are written to a file or a content Uri by the
        // test.
        ImageIO.write(img, "jpg", out);
        return out.toByteArray();
    }

    private JsonObject goods(String id, String name) {
        // Copies the store's row for barcode 6901234567892 as a template. deepCopy keeps the
        // template row unchanged when the id, barcode and name are overwritten.
        JsonObject g = SERVER.store().find("Goods", "GOODS_ID", "6901234567892").deepCopy();
        g.addProperty("GOODS_ID", id);
        g.addProperty("BARCODE", id);
        g.addProperty("GOODS_NAME", name);
        // Keeps the object insert() returns so cleanUp() can match it.
        inserted.add(SERVER.store().insert("Goods", g));
        return g;
    }

    private static BufferedImage served(String img) throws Exception {
        // Fetches the stored image path from the stub server by dropping the path's first
        // character and appending the rest to baseUrl(). ImageIO decodes the result so its pixel
        // size can be checked.
        return ImageIO.read(new URL(SERVER.baseUrl() + img.substring(1)));
    }

    /** Waits with the clock moving on: Picasso's dispatcher thread batches its answers on it. */
    private static void waitPicasso(BooleanSupplier done) {
        waitFor(() -> {
            // Each poll moves the main looper clock on by 100 ms before checking the condition, so
            // posted or delayed work keeps running while the test waits.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return done.getAsBoolean();
        });
    }

    @Test
    public void browseSearchRefreshAndLoadMore() {
        // Sixteen matching rows: one more than the fifteen the first page is expected to show, so
        // exactly one load-more is needed.
        for (int i = 1; i <= 16; i++) {
            goods("TEST-LIST-" + i, "批量商品" + i);
        }
        GoodsListActivity list = open(GoodsListActivity.class, null);
        // The unfiltered list also fills a first page of 15.
        waitFor(() -> count(list, R.id.rv_list) == 15);

        type(list, R.id.et_search_input, "批量商品");
        click(list, R.id.tv_search);
        // The search for the common name prefix matches all 16 test rows but shows a page of 15.
        waitFor(() -> count(list, R.id.rv_list) == 15);
        SmartRefreshLayout layout = list.findViewById(R.id.view_refresh_layout);
        assertTrue(layout.autoLoadmore());
        // Loading more brings the second page, which holds the single remaining row: 15 + 1 = 16.
        waitFor(() -> count(list, R.id.rv_list) == 16);
        assertFalse("the last page turns load-more off", layout.autoLoadmore());

        // A 17th row added behind the screen's back. The refresh must reset to page one (15) and
        // load-more must then reach 17.
        goods("TEST-LIST-17", "批量商品17");
        assertTrue(layout.autoRefresh());
        waitFor(() -> !layout.isRefreshing());
        assertEquals(15, count(list, R.id.rv_list));
        assertTrue(layout.autoLoadmore());
        waitFor(() -> count(list, R.id.rv_list) == 17);

        // Of names 1 to 17, only 批量商品9 contains this text, so exactly one row is expected.
        type(list, R.id.et_search_input, "批量商品9");
        click(list, R.id.tv_search);
        row(list.findViewById(R.id.rv_list), "批量商品9");
        assertEquals(1, count(list, R.id.rv_list));
    }

    @Test
    public void addGoodsWithPickersAndACroppedAlbumPicture() throws Exception {
        GoodsListActivity list = open(GoodsListActivity.class, null);
        waitFor(() -> count(list, R.id.rv_list) > 0);
        click(list, R.id.fb_add_goods);
        GoodsAddActivity add = open(GoodsAddActivity.class, shadowOf(list).getNextStartedActivity());

        click(add, R.id.iv_add_img);
        // The picture dialog's album choice should start an ACTION_GET_CONTENT request for a
        // result.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_from_album).performClick();
        Intent album = shadowOf(add).peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "album.jpg");
        // An 800 x 600 album picture. After cropping, the saved image is checked to be 400 x 400.
        java.nio.file.Files.write(picture.toPath(), jpeg(800, 600));
        // Consumes the album request and answers it with the file's Uri, as a gallery would. The
        // screen is then expected to send the picture on to uCrop.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        Drawable before = ((ImageView) add.findViewById(R.id.iv_add_img)).getDrawable();
        crop(add);
        // The preview must change once the crop comes back.
        assertNotEquals(before, ((ImageView) add.findViewById(R.id.iv_add_img)).getDrawable());

        type(add, R.id.et_goods_name, "冰红茶500ml");
        type(add, R.id.et_goods_code, "6930000000101");
        click(add, R.id.tv_provider);
        pickInDialog("清泉饮品有限公司");
        click(add, R.id.tv_goods_type);
        GoodsTypeActivity types = forResult(add, GoodsTypeActivity.class);
        // The 果汁 row is looked up in the second-level list rv_type2 and its text view is clicked.
        find(row(types.findViewById(R.id.rv_type2), "果汁"), "果汁").performClick();
        answer(add, types);
        assertEquals("果汁", text(add, R.id.tv_goods_type));
        click(add, R.id.tv_goods_unit);
        pickInDialog("箱");
        // The field with the tv_ id is typed into: the shelf life is entered as text.
        type(add, R.id.tv_goods_quality_time, "12");
        click(add, R.id.tv_quality_time_unit);
        // Picking month in the unit dialog is what later saves as PERIODUNIT "1".
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_month).performClick();
        click(add, R.id.tv_goods_spec);
        Dialog spec = ShadowDialog.getLatestDialog();
        ((EditText) spec.findViewById(R.id.et_spec1)).setText("500ml");
        ((EditText) spec.findViewById(R.id.et_spec2)).setText("15");
        spec.findViewById(R.id.tv_ok).performClick();
        // The two spec fields are joined with an X: "500ml" and "15" give "500mlX15".
        assertEquals("500mlX15", text(add, R.id.tv_goods_spec));

        click(add, R.id.tv_save);
        waitToast("新增商品成功");
        assertTrue(add.isFinishing());
        // The new goods row is keyed by its barcode. It is added to inserted so cleanUp() removes
        // it.
        JsonObject saved = SERVER.store().find("Goods", "GOODS_ID", "6930000000101");
        inserted.add(saved);
        assertEquals("冰红茶500ml", saved.get("GOODS_NAME").getAsString());
        // The provider, type and unit labels picked on screen must save as their ids: P002, T0102
        // and "02" for 箱.
        assertEquals("P002", saved.get("PROVIDER_ID").getAsString());
        assertEquals("T0102", saved.get("GOODS_TYPE_ID").getAsString());
        assertEquals("02", saved.get("UNIT").getAsString());
        assertEquals("1", saved.get("PERIODUNIT").getAsString());
        assertEquals("500mlX15", saved.get("SPECIFICATION").getAsString());
        BufferedImage image = served(saved.get("IMG").getAsString());
        assertEquals(400, image.getWidth());
        assertEquals(400, image.getHeight());

        // The list screen left open underneath must show the new goods without a manual refresh.
        row(list.findViewById(R.id.rv_list), "冰红茶500ml");
        // Searching by part of the name and by the full barcode must each narrow the list to this
        // single row.
        for (String key : new String[]{"冰红茶", "6930000000101"}) {
            type(list, R.id.et_search_input, key);
            click(list, R.id.tv_search);
            waitFor(() -> count(list, R.id.rv_list) == 1);
        }
        row(list.findViewById(R.id.rv_list), "冰红茶500ml").performClick();
        GoodsDetailsActivity details = open(GoodsDetailsActivity.class, shadowOf(list).getNextStartedActivity());
        waitFor(() -> "冰红茶500ml".equals(text(details, R.id.tv_goods_name)));
        assertEquals("清泉饮品有限公司", text(details, R.id.tv_provider));
        assertEquals("果汁", text(details, R.id.tv_goods_type));
        assertEquals("箱", text(details, R.id.tv_goods_unit));
        // A shelf life of 12 months is shown as "12.0月", with the number as a decimal and the
        // month unit appended.
        assertEquals("12.0月", text(details, R.id.tv_goods_limit_date));
        ImageView shown = details.findViewById(R.id.iv_goods_pic);
        // Done once Picasso has put its own drawable into the picture view.
        waitPicasso(() -> shown.getDrawable().getClass().getSimpleName().equals("PicassoDrawable"));
    }

    @Test
    public void addGoodsByScanningALibraryBarcode() {
        GoodsAddActivity add = open(GoodsAddActivity.class, null);
        ImageView picture = add.findViewById(R.id.iv_add_img);
        Drawable before = picture.getDrawable();
        click(add, R.id.tv_scan);
        CaptureActivity scan = forResult(add, CaptureActivity.class);
        // The capture screen must be told it was started from goods add, through the FLAG extra.
        assertEquals(CaptureActivity.FROM_GOODS_ADD, scan.getIntent().getIntExtra("FLAG", -1));
        CaptureFragment camera = (CaptureFragment) scan.getSupportFragmentManager().findFragmentById(R.id.fl_my_container);
        // Feeds a barcode to the capture fragment as if the camera had decoded it, which makes the
        // screen return it to the caller.
        camera.decoded("6920000000017");
        answer(add, scan);
        // This barcode is in the goods library, so the name is filled from the lookup, and the
        // picture is later replaced through Picasso.
        waitFor(() -> "可口可乐330ml".equals(text(add, R.id.et_goods_name)));
        assertEquals("6920000000017", text(add, R.id.et_goods_code));
        waitPicasso(() -> picture.getDrawable() != before);
    }

    @Test
    public void editGoodsFromDetailsWithACameraPicture() throws Exception {
        goods("TEST-EDIT-1", "待改商品");
        GoodsListActivity list = open(GoodsListActivity.class, null);
        type(list, R.id.et_search_input, "待改商品");
        click(list, R.id.tv_search);
        row(list.findViewById(R.id.rv_list), "待改商品").performClick();
        GoodsDetailsActivity details = open(GoodsDetailsActivity.class, shadowOf(list).getNextStartedActivity());
        // The edit entry becomes visible only after the details have loaded.
        waitFor(() -> details.findViewById(R.id.tv_to_edit).getVisibility() == View.VISIBLE);
        click(details, R.id.tv_to_edit);
        GoodsEditActivity edit = open(GoodsEditActivity.class, shadowOf(details).getNextStartedActivity());
        assertEquals("待改商品", text(edit, R.id.tv_goods_name));
        assertEquals("瓶", text(edit, R.id.tv_goods_unit));

        click(edit, R.id.iv_goods_pic);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_take_photo).performClick();
        Intent camera = shadowOf(edit).peekNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera intent carries the output Uri. The test writes a 300 x 500 JPEG there in
        // place of the camera.
        try (OutputStream out = edit.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write(jpeg(300, 500));
        }
        // RESULT_OK with null data, as a camera answers when it has written to EXTRA_OUTPUT.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        crop(edit);

        type(edit, R.id.tv_goods_name, "已改商品");
        click(edit, R.id.tv_goods_unit);
        pickInDialog("袋");
        // The shelf life shown is kept so it can be restored after the "." input is refused.
        String shelfLife = text(edit, R.id.tv_goods_limit_date);
        type(edit, R.id.tv_goods_limit_date, ".");
        click(edit, R.id.tv_save);
        // The refusal is checked right after the click, with no wait, so the check runs before any
        // request.
        assertEquals("保质期格式不正确", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.tv_goods_limit_date, shelfLife);
        click(edit, R.id.tv_save);
        waitToast("商品修改成功");
        JsonObject saved = SERVER.store().find("Goods", "GOODS_ID", "TEST-EDIT-1");
        assertEquals("已改商品", saved.get("GOODS_NAME").getAsString());
        assertEquals("03", saved.get("UNIT").getAsString());
        // The saved picture keeps the 300-pixel width of the camera image after the crop.
        assertEquals(300, served(saved.get("IMG").getAsString()).getWidth());
        // The details screen still open underneath must reload with the new name and unit.
        waitFor(() -> "已改商品".equals(text(details, R.id.tv_goods_name)));
        assertEquals("袋", text(details, R.id.tv_goods_unit));
        // The list is still filtered by the old name, so once it reloads it shows no rows.
        waitFor(() -> count(list, R.id.rv_list) == 0);
        type(list, R.id.et_search_input, "已改商品");
        click(list, R.id.tv_search);
        row(list.findViewById(R.id.rv_list), "已改商品");
    }

    @Test
    public void browseAddAndRenameCategories() {
        GoodsTypeListActivity types = open(GoodsTypeListActivity.class, null);
        RecyclerView list = types.findViewById(R.id.rv_list);
        // Tapping the arrow on 饮料 expands it, and its sub-category 果汁 must then be listed.
        row(list, "饮料").findViewById(R.id.iv_arrow).performClick();
        row(list, "果汁");

        click(types, R.id.fb_add_goods);
        GoodsTypeAddActivity first = open(GoodsTypeAddActivity.class, shadowOf(types).getNextStartedActivity());
        type(first, R.id.et_type_name, "冷冻食品");
        click(first, R.id.tv_save);
        waitToast("新增成功！");
        JsonObject top = SERVER.store().find("GoodsType", "GOODS_TYPE_NAME", "冷冻食品");
        // A category saved without choosing second level is top-level, with PARENT_ID "00".
        assertEquals("00", top.get("PARENT_ID").getAsString());

        GoodsTypeAddActivity second = open(GoodsTypeAddActivity.class, null);
        type(second, R.id.et_type_name, "速冻水饺");
        click(second, R.id.et_type_class);
        // Choosing second level reveals the parent picker, where the new top-level category is
        // picked.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_second_class).performClick();
        assertEquals("二级分类", text(second, R.id.et_type_class));
        click(second, R.id.et_first_type_class);
        pickInDialog("冷冻食品");
        click(second, R.id.tv_save);
        waitToast("新增成功！");
        // The sub-category's PARENT_ID must equal the id the store gave the new top-level
        // category.
        assertEquals(top.get("GOODS_TYPE_ID").getAsString(),
                SERVER.store().find("GoodsType", "GOODS_TYPE_NAME", "速冻水饺").get("PARENT_ID").getAsString());

        GoodsTypeListActivity again = open(GoodsTypeListActivity.class, null);
        row(again.findViewById(R.id.rv_list), "冷冻食品").findViewById(R.id.ll_text).performClick();
        GoodsTypeEditActivity edit = open(GoodsTypeEditActivity.class, shadowOf(again).getNextStartedActivity());
        assertEquals("冷冻食品", text(edit, R.id.et_type_name));
        type(edit, R.id.et_type_name, "冷冻速食");
        click(edit, R.id.tv_save);
        waitToast("修改成功！");
        // top is read again after the rename, and it shows the new name, so the store's find()
        // returned the stored object itself.
        assertEquals("冷冻速食", top.get("GOODS_TYPE_NAME").getAsString());
        // Removes the new top-level category and every row whose PARENT_ID is its id.
        SERVER.store().delete("GoodsType", t -> t == top || top.get("GOODS_TYPE_ID").equals(t.get("PARENT_ID")));
    }

    @Test
    public void savesAndPicksFollowTheScreensRules() {
        GoodsAddActivity add = open(GoodsAddActivity.class, null);
        type(add, R.id.et_goods_code, "6930000000999");
        click(add, R.id.tv_save);
        // Saving with a barcode but no name is refused before any request.
        assertEquals("请输入商品名称", ShadowToast.getTextOfLatestToast());

        click(add, R.id.tv_scan);
        CaptureActivity scan = forResult(add, CaptureActivity.class);
        ((CaptureFragment) scan.getSupportFragmentManager().findFragmentById(R.id.fl_my_container)).decoded("0000000000000");
        answer(add, scan);
        waitToast("商品库中未找到该商品");

        // A first-level category without sub-categories is itself the pick.
        click(add, R.id.tv_goods_type);
        GoodsTypeActivity types = forResult(add, GoodsTypeActivity.class);
        find(row(types.findViewById(R.id.rv_type1), "日用品"), "日用品").performClick();
        // A category with no children finishes the picker by itself as soon as it is tapped, so
        // the test waits for that before answering.
        waitFor(types::isFinishing);
        answer(add, types);
        assertEquals("日用品", text(add, R.id.tv_goods_type));

        GoodsTypeListActivity list = open(GoodsTypeListActivity.class, null);
        row(list.findViewById(R.id.rv_list), "日用品").findViewById(R.id.iv_arrow).performClick();
        // Its arrow on the category list shows a toast instead of expanding.
        assertEquals("无下级分类", ShadowToast.getTextOfLatestToast());

        GoodsTypeAddActivity typeAdd = open(GoodsTypeAddActivity.class, null);
        type(typeAdd, R.id.et_type_name, "无上级");
        click(typeAdd, R.id.et_type_class);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_second_class).performClick();
        // Second level with no parent picked is refused with a prompt to choose one.
        click(typeAdd, R.id.tv_save);
        assertEquals("请选择上级分类", ShadowToast.getTextOfLatestToast());
    }
}
