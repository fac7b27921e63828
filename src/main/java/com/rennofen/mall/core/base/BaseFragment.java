/*
 * Base fragment that builds its view from getLayoutId(), binds it with ButterKnife, registers with
 * RxBus, ARouter and optionally EventBus, then calls initView, and runs initData once the view
 * exists. Each lifecycle callback pushes a FragmentEvent into one BehaviorSubject, which
 * lifecycle(), bindUntilEvent and bindToLifecycle read so Rx streams end at a matching event.
 * Events that open a phase are sent after super, and events that close one are sent before super.
 * onDestroyView undoes the registrations made in onCreateView and drops the view.
 */
package com.rennofen.mall.core.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.core.utils.EventBusUtil;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hannesdorfmann.mosby3.mvp.MvpFragment;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.hwangjr.rxbus.RxBus;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Plain (not lazy) fragment base: the view is built and bound in onCreateView and initData runs
 * once the view exists. See BaseLazyFragment for pages that load on first sight.
 */
public abstract class BaseFragment<V extends MvpView, P extends MvpPresenter<V>> extends MvpFragment<V, P>
        implements BaseView, BaseViewInit, LifecycleProvider<FragmentEvent> {

    /**
     * A BehaviorSubject replays its latest event to new subscribers, so a stream bound mid-life
     * still sees the current state; hide() in lifecycle() keeps callers from pushing events.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    /**
     * Null when the layout id is 0 or after onDestroyView; onDestroyView checks it to tell whether
     * RxBus was registered.
     */
    protected View mRootView;
    private Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        // A layout id of 0 gives no view, and nothing is bound.
        if (layoutId != 0) {
            // attachToRoot is false because the returned view is added to the container by the
            // fragment manager.
            mRootView = inflater.inflate(layoutId, container, false);
            mUnbinder = ButterKnife.bind(this, mRootView);
            // RxBus registration happens only on this branch, which is why onDestroyView
            // unregisters only when mRootView is non-null.
            RxBus.get().register(this);
            ARouter.getInstance().inject(this);
            if (isRegisterEventBus()) {
                EventBusUtil.register(this);
            }
            // Runs after binding and injection, so bound views and injected fields are ready
            // inside initView.
            initView(savedInstanceState);
        }
        return mRootView;
    }

    @CallSuper
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // super attaches the presenter, so initData can already use it.
        super.onViewCreated(view, savedInstanceState);
        // CREATE_VIEW is sent before initData, so a stream started there with bindToLifecycle ends
        // at DESTROY_VIEW.
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
        initData(savedInstanceState);
    }

    @Override
    public boolean isRegisterEventBus() {
        // Read in both onCreateView and onDestroyView; a subclass that returns true must keep
        // returning true so registering and unregistering stay paired.
        return false;
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public Activity getContextActivity() {
        return getActivity();
    }

    public String getResourceString(int id) {
        return StringUtils.getString(id);
    }

    @Override
    public FragmentManager getFragmentManagerByView() {
        // The child manager nests the fragments added through it inside this one.
        return getChildFragmentManager();
    }

    @Override
    public LifecycleProvider getLifecycleProvider() {
        return this;
    }

    @Override
    @NonNull
    @CheckResult
    public final Observable<FragmentEvent> lifecycle() {
        return lifecycleSubject.hide();
    }

    @Override
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // Ends a stream at the event that pairs with the latest one; for example, a stream
        // subscribed after RESUME ends at PAUSE.
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }

    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @CallSuper
    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @CallSuper
    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @CallSuper
    @Override
    public void onPause() {
        // Closing events go out before super, so bound streams are cut while the fragment is still
        // in its previous state.
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @CallSuper
    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @CallSuper
    @Override
    public void onDestroyView() {
        if (isRegisterEventBus()) {
            EventBusUtil.unregister(this);
        }
        if (mRootView != null) {
            RxBus.get().unregister(this);
        }
        // Sent before unbinding, so streams tied to the view end while the bound views still
        // exist.
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
        if (mUnbinder != null) {
            // Unbinding clears the ButterKnife-bound fields, so bound views are not used after the
            // view is gone.
            mUnbinder.unbind();
            mUnbinder = null;
        }
        // The view is built again on the next onCreateView.
        mRootView = null;
    }

    @CallSuper
    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }

    @CallSuper
    @Override
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }
}
