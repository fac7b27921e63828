/*
 * Presents four buttons from fragment_chat_add and reports a tap to one registered callback as an
 * index. The indices are 0 for msg_add_camera, 1 for msg_add_photo, 2 for msg_add_video and 3 for
 * msg_order.
 */
package com.rennofen.mall.ui.message.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.OnClick;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseFragment;
import com.rennofen.mall.core.base.BasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

public class ChatInputOtherFragment extends BaseFragment {

    /**
     * Set by setCallBack; while it is null, taps are ignored rather than failing.
     */
    private AddItemClickCallBack callBack;

    @OnClick(R.id.msg_add_camera)
    void addCameraClick() {
        if (callBack!=null){
            callBack.clickItemIndex(0);
        }
    }
    @OnClick(R.id.msg_add_photo)
    void addPhotoClick() {
        if (callBack!=null){
            callBack.clickItemIndex(1);
        }
    }
    @OnClick(R.id.msg_add_video)
    void addVideoClick() {
        if (callBack!=null){
            callBack.clickItemIndex(2);
        }
    }
    @OnClick(R.id.msg_order)
    void orderClick() {
        if (callBack!=null){
            callBack.clickItemIndex(3);
        }
    }

    public void setCallBack(AddItemClickCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chat_add;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public MvpPresenter createPresenter() {
        return new BasePresenter();
    }


    /**
     * Implemented by the host. clickItemIndex receives 0 to 3, and that index-to-button mapping
     * must stay in step with the four click handlers above.
     */
    public interface AddItemClickCallBack {
        void clickItemIndex(int postion);
    }
}
