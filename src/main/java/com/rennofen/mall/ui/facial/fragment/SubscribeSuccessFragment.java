/*
 * Shows a subscription-success dialog that counts down from 3 and then moves the user on. initView
 * starts the countdown, and each tick updates the time text. When it completes, the coupon
 * activity is finished and started again with position 2 in its extras, the subscription info
 * activity is finished, and the dialog closes. Closing early with the icon only finishes the
 * subscription info activity and dismisses.
 */
package com.rennofen.mall.ui.facial.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.base.BaseTopDialogFragment;
import com.rennofen.mall.ui.facial.activity.SubscribeInfoActivity;
import com.rennofen.mall.ui.mine.activity.MyBeautyCouponActivity;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class SubscribeSuccessFragment extends BaseTopDialogFragment {

    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    public static SubscribeSuccessFragment newInstance() {
        SubscribeSuccessFragment dialogFragment = new SubscribeSuccessFragment();
        // A tap outside the dialog does not close it.
        dialogFragment.setOutCancel(false);
        return dialogFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_subscribe_success;
    }

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Started from initView because the observer writes to tvTime, which must already be bound
        // by then.
        startCountdown();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new BasePresenter();
    }

    @OnClick(R.id.iv_close)
    public void onClick(View view) {
        if (ClickUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        // The activity given to ActivityUtils.finishActivity is named before the dialog closes.
        ActivityUtils.finishActivity(SubscribeInfoActivity.class);
        dismiss();
    }


    public void startCountdown(){
        // interval(0, 1 s) fires at once and then every second; take(4) keeps ticks 0, 1, 2 and 3.
        Observable.interval(0,1, TimeUnit.SECONDS).take(4)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(@NonNull Long aLong) throws Exception {
                        // Maps ticks 0, 1, 2, 3 to 3, 2, 1, 0, so the text reads 3S, 2S, 1S, 0S.
                        return (3 - aLong);
                    }
                })
                .compose(getLifecycleProvider().<Long>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Long value) {
                        tvTime.setText(value + "S");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                        Bundle bundle = new Bundle();
                        bundle.putInt("position", 2);
                        // The coupon activity is passed to ActivityUtils.finishActivity before
                        // being started again with the new extras.
                        ActivityUtils.finishActivity(MyBeautyCouponActivity.class);
                        ActivityUtils.startActivity(bundle, MyBeautyCouponActivity.class);
                        // The info activity is closed only after the coupon activity has been
                        // started.
                        ActivityUtils.finishActivity(SubscribeInfoActivity.class);
                        dismiss();
                    }
                });
    }
}
