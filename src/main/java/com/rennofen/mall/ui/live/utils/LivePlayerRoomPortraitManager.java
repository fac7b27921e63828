/*
 * Drives the portrait live-room screen. It inflates one layout and binds a LiveRoomModel to the
 * anchor header, chat list, pushed-goods card, like counter and player, which plays the pull URL
 * while broadcasting and the recorded video otherwise. User actions go out through dispatchEvent,
 * which hands an event tag and the current room to the LiveFragmentHost. Results and group
 * messages come back as RxBus events on the main thread and are filtered by live id, anchor code
 * or group id, so other rooms' events are dropped. bindRoom must run before clicks or events,
 * since nearly every handler reads roomModel, and setListener is needed before any fragment or
 * dialog can open.
 */
package com.rennofen.mall.ui.live.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.tim.message.MessageInfo;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.cart.GoodsDetailsModel;
import com.rennofen.mall.model.cart.StandardsModel;
import com.rennofen.mall.model.live.LiveGoodsModel;
import com.rennofen.mall.model.live.LiveGroupCustomModel;
import com.rennofen.mall.model.live.LivePlayerModel;
import com.rennofen.mall.model.live.LiveRoomModel;
import com.rennofen.mall.ui.LoginMobileActivity;
import com.rennofen.mall.ui.cart.fragment.StandardsFragment;
import com.rennofen.mall.ui.live.adapter.LiveRoomMsgAdapter;
import com.rennofen.mall.ui.live.fragment.LiveRoomGoodsListFragment;
import com.rennofen.mall.ui.live.fragment.LiveRoomShareFragment;
import com.rennofen.mall.util.UserSpHelper;
import com.rennofen.mall.util.ViewUtils;
import com.rennofen.mall.weight.ClearScreenLayout;
import com.rennofen.mall.weight.FlutteringLayout;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerView;
import com.tencent.liteav.demo.play.utils.TCTimeUtil;
import com.tencent.liteav.demo.play.view.TCPointSeekBar;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * 直播播放界面
 */

public class LivePlayerRoomPortraitManager implements View.OnClickListener, LiveRoomView {

    /**
     * Context for inflation, hiding the keyboard, popups and the floating window shown in onStart.
     */
    private Activity activity;
    private RelativeLayout rootLayout;
    private SuperPlayerView playerView;
    private ClearScreenLayout clearScreenLayout;
    private RelativeLayout rlShow;
    private ImageView ivMainBg;
    private LinearLayout llUser;
    private CircleImageView ivHead;
    private TextView tvAnchorName;
    private TextView tvWatch;
    private TextView tvFollow;
    private RecyclerView rvMsg;
    private LinearLayoutManager layoutManager;
    private LiveRoomMsgAdapter msgAdapter;
    /**
     * Backing list owned by msgAdapter; it is changed in place and followed by
     * notifyDataSetChanged, so the adapter always sees the same instance.
     */
    private ArrayList<MessageInfo> msgList;
    private TextView tvNotifyUser;
    private TextView tvNotifyBuy;
    private RelativeLayout rlPushGoods;
    private ImageView ivGoodsImg;
    private TextView tvGoodsName;
    private TextView tvGoodsPrice;
    private ImageView ivPushGoodsAddCart;
    private RelativeLayout rlBottom;
    private TextView tvCart;
    private ImageView ivMore;
    private ImageView ivShare;
    private ImageView ivLike;
    private TextView tvLikeCount;
    private EditText etContent;
    private FlutteringLayout flutteringLayout;
    private LiveRoomGoodsListFragment goodsListFragment;
    private LinearLayout llBottom;
    private ImageView ivPause;
    private TextView tvCurrent;
    private TextView tvDuration;
    private TCPointSeekBar seekBarProgress;
    /**
     * Total video length in whole seconds, written by each progress event and read when the user
     * releases the seek bar; it stays 0 until the first progress event.
     */
    private long duration;
    private LinearLayout llPause;
    private LinearLayout llEnd;
    private TextView tvEndWatch;
    private CircleImageView civEndHead;
    private TextView tvEndName;
    private TextView tvRate;

    /**
     * True while the reader drags or flings the chat list and for scrollDelay ms after it stops;
     * while set, new messages do not auto-scroll to the bottom.
     */
    private boolean userScrolling = false;
    /**
     * Milliseconds to wait after the chat list goes idle before auto-scrolling resumes.
     */
    private int scrollDelay = 5000;

    /**
     * Playback speeds cycled by the rate button; rateIndex points at the one in use, starting at
     * 1.0.
     */
    private float[] rateValues = new float[]{1.0f, 1.5f, 2.0f};
    private int rateIndex = 0;
    /**
     * Set by bindRoom so that the first non-empty goods list received afterwards pops up its first
     * item as the pushed-goods card, once.
     */
    private boolean firstGoods = true;
    /**
     * Created on the first share tap and reused after that.
     */
    private LiveRoomShareFragment shareFragment;
    /**
     * Room currently shown; package-private so the helper listeners can read it. It stays null
     * until bindRoom gets a non-null model.
     */
    LiveRoomModel roomModel;
    /**
     * Host that receives dispatched events and supplies the fragment manager; while null, events
     * are dropped and no sheet or dialog opens.
     */
    LiveFragmentHost listener;

    /**
     * Registers on RxBus before the views exist; the matching unregister is in onDestroy.
     */
    public LivePlayerRoomPortraitManager(Activity activity) {
        this.activity = activity;
        RxBus.get().register(this);
        initViews();
    }

    public void setListener(LiveFragmentHost listener) {
        this.listener = listener;
    }

    /**
     * Inflates the portrait layout without a parent, looks up the views and wires their listeners;
     * the root is handed out by getContainer.
     */
    private void initViews() {
        rootLayout = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.layout_live_room_portrait, null);
        playerView = rootLayout.findViewById(R.id.superVodPlayerView);
        // Player events drive the custom control bar: playback start shows the pause icon,
        // playback end shows the play icon, and progress events update the time labels and seek
        // bar.
        playerView.setItxVodPlayListener(new ITXVodPlayListener() {

            @Override
            public void onPlayEvent(TXVodPlayer txVodPlayer, int e, Bundle bundle) {
                switch (e) {
                    case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                        ivPause.setImageResource(R.mipmap.live_video_zt);
                        break;
                    case TXLiveConstants.PLAY_EVT_PLAY_PROGRESS:
                        // Progress and duration arrive in milliseconds and are cut to whole
                        // seconds by integer division, e.g. 45500 ms becomes 45.
                        long progress = bundle.getInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS) / 1000;
                        long duration = bundle.getInt(TXLiveConstants.EVT_PLAY_DURATION_MS) / 1000;

                        // Negative values are clamped to 0. With duration 180 and progress 45,
                        // since is 0.25 and the bar (max 100) goes to 25; when duration is 0,
                        // since stays 1 and the bar shows full.
                        long playable = progress < 0 ? 0 : progress;
                        // The local duration shadows the field, so the field is written through
                        // LivePlayerRoomPortraitManager.this.
                        LivePlayerRoomPortraitManager.this.duration = duration < 0 ? 0 : duration;
                        tvCurrent.setText(TCTimeUtil.formattedTime(playable));
                        float since = 1;
                        if (LivePlayerRoomPortraitManager.this.duration > 0) {
                            since = (float) playable / LivePlayerRoomPortraitManager.this.duration;
                        }
                        int playind = Math.round(since * seekBarProgress.getMax());
                        seekBarProgress.setProgress(playind);
                        tvDuration.setText(TCTimeUtil.formattedTime(LivePlayerRoomPortraitManager.this.duration));
                        break;
                    case TXLiveConstants.PLAY_EVT_PLAY_END:
                        ivPause.setImageResource(R.mipmap.live_video_bf);
                        break;
                }
                // Any negative event code also switches the button back to the play icon, on top
                // of the cases above.
                if (e < 0) {
                    ivPause.setImageResource(R.mipmap.live_video_bf);
                }
            }

            @Override
            public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

            }
        });
        clearScreenLayout = rootLayout.findViewById(R.id.clear_screen_layout);
        rlShow = rootLayout.findViewById(R.id.rl_show);
        // A left swipe hides rlShow and its children and leaves only the video visible.
        clearScreenLayout.setSlideDirection(ClearScreenLayout.SlideDirection.LEFT);
        clearScreenLayout.addClearViews(rlShow);
        ivMainBg = rootLayout.findViewById(R.id.iv_main_bg);
        ivMainBg.setVisibility(View.GONE);
        // 播放器高度与窗口可见区域一致
        Rect rect = new Rect();
        ActivityUtils.getTopActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        ((LinearLayout.LayoutParams) playerView.getLayoutParams()).height = rect.bottom - rect.top;
        llUser = rootLayout.findViewById(R.id.ll_user);
        llUser.setOnClickListener(this);
        ivHead = rootLayout.findViewById(R.id.iv_head);
        tvAnchorName = rootLayout.findViewById(R.id.tv_anchor_name);
        tvWatch = rootLayout.findViewById(R.id.tv_watch);
        tvFollow = rootLayout.findViewById(R.id.tv_follow);
        tvFollow.setOnClickListener(this);
        tvNotifyUser = rootLayout.findViewById(R.id.tv_notity_user);
        tvNotifyBuy = rootLayout.findViewById(R.id.tv_notity_buy);
        rvMsg = rootLayout.findViewById(R.id.rv_msg);
        layoutManager = new LinearLayoutManager(activity);
        rvMsg.setLayoutManager(layoutManager);

        msgList = new ArrayList<>();
        msgAdapter = new LiveRoomMsgAdapter(msgList);
        rvMsg.setAdapter(msgAdapter);

        // Tracks whether the reader is browsing older chat so that incoming messages don't pull
        // the list to the bottom while they read.
        rvMsg.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        //手指没有对列表进行拖拽,屏幕处于静止状态
                        resetScrollState();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        //手指正在对列表进行拖拽时
                        userScrolling = true;
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        rlPushGoods = rootLayout.findViewById(R.id.rl_push_goods);
        ivGoodsImg = rootLayout.findViewById(R.id.iv_goods_img);
        tvGoodsName = rootLayout.findViewById(R.id.tv_goods_name);
        tvGoodsPrice = rootLayout.findViewById(R.id.tv_goods_price);
        ivPushGoodsAddCart = rootLayout.findViewById(R.id.iv_push_goods_addcart);
        rlBottom = rootLayout.findViewById(R.id.rl_bottom);
        tvCart = rootLayout.findViewById(R.id.tv_cart);
        tvCart.setOnClickListener(this);
        ivMore = rootLayout.findViewById(R.id.iv_more);
        ivMore.setOnClickListener(this);
        ivShare = rootLayout.findViewById(R.id.iv_share);
        ivShare.setOnClickListener(this);
        ivLike = rootLayout.findViewById(R.id.iv_like);
        // LikeClickListener forwards to sendLike, which ignores taps unless the room is
        // broadcasting.
        ivLike.setOnClickListener(new LikeClickListener(this));
        tvLikeCount = rootLayout.findViewById(R.id.tv_like_count);
        etContent = rootLayout.findViewById(R.id.et_context);
        // Any typing clears userScrolling, so the next incoming message scrolls the chat to the
        // bottom again.
        etContent.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                userScrolling = false;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's send action is handled and it is consumed (true) in every
                // branch; other actions return false and are left to the system.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEND:
                        userScrolling = false;
                        // A user who is not logged in is sent to the login screen and nothing is
                        // sent.
                        if (!UserSpHelper.isLoggedIn()) {
                            ActivityUtils.startActivity(LoginMobileActivity.class);
                            return true;
                        }
                        // The trimmed text is stored on roomModel, which dispatchEvent passes to
                        // the host with the send tag; then the box is cleared. Empty text only
                        // shows a toast.
                        if (etContent.getText().length() > 0) {
                            roomModel.setSendMsg(etContent.getText().toString().trim());
                            dispatchEvent("TAG_LIVE_ROOM_SEND_MSG");
                            etContent.getText().clear();
                        } else {
                            ToastUtils.showShort("消息不能为空");
                            return true;
                        }
                        return true;
                    default:
                        return false;
                }

            }
        });
        //初始化飘心
        flutteringLayout = rootLayout.findViewById(R.id.flutteringLayout);
        //商品列表
        goodsListFragment = LiveRoomGoodsListFragment.newInstance(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                roomModel.setGoodsPageNum(1);
                dispatchEvent("TAG_LIVE_ROOM_GOODSLIST");
            }
        }, new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number only moves forward here, e.g. page 3 becomes 4, and the list
                // that comes back arrives through onGoodsList.
                roomModel.setGoodsPageNum(roomModel.getGoodsPageNum() + 1);
                dispatchEvent("TAG_LIVE_ROOM_GOODSLIST");
            }
        }, new LiveRoomGoodsListFragment.OnClickListener() {
            @Override
            public void onBuy(LiveGoodsModel goods) {
                goodsListFragment.dismiss();
                showStandardsDialog(goods);
            }
        });

        initPlayerView();

    }

    /**
     * Wires the custom VOD control bar (pause, time labels, seek bar, speed) and the pause and end
     * overlays, all hidden until bindRoom decides which to show.
     */
    private void initPlayerView() {
        llBottom = rootLayout.findViewById(R.id.superplayer_ll_bottom);
        ivPause = rootLayout.findViewById(R.id.superplayer_iv_pause);
        ivPause.setOnClickListener(this);
        tvCurrent = rootLayout.findViewById(R.id.superplayer_tv_current);
        tvDuration = rootLayout.findViewById(R.id.superplayer_tv_duration);
        seekBarProgress = rootLayout.findViewById(R.id.superplayer_seekbar_progress);
        seekBarProgress.setProgress(0);
        // The seek bar works in percent, so each progress event maps the played fraction onto 0 to
        // 100.
        seekBarProgress.setMax(100);
        seekBarProgress.setOnSeekBarChangeListener(new TCPointSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(TCPointSeekBar TCPointSeekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(TCPointSeekBar TCPointSeekBar) {

            }

            @Override
            public void onStopTrackingTouch(TCPointSeekBar seekBar) {
                // Converts the released position back to seconds: progress 25 of max 100 with a
                // duration of 180 gives 45. Values out of range are ignored, and before any
                // progress event duration is 0, so the seek goes to 0.
                int progress = seekBar.getProgress();
                int max = seekBar.getMax();
                if (progress < 0 || progress > max) {
                    return;
                }
                float since = (float) progress / (float) max;
                int position = (int) (duration * since);
                playerView.mControllerCallback.onSeekTo(position);
            }
        });
        llBottom.setVisibility(View.GONE);

        llPause = rootLayout.findViewById(R.id.ll_pause);
        llPause.setVisibility(View.GONE);
        llEnd = rootLayout.findViewById(R.id.ll_end);
        llEnd.setVisibility(View.GONE);
        tvEndWatch = rootLayout.findViewById(R.id.tv_end_watch);
        civEndHead = rootLayout.findViewById(R.id.civ_end_head);
        tvEndName = rootLayout.findViewById(R.id.tv_end_name);
        tvRate = rootLayout.findViewById(R.id.superplayer_tv_Rate);
        tvRate.setOnClickListener(this);
    }

    /**
     * Chat history for the bound broadcast only; the batch is appended after any messages already
     * in msgList, and the list jumps to the last item whatever userScrolling says.
     */
    @Subscribe(tags = {@Tag("TAG_LIVE_ROOM_GROUP_HISTORY_MSG")}, thread = EventThread.MAIN_THREAD)
    public void onGroupHistoryMsg(LiveRoomModel room) {
        if (!isSameLive(room.getActivityLiveBroadcast().getId())) return;
        if (CollectionUtils.isEmpty(room.getGroupHistoryMsgList())) return;
        msgList.addAll(room.getGroupHistoryMsgList());
        msgAdapter.notifyDataSetChanged();
        layoutManager.scrollToPosition(msgAdapter.getItemCount() - 1);
    }

    /**
     * Clears userScrolling scrollDelay ms (5 s) after the list settles; each idle transition posts
     * its own delayed reset.
     */
    private void resetScrollState() {
        rvMsg.postDelayed(new Runnable() {
            @Override
            public void run() {
                userScrolling = false;
            }
        }, scrollDelay);
    }

    /**
     * Pauses or resumes both the player view and its controller callback based on the player's
     * state code and swaps the button icon; any other state code does nothing.
     */
    private void togglePlayback() {
        switch (playerView.getPlayState()) {
            // 播放中或加载中
            case 1:
            case 3:
                playerView.onPause();
                playerView.mControllerCallback.onPause();
                ivPause.setImageResource(R.mipmap.live_video_bf);
                break;
            // 已暂停或已结束
            case 2:
            case 4:
                playerView.onResume();
                playerView.mControllerCallback.onResume();
                ivPause.setImageResource(R.mipmap.live_video_zt);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the share sheet once; its poster button gets a SharePosterClickListener bound to this
     * manager.
     */
    private void ensureShareFragment() {
        if (shareFragment == null) {
            shareFragment = LiveRoomShareFragment.newInstance(new SharePosterClickListener(this));
        }
    }

    @Override
    public ViewGroup getContainer() {
        return rootLayout;
    }

    /**
     * True when the broadcast's state is 1; this picks the pull URL, the live layout and whether
     * likes are allowed, and it needs roomModel to be set.
     */
    private boolean isLiveBroadcasting() {
        return roomModel.getActivityLiveBroadcast().getState() == 1;
    }


    /**
     * Resets the whole screen for a room. A null model is ignored; overlays are hidden first so a
     * previous room's pause or end page does not linger. Then the header, counts and layout are
     * filled, the video starts, and the goods list and chat history are requested.
     */
    @Override
    public void bindRoom(LiveRoomModel roomModel) {
        if (roomModel == null) return;
        this.roomModel = roomModel;
        llPause.setVisibility(View.GONE);
        llEnd.setVisibility(View.GONE);
        ivMainBg.setVisibility(View.GONE);
        ImageLoaderUtil.loadImage(roomModel.getActivityLiveBroadcast().getShopAvatar(), ivHead, R.mipmap.default_head);
        ImageLoaderUtil.loadImage(roomModel.getActivityLiveBroadcast().getShopAvatar(), civEndHead, R.mipmap.default_head);
        // The blurred cover is loaded now but stays hidden until a pause shows it.
        ImageLoaderUtil.loadBlurredImage(roomModel.getActivityLiveBroadcast().getMainPicture(), ivMainBg, R.mipmap.default_live_bg, 50.0F);
        tvAnchorName.setText(roomModel.getActivityLiveBroadcast().getShopName());
        // While broadcasting, the live watch count shows and the seek bar is hidden, and a play
        // state of 2 or 3 shows the pause overlay or the end page; otherwise the recorded video
        // gets the watched count and the control bar.
        if (isLiveBroadcasting()) {
            tvWatch.setText(tvWatch.getResources().getString(R.string.watch_count, roomModel.getActivityLiveBroadcast().getWatchSumCount() + ""));
            llBottom.setVisibility(View.GONE);
            switch (roomModel.getActivityLiveBroadcast().getPlayState()) {
                // 暂停
                case 2:
                    ivMainBg.setVisibility(View.VISIBLE);
                    llPause.setVisibility(View.VISIBLE);
                    break;
                // 结束
                case 3:
                    showEndPage();
                    break;
                default:
                    break;
            }
        } else {
            tvWatch.setText(tvWatch.getResources().getString(R.string.watched_count, roomModel.getActivityLiveBroadcast().getWatchSumCount() + ""));
            llBottom.setVisibility(View.VISIBLE);
        }
        refreshAttentionState();
        // Chat from the previous room is dropped before this room's history is requested below.
        msgList.clear();
        msgAdapter.notifyDataSetChanged();
        tvCart.setText(String.valueOf(roomModel.getActivityLiveBroadcast().getGoodsCount()));
        tvNotifyUser.setVisibility(View.GONE);
        tvNotifyBuy.setVisibility(View.GONE);
        rlPushGoods.setVisibility(View.GONE);
        // With zero likes the counter is hidden but keeps its space (INVISIBLE, not GONE).
        if (roomModel.getActivityLiveBroadcast().getPraiseSumCount() > 0) {
            tvLikeCount.setVisibility(View.VISIBLE);
            tvLikeCount.setText(String.valueOf(roomModel.getActivityLiveBroadcast().getPraiseSumCount()));
        } else {
            tvLikeCount.setVisibility(View.INVISIBLE);
        }
        // Brings back any overlay the user swiped away in a previous room, without animation.
        clearScreenLayout.restoreWithoutAnim();
        // 播放视频
        playVideo(playerView);
        //刷新商品列表
        firstGoods = true;
        // firstGoods has to be set before this call, because the call can pass the cached list
        // straight into onGoodsList.
        refreshGoodsList();
        //获取历史聊天记录
        dispatchEvent("TAG_LIVE_ROOM_GROUP_HISTORY_MSG");
    }

    /**
     * Plays the pull URL while broadcasting and the recorded video URL otherwise, through a fresh
     * SuperPlayerModel each time.
     */
    private void playVideo(SuperPlayerView playerView) {
        SuperPlayerModel model = new SuperPlayerModel();
        if (isLiveBroadcasting()) {
            model.url = roomModel.getActivityLiveBroadcast().getPullUrl();
        } else {
            model.url = roomModel.getActivityLiveBroadcast().getVideoUrl();
        }
        playerView.playWithModel(model);
    }

    /**
     * Stops the heart animation and resets the player; onStart calls this.
     */
    @Override
    public void release() {
        flutteringLayout.clearAnimation();
        playerView.resetPlayer();
    }

    private void refreshAttentionState() {
        if (roomModel.isAttention()) {
            tvFollow.setVisibility(View.GONE);
        } else {
            tvFollow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Re-applies the goods already on roomModel through onGoodsList and asks the host for the list
     * only when roomModel has none yet.
     */
    private void refreshGoodsList() {
        onGoodsList(roomModel);
        if (CollectionUtils.isEmpty(roomModel.getLiveGoodsList())) {
            dispatchEvent("TAG_LIVE_ROOM_GOODSLIST");
        }
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden on every tap, even one that is then rejected as a fast double
        // click.
        KeyboardUtils.hideSoftInput(activity);
        if (ClickUtils.isFastDoubleClick()) return;
        switch (v.getId()) {
            case R.id.ll_user:
                // Opens the anchor's home page through ARouter, keyed by the anchor code.
                ARouter.getInstance().build("/live/LivePlayerHome")
                        .withString("anchorCode", roomModel.getActivityLiveBroadcast().getAnchorCode())
                        .navigation();
                break;
            case R.id.tv_follow:
                dispatchEvent("TAG_LIVE_ROOM_FOLLOW");
                break;
            case R.id.iv_more:
                // Shows a single-entry popup above the button; picking it opens the report screen
                // through ReportSelectListener.
                new XPopup.Builder(activity)
                        .hasShadowBg(false)
                        .isCenterHorizontal(true)
                        .atView(v)
                        .popupPosition(PopupPosition.Top)
                        .asAttachList(new String[]{"举报"}, new int[]{},
                                new ReportSelectListener(this))
                        .bindLayout(R.layout.pop_live_more)
                        .show();
                break;
            case R.id.tv_cart:
                // The list is refreshed first so the sheet opens on current data; without a host
                // nothing opens.
                refreshGoodsList();
                if (listener != null) {
                    goodsListFragment.show(listener.getRoomFragmentManager());
                }
                break;
            case R.id.iv_share:
                ensureShareFragment();
                if (listener != null) {
                    // The room is set on every open, so the reused sheet always shares the current
                    // room.
                    shareFragment.setLiveRoom(roomModel);
                    shareFragment.show(listener.getRoomFragmentManager());
                }
                break;
            case R.id.superplayer_iv_pause:
                togglePlayback();
                break;
            case R.id.superplayer_tv_Rate:
                // Cycles through 1.0, 1.5 and 2.0 and wraps: from index 2 the next tap goes back
                // to 0 and shows "1.0X".
                rateIndex = rateIndex + 1;
                if (rateIndex >= rateValues.length) {
                    rateIndex = 0;
                }
                tvRate.setText(rateValues[rateIndex] + "X");
                playerView.mControllerCallback.onSpeedChange(rateValues[rateIndex]);
                break;
        }
    }

    /**
     * Likes count only while broadcasting: the heart animates here and the host is told, while the
     * counter changes only when a PRAISE_SUM_COUNT message arrives.
     */
    public void sendLike() {
        if (!isLiveBroadcasting()) return;
        flutteringLayout.addHeart();
        dispatchEvent("TAG_LIVE_ROOM_LIKE");
    }

    private void dispatchEvent(String event) {
        if (listener != null) {
            listener.switchRoom(event, roomModel);
        }
    }

    private void doNothing() {

    }

    /**
     * Closes any floating player and rebinds the current room, which restarts playback and
     * requests goods and history again; before the first bind roomModel is null and bindRoom
     * returns at once.
     */
    @Override
    public void onResume() {
        LiveUtils.closeFloatingWindow();
        bindRoom(roomModel);
    }

    /**
     * Resets the player, then opens the floating window for this room when the host reports full
     * screen.
     */
    @Override
    public void onStart() {
        release();
        if (listener != null && listener.isFullScreen())
            LiveUtils.showFloatingWindow(activity, roomModel);
    }

    @Override
    public void onPause() {
        doNothing();
    }

    @Override
    public void onDestroy() {
        // Closes the floating window and unregisters from RxBus; no events reach this manager
        // afterwards.
        LiveUtils.closeFloatingWindow();
        RxBus.get().unregister(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onHidden() {
    }

    @Override
    public void onShown() {
    }

    /**
     * These three filters match an event to the bound room by live id, anchor code or broadcast
     * code, and each needs roomModel to be set; TextUtils.equals treats two nulls as equal.
     */
    private boolean isSameLive(long activityLiveBroadcastId) {
        return roomModel.getActivityLiveBroadcast().getId() == activityLiveBroadcastId;
    }

    private boolean isSameAnchor(String anchorCode) {
        return TextUtils.equals(roomModel.getActivityLiveBroadcast().getAnchorCode(), anchorCode);
    }

    private boolean isSameBroadcast(String groupId) {
        return TextUtils.equals(roomModel.getActivityLiveBroadcast().getBroadcastCode(), groupId);
    }

    /**
     * Follow result for this room: copies the follow flag and hides or shows the follow button to
     * match.
     */
    @Subscribe(tags = {@Tag("TAG_LIVE_ROOM_FOLLOW")}, thread = EventThread.MAIN_THREAD)
    public void onFollow(LiveRoomModel room) {
        if (!isSameLive(room.getActivityLiveBroadcast().getId())) return;
        roomModel.setAttention(room.isAttention());
        refreshAttentionState();
    }

    /**
     * Works like onFollow but is matched by anchor code, so a follow change for this room's anchor
     * updates the button too.
     */
    @Subscribe(tags = {@Tag("TAG_LIVE_ANCHOR_FOLLOW")}, thread = EventThread.MAIN_THREAD)
    public void onFollowAnchor(LivePlayerModel model) {
        if (!isSameAnchor(model.getAnchorCode())) return;
        roomModel.setAttention(model.isAttention());
        refreshAttentionState();
    }

    /**
     * Takes the list for the bound room in place of the one on roomModel, passes it to the goods
     * sheet and sets the cart badge from getTotalGoods; when refreshGoodsList calls it, room is
     * roomModel itself.
     */
    @Subscribe(tags = {@Tag("TAG_LIVE_ROOM_GOODSLIST")}, thread = EventThread.MAIN_THREAD)
    public void onGoodsList(LiveRoomModel room) {
        if (!isSameLive(room.getActivityLiveBroadcast().getId())) return;
        roomModel.setLiveGoodsList(room.getLiveGoodsList());
        goodsListFragment.setLiveRoom(roomModel);
        tvCart.setText(String.valueOf(roomModel.getTotalGoods()));
        // Only the first non-empty list after bindRoom pops up its first item; later lists,
        // including refreshes, do not.
        if (firstGoods && CollectionUtils.isNotEmpty(room.getLiveGoodsList())) {
            LiveGoodsModel goodsModel = room.getLiveGoodsList().get(0);
            showPushGoods(goodsModel);
            firstGoods = false;
        }
    }

    @Subscribe(tags = {@Tag("TAG_LIVE_ROOM_RECEIVED_MSG")}, thread = EventThread.MAIN_THREAD)
    public void onReceivedMsg(MessageInfo message) {
        if (!isSameBroadcast(message.getGroupID())) return;
        if (message.getMsgType() == 0) {
            msgList.add(message);
            msgAdapter.notifyDataSetChanged();
            if (!userScrolling) {
                layoutManager.scrollToPosition(msgAdapter.getItemCount() - 1);
            }
        }
    }

    @Subscribe(tags = {@Tag("TAG_LIVE_ROOM_RECEIVED_CUSTOM_MSG")}, thread = EventThread.MAIN_THREAD)
    public void onReceivedCustomMsg(LiveGroupCustomModel message) {
        if (!isSameBroadcast(message.getGroupID())) return;
        message.formatValue();
        switch (message.getKey()) {
            case "LIVE_TOP_GOODS":
                //商品置顶
                roomModel.setGoodsPageNum(1);
                dispatchEvent("TAG_LIVE_ROOM_GOODSLIST");
                break;
            case "LIVE_PUSH_GOODS":
                // The pushed goods card shows for 3 s; showPushGoods ignores a null goods value.
                showPushGoods(message.getGoodsValue());
                break;
            case "WATCH_SUM_COUNT":
                //观看人数
                tvWatch.setText(tvWatch.getResources().getString(R.string.watch_count, message.getStrValue()));
                break;
            case "FOCUS_SUM_COUNT":
                //关注人数
                break;
            case "PRAISE_SUM_COUNT":
                //点赞数量
                tvLikeCount.setText(message.getStrValue());
                tvLikeCount.setVisibility(View.VISIBLE);
                flutteringLayout.addHeart();
                break;
            case "WATCH_MEMBER_NAME":
                //进入该直播间的用户
                tvNotifyUser.setText(message.getStrValue() + "：进入直播间");
                tvNotifyUser.setVisibility(View.VISIBLE);
                tvNotifyUser.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tvNotifyUser.setVisibility(View.GONE);
                    }
                }, 3000);
                break;
            case "LIVE_PAY_GOODS_ORDER":
                //下单用户
                tvNotifyBuy.setText(message.getStrValue() + "：正在去购买");
                tvNotifyBuy.setVisibility(View.VISIBLE);
                tvNotifyBuy.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tvNotifyBuy.setVisibility(View.GONE);
                    }
                }, 3000);
                break;
            // Both pause keys show the blurred cover and the pause overlay, and LIVE_RESTART hides
            // them; neither case touches the player itself.
            case "LIVE_PAUSE":
            case "LIVE_PAUSE_EXIT":
                ivMainBg.setVisibility(View.VISIBLE);
                llPause.setVisibility(View.VISIBLE);
                break;
            case "LIVE_RESTART":
                llPause.setVisibility(View.GONE);
                ivMainBg.setVisibility(View.GONE);
                break;
            case "LIVE_END":
                showEndPage();
                break;
            default:
                break;
        }
    }

    /**
     * Fills the end overlay with the shop name and the total watch count and shows it; it also
     * reloads the shop avatar into the header image.
     */
    private void showEndPage() {
        tvEndName.setText(roomModel.getActivityLiveBroadcast().getShopName());
        ImageLoaderUtil.loadImage(roomModel.getActivityLiveBroadcast().getShopAvatar(), ivHead, R.mipmap.default_head);
        tvEndWatch.setText(tvWatch.getResources().getString(R.string.watched_end, roomModel.getActivityLiveBroadcast().getWatchSumCount() + ""));
        llEnd.setVisibility(View.VISIBLE);
    }

    //显示推送商品
    private void showPushGoods(LiveGoodsModel goodsModel) {
        // A null goods is ignored. Each call rebinds both click listeners to this goods, so taps
        // act on the item shown most recently.
        if (goodsModel == null) return;
        ImageLoaderUtil.loadImage(goodsModel.getImgUrl(), ivGoodsImg, R.mipmap.default_load);
        tvGoodsName.setText(goodsModel.getGoodsName());
        tvGoodsPrice.setText(ViewUtils.formatTwoDecimalsFloor(goodsModel.getActPrice()));
        rlPushGoods.setVisibility(View.VISIBLE);
        // The card hides 3000 ms after each show.
        rlPushGoods.postDelayed(new Runnable() {
            @Override
            public void run() {
                rlPushGoods.setVisibility(View.GONE);
            }
        }, 3000);
        rlPushGoods.setOnClickListener(new GoodsClickListener(this, goodsModel));
        ivPushGoodsAddCart.setOnClickListener(new AddCartClickListener(this, goodsModel));
    }

    /**
     * Opens the spec dialog for one goods item in this live room with quantity 1 and add type 1,
     * building the SKU from the goods' skuId, specs and activity stock; without a host nothing
     * opens.
     */
    void showStandardsDialog(LiveGoodsModel goodsModel) {
        StandardsModel bean = new StandardsModel();
        bean.setLiveId(roomModel.getActivityLiveBroadcast().getId());
        bean.setShopId(goodsModel.getShopId());
        bean.setGoodsId(goodsModel.getGoodsId());
        bean.setImg(goodsModel.getImgUrl());
        bean.setPrice(goodsModel.getActPrice());
        bean.setNum(1);
        bean.setAddType(1);
        bean.setDiscountPrice(goodsModel.getDiscountPrice());
        bean.setBuyLimit(goodsModel.getBuyLimit());

        GoodsDetailsModel.SkuBean skuBean = new GoodsDetailsModel.SkuBean();
        skuBean.setId(goodsModel.getSkuId());
        skuBean.setFullSpecs(goodsModel.getFullSpecs());
        skuBean.setStorage(goodsModel.getActStock());
        skuBean.setActivityGoodsBroadcastInfo(goodsModel);
        skuBean.setSpecs(goodsModel.getFullSpecs());

        if (listener != null) {
            StandardsFragment.newInstanceForSku(skuBean, bean).show(listener.getRoomFragmentManager());
        }
    }

}
