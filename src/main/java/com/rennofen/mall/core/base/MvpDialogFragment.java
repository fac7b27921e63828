/*
 * Dialog fragment wired into Mosby MVP. Each lifecycle callback first runs the framework's super,
 * then forwards to one lazily created FragmentMvpDelegateImpl. Through createPresenter and
 * setPresenter, that delegate creates and stores the presenter and attaches the view from
 * getMvpView. show and dismiss allow state loss, so they can run after the host has saved its
 * state.
 */
package com.rennofen.mall.core.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.hannesdorfmann.mosby3.mvp.delegate.FragmentMvpDelegate;
import com.hannesdorfmann.mosby3.mvp.delegate.FragmentMvpDelegateImpl;
import com.hannesdorfmann.mosby3.mvp.delegate.MvpDelegateCallback;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import java.lang.reflect.Field;

/**
 * MvpDialogFragment
 */

public abstract class MvpDialogFragment<V extends MvpView, P extends MvpPresenter<V>> extends DialogFragment implements MvpDelegateCallback<V, P>, MvpView {
    protected FragmentMvpDelegate<V, P> mvpDelegate;
    protected P presenter;

    @NonNull
    protected FragmentMvpDelegate<V, P> getMvpDelegate() {
        if (mvpDelegate == null) {
            // The two true flags tell Mosby to keep the presenter across orientation changes and
            // while the fragment sits on the back stack. The delegate is built on first use, so
            // any lifecycle call creates it.
            mvpDelegate = new FragmentMvpDelegateImpl<V, P>(this, this, true, true);
        }
        return mvpDelegate;
    }
    @NonNull
    @Override
    public P getPresenter() {
        // Before the delegate's onCreate has created and set a presenter, this field is still
        // null.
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
        // super runs first so the view exists. The delegate then attaches the MVP view to the
        // presenter, and onDestroyView detaches it again.
        getMvpDelegate().onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getMvpDelegate().onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getMvpDelegate().onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getMvpDelegate().onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        getMvpDelegate().onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        getMvpDelegate().onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        getMvpDelegate().onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        getMvpDelegate().onStop();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getMvpDelegate().onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        getMvpDelegate().onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        getMvpDelegate().onDetach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getMvpDelegate().onSaveInstanceState(outState);
    }

    @NonNull
    @Override
    public V getMvpView() {
        // A subclass must itself implement V. The cast is unchecked, so a mismatch only shows
        // where the presenter uses the view as V.
        return (V) this;
    }
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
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
        // Adding through a transaction committed with commitAllowingStateLoss avoids the
        // IllegalStateException a normal commit throws after onSaveInstanceState.
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }
    @Override
    public void dismiss() {
        // For the same reason, dismissing never uses a commit that would fail after state is
        // saved.
        super.dismissAllowingStateLoss();
    }
}
