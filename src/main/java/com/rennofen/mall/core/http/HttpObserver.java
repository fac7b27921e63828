package com.rennofen.mall.core.http;

/**
 * Callback for requests made outside a page (services): only onNext is required, errors are
 * logged and start/complete are ignored.
 */
public abstract class HttpObserver<T> extends SimpleCallback<T> {
}
