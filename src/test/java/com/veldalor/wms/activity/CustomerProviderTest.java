/*
 * Drives the customer, customer-type and provider screens in Robolectric against SERVER, logged in
 * before each test as a user whose stored StorageID is W001. Each next screen is opened from the
 * intent the previous one started, after a parcel round trip, and every controller opened through
 * open is paused, stopped and destroyed after the test. Assertions read both the screens and the
 * rows in SERVER's store; one test deletes the row it inserted, and another edits a copy of a
 * seeded customer rather than the seeded row.
 */
package com.veldalor.wms.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veldalor.wms.StubServerTest;
import com.veldalor.wms.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Customers, customer types and providers, logged in as admin1 (warehouse W001). */
public class CustomerProviderTest extends StubServerTest {
    /**
     * Filled by open, so destroyAll can tear down each screen the test started.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void login() {
        logIn("admin1", false);
        // The login stores the warehouse id, which the add tests later expect on saved customers
        // and providers.
        assertEquals("W001", SPUtils.getString(RuntimeEnvironment.getApplication(), "StorageID", ""));
    }

    @After
    public void destroyAll() {
        for (ActivityController<?> c : started) {
            c.pause().stop().destroy();
        }
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        // A null intent is passed through unchanged; any other is copied through a parcel first.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent == null ? null : reparcel(intent)).setup();
        started.add(c);
        return c.get();
    }

    /** What a device does to an extra: the next screen gets its own copy. */
    private static Intent reparcel(Intent intent) {
        // Writing the intent to a parcel and reading it back gives the next screen its own copy of
        // the extras, as between real activities.
        Parcel p = Parcel.obtain();
        intent.writeToParcel(p, 0);
        p.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(p);
        p.recycle();
        // The test's class loader lets extras of the app's own classes be unmarshalled from the
        // copy.
        copy.setExtrasClassLoader(CustomerProviderTest.class.getClassLoader());
        return copy;
    }

    private static Intent next(Activity activity, Class<?> expected) {
        // Takes the next started intent and checks it targets the expected screen.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void click(Activity a, int id) {
        // performClick returns true only when the view has a click listener, so a view without one
        // fails the test.
        assertTrue(a.findViewById(id).performClick());
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }


    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.rv_list);
    }

    private static JsonObject stored(String table, String key, String value) {
        return SERVER.store().find(table, key, value);
    }

    @Test
    public void browseCustomersAndOpenOne() {
        CustomerListActivity list = open(CustomerListActivity.class, null);
        // row waits until the seeded customer is listed, so the first load is done before the new
        // row is inserted.
        row(list(list), "张三");
        JsonObject other = new JsonObject();
        other.addProperty("Customer_id", "KH-PULL");
        other.addProperty("Customer_name", "赵六");
        other.addProperty("Storage_id", "W001");
        SERVER.store().insert("Customer", other);
        SmartRefreshLayout pull = list.findViewById(R.id.view_refresh_layout);
        // autoRefresh returns true when a pull refresh starts; the refetch must then list the
        // inserted customer and stop refreshing.
        assertTrue(pull.autoRefresh());
        row(list(list), "赵六");
        assertFalse(pull.isRefreshing());
        // The inserted row is removed by identity so later tests see the store without it.
        SERVER.store().delete("Customer", r -> r == other);
        row(list(list), "张三").performClick();
        CustomerDetailsActivity details = open(CustomerDetailsActivity.class, next(list, CustomerDetailsActivity.class));
        assertEquals("KH001", text(details, R.id.tv_customer_id));
        assertEquals("三哥便利店", text(details, R.id.tv_shop_name));
        assertEquals("浙江省 杭州市 西湖区", text(details, R.id.tv_city));
        assertEquals("社区便利店", text(details, R.id.tv_customer_type));
    }

    @Test
    public void addCustomerWithCityAndType() {
        CustomerListActivity list = open(CustomerListActivity.class, null);
        row(list(list), "张三");
        click(list, R.id.fb_add_customer);
        CustomerAddActivity add = open(CustomerAddActivity.class, next(list, CustomerAddActivity.class));
        type(add, R.id.et_customer_name, "王五");
        type(add, R.id.et_shop_name, "五福小卖部");
        type(add, R.id.et_pre_price, "50.5");
        type(add, R.id.et_phone, "13700000005");
        type(add, R.id.et_add, "中山路5号");

        click(add, R.id.et_city);
        Dialog city = ShadowDialog.getLatestDialog();
        // Confirming without changing the picker keeps its default, which shows as the province,
        // city and district asserted next.
        find(city.getWindow().getDecorView(), "确定").performClick();
        assertEquals("浙江省 杭州市 西湖区", text(add, R.id.et_city));

        click(add, R.id.et_customer_type);
        Intent pick = next(add, CustomerTypeSelectActivity.class);
        CustomerTypeSelectActivity select = open(CustomerTypeSelectActivity.class, pick);
        // The arrow expands the parent type so its child type row can be clicked.
        row(list(select), "线下客户").findViewById(R.id.iv_arrow).performClick();
        find(row(list(select), "社区便利店"), "社区便利店").performClick();
        assertTrue(select.isFinishing());
        // Robolectric does not deliver the result by itself, so the select screen's result is
        // passed to the add screen by hand.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        assertEquals("社区便利店", text(add, R.id.et_customer_type));

        click(add, R.id.tv_submit);
        waitForToast("新增客户成功!");
        JsonObject saved = stored("Customer", "Customer_name", "王五");
        // The saved row carries the picked type's id, the city from the picker and the login's
        // warehouse.
        assertEquals("c00401", saved.get("Cus_type_id").getAsString());
        assertEquals("杭州市", saved.get("City_name").getAsString());
        assertEquals("W001", saved.get("Storage_id").getAsString());
        // The list shows the new customer after the add, without another pull.
        assertNotNull(row(list(list), "王五"));
    }

    @Test
    public void editCustomerRefreshesListAndDetails() {
        // A deep copy of a seeded customer is stored under a new id and name, so the edit below
        // leaves KH002 as seeded.
        JsonObject mine = stored("Customer", "Customer_id", "KH002").deepCopy();
        mine.addProperty("Customer_id", "KH-EDIT");
        mine.addProperty("Customer_name", "钱七");
        SERVER.store().insert("Customer", mine);
        CustomerListActivity list = open(CustomerListActivity.class, null);
        row(list(list), "钱七").performClick();
        CustomerDetailsActivity details = open(CustomerDetailsActivity.class, next(list, CustomerDetailsActivity.class));
        click(details, R.id.tv_edit);
        CustomerEditActivity edit = open(CustomerEditActivity.class, next(details, CustomerEditActivity.class));
        assertEquals("四季超市", text(edit, R.id.et_shop_name));
        type(edit, R.id.et_customer_name, "钱七新");
        type(edit, R.id.et_shop_name, "四季生鲜");
        click(edit, R.id.tv_submit);
        waitForToast("修改成功!");
        // Saving finishes the edit screen, and the still-open details and list screens then show
        // the new values.
        assertTrue(edit.isFinishing());
        assertEquals("四季生鲜", stored("Customer", "Customer_id", "KH-EDIT").get("SHOPNAME").getAsString());
        assertEquals("四季生鲜", text(details, R.id.tv_shop_name));
        assertNotNull(row(list(list), "钱七新"));
    }

    @Test
    public void browseAddAndEditCustomerTypes() {
        CustomerTypeListActivity types = open(CustomerTypeListActivity.class, null);
        row(list(types), "线上客户");
        click(types, R.id.fb_add_goods);
        CustomerTypeAddActivity add = open(CustomerTypeAddActivity.class, next(types, CustomerTypeAddActivity.class));
        type(add, R.id.et_type_name, "团购客户");
        click(add, R.id.et_first_type_class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Picking the parent type in the dialog sets the add screen's field, and the saved type
        // stores c001 as PARENT_ID.
        row(dialog.findViewById(R.id.rv_list), "线上客户").performClick();
        assertEquals("线上客户", text(add, R.id.et_first_type_class));
        click(add, R.id.tv_save);
        waitForToast("新增客户分类成功！");
        JsonObject added = stored("CustomerType", "CUS_TYPE_NAME", "团购客户");
        assertEquals("c001", added.get("PARENT_ID").getAsString());

        // The first click expands the parent type so the new child row is listed and can be
        // clicked.
        row(list(types), "线上客户").performClick();
        row(list(types), "团购客户").performClick();
        CustomerTypeEditActivity edit = open(CustomerTypeEditActivity.class, next(types, CustomerTypeEditActivity.class));
        assertEquals("线上客户", text(edit, R.id.et_first_type_class));
        type(edit, R.id.et_type_name, "团购大客户");
        click(edit, R.id.tv_save);
        waitForToast("修改成功！");
        assertEquals("团购大客户", stored("CustomerType", "CUS_TYPE_ID", added.get("CUS_TYPE_ID").getAsString())
                .get("CUS_TYPE_NAME").getAsString());
    }

    @Test
    public void browseAddAndEditProviders() {
        ProviderListActivity list = open(ProviderListActivity.class, null);
        row(list(list), "清泉饮品有限公司");
        click(list, R.id.fb_add_goods);
        ProviderAddActivity add = open(ProviderAddActivity.class, next(list, ProviderAddActivity.class));
        type(add, R.id.et_provider_name, "西溪农场");
        type(add, R.id.et_contacts, "吴先生");
        type(add, R.id.et_phone, "13900000009");
        type(add, R.id.et_add, "西溪路9号");
        click(add, R.id.tv_save);
        waitForToast("新增供货商成功!");
        // The new provider is saved under the login's warehouse.
        assertEquals("W001", stored("Provider", "PROVIDER_NAME", "西溪农场").get("STORAGE_ID").getAsString());

        row(list(list), "西溪农场").performClick();
        ProviderDetailsActivity details = open(ProviderDetailsActivity.class, next(list, ProviderDetailsActivity.class));
        assertEquals("西溪路9号", text(details, R.id.tv_add));
        assertEquals("吴先生", text(details, R.id.tv_contacts));
        click(details, R.id.iv_to_edit);
        ProviderEditActivity edit = open(ProviderEditActivity.class, next(details, ProviderEditActivity.class));
        assertEquals("西溪农场", text(edit, R.id.et_provider_name));
        type(edit, R.id.et_provider_name, "西溪生态农场");
        type(edit, R.id.et_add, "西溪路99号");
        click(edit, R.id.tv_save);
        waitForToast("修改供货商信息成功!");
        JsonObject saved = stored("Provider", "PROVIDER_NAME", "西溪生态农场");
        // The edited address is stored under AREA_ID, and the old name matches no row, so the row
        // was updated rather than duplicated.
        assertEquals("西溪路99号", saved.get("AREA_ID").getAsString());
        assertNull(stored("Provider", "PROVIDER_NAME", "西溪农场"));
        // Idling the main looper lets the details screen apply the edit before its fields are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("西溪生态农场", text(details, R.id.tv_provider_name));
        assertEquals("西溪路99号", text(details, R.id.tv_add));
        assertNotNull(row(list(list), "西溪生态农场"));
    }

    @Test
    public void savesAreRefusedByTheScreensChecksAndTheServer() {
        CustomerAddActivity add = open(CustomerAddActivity.class, null);
        // The price field keeps only what is asserted: .123 ends up as 123, while 999999.99 stays
        // whole.
        type(add, R.id.et_pre_price, ".123");
        assertEquals("123", text(add, R.id.et_pre_price));
        type(add, R.id.et_pre_price, "999999.99");
        assertEquals("999999.99", text(add, R.id.et_pre_price));
        type(add, R.id.et_pre_price, "1");
        // With a price but no customer name, submit is refused on the name.
        click(add, R.id.tv_submit);
        assertEquals("请输入客户名称", ShadowToast.getTextOfLatestToast());

        ProviderListActivity list = open(ProviderListActivity.class, null);
        row(list(list), "杭州好味食品有限公司").performClick();
        ProviderDetailsActivity details = open(ProviderDetailsActivity.class, next(list, ProviderDetailsActivity.class));
        click(details, R.id.iv_to_edit);
        ProviderEditActivity edit = open(ProviderEditActivity.class, next(details, ProviderEditActivity.class));
        type(edit, R.id.et_provider_name, "");
        click(edit, R.id.tv_save);
        assertEquals("请输入供货商名称!", ShadowToast.getTextOfLatestToast());
        // A name already used by another provider passes the screen's check, but the server
        // refuses it and P001 keeps its name.
        type(edit, R.id.et_provider_name, "清泉饮品有限公司");
        click(edit, R.id.tv_save);
        waitForToast("供货商名称已存在");
        assertEquals("杭州好味食品有限公司", stored("Provider", "PROVIDER_ID", "P001").get("PROVIDER_NAME").getAsString());

        // A type saved without a parent is refused with a toast at once.
        CustomerTypeAddActivity typeAdd = open(CustomerTypeAddActivity.class, null);
        type(typeAdd, R.id.et_type_name, "无上级");
        click(typeAdd, R.id.tv_save);
        assertEquals("请选择上级分类", ShadowToast.getTextOfLatestToast());
    }
}
