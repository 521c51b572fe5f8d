package com.veldalor.wms;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.support.v4.content.FileProvider;

import com.veldalor.wms.bean.LoginInfo;
import com.veldalor.wms.manager.LoginManager;
import com.veldalor.wms.utils.Md5Utils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: one stub server on loopback per class loader, with the app's base URL
 * pointed at it before any app class reads it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StubServerTest {
    protected static final StubServer SERVER;

    static {
        try {
            SERVER = StubServer.start(0);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("wms.baseurl", SERVER.baseUrl());
        System.setProperty("wms.gpsurl", SERVER.baseUrl());
    }

    /** FileProvider keeps the roots of the first test's data directories, and each test has its own. */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out");
    }

    /** Lays the window out and returns the row of the list that shows the text. */
    protected static View row(ViewGroup list, String text) {
        waitFor(() -> {
            View root = list.getRootView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            return find(list, text) != null;
        });
        View v = find(list, text);
        while (v.getParent() != list) {
            v = (View) v.getParent();
        }
        return v;
    }

    protected static TextView find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Runs the main looper until the latest toast says the text. */
    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Logs the seeded user in for real (password 123456) through LoginManager and waits for it. */
    protected static void logIn(String user, boolean keepPassword) {
        String[] answer = new String[1];
        new LoginManager(RuntimeEnvironment.getApplication()).login(user, Md5Utils.toMd5("123456"), new LoginManager.OnLoginListener() {
            public void onLoginSuccess(LoginInfo loginInfo) { answer[0] = "ok"; }
            public void onLoginFailed(String msg) { answer[0] = msg; }
            public void onNetWorkError() { answer[0] = "network"; }
        }, keepPassword);
        waitFor(() -> answer[0] != null);
        assertEquals("ok", answer[0]);
    }
}
