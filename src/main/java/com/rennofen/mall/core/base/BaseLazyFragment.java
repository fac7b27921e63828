/*
 * Base MVP fragment that inflates and caches its root view, binds views and registers on the
 * buses, and pushes every lifecycle callback into a subject so Rx streams can be cut off at
 * fragment events. Visibility to the user comes from three places: setUserVisibleHint,
 * onHiddenChanged and onActivityCreated. All three go through dispatchUserVisibleHint, which
 * records currentVisibleState, runs onFirstVisible (which calls initData) once per created view,
 * calls onVisible or onInvisible, and passes the state on to child BaseLazyFragments. Resume and
 * pause separately report page start and end to analytics while the visible hint is true.
 */
package com.rennofen.mall.core.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.CallSuper;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.core.utils.EventBusUtil;
import com.rennofen.mall.core.utils.ViewUtils2;
import com.blankj.utilcode.util.LogUtils;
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
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

public abstract class BaseLazyFragment<V extends MvpView, P extends MvpPresenter<V>> extends MvpFragment<V, P>
        implements BaseView, BaseViewInit, LifecycleProvider<FragmentEvent> {

    /**
     * A BehaviorSubject replays the latest event to new subscribers, so a stream bound late still
     * knows the current lifecycle state; each on* callback below emits its FragmentEvent here.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    protected View mRootView;
    private Unbinder mUnbinder;
    private String title;
    /**
     * 是否第一次可见
     */
    private boolean mIsFirstVisible = true;

    /**
     * 是否被创建
     */
    protected boolean isViewCreated = false;
    /**
     * 当前是否可见
     */
    private boolean currentVisibleState = false;
    private String pageName;
    /**
     * Created lazily by getHandler; it is only used to post child visibility dispatch.
     */
    private Handler mHandler;

    /**
     * getClass() gives the runtime subclass, so a subclass named HomeFragment reports
     * "HomeFragment" as its analytics page name.
     */
    public BaseLazyFragment() {
        this.pageName = getClass().getSimpleName();
    }

    public String getTitle() {
        // Callers get "" instead of null when no title was set.
        return StringUtils.isEmpty(title) ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returns null if getLayoutId() gave 0 on the first pass, because nothing was inflated.
        initOnCreateView(inflater, container, savedInstanceState);
        return mRootView;
    }

    protected void initOnCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is kept across view destruction, so injection and initView only run the
        // first time it is inflated; binding and bus registration are redone on reuse.
        if (mRootView == null) {
            int layoutId = getLayoutId();
            // A layout id of 0 skips inflation, binding and registration, and leaves mRootView
            // null, so the next onCreateView tries again.
            if (layoutId != 0) {
                // attachToRoot is false because the fragment manager adds the returned view to the
                // container itself.
                mRootView = inflater.inflate(layoutId, container, false);
                mUnbinder = ButterKnife.bind(this, mRootView);
                RxBus.get().register(this);
                ARouter.getInstance().inject(this);
                initView(savedInstanceState);
                if (isRegisterEventBus()) {
                    EventBusUtil.register(this);
                }
            }
        } else {
            // The cached view can still hang under its old container; Android throws when a view
            // that already has a parent is added again, so it is detached first.
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (null != parent) {
                parent.removeView(mRootView);
            }
            mUnbinder = ButterKnife.bind(this, mRootView);
            RxBus.get().register(this);
            if (isRegisterEventBus()) {
                EventBusUtil.register(this);
            }
        }
        // Runs on both the fresh and the reused path, so every new view hierarchy gets the
        // text-size adjustment.
        if (isNeedAdapterTextSize()) {
            ViewUtils2.prepareView(mRootView);
        }
    }

    protected boolean isNeedAdapterTextSize() {
        return false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first visibility dispatch happens here, once view and activity both exist. Hints set
        // earlier were only stored by super, because isViewCreated was still false.
        isViewCreated = true;
        if (!isHidden() && getUserVisibleHint()) {
            dispatchUserVisibleHint(true);
        }
    }

    @Override
    public boolean isRegisterEventBus() {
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

    @Override
    @NonNull
    @CheckResult
    public final Observable<FragmentEvent> lifecycle() {
        // hide() gives callers a read-only view, so they cannot push events into the subject.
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
        // Ends a stream at the event that matches the one current at subscribe time, e.g. a
        // subscription made after START is disposed at STOP.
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
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
        isViewCreated = true;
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
        // Only the user-visible hint is checked here, not isHidden or currentVisibleState.
        if (getUserVisibleHint()) {
            onVisibilityChangedToUser(true, false);
        }
    }

    @CallSuper
    @Override
    public void onPause() {
        // Teardown events are emitted before super runs, the reverse of the setup callbacks, so
        // bound streams end before the fragment actually pauses.
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
        if (getUserVisibleHint()) {
            onVisibilityChangedToUser(false, false);
        }
    }

    /**
     * Pairs page start and end calls keyed by pageName. setUserVisibleHint passes true as the
     * second argument while resumed; onResume and onPause pass false.
     */
    public void onVisibilityChangedToUser(boolean isVisibleToUser, boolean invokeInResumeOrPauseMethod) {
        if (isVisibleToUser) {
            if (pageName != null) {
                MobclickAgent.onPageStart(pageName);
            }

        } else {
            if (pageName != null) {
                MobclickAgent.onPageEnd(pageName);
            }

        }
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
        // Unregistering here pairs with the register in initOnCreateView; mRootView is kept,
        // so on re-creation the else branch registers again.
        if (isRegisterEventBus()) {
            EventBusUtil.unregister(this);
        }
        RxBus.get().unregister(this);
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
        // Resetting both flags means the next created view goes through visibility dispatch again
        // and runs onFirstVisible, and so initData, again.
        isViewCreated = false;
        mIsFirstVisible = true;
        // The null check covers a view that was never bound because the layout id was 0.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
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

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Comparing with currentVisibleState sends a pager hint change only when it changes state.
        // Analytics are reported here only while resumed; otherwise onResume and onPause cover
        // them.
        if (isViewCreated) {
            if (isVisibleToUser && !currentVisibleState) {
                dispatchUserVisibleHint(true);
            } else if (!isVisibleToUser && currentVisibleState) {
                dispatchUserVisibleHint(false);
            }
            if (isResumed()) {
                onVisibilityChangedToUser(isVisibleToUser, true);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            dispatchUserVisibleHint(false);
        } else {
            dispatchUserVisibleHint(true);
        }
    }

    /**
     * Trace for a pager page shown for the first time: setUserVisibleHint(true) leads here with
     * the state false, which becomes true; onFirstVisible loads data, onVisible runs, then visible
     * children get the state in a posted message.
     */
    private void dispatchUserVisibleHint(boolean visible) {
        /**
         * 当前 Fragment 是 child 时，父 Fragment 不可见则不分发可见
         */
        if (visible && isParentInvisible()) {
            return;
        }
        /**
         * 状态未变化时不处理
         */
        if (currentVisibleState == visible) {
            return;
        }
        // The state is stored before the isAdded check, so a fragment that is not added becomes
        // "visible" without any callback firing.
        currentVisibleState = visible;
        if (visible) {
            if (!isAdded()) {
                return;
            }
            if (mIsFirstVisible) {
                // The flag is cleared only after onFirstVisible returns, so if it throws, the next
                // dispatch tries again.
                onFirstVisible();
                mIsFirstVisible = false;
            }
            onVisible();
            // Children are told in a later main-thread message rather than inline; by then this
            // fragment's currentVisibleState is already true, so their isParentInvisible check
            // passes.
            enqueueDispatchVisible();
        } else {
            // Hiding goes down synchronously, so children get onInvisible before this fragment's
            // own onInvisible.
            dispatchChildVisibleState(false);
            onInvisible();
        }
    }

    private Handler getHandler() {
        if (mHandler == null) {
            // The main looper makes the posted child dispatch run on the UI thread whatever thread
            // called.
            mHandler = new Handler(Looper.getMainLooper());
        }
        return mHandler;
    }

    private void enqueueDispatchVisible() {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                dispatchChildVisibleState(true);
            }
        });
    }

    /**
     * 父Fragment是否对用户不可见
     */
    private boolean isParentInvisible() {
        Fragment fragment = getParentFragment();
        // Only a BaseLazyFragment parent can block visibility; no parent, or a parent of another
        // type, counts as visible.
        if (fragment instanceof BaseLazyFragment) {
            BaseLazyFragment baseFragment = (BaseLazyFragment) fragment;
            return !baseFragment.isSupportVisible();
        }
        return false;
    }

    public boolean isSupportVisible() {
        return currentVisibleState;
    }

    /**
     * 本身是否已经第一次可见过
     */
    public boolean hasFirstVisible() {
        // True once onFirstVisible has run for the current view; onDestroyView makes it false
        // again.
        return !mIsFirstVisible;
    }

    /**
     * 分发可见状态给子 Fragment
     */
    private void dispatchChildVisibleState(boolean visible) {
        // The posted runnable can run after the fragment has been removed, so the child manager is
        // only used while attached.
        if (!isAdded()) {
            return;
        }
        FragmentManager childFragmentManager = getChildFragmentManager();
        List<Fragment> fragments = childFragmentManager.getFragments();
        if (!fragments.isEmpty()) {
            for (Fragment child : fragments) {
                // In a pager only the current child page has a true hint, so only that one is
                // dispatched. Each child then applies its own parent-visible and unchanged-state
                // checks.
                if (child instanceof BaseLazyFragment
                        && child.isAdded() && !child.isHidden()
                        && child.getUserVisibleHint()) {
                    ((BaseLazyFragment)child).dispatchUserVisibleHint(visible);
                }
            }
        }
    }

    /**
     * 当Fragment对用户第一次可见
     */
    protected void onFirstVisible() {
        LogUtils.e(getClass().getSimpleName() + "  " + "对用户第一次可见");
        // This is the lazy load: data is requested on first visibility, not at creation, and with
        // a null bundle rather than the saved state.
        initData(null);
    }

    /**
     * 当Fragment对用户可见
     */
    protected void onVisible() {
        LogUtils.e(getClass().getSimpleName() + "  " + "对用户可见");
    }

    /**
     * 当Fragment对用户不可见
     */
    protected void onInvisible() {
        LogUtils.e(getClass().getSimpleName() + "  " + "对用户不可见");
    }

    public String getResourceString(int id) {
        return StringUtils.getString(id);
    }

    @Override
    public FragmentManager getFragmentManagerByView() {
        // Returns null here; subclasses override it to supply a manager.
        return null;
    }

    @Override
    public LifecycleProvider getLifecycleProvider() {
        // Lets presenters bind their Rx streams to this fragment's lifecycle events.
        return this;
    }
}
