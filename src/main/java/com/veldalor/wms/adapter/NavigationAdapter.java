/*
 * Feeds a ViewPager with one page per drawable resource id. Each page is inflated from
 * item_navigation and added to the container, then removed when the pager destroys it. Only the
 * page at index 2 shows a button. Tapping it saves the app's version code under "isFirst" and then
 * routes the user. With a saved user id and password it tries an automatic login through
 * LoginManager and opens MainActivity on success. With no saved credentials, a failed login or a
 * network error, it opens LoginActivity instead. Both routes cast the context to Activity and
 * finish it.
 */
package com.veldalor.wms.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.veldalor.wms.activity.LoginActivity;
import com.veldalor.wms.activity.MainActivity;
import com.veldalor.wms.activity.R;
import com.veldalor.wms.bean.LoginInfo;
import com.veldalor.wms.manager.LoginManager;
import com.veldalor.wms.utils.NetWorkUtils;
import com.veldalor.wms.utils.SPUtils;
import com.veldalor.wms.utils.VersionUtils;
import com.veldalor.wms.view.LoadingDialog;

public class NavigationAdapter extends PagerAdapter {
    Context context;
    int datas[];

    public NavigationAdapter(Context context, int[] datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns each page's own view as its key, so an identity check matches a
        // page with its key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_navigation, container, false);
        ImageView bg = view.findViewById(R.id.iv_bg);
        ImageView bt = view.findViewById(R.id.iv_bt);
        bg.setImageResource(datas[position]);
        // Index 2 is the third page. With fewer than three entries, no page shows the button.
        if (position == 2) {
            bt.setVisibility(View.VISIBLE);
            bt.setOnClickListener(v -> {
                // The version code is saved before the login attempt, so it is stored whichever
                // page the user ends up on.
                SPUtils.putInt(context, "isFirst", VersionUtils.getVersionCode(context));
                doLogin();
            });
        } else {
            bt.setVisibility(View.GONE);
        }
        container.addView(view);
        return view;
    }

    private void doLogin() {
        String name = SPUtils.getString(context, "userid", "");
        String md5Pwd = SPUtils.getString(context, "userpwd", "");
        // An empty string is the default for both values, so a missing id or password opens the
        // login screen with no request.
        if (name.equals("") || md5Pwd.equals("")) {
            jumpToLoginPage();
        } else {
            LoadingDialog dialog = new LoadingDialog.Builder(context).build();
            dialog.show();
            new LoginManager(context).login(name, md5Pwd, new LoginManager.OnLoginListener() {
                @Override
                public void onLoginSuccess(LoginInfo loginInfo) {
                    jumpToMainPage();
                    dialog.dismiss();
                }

                @Override
                public void onLoginFailed(String message) {
                    jumpToLoginPage();
                    dialog.dismiss();
                }

                @Override
                public void onNetWorkError() {
                    if (!NetWorkUtils.isNetworkAvailable(context)) {
                        Toast.makeText(context, "无网络连接", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "获取数据失败", Toast.LENGTH_SHORT).show();
                    }
                    jumpToLoginPage();
                    dialog.dismiss();
                }
            }, true);
        }
    }

    private void jumpToMainPage() {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
        ((Activity) context).finish();
    }

    private void jumpToLoginPage() {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
        ((Activity) context).finish();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
