/*
 * Request events: start, data, a mapped error, and completion, which also follows errors.
 */
package com.rennofen.mall.core.http;

import io.reactivex.disposables.Disposable;

/**
 * @desc 统一请求回调,返回ResponeThrowable
 */
public interface RequestCallback<T> {

    void start(Disposable d);
    void onNext(T data);

    void onError(ExceptionHandle.ResponeThrowable e);

    void onCompleted();

}
