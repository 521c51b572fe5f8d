/*
 * Exercises VersionManager, LoginManager and OkHttpManager against the stub server from
 * StubServerTest, with each asynchronous callback writing its outcome into a shared one-element
 * array. Each test calls a manager, waits until the callback has written a result, and then
 * asserts on that string or on the saved preferences. Before a further call in the same test, the
 * result is reset to null, because the wait only ends on a non-null value.
 */
package com.veldalor.wms.manager;

import android.content.Context;

import com.google.gson.JsonObject;
import com.veldalor.wms.StubServerTest;
import com.veldalor.wms.bean.LoginInfo;
import com.veldalor.wms.common.NetworkApi;
import com.veldalor.wms.utils.Md5Utils;
import com.veldalor.wms.utils.SPUtils;
import com.veldalor.wms.utils.SecretKeyUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SharedLayerTest extends StubServerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * A one-element array lets the anonymous listeners write a result. JUnit builds a fresh test
     * instance for each method, so every test starts with null here.
     */
    private final String[] answer = new String[1];

    /**
     * Encodes each version outcome as a distinct string, so one equality assertion tells the four
     * callbacks apart.
     */
    private VersionManager.CheckVersionListener versionListener() {
        return new VersionManager.CheckVersionListener() {
            public void onNewVersionExist(String downloadId) { answer[0] = "new " + downloadId; }
            public void onNoNewVersion() { answer[0] = "none"; }
            public void onNetWorkError() { answer[0] = "network"; }
            public void onResponseCodeError(String msg) { answer[0] = "msg " + msg; }
        };
    }

    private LoginManager.OnLoginListener loginListener() {
        return new LoginManager.OnLoginListener() {
            public void onLoginSuccess(LoginInfo loginInfo) { answer[0] = "ok"; }
            public void onLoginFailed(String msg) { answer[0] = msg; }
            public void onNetWorkError() { answer[0] = "network"; }
        };
    }

    @Test
    public void checkVersionReportsNoneThenNewThenNetworkError() throws Exception {
        new VersionManager(context).checkVersion(versionListener());
        waitFor(() -> answer[0] != null);
        assertEquals("none", answer[0]);

        JsonObject row = new JsonObject();
        row.addProperty("TYPE", "0");
        row.addProperty("VERSION_ID", 2);
        row.addProperty("FILE_NAME", "wms.apk");
        // Adds a Version row so the next check takes the new-version branch. The expected download
        // id is the stub server's files URL plus FILE_NAME.
        SERVER.store().insert("Version", row);
        answer[0] = null;
        new VersionManager(context).checkVersion(versionListener());
        waitFor(() -> answer[0] != null);
        // The row is removed, matched by identity, before the assertion, so a failing assertion
        // cannot leave it behind for later tests.
        SERVER.store().delete("Version", r -> r == row);
        assertEquals("new " + SERVER.baseUrl() + "files/wms.apk", answer[0]);

        String base = NetworkApi.WMS_BASEURL;
        int closedPort;
        // Binding port 0 picks a free port, and closing the socket leaves nothing listening, so
        // the request fails to connect and reaches onNetWorkError.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        NetworkApi.WMS_BASEURL = "http://127.0.0.1:" + closedPort + "/";
        answer[0] = null;
        try {
            new VersionManager(context).checkVersion(versionListener());
            waitFor(() -> answer[0] != null);
        } finally {
            // Restoring the base URL in finally keeps later tests pointed at the stub server even
            // if waiting fails.
            NetworkApi.WMS_BASEURL = base;
        }
        assertEquals("network", answer[0]);
    }

    @Test
    public void loginSavesTheUserAndReportsAWrongPassword() {
        new LoginManager(context).login("admin1", Md5Utils.toMd5("123456"), loginListener(), false);
        waitFor(() -> answer[0] != null);
        assertEquals("ok", answer[0]);
        assertEquals("admin1", SPUtils.getString(context, "userid", ""));
        assertEquals("1", SPUtils.getString(context, "COM_DPC", ""));
        // The defaults differ ("x" and "y"), so the test passes only when both keys are stored
        // with equal values.
        assertEquals(SPUtils.getString(context, "comid", "x"), SPUtils.getString(context, "StorageID", "y"));
        // A null default makes this pass only when no password was saved.
        assertNull(SPUtils.getString(context, "userpwd", null));

        answer[0] = null;
        new LoginManager(context).login("admin1", Md5Utils.toMd5("wrong"), loginListener(), true);
        waitFor(() -> answer[0] != null);
        assertEquals("用户名或密码错误", answer[0]);
    }

    @Test
    public void postReachesAServerMethodAndDownloadSavesTheApk() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("userId", "admin1");
        params.put("pwd", Md5Utils.toMd5("123456"));
        // The time string is sent as Key, and SecretKey is derived from that same string.
        String time = String.valueOf(System.currentTimeMillis());
        params.put("Key", time);
        params.put("SecretKey", SecretKeyUtils.getSecretKey(time));
        OkHttpManager.getInstance().post("LoginUser", params, new OkHttpManager.MyCallBack() {
            public void onResponse(String result) { answer[0] = result; }
            public void onFailure() { answer[0] = "failure"; }
        });
        waitFor(() -> answer[0] != null);
        // The raw response body is parsed as JSON, and its msg field must be "ok".
        assertEquals("ok", new JSONObject(answer[0]).getString("msg"));

        File dir = context.getCacheDir();
        // A separate holder is used, because answer[0] is already non-null from the post.
        String[] path = new String[1];
        OkHttpManager.getInstance().downLoadFile(SERVER.baseUrl() + "files/wms.apk", dir.getPath(),
                new OkHttpManager.MyDownLoadFileCallBack() {
                    public void onFinish(String p) { path[0] = p; }
                    public void onDownLoading(long progress) { }
                    public void onFailure() { path[0] = "failure"; }
                });
        waitFor(() -> path[0] != null);
        File apk = new File(path[0]);
        assertTrue(apk.isFile() && apk.length() > 0);
    }
}
