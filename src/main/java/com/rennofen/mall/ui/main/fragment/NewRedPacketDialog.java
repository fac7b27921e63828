/*
 * Shows a non-cancelable dialog for one red-packet round. newInstance packs the arguments, and
 * initData reads them back, picks one of three states and hands it to updateView. In the waiting
 * and not-started states, updateView disables the grab button and startCountdown rewrites the
 * button label once a second with the time left. When the countdown completes it calls
 * updateView(1), which turns the button into the grab action. Clicking grab needs a logged-in user
 * and, only in the ready state, opens the red-packet rain page in BrowserActivity; dismiss
 * disposes the running countdown first.
 */
package com.rennofen.mall.ui.main.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.mall.H5Urls;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.main.RedPacketContract;
import com.rennofen.mall.core.base.BaseDialogFragment;
import com.rennofen.mall.model.main.GrabRedPacketResultModel;
import com.rennofen.mall.model.main.RedPacketModel;
import com.rennofen.mall.ui.BrowserActivity;
import com.rennofen.mall.ui.LoginMobileActivity;
import com.rennofen.mall.util.DateUtils;
import com.rennofen.mall.util.RouteNavigator;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class NewRedPacketDialog extends BaseDialogFragment implements RedPacketContract.View {
    private static final String KEY_CURR_TIME = "currTime";
    private static final String KEY_RED_PACKET = "redPacket";
    private static final String KEY_RED_PACKET_NEST = "redPacketNest";
    private static final String KEY_ALL_RED_PACKET_NEST = "allredPacketNest";
    private static final String KEY_IS_FIRST = "isFrist";


    private int initialState = 1;
    //0 等待下一场 1 可以抢 2 活动未开始
    private static final int STATE_WAITING = 0;
    private static final int STATE_READY = 1;
    private static final int STATE_NOT_STARTED = 2;

    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.fl_animation)
    FrameLayout flAnimation;

    private int intervalMillis = 1000;
    /**
     * Current screen state, one of the STATE_ constants; onViewClick reads it to decide whether
     * grabbing is allowed.
     */
    private int state;
    private Disposable countdownDisposable;
    private CountDownTimer countDownTimer;
    /**
     * Seconds the countdown covers, set once by initData; every branch there leaves it
     * non-negative, and it stays 0 when redPacket is missing.
     */
    private long remainingSeconds;
    private String currTime;
    /**
     * Current round; its start time drives the span in initData and the text in the ready state.
     */
    private RedPacketModel redPacket;
    /**
     * Next round, whose start is shown and counted to while waiting; may be null, in which case
     * redPacket is used instead.
     */
    private RedPacketModel redPacketNest;
    /**
     * Not read here beyond being handed to BrowserActivity together with redPacket.
     */
    private RedPacketModel allRedPacketNest;
    private Boolean isFirst;
    private volatile int status;

    @Override
    public RedPacketContract.Presenter createPresenter() {
        return newPresenter();
    }


    /**
     * Stores everything in the fragment Bundle so initData can read it back; isFrist must not be
     * null, because putBoolean takes a primitive and unboxing null throws NullPointerException.
     */
    public static NewRedPacketDialog newInstance(String currTime,
                                                 RedPacketModel redPacketComeing,
                                                 RedPacketModel redPacketNext,
                                                 Boolean isFrist,
                                                 RedPacketModel allRedPacketNest) {
        NewRedPacketDialog dialog = new NewRedPacketDialog();
        dialog.setDimAmout(0.8f);
        Bundle args = new Bundle();
        args.putString(KEY_CURR_TIME, currTime);
        args.putSerializable(KEY_RED_PACKET, redPacketComeing);
        args.putSerializable(KEY_RED_PACKET_NEST, redPacketNext);
        args.putSerializable(KEY_ALL_RED_PACKET_NEST, allRedPacketNest);
        args.putBoolean(KEY_IS_FIRST, isFrist);
        dialog.setArguments(args);
        return dialog;
    }


    public RedPacketContract.Presenter newPresenter() {
        return new RedPacketContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_new_red_packet;
    }

    @Override
    public int getDialogStyle() {
        return R.style.NormalDialogStyle;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setCancelable(false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        currTime = getArguments().getString(KEY_CURR_TIME);
        redPacket = (RedPacketModel) getArguments().getSerializable(KEY_RED_PACKET);
        redPacketNest = (RedPacketModel) getArguments().getSerializable(KEY_RED_PACKET_NEST);
        allRedPacketNest = (RedPacketModel) getArguments().getSerializable(KEY_ALL_RED_PACKET_NEST);
        isFirst = getArguments().getBoolean(KEY_IS_FIRST);
        // Without the current round there is nothing to show, so the dialog closes and state keeps
        // its default 0.
        if (redPacket == null) {
            dismiss();
            return;
        }
        // Span from currTime to the round's start in seconds (unit 1000). The code takes a
        // non-negative value as the round being open: with no participation record the user may
        // grab now, otherwise the dialog waits for a round.
        long countDownTime = TimeUtils.getTimeSpan(currTime, redPacket.getStartTime(), 1000);
        if (countDownTime >= 0) {
            if (redPacket.getRedPacketActivityRecord() == null) {//当前未参加
                // 1 is STATE_READY; remainingSeconds is still set, but no countdown runs in this
                // state.
                state = 1;
            } else {//显示开始时间
                // Already participated, so STATE_WAITING: count down to redPacketNest's start when
                // there is one, else keep the span to this round. Math.abs turns, say, -1800 into
                // 1800 seconds, shown as 00:30:00.
                state = 0;
                if (null != redPacketNest) {
                    countDownTime = TimeUtils.getTimeSpan(currTime, redPacketNest.getStartTime(), 1000);
                }
                countDownTime = Math.abs(countDownTime);

            }
        } else {
            // Negative span: the first round shows STATE_NOT_STARTED (2) and later ones
            // STATE_WAITING (0); either way -3600 becomes a 3600-second countdown.
            state = isFirst ? 2 : 0;
            countDownTime = Math.abs(countDownTime);
        }
        remainingSeconds = countDownTime;
        updateView(state);

    }

    @Override
    public void robRedPacketResult(GrabRedPacketResultModel result) {

    }

    /**
     * The dialog stays open when a guest is sent to log in; onLoginSuccess closes it once login is
     * reported on the bus.
     */
    @com.blankj.utilcode.aspectj.annotation.LimitClick(interval = -1L)
    @OnClick({R.id.iv_close, R.id.bt_submit, R.id.tv_rule})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.bt_submit:
                if (!UserSpHelper.isLoggedIn()) {
                    ActivityUtils.startActivity(LoginMobileActivity.class);
                    return;
                }
                // Only STATE_READY opens the rain page; in the other states updateView has also
                // disabled the button.
                if (state == STATE_READY) {
                    BrowserActivity.openUrlWithRedPacket(getContext(), H5Urls.RED_PACKET_RAIN_URL, false, redPacket, allRedPacketNest);
                    dismiss();
                }
                break;
            case R.id.tv_rule:
                //打开规则
                RouteNavigator.navigate("/app/NewRedPacketRuleActivity");
                break;
        }
    }

    /**
     * Disposing before super.dismiss stops further ticks from rewriting btSubmit; disposal does
     * not trigger onComplete, so a closing dialog does not flip to ready.
     */
    @Override
    public void dismiss() {
        cancelCountdown();
        super.dismiss();
    }

    /**
     * Stores the state even when views are not bound, so onViewClick still sees it. The text set
     * from the round name is replaced in each of the three known states.
     */
    private void updateView(int state) {
        this.state = state;
        // tvTime is null before binding and after unbind; then only the state is kept.
        if (null == tvTime) {
            return;
        }
        tvTime.setText(redPacket.getName());
        // Waiting: show the start of redPacketNest, or of the current round when there is no next
        // one, and count down remainingSeconds.
        if (state == STATE_WAITING) {
            //展示最近的下一场
            if (redPacketNest != null) {
                String startDesc = DateUtils.toChineseMonthDayTime(redPacketNest.getStartTime());
                tvTime.setText("距离下一场\n" + startDesc);
            } else {
                String startDesc = DateUtils.toChineseMonthDayTime(redPacket.getStartTime());
                tvTime.setText("距离下一场\n" + startDesc);
            }
            btSubmit.setEnabled(false);
            startCountdown(remainingSeconds);
        } else if (state == STATE_READY) {
            btSubmit.setEnabled(true);
            tvTime.setText(DateUtils.toChineseMonthDay(redPacket.getStartTime()) + "\n" + DateUtils.toTimeString(redPacket.getStartTime()) + "点场");
            btSubmit.setText("猛戳去抢");
        } else if (state == STATE_NOT_STARTED) {
            btSubmit.setEnabled(false);
            tvTime.setText("距离活动开始");
            startCountdown(remainingSeconds);
        }
    }

    /**
     * Replaces any running countdown. With zero or fewer seconds it only cancels the old one, so
     * the view keeps its state and never reaches updateView(1).
     */
    private void startCountdown(long remainingSeconds) {
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        if (remainingSeconds <= 0) {
            return;
        }
        final long seconds = remainingSeconds;
        // intervalRange emits 1 to seconds, the first at once and then one per second, so onNext
        // sees seconds-1 down to 0 remaining and onComplete follows the last tick. The stream ends
        // with fragment destruction and delivers on the main thread, where the views are updated.
        Observable.intervalRange(1, seconds, 0, 1, TimeUnit.SECONDS)
                .compose(this.<Long>bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        countdownDisposable = d;
                    }

                    // Splits the remaining seconds into parts; seconds 90061 at aLong 1 leaves
                    // 90060, which gives 1 day, 1 hour, 1 minute and 0 seconds.
                    @Override
                    public void onNext(Long aLong) {
                        // 分钟
                        int minTime = (int) ((seconds - aLong) / 60 % 60);
                        // 秒
                        int secondTime = (int) ((seconds - aLong) % 60);
                        // 小时
                        int hourTime = (int) ((seconds - aLong) / 60 / 60 % 24);
                        // 天
                        int dayTime = (int) ((seconds - aLong) / 60 / 60 / 24);
                        // Views may already be unbound while ticks still arrive; such a tick is
                        // skipped.
                        if (btSubmit == null) {
                            return;
                        }
                        // From one day up, the days fold into the hour field, so 90060 seconds
                        // reads 还有 25:01:00. Below a day every field is padded to two digits, so
                        // 3599 reads 还有 00:59:59.
                        if (dayTime > 0) {
                            btSubmit.setText("还有 " + String.format("%s:%s:%s", dayTime * 24 + hourTime + "", minTime < 10 ? "0" + minTime : minTime + "", secondTime < 10 ? "0" + secondTime : secondTime + ""));
                        } else {
                            btSubmit.setText("还有 " + String.format("%s:%s:%s", hourTime < 10 ? "0" + hourTime : hourTime + "", minTime < 10 ? "0" + minTime : minTime + "", secondTime < 10 ? "0" + secondTime : secondTime + ""));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    // Countdown ran out: switch to STATE_READY so the button can open the rain
                    // page.
                    @Override
                    public void onComplete() {
                        updateView(1);
                    }
                });
    }

    private void cancelCountdown() {
        if (countdownDisposable != null)
            countdownDisposable.dispose();
    }

    /**
     * Main-thread RxBus subscriber for a successful login. It posts true to TAG_RED_PACKET_REFRESH
     * subscribers and closes this dialog.
     */
    @Subscribe(tags = {@Tag("TAG_LOGIN_SUCCESS")},
            thread = EventThread.MAIN_THREAD)
    public void onLoginSuccess(String token) {
        RxBus.get().post("TAG_RED_PACKET_REFRESH", true);
        dismiss();
    }
}
