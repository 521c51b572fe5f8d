/*
 * Shows the signed-in user's profile screen: it fills in the stored name and user ID, wires each
 * menu row to open another activity, and handles version checks, updates and logout. onCreate runs
 * init, initView and setListener in that order, because the listeners capture the dialog, the HTTP
 * manager and the view fields that the first two steps assign. A version check goes from
 * VersionManager to showNewVersionDialog, then, if the user confirms, to downLoad, which feeds
 * progress into a DownloadDialog and passes the saved file to installApk. Logout rewrites the
 * shared preferences and restarts at LoginActivity with the task cleared.
 */
package com.veldalor.wms.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.veldalor.wms.manager.OkHttpManager;
import com.veldalor.wms.manager.VersionManager;
import com.veldalor.wms.utils.FileUtils;
import com.veldalor.wms.utils.LogUtils;
import com.veldalor.wms.utils.SPUtils;
import com.veldalor.wms.utils.ScreenUtils;
import com.veldalor.wms.utils.VersionUtils;
import com.veldalor.wms.view.DownloadDialog;
import com.veldalor.wms.view.FormatDialog;
import com.veldalor.wms.view.LoadingDialog;

import java.io.File;

/**
 * 个人中心
 */
public class UserActivity extends BaseActivity {

    /**
     * View references are assigned only in initView, and each stays null until then, so no
     * listener can be attached before that call.
     */
    Toolbar toolbar;
    ImageView mBack;
    LinearLayout notChukuList;
    LinearLayout notRukuList;
    LinearLayout unSettledList;
    TextView createClerk;
    TextView versionCheck;
    TextView feedback;
    TextView goodsTypeTv;
    TextView customerTv;
    TextView customerTypeTv;
    ImageView logout;
    TextView storageName;
    TextView userName;

    /**
     * Every version-check callback shares this dialog, and each of them dismisses it whatever the
     * outcome.
     */
    LoadingDialog loadingDialog;
    OkHttpManager okHttpManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user);
        // The order matters: setListener reads the fields set by init and initView, so calling it
        // first would dereference null views.
        init();
        initView();
        setListener();
    }

    private void init() {
        // Builds the loading dialog used by the version check and takes the shared OkHttpManager
        // instance that downLoad uses.
        loadingDialog = new LoadingDialog.Builder(context).build();
        okHttpManager = OkHttpManager.getInstance();
    }

    private void initView() {
        mBack = (ImageView) findViewById(R.id.iv_back);
        notChukuList = (LinearLayout) findViewById(R.id.ll_not_chuku);
        notRukuList = (LinearLayout) findViewById(R.id.ll_not_ruku);
        unSettledList = (LinearLayout) findViewById(R.id.ll_unsettled);
        createClerk = (TextView) findViewById(R.id.tv_create_clerk);
        feedback = (TextView) findViewById(R.id.tv_feedback);
        versionCheck = (TextView) findViewById(R.id.tv_check_version);
        logout = (ImageView) findViewById(R.id.tv_logout);
        storageName = (TextView) findViewById(R.id.tv_user_name);
        // The NAME and userid preferences default to the empty string, so with nothing stored the
        // user sees a blank name and just "ID:".
        storageName.setText(SPUtils.getString(context, "NAME", ""));
        userName = (TextView) findViewById(R.id.tv_user_id);
        userName.setText("ID:" + SPUtils.getString(context, "userid", ""));
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        goodsTypeTv = (TextView) findViewById(R.id.tv_goods_type);
        customerTv = (TextView) findViewById(R.id.tv_customer);
        customerTypeTv = (TextView) findViewById(R.id.tv_customer_type);
        // The toolbar is pushed down by the status bar height only above API 19. Posting to the
        // toolbar defers this until the toolbar is attached, when its layout params exist. The
        // cast assumes the toolbar's parent is a RelativeLayout and throws ClassCastException
        // otherwise.
        if (Build.VERSION.SDK_INT > 19) {
            toolbar.post(() -> {
                int statusBarHeight = ScreenUtils.getStatusBarHeight(context);
                RelativeLayout.LayoutParams ll = (RelativeLayout.LayoutParams) toolbar.getLayoutParams();
                ll.setMargins(0, statusBarHeight, 0, 0);
                toolbar.setLayoutParams(ll);
            });
        }
    }

    private void setListener() {
        mBack.setOnClickListener(v -> finish());
        // Each row below starts a new activity with no extras and leaves this screen on the back
        // stack.
        notChukuList.setOnClickListener(v -> {
            Intent intent = new Intent(context, NotChukuListActivity.class);
            startActivity(intent);
        });
        notRukuList.setOnClickListener(v -> {
            Intent intent = new Intent(context, NotRukuListActivity.class);
            startActivity(intent);
        });

        unSettledList.setOnClickListener(v -> {
            Intent intent = new Intent(context, UnSettledListActivity.class);
            startActivity(intent);
        });

        createClerk.setOnClickListener(v -> {
            Intent intent = new Intent(context, CreateClerkActivity.class);
            startActivity(intent);
        });

        feedback.setOnClickListener(v -> {
            Intent intent = new Intent(context, FeedbackActivity.class);
            startActivity(intent);
        });

        goodsTypeTv.setOnClickListener(v -> {
            Intent intent = new Intent(context, GoodsTypeListActivity.class);
            startActivity(intent);
        });

        customerTv.setOnClickListener(v -> {
            Intent intent = new Intent(context, CustomerListActivity.class);
            startActivity(intent);
        });

        customerTypeTv.setOnClickListener(v -> {
            Intent intent = new Intent(context, CustomerTypeListActivity.class);
            startActivity(intent);
        });

        versionCheck.setOnClickListener(v -> {
            // The dialog is shown before the asynchronous check starts.
            loadingDialog.show("正在检测新版本");
            //检查是否有新版本
            new VersionManager(context).checkVersion(new VersionManager.CheckVersionListener() {
                @Override
                public void onNewVersionExist(String downloadUrl) {
                    loadingDialog.dismiss();
                    showNewVersionDialog(downloadUrl);
                }

                @Override
                public void onNoNewVersion() {
                    loadingDialog.dismiss();
                    Toast.makeText(context, "当前已是最新版本", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onNetWorkError() {
                    Toast.makeText(context, "获取数据失败", Toast.LENGTH_SHORT).show();
                    loadingDialog.dismiss();
                }

                @Override
                public void onResponseCodeError(String msg) {
                    loadingDialog.dismiss();
                    // The supplied message is shown unchanged.
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                }
            });
        });

        logout.setOnClickListener(v -> {
            // The user ID must be read before clearAll wipes the preferences, and is then written
            // back so it survives logout; isFirst is reset to the installed version code in the
            // same pass. For example, with userid "u1" stored, after logout the store holds
            // isFirst and userid "u1".
            String userId = SPUtils.getString(context, "userid", "");
            SPUtils.clearAll(context);
            SPUtils.putInt(context, "isFirst", VersionUtils.getVersionCode(context));
            SPUtils.putString(context, "userid", userId);
            Intent intent = new Intent(context, LoginActivity.class);
            // NEW_TASK together with CLEAR_TASK drops every activity in the task, so pressing Back
            // on the login screen cannot return here.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        });
    }

    private void showNewVersionDialog(final String url) {
        // Only the OK button leads to a download; cancelling leaves the screen as it was.
        FormatDialog dialog = new FormatDialog.Builder(context).build();
        dialog.setListener(new FormatDialog.Listener() {
            @Override
            public void onOk() {
                downLoad(url);
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.setContentText("检查到有新版本，是否进行升级？");
        dialog.show();
    }

    private void downLoad(String url) {
        // The dialog is shown before the download begins so that progress updates have a dialog to
        // fill.
        DownloadDialog downloadDialog = new DownloadDialog.Builder(context).build();
        downloadDialog.show();
        // The file is saved under FileUtils.getDownloadDir(context). onDownLoading reports
        // progress, onFinish passes the saved path, and onFailure ends the attempt.
        okHttpManager.downLoadFile(url, FileUtils.getDownloadDir(context), new OkHttpManager.MyDownLoadFileCallBack() {
            @Override
            public void onFinish(String path) {
                LogUtils.e("下载完成", "下载完成\n保存路径：" + path);
                installApk(path);
                downloadDialog.dismiss();
                // finish() removes this screen once the install intent has been handed off.
                finish();
            }

            @Override
            public void onDownLoading(long progress) {
                Log.e("下载进度", progress + "");
                // The raw progress value is passed straight through, in whatever units
                // OkHttpManager reports.
                downloadDialog.setProgress(progress);
            }

            @Override
            public void onFailure() {
                LogUtils.e("下载失败", "下载失败");
                downloadDialog.dismiss();
                // The screen stays open after a failure, so the user can tap the version check
                // again.
                Toast.makeText(context, "下载失败！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void installApk(String path) {
        File file = new File(path);
        Uri uri = FileProvider.getUriForFile(context, "com.com.veldalor.wms.fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Grants the receiving installer read access to that URI; without it the installer cannot
        // open the file.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // This MIME type routes the intent to the system package installer.
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(intent);
    }
}
