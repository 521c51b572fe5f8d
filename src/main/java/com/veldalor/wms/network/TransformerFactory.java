/*
 * Turns a BaseBean-wrapped response into its result. The request is subscribed on the io scheduler
 * and delivered on the main thread, and the stream fails with ResponseException unless msg is
 * exactly "ok" or "OK".
 */
package com.veldalor.wms.network;

import com.veldalor.wms.bean.BaseBean;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TransformerFactory {
    private static final String RESPONSE_SUCCESS_CODE = "ok";

    public static <T> ObservableTransformer<BaseBean<T>, T> create() {
        return observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(tBaseBean -> {
                    // Because observeOn comes first, this check and the map run on the main
                    // thread. Any other casing, such as "Ok", counts as failure.
                    if (tBaseBean.getMsg().equals(RESPONSE_SUCCESS_CODE) || tBaseBean.getMsg().equals("OK")) {
                        return true;
                    } else {
                        // Throwing inside filter ends the stream through onError, where
                        // BaseObserver toasts this msg.
                        throw new ResponseException(tBaseBean.getMsg(), tBaseBean.getMsg());
                    }
                })
                .map(tBaseBean -> tBaseBean.getResult());
    }
}
