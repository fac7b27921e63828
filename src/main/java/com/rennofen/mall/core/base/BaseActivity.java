package com.rennofen.mall.core.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cydavo.umeng.UMengAnalytics;
import com.rennofen.mall.core.utils.EventBusUtil;
import com.rennofen.mall.core.utils.MultiLanguageUtil;
import com.rennofen.mall.core.utils.ViewUtils2;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hannesdorfmann.mosby3.mvp.MvpActivity;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.hwangjr.rxbus.RxBus;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Activity base: sets the layout, binds views, injects route extras and publishes its lifecycle as
 * an Rx stream for binding subscriptions.
 */
public abstract class BaseActivity<V extends MvpView, P extends MvpPresenter<V>> extends MvpActivity<V, P>
        implements BaseView, BaseViewInit, LifecycleProvider<ActivityEvent> {

    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    private Unbinder mUnbinder;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(MultiLanguageUtil.wrapContext(newBase));
    }

    @CallSuper
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
            mUnbinder = ButterKnife.bind(this);
            if (isNeedAdapterTextSize()) {
                ViewUtils2.prepareView(getWindow().getDecorView());
            }
        }
        RxBus.get().register(this);
        ARouter.getInstance().inject(this);
        if (isRegisterEventBus()) {
            EventBusUtil.register(this);
        }
        initView(savedInstanceState);
        initData(savedInstanceState);
    }

    protected boolean isNeedAdapterTextSize() {
        return false;
    }

    @Override
    public boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public Activity getContextActivity() {
        return this;
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    public String getResourceString(int id) {
        return StringUtils.getString(id);
    }

    @Override
    public LifecycleProvider getLifecycleProvider() {
        return this;
    }

    @Override
    public FragmentManager getFragmentManagerByView() {
        return getSupportFragmentManager();
    }

    /**
     * Opens the activity named by className when logged in; otherwise opens loginClass carrying
     * the target, which the login page starts once the user has signed in.
     */
    public void startActivityInterceptor(String className, Bundle bundle, Class<?> loginClass, boolean isLoggedIn) {
        ActivityCarrier carrier = new ActivityCarrier(className, bundle);
        if (isLoggedIn) {
            carrier.invoke(this);
        } else {
            ActivityInterceptor.toInterceptorActivity(this, carrier, new Intent(this, loginClass));
        }
    }

    @Override
    @NonNull
    @CheckResult
    public final Observable<ActivityEvent> lifecycle() {
        return lifecycleSubject.hide();
    }

    @Override
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    @CallSuper
    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @CallSuper
    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
        UMengAnalytics.onResume(this);
    }

    @CallSuper
    @Override
    protected void onPause() {
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
        UMengAnalytics.onPause(this);
    }

    @CallSuper
    @Override
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @CallSuper
    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        if (isRegisterEventBus()) {
            EventBusUtil.unregister(this);
        }
        RxBus.get().unregister(this);
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }
}
