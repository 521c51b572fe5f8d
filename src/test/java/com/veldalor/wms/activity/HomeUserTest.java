/*
 * Robolectric tests for the home grid and the user centre against the stub server. home() logs in
 * keeping the password, marks the first run as done, lets the splash run out on a moving clock and
 * builds MainActivity from the splash's next intent. userCentre() goes one tap further, into
 * UserActivity. Every navigation is checked by next(), which takes the next started intent and
 * asserts its target class. The tests cover where the grid leads and role limits, creating a
 * clerk, feedback, logout and the update check, both with a newer version and with the server
 * unreachable.
 */
package com.veldalor.wms.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.veldalor.wms.StubServerTest;
import com.veldalor.wms.common.NetworkApi;
import com.veldalor.wms.utils.FileUtils;
import com.veldalor.wms.utils.SPUtils;
import com.veldalor.wms.view.DownloadDialog;
import com.veldalor.wms.view.FormatDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The home grid and the user centre: update, new clerk, logout, feedback and every start from the grid. */
public class HomeUserTest extends StubServerTest {
    /**
     * The application context, used to read and write the SPUtils preferences that login and
     * logout touch.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /** Logs in keeping the password, as a returning user, then starts the app at the splash and lands on the home tab. */
    private MainActivity home(String user) {
        logIn(user, true);
        // Sets isFirst to 1, so the splash sees the first run as already done.
        SPUtils.putInt(app, "isFirst", 1);
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // Moves the main looper clock on 100 ms per poll until the splash finishes. A splash that
        // waits on a timer would not finish on a still clock.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return splash.isFinishing();
        });
        // The splash's next intent must target MainActivity, and that intent is used to build the
        // home screen.
        return Robolectric.buildActivity(MainActivity.class, next(splash, MainActivity.class)).setup().get();
    }

    /** The user centre as reached from the home grid. */
    private UserActivity userCentre(String user) {
        MainActivity main = home(user);
        main.findViewById(R.id.ll_user).performClick();
        return Robolectric.buildActivity(UserActivity.class, next(main, UserActivity.class)).setup().get();
    }

    private static <T extends Activity> T open(Activity from, int id, Class<T> type) {
        from.findViewById(id).performClick();
        // Clicks the entry and builds the screen from the intent it started, after next() has
        // checked the target class.
        return Robolectric.buildActivity(type, next(from, type)).setup().get();
    }

    private static Intent next(Activity from, Class<?> expected) {
        // Takes the intent off the queue, so each call checks the next navigation in order.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }


    @Test
    public void everyHomeAndUserCentreEntryOpensItsScreenAndOnlyAManagerShipsOrReceives() {
        MainActivity main = home("admin1");
        // Pairs of view id and the screen its click must start, read two at a time by the loop
        // below.
        Object[] grid = {R.id.ll_chuku, ChukuActivity.class, R.id.ll_ruku, RukuActivity.class,
                R.id.ll_stocktake, StockManageActivity.class, R.id.ll_scan, GoodsListActivity.class,
                R.id.ll_check, ProviderListActivity.class, R.id.ll_chart, ReportActivity.class,
                R.id.ll_order_assign, CarSelectActivity.class, R.id.ll_map, LogisticsActivity.class,
                R.id.ll_user, UserActivity.class, R.id.iv_scan, CaptureActivity.class};
        for (int i = 0; i < grid.length; i += 2) {
            // Each click's intent is taken at once, so the queue stays in step with the pairs.
            main.findViewById((Integer) grid[i]).performClick();
            next(main, (Class<?>) grid[i + 1]);
        }
        main.findViewById(R.id.iv_scan).performClick();
        // The scan button's capture intent carries FLAG 0.
        assertEquals(0, shadowOf(main).getNextStartedActivity().getIntExtra("FLAG", -1));

        main.findViewById(R.id.ll_user).performClick();
        UserActivity user = Robolectric.buildActivity(UserActivity.class, next(main, UserActivity.class)).setup().get();
        assertEquals("ID:admin1", text(user, R.id.tv_user_id));
        // User-centre entries and their screens, in the same id and class pairs as the grid.
        Object[] entries = {R.id.ll_not_chuku, NotChukuListActivity.class, R.id.ll_not_ruku, NotRukuListActivity.class,
                R.id.ll_unsettled, UnSettledListActivity.class, R.id.tv_goods_type, GoodsTypeListActivity.class,
                R.id.tv_customer, CustomerListActivity.class, R.id.tv_customer_type, CustomerTypeListActivity.class,
                R.id.tv_create_clerk, CreateClerkActivity.class, R.id.tv_feedback, FeedbackActivity.class};
        for (int i = 0; i < entries.length; i += 2) {
            user.findViewById((Integer) entries[i]).performClick();
            next(user, (Class<?>) entries[i + 1]);
        }
        user.findViewById(R.id.iv_back).performClick();
        assertTrue(user.isFinishing());

        MainActivity supplier = home("supplier1");
        supplier.findViewById(R.id.ll_chuku).performClick();
        // For a supplier, shipping and receiving only show a toast and start no screen, which the
        // null checks next.
        assertEquals("当前用户不是仓库管理员，没有出库操作权限", ShadowToast.getTextOfLatestToast());
        supplier.findViewById(R.id.ll_ruku).performClick();
        assertEquals("当前用户不是仓库管理员，没有入库操作权限", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(supplier).getNextStartedActivity());
        supplier.findViewById(R.id.ll_stocktake).performClick();
        // Stocktaking is still open to the supplier.
        next(supplier, StockManageActivity.class);
    }

    @Test
    public void aCreatedClerkOfTheWarehouseCanLogIn() {
        CreateClerkActivity create = open(userCentre("admin1"), R.id.tv_create_clerk, CreateClerkActivity.class);
        type(create, R.id.et_user_id, "clerk7");
        type(create, R.id.et_user_name, "赵六");
        type(create, R.id.et_pwd, "abc123");
        type(create, R.id.et_pwd2, "abc123");
        type(create, R.id.et_phone, "13900000007");
        create.findViewById(R.id.tv_register).performClick();
        // On success the form is cleared, starting with the id field.
        waitForToast("创建成功");
        assertEquals("", text(create, R.id.et_user_id));
        JsonObject clerk = SERVER.store().find("User", "USER_ID", "clerk7");
        // The clerk takes the creating manager's warehouse W001 and is stored with role "0".
        assertEquals("W001", clerk.get("COM_ID").getAsString());
        assertEquals("0", clerk.get("ROLE_ID").getAsString());

        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.et_user_name, "clerk7");
        type(login, R.id.et_user_pwd, "abc123");
        login.findViewById(R.id.tv_login).performClick();
        // A successful login finishes the login screen and starts MainActivity.
        waitFor(login::isFinishing);
        next(login, MainActivity.class);
        // The login stores the clerk's warehouse and display name in preferences.
        assertEquals("W001", SPUtils.getString(app, "comid", ""));
        assertEquals("赵六", SPUtils.getString(app, "NAME", ""));
    }

    @Test
    public void clerkFormIsCheckedBeforeTheRequestAndATakenIdIsRefused() {
        CreateClerkActivity create = open(userCentre("admin1"), R.id.tv_create_clerk, CreateClerkActivity.class);
        type(create, R.id.et_user_id, "clerk1");
        type(create, R.id.et_user_name, "钱七");
        type(create, R.id.et_pwd, "abc123");
        type(create, R.id.et_pwd2, "abc124");
        create.findViewById(R.id.tv_register).performClick();
        // The password mismatch and the phone format are checked locally. Their toasts are read at
        // once, with no wait for a request.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(create, R.id.et_pwd2, "abc123");
        type(create, R.id.et_phone, "1390000");
        create.findViewById(R.id.tv_register).performClick();
        assertEquals("输入的电话号码格式不正确", ShadowToast.getTextOfLatestToast());
        type(create, R.id.et_phone, "13900000008");
        create.findViewById(R.id.tv_register).performClick();
        // Only a well-formed form reaches the server, which refuses the existing id clerk1.
        waitForToast("用户名已存在");
        // The id is kept in the form after the refusal.
        assertEquals("clerk1", text(create, R.id.et_user_id));
    }

    @Test
    public void feedbackOfEachKindIsStoredAndAnEmptyTextIsRefused() {
        FeedbackActivity feedback = open(userCentre("admin1"), R.id.tv_feedback, FeedbackActivity.class);
        // Row count before the test. The two new rows are expected at the end, in submit order.
        int before = SERVER.store().rows("Feedback").size();
        feedback.findViewById(R.id.tv_submit).performClick();
        // With the default kind, an empty text gets the requirement prompt.
        assertEquals("请输入您的需求描述", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.et_content, "希望支持批量出库");
        // The counter shows characters typed out of 200: eight Chinese characters give "8/200".
        assertEquals("8/200", text(feedback, R.id.tv_text_length));
        feedback.findViewById(R.id.tv_submit).performClick();
        waitForToast("提交成功!");
        // A successful submit empties the text, so the counter goes back to "0/200".
        assertEquals("0/200", text(feedback, R.id.tv_text_length));

        feedback.findViewById(R.id.rb_problem).performClick();
        // Text of spaces only counts as empty. After switching to the problem kind, the prompt
        // names a problem description.
        type(feedback, R.id.et_content, "   ");
        feedback.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入您的问题描述", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.et_content, "扫码后数量不对");
        feedback.findViewById(R.id.tv_submit).performClick();
        waitForToast("提交成功!");

        List<JsonObject> rows = SERVER.store().rows("Feedback");
        assertEquals(before + 2, rows.size());
        String[][] expected = {{"0", "希望支持批量出库"}, {"1", "扫码后数量不对"}};
        for (int i = 0; i < 2; i++) {
            JsonObject row = rows.get(before + i);
            // Type "0" for the first submit, under the default kind, and "1" for the problem kind,
            // each with the user and warehouse.
            assertEquals(expected[i][0], row.get("Type_ID").getAsString());
            assertEquals(expected[i][1], row.get("Problem").getAsString());
            assertEquals("admin1", row.get("User_ID").getAsString());
            assertEquals("W001", row.get("Com_id").getAsString());
        }
    }

    @Test
    public void logoutGoesToLoginKeepingOnlyTheUserIdAndTheFirstRunMark() {
        UserActivity user = userCentre("admin1");
        user.findViewById(R.id.tv_logout).performClick();
        Intent intent = next(user, LoginActivity.class);
        // The flags must be exactly NEW_TASK | CLEAR_TASK, so the login becomes the only screen in
        // the task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
        assertEquals("admin1", SPUtils.getString(app, "userid", ""));
        assertEquals(1, SPUtils.getInt(app, "isFirst", 0));
        // Password, token, warehouse and name are cleared. Only the user id and the first-run mark
        // survive.
        for (String key : new String[]{"userpwd", "tokenlogin", "comid", "COM_DPC", "NAME"}) {
            assertEquals(key, "", SPUtils.getString(app, key, ""));
        }
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        // The login screen is filled with the kept user id.
        assertEquals("admin1", text(login, R.id.et_user_name));
    }

    @Test
    public void updateCheckSaysLatestOrDownloadsAndInstallsTheNewerVersion() {
        UserActivity user = userCentre("admin1");
        user.findViewById(R.id.tv_check_version).performClick();
        waitForToast("当前已是最新版本");

        // A version row with VERSION_ID 2 and TYPE "0". Once it is in the store, the check must
        // offer an update.
        JsonObject row = new JsonObject();
        row.addProperty("TYPE", "0");
        row.addProperty("VERSION_ID", 2);
        row.addProperty("FILE_NAME", "wms.apk");
        SERVER.store().insert("Version", row);
        try {
            user.findViewById(R.id.tv_check_version).performClick();
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof FormatDialog);
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
            // Confirming the prompt replaces it with the download dialog.
            assertTrue(ShadowDialog.getLatestDialog() instanceof DownloadDialog);
            // Once the download ends, the user centre finishes and starts the package installer.
            waitFor(user::isFinishing);
            Intent install = shadowOf(user).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The apk is handed over through a FileProvider Uri under this authority.
            assertEquals("com.com.veldalor.wms.fileprovider", install.getData().getAuthority());
            assertTrue(new File(FileUtils.getDownloadDir(app), "wms.apk").length() > 0);
        } finally {
            // The version row is removed even if an assertion fails, so later update checks still
            // report the latest version.
            SERVER.store().delete("Version", r -> r == row);
        }
    }

    @Test
    public void updateCheckWithTheServerDownSaysSoAndDropsTheLoadingDialog() throws Exception {
        UserActivity user = userCentre("admin1");
        String base = NetworkApi.WMS_BASEURL;
        // Port 0 lets the system pick a free port. The socket is closed at once, so connections to
        // that port are expected to be refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            NetworkApi.WMS_BASEURL = "http://127.0.0.1:" + socket.getLocalPort() + "/";
        }
        try {
            user.findViewById(R.id.tv_check_version).performClick();
            Dialog loading = ShadowDialog.getLatestDialog();
            // The loading dialog is shown while the request runs.
            assertTrue(loading.isShowing());
            waitForToast("获取数据失败");
            // After the failure toast, the loading dialog is closed and the user centre stays
            // open.
            assertFalse(loading.isShowing());
            assertFalse(user.isFinishing());
        } finally {
            // NetworkApi.WMS_BASEURL is a static field, so it is put back even when the test
            // fails, keeping the server address right for later tests.
            NetworkApi.WMS_BASEURL = base;
        }
    }
}
