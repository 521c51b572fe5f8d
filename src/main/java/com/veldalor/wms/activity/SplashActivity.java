/*
 * Shows a splash image, checks for a newer app version, and then routes to the navigation, login
 * or main screen. checkVersion starts the chain: a newer version offers a download and install, no
 * newer version goes through toNavigationPage to doLogin, and network errors offer a retry. Each
 * route ends in jumpTo, which posts to handler so the splash stays up at least STAY_TIME after
 * startTime. The back key is swallowed here and in both dialogs, so leaving early goes through the
 * dialogs' cancel actions.
 */
package com.veldalor.wms.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.Toast;

import com.veldalor.wms.bean.LoginInfo;
import com.veldalor.wms.manager.LoginManager;
import com.veldalor.wms.manager.OkHttpManager;
import com.veldalor.wms.manager.VersionManager;
import com.veldalor.wms.utils.DateUtils;
import com.veldalor.wms.utils.FileUtils;
import com.veldalor.wms.utils.LogUtils;
import com.veldalor.wms.utils.NetWorkUtils;
import com.veldalor.wms.utils.SPUtils;
import com.veldalor.wms.utils.VersionUtils;
import com.veldalor.wms.view.DownloadDialog;
import com.veldalor.wms.view.FormatDialog;
import com.veldalor.wms.view.NetErrotDialog;

import java.io.File;
import java.text.ParseException;

public class SplashActivity extends BaseActivity {

    /**
     * Minimum display time in milliseconds, counted from startTime, which init sets.
     */
    static final int STAY_TIME = 3000;//开屏停留时间
    /**
     * These are the message what values; handler maps them to MainActivity, LoginActivity and
     * NavigationActivity.
     */
    static final int TO_MAIN_PAGE = 1;//进入主页
    static final int TO_LOGIN_PAGE = 2;//进入登录页
    static final int TO_NAVIGATION_PAGE = 3;//进引导页
    Context context;
    LoginInfo info;
    long startTime;
    OkHttpManager mManager;
    ImageView bgIv;

    /**
     * This handler is created as a field on the main thread, so it uses that thread's looper. Each
     * message starts one target activity and finishes the splash.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Intent intent = new Intent();
            switch (msg.what) {
                case TO_MAIN_PAGE:
                    intent.setClass(context, MainActivity.class);
                    break;
                case TO_LOGIN_PAGE:
                    intent.setClass(context, LoginActivity.class);
                    break;
                case TO_NAVIGATION_PAGE:
                    intent.setClass(context, NavigationActivity.class);
                    break;
            }
            startActivity(intent);
            finish();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        init();
        initView();

        setNewYearBg2018();//设置2018新年占位图
        checkVersion();//检测新版本并登录
    }

    /**
     * 初始化变量
     */
    private void init() {
        context = this;
        startTime = System.currentTimeMillis();
        mManager = OkHttpManager.getInstance();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        bgIv = (ImageView) findViewById(R.id.iv_bg);
    }

    /**
     * 设置2018新年占位图
     */
    private void setNewYearBg2018() {

        // The start bound defaults to Long.MAX_VALUE and the end bound to 0, so if either parse
        // fails the window test cannot pass and the default splash image is used. Otherwise the
        // alternate image shows only strictly between the two fixed timestamps.
        long currentTime = System.currentTimeMillis();
        long startTime = Long.MAX_VALUE;
        long endTime = 0;
        try {
            startTime = DateUtils.dateToStamp("2018-02-12 00:00:00");
            endTime = DateUtils.dateToStamp("2018-02-22 23:59:59");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (currentTime > startTime && currentTime < endTime) {
            bgIv.setImageResource(R.drawable.bg_newyear_2018);
        } else {
            bgIv.setImageResource(R.drawable.splash_page);
        }

    }

    /**
     * 跳转到引导页
     */
    private void toNavigationPage() {
        int versionCode = VersionUtils.getVersionCode(context);
        // isFirst reads as 0 when never stored, so with a version code of, say, 12 the check 0 <
        // 12 opens the navigation page. Once the stored value reaches the version code, the app
        // logs in directly.
        if (SPUtils.getInt(context,"isFirst",0) < versionCode) {
            jumpTo(TO_NAVIGATION_PAGE);
        } else {
            doLogin();//登录
        }
    }

    /**
     * 检查新版本
     */
    private void checkVersion() {
        // Every callback leads to a dialog or to toNavigationPage; there is no path that leaves
        // the splash without one of them.
        new VersionManager(context).checkVersion(new VersionManager.CheckVersionListener() {
            @Override
            public void onNewVersionExist(String downloadUrl) {
                showNewVersionDialog(downloadUrl);
            }

            @Override
            public void onNoNewVersion() {
                toNavigationPage();
            }

            @Override
            public void onNetWorkError() {
                showNetErrorDialog("获取网络数据失败，请检查网络后重试");
            }

            // The server message is not shown; both error kinds open the same retry dialog and
            // differ only in text.
            @Override
            public void onResponseCodeError(String msg) {
                showNetErrorDialog("调用网络接口失败，请重试");
            }
        });
    }

    /**
     * 网络异常dialog
     */
    private void showNetErrorDialog(String contentText) {
        NetErrotDialog dialog = new NetErrotDialog.Builder(context).build();
        // The dialog cannot be dismissed by an outside touch, and the key listener returns true
        // for back, so only retry or cancel closes it. Retry runs the whole version check again.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            return keyCode == KeyEvent.KEYCODE_BACK ;
        });
        dialog.setListener(new NetErrotDialog.Listener() {
            @Override
            public void onRetry() {
                checkVersion();
            }

            @Override
            public void onCancel() {
                finish();
            }
        });
        dialog.setContentText(contentText);
        dialog.show();
    }

    /**
     * 有新版本dialog
     */
    private void showNewVersionDialog(final String url) {
        FormatDialog dialog = new FormatDialog.Builder(context).build();
        // The same blocking setup is used here, so the user must either download or finish the
        // activity.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            return keyCode == KeyEvent.KEYCODE_BACK ;
        });
        dialog.setListener(new FormatDialog.Listener() {
            @Override
            public void onOk() {
                downLoad(url);
            }

            @Override
            public void onCancel() {
                finish();
            }
        });
        dialog.setContentText("检查到有新版本，旧版本将无法继续使用，是否立刻进行升级？");
        dialog.show();
    }

    /**
     * 执行登录操作
     */
    private void doLogin() {
        String name = SPUtils.getString(context,"userid","");
        String md5Pwd = SPUtils.getString(context,"userpwd","");
        // If either stored credential is empty, the user goes to the login page without any
        // network call.
        if (name.equals("") || md5Pwd.equals("")) {
            jumpTo(TO_LOGIN_PAGE);
            return;
        }
        // Each outcome goes through jumpTo, so the minimum splash time still applies after a fast
        // login reply.
        new LoginManager(context).login(name, md5Pwd,
                new LoginManager.OnLoginListener() {
            @Override
            public void onLoginSuccess(LoginInfo loginInfo) {
                jumpTo(TO_MAIN_PAGE);
            }

            @Override
            public void onLoginFailed(String msg) {
                jumpTo(TO_LOGIN_PAGE);
            }

            @Override
            public void onNetWorkError() {
                // The toast text separates no connection from other failures, but both lead to the
                // login page.
                if (!NetWorkUtils.isNetworkAvailable(context)) {
                    Toast.makeText(context,"无网络连接",Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context,"获取数据失败",Toast.LENGTH_SHORT).show();
                }
                jumpTo(TO_LOGIN_PAGE);
            }
        },true);
    }

    /**
     * 执行下载操作
     */
    private void downLoad(String url) {
        DownloadDialog downloadDialog = new DownloadDialog.Builder(context).build();
        // Cancelling the progress dialog finishes the splash while the download callback is still
        // pending.
        downloadDialog.setOnCancelListener(dialog -> finish());
        downloadDialog.show();
        mManager.downLoadFile(url,
                FileUtils.getDownloadDir(context),
                new OkHttpManager.MyDownLoadFileCallBack() {
            @Override
            public void onFinish(String path) {
                LogUtils.e("下载完成","下载完成\n保存路径："+path);
                // The installer is launched before this activity closes itself.
                installApk(path);
                downloadDialog.dismiss();
                finish();
            }

            @Override
            public void onDownLoading(long progress) {
                Log.e("下载进度",progress + "");
                downloadDialog.setProgress(progress);
            }

            @Override
            public void onFailure() {
                LogUtils.e("下载失败","下载失败");
                downloadDialog.dismiss();

                Toast.makeText(context,"下载失败！",Toast.LENGTH_SHORT).show();
                // A failed download falls back to the normal login path instead of closing the
                // app.
                doLogin();
            }
        });
    }

    /**
     * 安装 APK文件
     * @param path apk文件地址
     */
    private void installApk(String path) {
        File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the installer run in its own task, since this activity finishes right
        // after starting it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(context,"com.com.veldalor.wms.fileprovider", file);
            intent.setDataAndType(uri,"application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file),"application/vnd.android.package-archive");
        }
        startActivity(intent);
    }


    /**
     * 过渡
     */
    private void jumpTo(int toWhere) {
        // Example: a route chosen 1200 ms after startTime is delayed 1800 ms, and one chosen after
        // 3500 ms is sent at once.
        long currentTime = System.currentTimeMillis();
        if (currentTime - startTime > STAY_TIME) {
            handler.sendEmptyMessage(toWhere);
        } else {
            handler.sendEmptyMessageDelayed(toWhere,STAY_TIME - (currentTime - startTime));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true for back keeps the user from leaving mid-check; all other keys keep their
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
