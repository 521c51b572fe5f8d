/*
 * Walks the app's entry screens under Robolectric: the splash, the three-page guide, login, the
 * two-page registration, the update prompt, and the report tab of the main screen. Screens are
 * chained by reading the intent each one started and building the next activity from it. Results
 * are checked through toasts, dialogs, SPUtils preferences and the stub server's store. Two tests
 * change shared state, NetworkApi.WMS_BASEURL and a Version row, and put it back in finally blocks
 * so later tests reach the usual server.
 */
package com.veldalor.wms.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.veldalor.wms.StubServerTest;
import com.veldalor.wms.common.NetworkApi;
import com.veldalor.wms.utils.FileUtils;
import com.veldalor.wms.utils.SPUtils;
import com.veldalor.wms.view.FormatDialog;
import com.veldalor.wms.view.NetErrotDialog;
import com.veldalor.wms.view.StorageListDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Start-up, guide, login, registration, update and the report tab. */
public class StartJobsTest extends StubServerTest {
    /**
     * SPUtils is read through this context, so the tests see the same preferences the activities
     * write.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void firstRunGoesFromSplashThroughTheGuideAndLoginToMain() {
        // This test calls no logIn, and the splash leads to the guide. afterSplash moves the
        // looper clock past the splash's stay.
        Intent guide = afterSplash(Robolectric.setupActivity(SplashActivity.class));
        assertEquals(NavigationActivity.class.getName(), guide.getComponent().getClassName());

        NavigationActivity nav = Robolectric.buildActivity(NavigationActivity.class, guide).setup().get();
        ViewPager pager = nav.findViewById(R.id.vp_navigation);
        assertEquals(3, pager.getAdapter().getCount());
        // Jumps to the last of the three pages without animation, then idles the main looper so
        // the pager builds that page.
        pager.setCurrentItem(2, false);
        idle();
        // The pager holds more than one page as a child, and each page has its own iv_bt. The loop
        // keeps the one that is visible, which is the enter button on the last page.
        View enter = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View bt = pager.getChildAt(i).findViewById(R.id.iv_bt);
            if (bt.getVisibility() == View.VISIBLE) {
                enter = bt;
            }
        }
        enter.performClick();
        // Entering stores isFirst = 1. relaunchWithTheLoginKeptRetriesWhileTheServerIsDown sets
        // the same flag directly so it can skip the guide.
        assertEquals(1, SPUtils.getInt(app, "isFirst", 0));

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next(nav, LoginActivity.class)).setup().get();
        // The format checks on the client come first and need no wait: an empty user name is
        // refused, then a password with a space. The wrong password needs the server's answer, so
        // that toast is awaited.
        login.findViewById(R.id.tv_login).performClick();
        assertEquals("输入的用户名格式不正确", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_user_name, "admin1");
        type(login, R.id.et_user_pwd, "12 34");
        login.findViewById(R.id.tv_login).performClick();
        assertEquals("输入的密码格式不正确", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_user_pwd, "654321");
        login.findViewById(R.id.tv_login).performClick();
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));

        // The right password finishes login and starts main, and comid W001 is stored for the
        // user.
        type(login, R.id.et_user_pwd, "123456");
        login.findViewById(R.id.tv_login).performClick();
        waitFor(login::isFinishing);
        next(login, MainActivity.class);
        assertEquals("W001", SPUtils.getString(app, "comid", ""));
    }

    @Test
    public void relaunchWithTheLoginKeptRetriesWhileTheServerIsDown() throws Exception {
        // logIn with true, together with isFirst 1, sends the splash to the main screen once the
        // server answers, as the last assert shows.
        logIn("admin1", true);
        SPUtils.putInt(app, "isFirst", 1);
        String base = NetworkApi.WMS_BASEURL;
        // Binding port 0 gets a free port from the OS. The socket closes at the end of the try
        // block, so the base URL points at a port where nothing is listening and requests fail.
        try (ServerSocket socket = new ServerSocket(0)) {
            NetworkApi.WMS_BASEURL = "http://127.0.0.1:" + socket.getLocalPort() + "/";
        }
        SplashActivity splash;
        // The URL is restored in finally as soon as the error dialog shows. The retry below, and
        // every later test, then reach the stub server again.
        try {
            splash = Robolectric.setupActivity(SplashActivity.class);
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof NetErrotDialog);
        } finally {
            NetworkApi.WMS_BASEURL = base;
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("获取网络数据失败，请检查网络后重试", text(dialog.findViewById(R.id.tv_content)));
        // Retry repeats the request against the restored URL, and the splash then goes on to main.
        dialog.findViewById(R.id.tv_retry).performClick();
        assertEquals(MainActivity.class.getName(), afterSplash(splash).getComponent().getClassName());
    }

    @Test
    public void registerANewOwnerThenLogInByItself() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.findViewById(R.id.tv_to_register).performClick();
        // Login starts registration for a result, so that result can be handed back to login
        // further down through receiveResult.
        ShadowActivity.IntentForResult toRegister = shadowOf(login).getNextStartedActivityForResult();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, toRegister.intent).setup().get();
        // Both register pages sit in one pager, and both have a tv_back. Each page is therefore
        // found by a view that only it holds.
        View pageA = page(register, R.id.et_login_id);
        View pageB = page(register, R.id.et_name);

        type(pageA, R.id.et_login_id, "admin1");
        type(pageA, R.id.et_pwd, "abc123");
        type(pageA, R.id.et_pwd2, "abc123");
        pageA.findViewById(R.id.tv_next).performClick();
        type(pageB, R.id.et_name, "王五");
        type(pageB, R.id.et_phone, "13800000001");
        type(pageB, R.id.et_storage, "城西仓库");
        type(pageB, R.id.et_add, "文三路1号");
        // The region picker is opened and confirmed without changing its selection. The city field
        // then holds three parts separated by spaces.
        pageB.findViewById(R.id.et_city).performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertTrue(text(pageB.findViewById(R.id.et_city)).split(" ").length == 3);
        // admin1 already exists, so the server refuses the first register and its toast is
        // awaited.
        pageB.findViewById(R.id.tv_register).performClick();
        waitFor(() -> "用户名已存在".equals(ShadowToast.getTextOfLatestToast()));

        // Goes back to page A to change only the id. Page B keeps its fields, so the second
        // register succeeds and finishes the screen.
        pageB.findViewById(R.id.tv_back).performClick();
        type(pageA, R.id.et_login_id, "owner9");
        pageA.findViewById(R.id.tv_next).performClick();
        pageB.findViewById(R.id.tv_register).performClick();
        waitFor(register::isFinishing);

        // Hands the register result to login by hand. Login then signs the new owner in and stores
        // its user id, company name and a COM_DPC of 1.
        shadowOf(login).receiveResult(toRegister.intent, Activity.RESULT_OK, shadowOf(register).getResultIntent());
        waitFor(login::isFinishing);
        next(login, MainActivity.class);
        assertEquals("owner9", SPUtils.getString(app, "userid", ""));
        assertEquals("城西仓库", SPUtils.getString(app, "COM_NAME", ""));
        assertEquals("1", SPUtils.getString(app, "COM_DPC", ""));
    }

    @Test
    public void registerPagesCheckTheirFieldsBeforeAnyRequest() {
        RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        View pageA = page(register, R.id.et_login_id);
        View pageB = page(register, R.id.et_name);
        type(pageA, R.id.et_login_id, "owner8");
        // Every refusal in this test comes from the pages themselves and is read at once. A
        // five-character password is refused first, then a confirmation that does not match.
        type(pageA, R.id.et_pwd, "abc12");
        type(pageA, R.id.et_pwd2, "abc12");
        pageA.findViewById(R.id.tv_next).performClick();
        assertEquals("密码至少为6位", ShadowToast.getTextOfLatestToast());
        type(pageA, R.id.et_pwd, "abc123");
        pageA.findViewById(R.id.tv_next).performClick();
        assertEquals("两次输入的密码不一致!", ShadowToast.getTextOfLatestToast());
        type(pageA, R.id.et_pwd2, "abc123");
        pageA.findViewById(R.id.tv_next).performClick();
        type(pageB, R.id.et_name, "王五");
        type(pageB, R.id.et_phone, "13800000001");
        type(pageB, R.id.et_storage, "城南仓库");
        type(pageB, R.id.et_add, "文三路2号");
        pageB.findViewById(R.id.tv_register).performClick();
        // Register is refused while no region is chosen, and the last check shows that no owner8
        // row reached the store.
        assertEquals("请选择仓库所在的省市县", ShadowToast.getTextOfLatestToast());
        assertTrue(SERVER.store().find("User", "USER_ID", "owner8") == null);
    }

    @Test
    public void aNewerVersionDownloadsAndInstallsOrCancelQuits() {
        // This Version row makes the splash show an update FormatDialog. The finally block removes
        // it, matched by identity, so later splashes are offered no update.
        JsonObject row = new JsonObject();
        row.addProperty("TYPE", "0");
        row.addProperty("VERSION_ID", 2);
        row.addProperty("FILE_NAME", "wms.apk");
        SERVER.store().insert("Version", row);
        try {
            SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof FormatDialog);
            // Confirming downloads wms.apk into the download directory, finishes the splash, and
            // starts an ACTION_VIEW intent with the APK type through a FileProvider authority.
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
            waitFor(splash::isFinishing);
            Intent install = shadowOf(splash).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertEquals("com.com.veldalor.wms.fileprovider", install.getData().getAuthority());
            assertTrue(new File(FileUtils.getDownloadDir(app), "wms.apk").length() > 0);

            // A second splash must show a new dialog, so the wait compares against the first one.
            // Cancelling that dialog finishes this splash at once.
            Dialog first = ShadowDialog.getLatestDialog();
            SplashActivity again = Robolectric.setupActivity(SplashActivity.class);
            waitFor(() -> ShadowDialog.getLatestDialog() != first);
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
            assertTrue(again.isFinishing());
        } finally {
            SERVER.store().delete("Version", r -> r == row);
        }
    }

    @Test
    public void reportTabShowsBestAndSlowSellersOfTheChosenOrganisation() {
        // The report tab first shows best sellers, then slow sellers once rb_slow is picked. Each
        // list is checked by the text of its first bar.
        logIn("supplier1", true);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.rb_main_report).performClick();
        waitFor(() -> "清泉矿泉水550ml  50件".equals(firstBar(main)));
        main.findViewById(R.id.rb_slow).performClick();
        waitFor(() -> "苏打饼干200g  40件".equals(firstBar(main)));

        main.findViewById(R.id.iv_choose_storage).performClick();
        StorageListDialog dialog = (StorageListDialog) ShadowDialog.getLatestDialog();
        ListView orgs = dialog.findViewById(R.id.lv_list);
        // Clicking the first organisation's arrow loads its child into the same adapter, so the
        // count grows to two. Picking that child reloads the report for it.
        orgs.getAdapter().getView(0, null, orgs).findViewById(R.id.iv_arrow).performClick();
        waitFor(() -> orgs.getAdapter().getCount() == 2);
        View w002 = orgs.getAdapter().getView(1, null, orgs);
        assertEquals("滨江服务站", text(w002.findViewById(R.id.tv_name)));
        w002.findViewById(R.id.tv_name).performClick();
        waitFor(() -> "清泉矿泉水550ml  60件".equals(firstBar(main)));
    }

    /** Passes the splash stay on Robolectric's clock and returns what the splash started. */
    private static Intent afterSplash(SplashActivity splash) {
        // Each check moves the main looper's clock on by 100 ms and runs whatever came due. The
        // splash's timed step is reached this way without real waiting, and its started intent is
        // read once it finishes.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return splash.isFinishing();
        });
        return shadowOf(splash).getNextStartedActivity();
    }

    private static Intent next(Activity from, Class<?> expected) {
        // Asserts the target class before returning the intent, so a screen that started the wrong
        // activity fails here.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }


    private static String firstBar(Activity main) {
        ListView list = main.findViewById(R.id.lv_list);
        // HeaderViewListAdapter positions count header views too. Position 1 is built fresh
        // through getView instead of being read from the screen, and its goods name is returned.
        View chart = ((HeaderViewListAdapter) list.getAdapter()).getView(1, null, list);
        return text(chart.findViewById(R.id.tv_goods_name));
    }

    /** The pager page that holds the view id (both register pages have a tv_back). */
    private static View page(Activity activity, int id) {
        // Throws instead of returning null, so a wrong id fails at this lookup and not on a later
        // click.
        ViewGroup pager = activity.findViewById(R.id.vp_viewpager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).findViewById(id) != null) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page with " + id);
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * The Activity overload searches the whole screen, while this one searches only one subtree.
     * The subtree search is needed where both register pages hold the same id.
     */
    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static void idle() {
        // Runs every task already due on the main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
