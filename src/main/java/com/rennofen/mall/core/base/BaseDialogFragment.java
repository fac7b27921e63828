package com.rennofen.mall.core.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.core.utils.EventBusUtil;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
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
 * Dialog fragment base: the dialog theme comes from getDialogStyle, the content view is built and
 * bound in onCreateView, and initData runs once the presenter is attached.
 */
public abstract class BaseDialogFragment<V extends MvpView, P extends MvpPresenter<V>> extends MvpDialogFragment<V, P>
        implements BaseView, BaseViewInit, LifecycleProvider<FragmentEvent> {

    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    protected View mRootView;
    private Unbinder mUnbinder;
    private OnDismissListener mOnDismissListener;
    /**
     * Set by dismiss(Bundle); stays null when the dialog is closed any other way.
     */
    private Bundle mResultBundle;
    /**
     * Window settings applied in onStart when set: gravity bottom at full width, closing on an
     * outside touch, dim amount (-1 keeps the theme's), width and height (0 keeps the layout's);
     * with a location (an anchor's getLocationOnScreen point) the window hangs from that point at
     * full width, down to the screen bottom unless it is set not full screen.
     */
    private boolean mShowBottom;
    private Boolean mOutCancel;
    private float mDimAmount = -1;
    private int mWidth;
    private int mHeight;
    private int[] mLocation;
    private boolean mNotFullScreen;

    /**
     * 对话框主题
     */
    public abstract int getDialogStyle();

    /**
     * Dialogs without a contract of their own get a plain presenter.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public P createPresenter() {
        return (P) new BasePresenter<V>();
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, getDialogStyle());
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initOnCreateView(inflater, container, savedInstanceState);
        return mRootView;
    }

    /**
     * Inflates and binds the layout; a layout id of 0 leaves mRootView null.
     */
    protected void initOnCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            mRootView = inflater.inflate(layoutId, container, false);
            mUnbinder = ButterKnife.bind(this, mRootView);
            RxBus.get().register(this);
            ARouter.getInstance().inject(this);
            if (isRegisterEventBus()) {
                EventBusUtil.register(this);
            }
            initView(savedInstanceState);
        }
    }

    @CallSuper
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // super attaches the presenter, so initData can already use it.
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
        initData(savedInstanceState);
    }

    /**
     * Shows the dialog with its class name as tag and returns it for chaining.
     */
    public BaseDialogFragment show(FragmentManager manager) {
        show(manager, getClass().getSimpleName());
        return this;
    }

    public void setShowBottom(boolean showBottom) {
        mShowBottom = showBottom;
    }

    public void setOutCancel(boolean outCancel) {
        mOutCancel = outCancel;
    }

    public void setDimAmout(float dimAmount) {
        mDimAmount = dimAmount;
    }

    public void setSize(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    public void setLocation(int[] location) {
        mLocation = location;
    }

    public void setNotFullScreen(boolean notFullScreen) {
        mNotFullScreen = notFullScreen;
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.mOnDismissListener = onDismissListener;
    }

    /**
     * Closes the dialog and hands result to the dismiss listener.
     */
    public void dismiss(Bundle result) {
        mResultBundle = result;
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mOnDismissListener != null) {
            // Reset first, so a later plain close reports no result.
            Bundle result = mResultBundle;
            mResultBundle = null;
            mOnDismissListener.onDismiss(result);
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

    public String getResourceString(int id) {
        return StringUtils.getString(id);
    }

    @Override
    public FragmentManager getFragmentManagerByView() {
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
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            if (mOutCancel != null) {
                dialog.setCanceledOnTouchOutside(mOutCancel);
            }
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            if (mShowBottom) {
                lp.gravity = Gravity.BOTTOM;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            }
            if (mLocation != null) {
                lp.gravity = Gravity.TOP | Gravity.START;
                lp.x = mLocation[0];
                lp.y = mLocation[1];
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = mNotFullScreen ? WindowManager.LayoutParams.WRAP_CONTENT
                        : getResources().getDisplayMetrics().heightPixels - mLocation[1];
            }
            if (mDimAmount >= 0) {
                lp.dimAmount = mDimAmount;
            }
            if (mWidth != 0) {
                lp.width = mWidth;
            }
            if (mHeight != 0) {
                lp.height = mHeight;
            }
            window.setAttributes(lp);
        }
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
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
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

    /**
     * Told when the dialog closes: the bundle given to dismiss(Bundle), or null for a plain close.
     */
    public interface OnDismissListener {
        void onDismiss(Bundle bundle);
    }
}
