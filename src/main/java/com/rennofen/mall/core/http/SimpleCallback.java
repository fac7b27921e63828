/*
 * Base callback that only needs onNext: errors are logged through LogUtils, and start and
 * completion are ignored.
 */
package com.rennofen.mall.core.http;

import com.blankj.utilcode.util.LogUtils;

import io.reactivex.disposables.Disposable;

public abstract class SimpleCallback<T> implements RequestCallback<T> {

    @Override
    public void onError(ExceptionHandle.ResponeThrowable e) {
        LogUtils.e(e);
    }

    @Override
    public void start(Disposable d) {

    }

    @Override
    public void onCompleted() {

    }
}
