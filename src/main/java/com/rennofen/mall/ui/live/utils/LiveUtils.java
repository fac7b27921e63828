/*
 * Opens live rooms and runs a single floating playback window for a room. The opener methods first
 * finish any room activity, then send the user to the room or, when not logged in, to the login
 * screen. showFloatingWindow builds the small player view and wires the close and restore
 * listeners. It shows the window, then starts playback; closeFloatingWindow tears down whatever
 * window the static field still holds. The two listener classes use that same static field to
 * dismiss the window.
 */
package com.rennofen.mall.ui.live.utils;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.model.live.LiveListModel;
import com.rennofen.mall.model.live.LiveRoomModel;
import com.rennofen.mall.ui.LoginMobileActivity;
import com.rennofen.mall.ui.live.activity.LivePlayerRoomActivity;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.util.StringUtils;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerView;

public class LiveUtils {
    /**
     * Holds the one window currently shown; null when none is open or after closeFloatingWindow
     * has run.
     */
    public static FloatingWindow floatingWindow;

    public static void openLiveRoom(LiveListModel liveListModel) {
        // Finishing first keeps at most one room activity, and it happens even when the login
        // screen opens instead.
        com.blankj.utilcode.util.ActivityUtils.finishActivity(LivePlayerRoomActivity.class);
        if (UserSpHelper.isLoggedIn()) {
            Intent intent = new Intent(App.getInstance(), LivePlayerRoomActivity.class);
            intent.putExtra("live_model", liveListModel);
            // The intent is built on the application context, so the new-task flag lets it start
            // outside an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            com.blankj.utilcode.util.ActivityUtils.startActivity(intent);
        } else {
            com.blankj.utilcode.util.ActivityUtils.startActivity(LoginMobileActivity.class);
        }
    }

    public static void openLiveRoomById(long activityId) {
        com.blankj.utilcode.util.ActivityUtils.finishActivity(LivePlayerRoomActivity.class);
        if (UserSpHelper.isLoggedIn()) {
            // A model with only the id set is enough for the room activity to load the broadcast
            // itself.
            LiveListModel liveListModel = new LiveListModel();
            liveListModel.setId(activityId);
            Intent intent = new Intent(App.getInstance(), LivePlayerRoomActivity.class);
            intent.putExtra("live_model", liveListModel);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            com.blankj.utilcode.util.ActivityUtils.startActivity(intent);
        } else {
            com.blankj.utilcode.util.ActivityUtils.startActivity(LoginMobileActivity.class);
        }
    }

    public static void showFloatingWindow(Context context, LiveRoomModel mRoomModel) {
        // Any previous window is torn down first, even if the new model turns out null or has no
        // URL.
        closeFloatingWindow();
        if (mRoomModel == null) {
            return;
        }
        String weatherUrl;
        // State 1 plays the pull stream; any other state plays the recorded video URL.
        if (mRoomModel.getActivityLiveBroadcast().getState() == 1) {
            weatherUrl = mRoomModel.getActivityLiveBroadcast().getPullUrl();
        } else {
            weatherUrl = mRoomModel.getActivityLiveBroadcast().getVideoUrl();
        }
        // With no usable URL, nothing is shown, and the earlier window is already closed.
        if (StringUtils.isEmpty(weatherUrl)) {
            return;
        }

        // Listeners are attached before show and playback starts only after, so the view is on
        // screen when the player begins.
        floatingWindow = FloatingWindow.getInstance();
        View mFloatView = View.inflate(context, R.layout.layout_live_room_portrait_small, null);
        SuperPlayerView superPlayerView = mFloatView.findViewById(R.id.superVodPlayerViewSmall);
        //关闭
        ImageView mClosePlay = mFloatView.findViewById(R.id.iv_close_small);
        mClosePlay.setOnClickListener(new FloatingCloseListener(superPlayerView));

        floatingWindow.setClickListener(new FloatingRestoreListener(superPlayerView, mRoomModel));
        floatingWindow.show(context, mFloatView);
        //播放
        SuperPlayerModel superPlayerModel =  new SuperPlayerModel();
        superPlayerModel.url = weatherUrl;
        superPlayerView.playWithModel(superPlayerModel);
    }

    public static void closeFloatingWindow() {
        // Calling this with no window, or a window without a view, does nothing.
        if (floatingWindow == null || floatingWindow.getFloatView() == null) {
            return;
        }
        SuperPlayerView superPlayerView = floatingWindow.getFloatView().findViewById(R.id.superVodPlayerViewSmall);
        superPlayerView.resetPlayer();
        floatingWindow.dismiss();
        // Clearing the field makes a second call a no-op.
        floatingWindow = null;
    }
}
