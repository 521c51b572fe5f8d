/*
 * Asks the server for version info with type "0" and compares the first result's VERSION_ID with
 * the installed version code. A filter passes on only replies whose message is "ok" and reports
 * the others through onResponseCodeError. A higher server version yields onNewVersionExist with
 * the download id, an equal or lower one yields onNoNewVersion, and any stream error yields
 * onNetWorkError.
 */
package com.veldalor.wms.manager;

import android.content.Context;

import com.veldalor.wms.bean.VersionInfo;
import com.veldalor.wms.network.MyRetrofit;
import com.veldalor.wms.network.ParamsBuilder;
import com.veldalor.wms.utils.VersionUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * 检查版本更新的管理类
 */

public class VersionManager {
    Context context;

    public VersionManager(Context context) {
        this.context = context;
    }

    public void checkVersion(CheckVersionListener listener) {
        Map<String, String> params = new ParamsBuilder()
                .add("type", "0")
                .build();

        MyRetrofit.getWMSApiService().getVersion(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(versionInfo -> {
                    if(versionInfo.getMsg().equals("ok")) {
                        return true;
                    } else {
                        listener.onResponseCodeError(versionInfo.getMsg());
                        return false;
                    }
                })
                .subscribe(new Observer<VersionInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VersionInfo versionInfo) {
                        // Needs at least one result record. For example, server 12 against
                        // installed 11 reports a new version, while 11 against 11 reports none.
                        int newVersion = versionInfo.getResult().get(0).getVERSION_ID();
                        int current = VersionUtils.getVersionCode(context);

                        if(newVersion > current) {
                            listener.onNewVersionExist(versionInfo.getResult().get(0).getDOWNLOAD_ID());
                        } else {
                            listener.onNoNewVersion();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onNetWorkError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * onResponseCodeError carries the server's message for a reply that is not "ok", and
     * onNewVersionExist carries DOWNLOAD_ID from the first record.
     */
    public interface CheckVersionListener {
        void onNewVersionExist(String downloadId);
        void onNoNewVersion();
        void onNetWorkError();
        void onResponseCodeError(String msg);
    }
}
