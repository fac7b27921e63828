/*
 * Hosts a vertically swiped pager of live rooms, moving the single room view from
 * LiveRoomViewDelegate onto whichever page is being watched. The presenter owns the live list and
 * so sets the page count. Scroll callbacks record the visible index and ask for more
 * recommendations near the end of the list. The page transformer detaches the room view from pages
 * that scroll away, and once a new page settles it releases the old room, quits that room's group
 * and requests the new room; the presenter answers through showLiveRoom. IM messages and custom
 * group data go to the presenter through a listener that is registered in initData and removed in
 * onDestroy, and each lifecycle callback also calls into the delegate.
 */
package com.rennofen.mall.ui.live.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.mall.R;
import com.rennofen.mall.contract.SoftInputAdjuster;
import com.rennofen.mall.contract.live.LivePlayerRoomContract;
import com.rennofen.mall.contract.tim.TUIKit;
import com.rennofen.mall.contract.tim.base.IMEventListener;
import com.rennofen.mall.contract.tim.message.MessageInfoUtil;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.live.LiveRoomModel;
import com.rennofen.mall.ui.live.utils.LiveFragmentHost;
import com.rennofen.mall.ui.live.utils.LiveRoomViewDelegate;
import com.rennofen.mall.weight.VerticalViewPager;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.LogUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.wuhenzhizao.titlebar.statusbar.StatusBarUtils;

/**
 * <b>功能描述：</b>直播互动 <br/>
 */
public class LivePlayerRoomActivity extends BaseTopActivity<LivePlayerRoomContract.View, LivePlayerRoomContract.Presenter>
        implements LivePlayerRoomContract.View, LiveFragmentHost {

    @BindView(R.id.view_pager)
    VerticalViewPager viewPager;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    private PagerAdapter pagerAdapter;
    /**
     * Created once in initData. Every page callback below dereferences it, and its container can
     * sit under only one page at a time.
     */
    private LiveRoomViewDelegate liveRoomController;

    /**
     * 加入的直播间的位置
     */
    private int joinedPosition;

    /**
     * 当前显示的item
     */
    private int currentPosition;

    /**
     * True only while notifyPageAdapter runs notifyDataSetChanged. Scroll and transform callbacks
     * fired during that refresh then neither move currentPosition nor tear down or join a room.
     */
    private boolean isNotifying;
    private boolean dataReady = true;

    /**
     * Held in a field so the same instance added in initData can be removed in onDestroy. Each
     * callback runs the base implementation, then hands the data to the presenter.
     */
    private IMEventListener imListener = new IMEventListener() {
        @Override
        public void onNewMessage(V2TIMMessage msg) {
            super.onNewMessage(msg);
            LogUtils.e("live onNewMessage");
            getPresenter().receivedMessage(msg);
        }

        @Override
        public void onGroupCustomData(String groupID, String customdata) {
            super.onGroupCustomData(groupID, customdata);
            getPresenter().receivedCustomMessage(groupID, customdata);
        }
    };

    @NonNull
    @Override
    public LivePlayerRoomContract.Presenter createPresenter() {
        return new LivePlayerRoomContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        // The screen is turned on and kept on for as long as this window is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.act_live_player_room;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        SoftInputAdjuster.attach(this);
        StatusBarUtils.transparentStatusBar(getWindow());
        getPresenter().getPageParams(getIntent());
        // The pager asks the presenter for its page count, so it reads whatever list the presenter
        // holds at that time.
        initPager();
    }

    private void initPager() {
        pagerAdapter = new PagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        // Records the index of the first visible page on every scroll callback. Reaching the
        // second-to-last page asks for more rooms; for example, with 10 rooms, index 8 triggers
        // getLiveWatchRecommendList.
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (isNotifying) {
                    return;
                }
                currentPosition = position;
                if (currentPosition == getPresenter().getLiveListSize() - 2) {
                    getPresenter().getLiveWatchRecommendList();
                }
            }
        });
        // Runs for each attached page on every scroll frame. Page ids equal adapter positions (set
        // in instantiateItem), so getId() is compared directly with indices; position 0 means the
        // page is fully settled and a negative value means it lies before the viewport.
        viewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                if(getPresenter().isLiveListEmpty() || isNotifying){
                    return;
                }
                LogUtils.e("live transformPage position = " + position);
                ViewGroup viewGroup = (ViewGroup) page;
                // A page that has moved off before the viewport and is not the tracked page gives
                // up the room view if it still holds it, and the joined room is released and its
                // group quit.
                if (position < 0 && viewGroup.getId() != currentPosition) {
                    View container = viewGroup.findViewById(R.id.room_container);
                    if (container != null && container.getParent() != null && container.getParent() instanceof ViewGroup) {
                        ((ViewGroup) container.getParent()).removeView(container);
                        liveRoomController.release();
                        getPresenter().quitGroup(joinedPosition);
                    }
                }
                // When the tracked page settles on a different index than the joined one, the room
                // view is detached if it is still attached anywhere, and then the room for the new
                // index is requested. Example: joined 2, swipe to 3. Page 2 has already dropped
                // the view, so getParent() is null and only requestLiveAndChatRoom(3) runs.
                if (viewGroup.getId() == currentPosition && position == 0 && joinedPosition != currentPosition) {
                    View container = liveRoomController.getContainer();
                    if (container.getParent() != null && container.getParent() instanceof ViewGroup) {
                        ((ViewGroup) container.getParent()).removeView(container);
                        liveRoomController.release();
                        getPresenter().quitGroup(joinedPosition);
                    }
                    getPresenter().requestLiveAndChatRoom(currentPosition);
                }
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        dataReady = true;
        liveRoomController = new LiveRoomViewDelegate(this);
        liveRoomController.bindHost(this);
        TUIKit.addIMEventListener(imListener);
        // The first room is requested without an index, then the recommendation list that fills
        // the following pages.
        getPresenter().requestLiveAndChatRoom();
        getPresenter().getLiveWatchRecommendList();
    }

    @Override
    public void showLiveRoom(int position, LiveRoomModel liveRoomModel) {
        // The pager jumps without animation first so that getCurrentView returns this page. The
        // room is then attached under currentPosition rather than under the position argument.
        viewPager.setCurrentItem(position, false);
        attachRoom((ViewGroup) viewPager.getCurrentView(), currentPosition, liveRoomModel);
    }

    @Override
    public void notifyPageAdapter() {
        // The flag brackets the refresh so that page callbacks it fires synchronously are ignored.
        isNotifying = true;
        pagerAdapter.notifyDataSetChanged();
        isNotifying = false;
    }

    private void attachRoom(ViewGroup container, int position, LiveRoomModel liveRoomModel) {
        // addView throws IllegalStateException if the room view still has a parent, which is why
        // transformPage detaches it before a new room is requested. bindRoom fills the view only
        // after it is placed.
        container.addView(liveRoomController.getContainer());
        liveRoomController.bindRoom(liveRoomModel);
        joinedPosition = position;
    }

    @OnClick({R.id.iv_close})
    public void onClick(View v) {
        // Repeated taps that ClickUtils.isFastDoubleClick() reports are ignored.
        if (ClickUtils.isFastDoubleClick()) return;
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
        }
    }

    @Override
    public void switchRoom(String tag, LiveRoomModel liveRoomModel) {
        // Routes delegate actions by exact tag text; a tag matching no case does nothing.
        switch (tag) {
            case "TAG_LIVE_ROOM_FOLLOW":
                getPresenter().getLiveAttention(tag, liveRoomModel);
                break;
            case "TAG_LIVE_ROOM_GOODSLIST":
                getPresenter().getLiveGoodsList(tag, liveRoomModel);
                break;
            case "TAG_LIVE_ROOM_SEND_MSG":
                // The text to send is read from the model and wrapped as a text message; the false
                // flag is passed through to sendMessage unchanged.
                getPresenter().sendMessage(liveRoomModel, MessageInfoUtil.buildTextMessage(liveRoomModel.getSendMsg()), false);
                break;
            case "TAG_LIVE_ROOM_LIKE":
                getPresenter().getLiveThumbUp(liveRoomModel);
                break;
            case "TAG_LIVE_ROOM_GROUP_HISTORY_MSG":
                getPresenter().getGroupHistoryMsgList(tag, liveRoomModel);
                break;
        }
    }

    @Override
    public FragmentManager getRoomFragmentManager() {
        return getSupportFragmentManager();
    }

    @Override
    public boolean isFullScreen() {
        // The full-screen state is the presenter's overlay-permission state.
        return getPresenter().isOverlayPermission();
    }

    /**
     * The delegate hears of back first; then the activity closes as on any other screen.
     */
    @Override
    public void onBackPressed() {
        liveRoomController.onRestart();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Swiping between rooms is enabled only in portrait, so landscape playback stays on the
        // current room. The delegate is told after the pager.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            viewPager.setEnableScroll(true);
        } else {
            viewPager.setEnableScroll(false);
        }
        liveRoomController.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        liveRoomController.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        liveRoomController.onNewIntent(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        liveRoomController.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        liveRoomController.onCreate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        liveRoomController.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        liveRoomController.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        liveRoomController.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        liveRoomController.onStop();
        // Quits the group at the last visible index and removes the IM listener, so no later
        // messages reach the presenter.
        getPresenter().quitGroup(currentPosition);
        TUIKit.removeIMEventListener(imListener);
    }

    @Subscribe(tags = {@Tag("TAG_LOGIN_SUCCESS")}, thread = EventThread.MAIN_THREAD)
    public void onLoginSuccess(String s) {
        // After login, the room is requested again through the same no-index request used at
        // start.
        getPresenter().requestLiveAndChatRoom();
    }

    /**
     * Pages are empty shells whose view id is their position; transformPage and destroyItem find
     * pages by that id. getCount reads the presenter's list each time it is called, so changes to
     * the list need notifyPageAdapter.
     */
    private class PagerAdapter extends android.support.v4.view.PagerAdapter {

        @Override
        public int getCount() {
            return getPresenter().getLiveListSize();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = LayoutInflater.from(container.getContext())
                    .inflate(R.layout.adp_live_player_room_portrait, null);
            view.setId(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(container.findViewById(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
