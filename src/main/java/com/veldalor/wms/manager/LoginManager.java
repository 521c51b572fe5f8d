/*
 * Sends a login request built from the user id and password, and on a reply whose message is
 * exactly "ok" stores the token, the uid and fields of the first result record through SPUtils
 * before notifying the listener. The request runs on the RxJava io scheduler and results arrive on
 * the Android main thread, so listener callbacks can touch views. Any other message goes to
 * onLoginFailed, and any error the stream signals goes to onNetWorkError.
 */
package com.veldalor.wms.manager;

import android.content.Context;

import com.veldalor.wms.bean.LoginInfo;
import com.veldalor.wms.network.MyRetrofit;
import com.veldalor.wms.network.ParamsBuilder;
import com.veldalor.wms.utils.SPUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * 用来进行登录请求的管理类
 */

public class LoginManager {
    /**
     * Used only by saveUserInfo to reach the stored key-value preferences.
     */
    Context context;

    public LoginManager(Context context) {
        this.context = context;
    }

    /**
     * 发送登录请求
     * @param userName 用户名称
     * @param pwd 用户密码
     * @param listener 响应监听器
     * @param needSavePwd 是否保存密码
     */
    public void login(final String userName, final String pwd, final OnLoginListener listener, final boolean needSavePwd) {
        // "userId" and "pwd" are the parameter names placed in the request map; renaming them
        // changes what the server receives.
        Map<String, String> params = new ParamsBuilder()
                .add("userId", userName)
                .add("pwd", pwd)
                .build();

        MyRetrofit.getWMSApiService().login(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LoginInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LoginInfo loginInfo) {
                        // The comparison is case sensitive, so "OK" falls through to onLoginFailed
                        // with that message; getMsg() is assumed non-null.
                        if(loginInfo.getMsg().equals("ok")) {
                            // Preferences are written before onLoginSuccess, so the listener can
                            // already read the stored token and ids.
                            saveUserInfo(userName, pwd, loginInfo, needSavePwd);
                            listener.onLoginSuccess(loginInfo);
                            return;
                        }

                        listener.onLoginFailed(loginInfo.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every throwable from the request stream is reported the same way, with
                        // its details dropped.
                        listener.onNetWorkError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 保存用户登录信息
     * @param id 用户名
     * @param pwd 用户密码
     * @param loginInfo 返回的登录实体类
     * @param needSavePwd 是否需要保存密码
     */
    private void saveUserInfo(String id, String pwd, LoginInfo loginInfo, boolean needSavePwd) {
        // The user id is always stored. The password is kept under "userpwd" only when needSavePwd
        // is true and is otherwise removed, so logging in without the option clears a password
        // saved earlier.
        SPUtils.putString(context, "userid", id);
        if(needSavePwd) {
            SPUtils.putString(context, "userpwd", pwd);
        } else {
            SPUtils.remove(context, "userpwd");
        }
        SPUtils.putString(context, "tokenlogin", loginInfo.getTokenlogin());
        SPUtils.putString(context, "uidlogin", loginInfo.getUidlogin());
        // From here on, every value comes from the first element of getResult(), so the reply must
        // hold at least one record. An empty list throws here, after the id, password, token and
        // uid have already been written.
        SPUtils.putString(context, "InfoUser", loginInfo.getResult().get(0).getINFO_USER());
        SPUtils.putString(context, "comid", loginInfo.getResult().get(0).getCOM_ID());
        SPUtils.putString(context, "ROLE_ID", loginInfo.getResult().get(0).getROLE_ID());
        SPUtils.putString(context, "ROLE_NAME", loginInfo.getResult().get(0).getROLE_NAME());
        SPUtils.putString(context, "SC_USERID", loginInfo.getResult().get(0).getSC_USERID());
        SPUtils.putString(context, "SC_PASSWORD", loginInfo.getResult().get(0).getSC_PASSWORD());
        // COM_ID is stored under both "comid" and "StorageID", and COM_NAME under both
        // "StorageName" and "COM_NAME", so each value can be read under either key.
        SPUtils.putString(context, "StorageID", loginInfo.getResult().get(0).getCOM_ID());
        SPUtils.putString(context, "GroupId", loginInfo.getResult().get(0).getGROUP_ID());
        SPUtils.putString(context, "StorageName", loginInfo.getResult().get(0).getCOM_NAME());
        SPUtils.putString(context, "Supplier_id", loginInfo.getResult().get(0).getSUPPLIER_ID());
        SPUtils.putString(context, "COM_DPC", loginInfo.getResult().get(0).getCOM_DPC());
        SPUtils.putString(context, "GENERAL_AGENT", loginInfo.getResult().get(0).getGENERAL_AGENT());
        SPUtils.putString(context, "NAME", loginInfo.getResult().get(0).getNAME());
        SPUtils.putString(context, "COM_NAME", loginInfo.getResult().get(0).getCOM_NAME());
        SPUtils.putString(context, "USER_DESC", loginInfo.getResult().get(0).getUSER_DESC());
        SPUtils.putString(context, "ISSHANGCHENG", loginInfo.getResult().get(0).getISSHANGCHENG());
        SPUtils.putString(context, "SYNCSTATUS", loginInfo.getResult().get(0).getSYNCSTATUS());
    }

    /**
     * For one reply, one of these is called: success with the full reply, failure with the server
     * message, or a network error.
     */
    public interface OnLoginListener {
        void onLoginSuccess(LoginInfo loginInfo);
        void onLoginFailed(String msg);
        void onNetWorkError();
    }
}
