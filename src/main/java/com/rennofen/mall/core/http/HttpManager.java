/*
 * Process-wide entry point for requests. One shared HttpManager wraps an HttpConfig, creates
 * Retrofit service proxies from it, and runs Observables with a CallbackObserver around the
 * caller's RequestCallback. Each request method subscribes on the io scheduler and delivers
 * results on the Android main thread. The variants differ in how a LifecycleProvider ends the
 * subscription and whether the source is repeated. Only the arguments of the first getInstance
 * call take effect, and setHttpConfig swaps the config for later calls.
 */
package com.rennofen.mall.core.http;

import com.rennofen.mall.core.base.BaseModel;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class HttpManager {

    private HttpConfig httpConfig;

    private static HttpManager instance;

    public static HttpManager getInstance(String baseUrl) {
        return getInstance(baseUrl, HttpConfig.DEFAULT_TIMEOUT, null, false);
    }

    public static HttpManager getInstance(String baseUrl, HttpRequestListener listener, boolean logBody) {
        return getInstance(baseUrl, HttpConfig.DEFAULT_TIMEOUT, listener, logBody);
    }

    /**
     * The instance is created under the class lock only while it is still null. For example,
     * getInstance("a") followed by getInstance("b") leaves both callers using base URL "a".
     */
    public static HttpManager getInstance(String baseUrl, int timeOut, HttpRequestListener listener, boolean logBody) {
        if (instance == null) {
            synchronized (HttpManager.class) {
                if (instance == null) {
                    instance = new HttpManager(baseUrl, timeOut, listener, logBody);
                }
            }
        }
        return instance;
    }

    private HttpManager(String baseUrl, int timeOut, HttpRequestListener listener, boolean logBody) {
        this.httpConfig = new HttpConfig(baseUrl, timeOut, listener, logBody);
    }

    public HttpConfig getHttpConfig() {
        return httpConfig;
    }

    /**
     * Services already created keep the old Retrofit; only later createService and createObserver
     * calls use the new config.
     */
    public void setHttpConfig(HttpConfig httpConfig) {
        this.httpConfig = httpConfig;
    }

    /**
     * Each call returns a new proxy backed by the config's single cached Retrofit.
     */
    public <T> T createService(Class<T> serviceClass) {
        return httpConfig.getRetrofit().create(serviceClass);
    }

    /**
     * The login listener is read from whichever config is current at this call.
     */
    public <T> CallbackObserver<T> createObserver(RequestCallback<T> callBack) {
        return new CallbackObserver<>(callBack, httpConfig.getListener());
    }

    /**
     * 常规请求
     */
    public <T> void request(Observable<T> observable, RequestCallback<T> callback) {
        // subscribe returns nothing here, so the callback must keep the Disposable passed to start
        // in order to cancel.
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createObserver(callback));
    }

    /**
     * 常规请求+自动解绑
     */
    public <T> void requestWithLifecycle(Observable<T> observable, LifecycleProvider lifecycle, RequestCallback<T> callback) {
        // When the lifecycle ends the stream, the observer receives onComplete, so the callback's
        // onCompleted runs without any onNext or onError.
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindToLifecycle())
                .subscribe(createObserver(callback));
    }

    /**
     * Same as requestWithLifecycle; kept as a request overload.
     */
    public <T> void request(Observable<T> observable, LifecycleProvider lifecycle, RequestCallback<T> callback) {
        requestWithLifecycle(observable, lifecycle, callback);
    }

    /**
     * 常规请求+自动解绑Activity
     */
    public <T> void requestUntilActivityDestroy(Observable<T> observable, LifecycleProvider<ActivityEvent> lifecycle, RequestCallback<T> callback) {
        // The binding is composed ahead of the thread switches; the stream still completes when
        // the Activity reaches DESTROY.
        observable
                .compose(lifecycle.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createObserver(callback));
    }

    /**
     * 常规请求+自动解绑Fragment
     */
    public <T> void requestUntilFragmentDestroy(Observable<T> observable, LifecycleProvider<FragmentEvent> lifecycle, RequestCallback<T> callback) {
        // Ends on DESTROY_VIEW, when the fragment's view is torn down, which comes before the
        // fragment's own DESTROY.
        observable
                .compose(lifecycle.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createObserver(callback));
    }

    /**
     * 轮询重复+生命周期绑定
     */
    public <T> void requestRepeatWhen(Observable<BaseModel<T>> observable,
                                      Function<Observable<Object>, ObservableSource<?>> observableSourceFunction,
                                      LifecycleProvider lifecycle,
                                      RequestCallback<BaseModel<T>> callback) {
        // Because subscribeOn comes before repeatWhen, each repeat subscribes to the source again
        // on io. repeatWhen passes each completion to the function, and every item its returned
        // source emits starts another round; delaying each notification by five seconds, for
        // example, polls five seconds after the previous response. The observer's onComplete waits
        // until the repeating or the Activity binding stops.
        observable
                .subscribeOn(Schedulers.io())
                .repeatWhen(observableSourceFunction)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(createObserver(callback));
    }

    /**
     * 轮询重复+生命周期绑定
     */
    public <T> void requestRepeatWhenFragment(Observable<T> observable,
                                              Function<Observable<Object>, ObservableSource<?>> observableSourceFunction,
                                              LifecycleProvider<FragmentEvent> lifecycle,
                                              RequestCallback<T> callback) {
        // Binding comes after repeatWhen, so the view's destruction ends the polling itself; the
        // repeat never sees it as a completed round to subscribe again.
        observable
                .subscribeOn(Schedulers.io())
                .repeatWhen(observableSourceFunction)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(createObserver(callback));
    }


}
