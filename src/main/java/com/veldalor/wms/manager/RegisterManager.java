/*
 * Registers a user by posting user and storage model strings plus a role flag, and maps the reply
 * onto a two-method callback. The request runs on the io scheduler, and the callback runs on the
 * Android main thread. A reply message equal to "OK" counts as success, and any other message is
 * passed to onFailure unchanged. A stream error becomes onFailure with a fixed text.
 */
package com.veldalor.wms.manager;

import com.veldalor.wms.bean.CommonInfo;
import com.veldalor.wms.network.MyRetrofit;
import com.veldalor.wms.network.ParamsBuilder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * 用于注册的工具类
 */

public class RegisterManager {
    /**
     * Values for register's flag argument; the flag is sent as its decimal string, so
     * STORAGE_ADMIN becomes "1".
     */
    public static final int STORAGE_ADMIN = 1;
    public static final int STORAGE_CLERK = 0;

    public static void register(String userModel, String storageModel , int flag, final RegisterCallback callback) {
        // flag: 0/1   0表示仓库成员，1表示仓库管理员
        Map<String, String> parmas = new ParamsBuilder()
                .add("UserModel", userModel)
                .add("storageInfoModel", storageModel)
                .add("flag", flag + "")
                .add("errText", "")
                .build();

        MyRetrofit.getWMSApiService().register(parmas)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommonInfo>() {
                    @Override
                    public void accept(@NonNull CommonInfo commonInfo) throws Exception {
                        // This check is case sensitive and expects uppercase "OK", while login
                        // checks lowercase "ok".
                        if(commonInfo.getMsg().equals("OK")) {
                            callback.onSuccess();
                            return;
                        }
                        callback.onFailure(commonInfo.getMsg());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // The throwable's details are dropped; only the fixed text reaches the
                        // callback.
                        callback.onFailure("注册失败!");
                    }
                });
    }

    public interface RegisterCallback {
        void onSuccess();
        void onFailure(String msg);
    }
}
