/*
 * Abstract RxJava observer that shows a loading dialog while a request runs and reports any
 * failure as a short toast, leaving only onNext to subclasses. Each subscription is added to the
 * caller's CompositeDisposable so the owner can cancel it.
 */
package com.veldalor.wms.network;

import android.content.Context;
import android.widget.Toast;

import com.veldalor.wms.view.LoadingDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserver<T> implements Observer<T> {

    Context mContext;
    CompositeDisposable mDisposable;
    LoadingDialog mDialog;

    public BaseObserver(Context context, CompositeDisposable disposable) {
        mContext = context;
        mDisposable = disposable;
        // Each observer builds its own dialog, so one observer instance serves one request.
        mDialog = new LoadingDialog.Builder(mContext).build();
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Shown before any item arrives. It is dismissed by onError or onComplete, and the stream
        // ends with exactly one of them.
        mDialog.show();
        // If the composite is already disposed, RxJava disposes d at once, which cancels the
        // request.
        mDisposable.add(d);
    }

    @Override
    public void onError(Throwable e) {
        mDialog.dismiss();
        // A ResponseException carries the server's msg (see TransformerFactory), so it is shown as
        // is. Any other error, such as a timeout or a parse failure, gets the fixed fallback text.
        if (e instanceof ResponseException) {
            Toast.makeText(mContext, ((ResponseException) e).getMsg(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(mContext, "获取数据失败!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onComplete() {
        mDialog.dismiss();
    }

    @Override
    public abstract void onNext(T t);

}
