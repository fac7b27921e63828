/*
 * Bottom-sheet dialog offering three choices. It reports camera or album to a listener and closes
 * after a click. The listener is passed straight into newInstance rather than through arguments.
 */
package com.rennofen.mall.ui.famousteacher.frag;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseTopDialogFragment;
import com.rennofen.mall.core.base.DefaultContract;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

public class PicSelectFragment extends BaseTopDialogFragment implements DefaultContract.View {

    /**
     * Set only by newInstance and kept only in this field, not in the arguments bundle.
     */
    PicSelectListener listener;

    /**
     * true means the shot button was picked, false means the album button.
     */
    public interface PicSelectListener {
        void onPicSelectType(boolean camera);
    }

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Marks the dialog to show at the bottom before handing it back.
     */
    public static PicSelectFragment newInstance(PicSelectListener listener) {
        PicSelectFragment fragment = new PicSelectFragment();
        fragment.setShowBottom(true);
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    public DefaultContract.Presenter newPresenter() {
        return new DefaultContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_release_new;
    }

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }


    /**
     * With no listener the method returns before dismiss, so no button closes the dialog. The
     * cancel button matches no case, so it only dismisses without calling the listener.
     */
    @OnClick({R.id.iv_shot, R.id.iv_album, R.id.iv_cancel})
    public void onClick(View view) {
        if (listener == null) return;
        switch (view.getId()) {
            case R.id.iv_shot:
                //拍摄
                listener.onPicSelectType(true);
                break;
            case R.id.iv_album:
                //相册选取
                listener.onPicSelectType(false);
                break;
        }
        dismiss();
    }
}
