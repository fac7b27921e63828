package com.rennofen.mall.core.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.hannesdorfmann.mosby3.mvp.delegate.d;
import com.hannesdorfmann.mosby3.mvp.delegate.g;
import com.hannesdorfmann.mosby3.mvp.e;
import com.hannesdorfmann.mosby3.mvp.f;

import java.lang.reflect.Field;

/**
 * MvpDialogFragment
 */

public abstract class MvpDialogFragment<V extends f, P extends e<V>> extends DialogFragment implements g<V, P>, f {
    /**
     * Created lazily on first use so that every lifecycle callback shares one delegate.
     */
    protected d<V, P> mvpDelegate;
    protected P presenter;

    @NonNull
    protected d<V, P> getMvpDelegate() {
        if (mvpDelegate == null) {
            // The two boolean flags are passed directly to the Mosby fragment delegate
            // constructor.
            mvpDelegate = new com.hannesdorfmann.mosby3.mvp.delegate.e<V, P>(this, this, true, true);
        }
        return mvpDelegate;
    }
    @NonNull
    @Override
    public P getPresenter() {
        return presenter;
    }


    @Override
    public void setPresenter(@NonNull P presenter) {
        this.presenter = presenter;
    }

    @Override
    public abstract P createPresenter();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The delegate is notified after super, once the view exists.
        getMvpDelegate().a(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getMvpDelegate().b();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getMvpDelegate().a(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getMvpDelegate().a();
    }

    @Override
    public void onPause() {
        super.onPause();
        getMvpDelegate().c();
    }

    @Override
    public void onResume() {
        super.onResume();
        getMvpDelegate().d();
    }

    @Override
    public void onStart() {
        super.onStart();
        getMvpDelegate().e();
    }

    @Override
    public void onStop() {
        super.onStop();
        getMvpDelegate().f();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getMvpDelegate().b(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        getMvpDelegate().a(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        getMvpDelegate().g();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getMvpDelegate().c(outState);
    }

    @NonNull
    @Override
    public V getMvpView() {
        // Unchecked cast; a subclass must also implement V.
        return (V) this;
    }
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Reflection runs on a new throwaway instance, not on this dialog, so these field
            // writes leave this dialog's own state unchanged; any failure is only logged.
            Class<?> cls = Class.forName("android.support.v4.app.DialogFragment");
            Object obj = cls.getConstructor().newInstance();
            Field dismissed = cls.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(obj, false);
            Field shownByMe = cls.getDeclaredField("mShownByMe");
            shownByMe.setAccessible(true);
            shownByMe.set(obj, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Adds the dialog in its own transaction, allowing state loss so showing after
        // onSaveInstanceState does not throw.
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }
    @Override
    public void dismiss() {
        // Always dismisses allowing state loss, so dismissing after state has been saved does not
        // crash.
        super.dismissAllowingStateLoss();
    }
}
