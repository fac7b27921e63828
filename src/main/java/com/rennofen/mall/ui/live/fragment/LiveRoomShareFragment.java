/*
 * Bottom action sheet that shares a live room. One click listener serves all four buttons: WeChat
 * and Moments build a web-link share from the room's broadcast, the poster button hands the click
 * to the listener given to newInstance, and every button, cancel included, then dismisses the
 * sheet. The room comes from setLiveRoom; while it is unset, the share buttons only close the
 * sheet.
 */
package com.rennofen.mall.ui.live.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.rennofen.mall.H5Urls;
import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseDialogFragment;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.model.live.LiveListModel;
import com.rennofen.mall.model.live.LiveRoomModel;
import com.rennofen.mall.share.ShareActions;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Share sheet of a live room: the room's page to WeChat or Moments, or its poster through the
 * listener given at creation. setLiveRoom must be called before it shows.
 */
public class LiveRoomShareFragment extends BaseDialogFragment {

    /**
     * Held in a field rather than in the arguments, so a fragment the system recreates has none,
     * and the poster button then only dismisses.
     */
    private View.OnClickListener posterListener;
    private LiveRoomModel liveRoom;

    public static LiveRoomShareFragment newInstance(View.OnClickListener posterListener) {
        LiveRoomShareFragment fragment = new LiveRoomShareFragment();
        fragment.posterListener = posterListener;
        return fragment;
    }

    public void setLiveRoom(LiveRoomModel liveRoom) {
        this.liveRoom = liveRoom;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live_room_share;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new BasePresenter<>();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.tv_wechat) {
                    share(SHARE_MEDIA.WEIXIN);
                } else if (id == R.id.tv_moments) {
                    share(SHARE_MEDIA.WEIXIN_CIRCLE);
                } else if (id == R.id.tv_poster && posterListener != null) {
                    posterListener.onClick(v);
                }
                // Runs after whichever branch was taken, so the cancel button needs no branch of
                // its own.
                dismiss();
            }
        };
        // Each of these ids must exist in the layout; a missing one makes findViewById return null
        // and this line throw.
        for (int id : new int[]{R.id.tv_wechat, R.id.tv_moments, R.id.tv_poster, R.id.tv_cancel}) {
            mRootView.findViewById(id).setOnClickListener(click);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    private void share(SHARE_MEDIA platform) {
        // With no room or no broadcast there is nothing to link to, so the tap only closes the
        // sheet.
        if (liveRoom == null || liveRoom.getActivityLiveBroadcast() == null) {
            return;
        }
        LiveListModel live = liveRoom.getActivityLiveBroadcast();
        // The link is the H5 view URL built from the broadcast id, passed with the broadcast name,
        // the anchor nickname and the main picture.
        ShareActions.buildWebLinkThumb(getActivity(), H5Urls.getLiveViewUrl(live.getId()), live.getLiveBroadcastName(),
                live.getAnchorNickName(), live.getMainPicture(), ShareActions.defaultListener)
                .setPlatform(platform)
                .share();
    }

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }
}
