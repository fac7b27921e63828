/*
 * Bottom-shown dialog offering save, leave without saving, and cancel. The listener passed to
 * newInstance receives true for save and false for not saving, while cancel only closes the
 * dialog. Every handled click ends in dismiss.
 */
package com.rennofen.mall.ui.famousteacher.frag;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseTopDialogFragment;
import com.rennofen.mall.core.base.DefaultContract;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

/**
 * 描述：退出发布页面时的弹框
 */

public class FTPublishQuitFragment extends BaseTopDialogFragment implements DefaultContract.View {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_not_save)
    TextView tvNotSave;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.ll)
    LinearLayout ll;

    /**
     * May be null; the click handler checks it before each call.
     */
    PublishQuitSaveListener saveListener;



    public static FTPublishQuitFragment newInstance(PublishQuitSaveListener saveListener) {

        FTPublishQuitFragment frag = new FTPublishQuitFragment();
        // Requests bottom placement from the base dialog class before the dialog is shown.
        frag.setShowBottom(true);
        frag.saveListener = saveListener;


        return frag;

    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_ft_publish_quit;
    }

    @Override
    public void initView(@Nullable Bundle bundle) {


    }

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }


    @Override
    public void initData(@Nullable Bundle bundle) {

    }

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    public com.rennofen.mall.core.base.DefaultContract.Presenter newPresenter() {
        return new com.rennofen.mall.core.base.DefaultContract.Presenter();
    }

    /**
     * There is no fast-double-click check here. Repeated taps are limited only by the binding's
     * debouncing listener, and the first handled tap dismisses the dialog.
     */
    @OnClick({R.id.tv_save, R.id.tv_not_save, R.id.tv_cancel})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.tv_save:

                if (saveListener != null) {
                    saveListener.quitSave(true);
                }

                break;
            case R.id.tv_not_save:

                if (saveListener != null) {
                    saveListener.quitSave(false);
                }

                break;
            case R.id.tv_cancel:


                break;
        }
        // Runs after every case, including cancel and any other id, so a handled click always
        // closes the dialog.
        dismiss();

    }

    /**
     * Receives the caller's choice: isSave is true for save and false for leave without saving. It
     * is never called for cancel.
     */
    public interface PublishQuitSaveListener {
        void quitSave(boolean isSave);
    }
}
