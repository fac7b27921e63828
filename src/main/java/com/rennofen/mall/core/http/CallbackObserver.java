/*
 * Adapts an RxJava Observer to a RequestCallback. Subscription start, errors and completion are
 * forwarded, and each emitted item is checked before it can reach onNext. A BaseModel item with
 * code "0" is delivered as success. Every other item, including one that is not a BaseModel,
 * becomes a ResponeThrowable and goes to onError. Each method does nothing when the callback is
 * null.
 */
package com.rennofen.mall.core.http;

import com.rennofen.mall.core.R;
import com.rennofen.mall.core.base.BaseModel;
import com.blankj.utilcode.util.Utils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * 统一请求处理
 */
public class CallbackObserver<T> implements Observer<T> {

    protected HttpRequestListener loginListener;

    protected RequestCallback<T> callback;

    public CallbackObserver(RequestCallback<T> callback, HttpRequestListener listener) {
        this.callback = callback;
        this.loginListener = listener;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        if (callback != null) {
            callback.start(d);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (callback != null) {
            ExceptionHandle.ResponeThrowable throwable = ExceptionHandle.handleException(e);
            callback.onError(throwable);
        }
        // Rx never sends onComplete after onError, so it is called here so that the callback's
        // onCompleted runs after both success and failure.
        this.onComplete();//出错了即完成
    }

    @Override
    public void onNext(T response) {
        if (callback != null) {
            ExceptionHandle.ResponeThrowable responeThrowable = null;
            if (response instanceof BaseModel) {
                BaseModel model = (BaseModel) response;
                // Comparing from the literal tolerates a null code, which then takes the error
                // branch.
                if ("0".equals(model.getCode())) {
                    callback.onNext(response);
                    return;
                } else {
                    // Code 1001 calls the login hook and replaces the server message with the
                    // login-again text; without a listener the server message is kept.
                    if ("1001".equals(model.getCode())) {
                        if (loginListener != null) {
                            loginListener.toLogin();
                            model.setMsg(Utils.getApp().getString(R.string.login_again));
                        }
                    }
                    // A code that is not numeric, or null, is reported as UNKNOWN.
                    try {
                        // For example, code "1001" with message m yields ResponeThrowable(1001,
                        // m).
                        responeThrowable = new ExceptionHandle.ResponeThrowable(Integer.parseInt(model.getCode()), model.getMsg());
                    } catch (NumberFormatException e) {
                        responeThrowable = new ExceptionHandle.ResponeThrowable(ExceptionHandle.ERROR.UNKNOWN, model.getMsg());
                    }
                }
            }
            // Still null only when the item was not a BaseModel at all.
            if (responeThrowable == null) {
                responeThrowable = new ExceptionHandle.ResponeThrowable(ExceptionHandle.ERROR.UNKNOWN, Utils.getApp().getString(R.string.http_error_unknow));
            }
            callback.onError(responeThrowable);
        }
    }

    @Override
    public void onComplete() {
        if (callback != null) {
            callback.onCompleted();
        }
    }

}
