/*
 * Launch screen that picks one of two layouts. When the presenter's isLocalChange is false, it
 * shows rl2 and starts a timer. Otherwise it shows rl1, requests a start page and runs an entrance
 * animation. The presenter then calls back the showSplash variants, showSplashTime,
 * countdownToGuide, countdownToMain or toMainWithParam. The last three open GuideActivity or
 * MainActivity and finish this screen. Leaving by back requires two presses within 2000 ms.
 */
package com.rennofen.mall.ui;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.rennofen.mall.ActionRouter;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.SplashContract;
import com.rennofen.mall.core.base.BaseActivity;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.main.HomeItemsBean;
import com.rennofen.mall.model.main.StartPageModel;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

public class SplashActivity extends BaseActivity implements SplashContract.View {
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.bt_enter)
    Button btEnter;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.iv_splash_1)
    ImageView ivSplash1;
    @BindView(R.id.iv_anim_1)
    ImageView ivAnim1;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.iv_splash_2)
    ImageView ivSplash2;
    @BindView(R.id.rl_1)
    RelativeLayout rl1;
    @BindView(R.id.rl_2)
    RelativeLayout rl2;
    @BindView(R.id.iv_bg)
    ImageView ivBg;

    /**
     * Starts at 0, so the first back press always shows the exit toast instead of exiting.
     */
    private long lastBackPressTime = 0;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // The call to BarUtils.setStatusBarVisibility is made only on API 19 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            BarUtils.setStatusBarVisibility(this,false);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        ((SplashContract.Presenter) getPresenter()).showUserAgreement();
        // showUserAgreement has already run in both branches. Here, false means rl1 stays hidden
        // and only the timer runs. True means the start page is fetched and the four views are
        // animated.
        if (!((SplashContract.Presenter) getPresenter()).isLocalChange()) {
            rl1.setVisibility(View.GONE);
            rl2.setVisibility(View.VISIBLE);
            ((SplashContract.Presenter) getPresenter()).startTimer();
        } else {
            rl1.setVisibility(View.VISIBLE);
            rl2.setVisibility(View.GONE);

            ((SplashContract.Presenter) getPresenter()).getAppStartPage();
            ((SplashContract.Presenter) getPresenter()).startAnim(rlBottom, ivSplash1, ivAnim1, ivSplash2);
        }
    }

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @NonNull
    public SplashContract.Presenter newPresenter() {
        return new SplashContract.Presenter();
    }

    @Override
    public void countdownToGuide() {
        // Starts GuideActivity only if it is not already in the stack, which avoids a duplicate.
        // This screen finishes either way.
        if (!ActivityUtils.isActivityExistsInStack(GuideActivity.class))
            ActivityUtils.startActivity(this, GuideActivity.class, R.anim.bga_sbl_activity_forward_enter, R.anim.bga_sbl_activity_forward_exit);
        ActivityUtils.finishActivity(this);
    }

    @Override
    public void countdownToMain() {
        if (!ActivityUtils.isActivityExistsInStack(MainActivity.class))
            ActivityUtils.startActivity(this, MainActivity.class, R.anim.bga_sbl_activity_forward_enter, R.anim.bga_sbl_activity_forward_exit);
        ActivityUtils.finishActivity(this);
    }

    @Override
    public void toMainWithParam(HomeItemsBean homeItemsBean) {
        if (!ActivityUtils.isActivityExistsInStack(MainActivity.class))
            ActivityUtils.startActivity(this, MainActivity.class, R.anim.bga_sbl_activity_forward_enter, R.anim.bga_sbl_activity_forward_exit);
        // The action is dispatched after MainActivity has been started, or found already running,
        // and before this screen finishes.
        ActionRouter.dispatch(homeItemsBean);
        ActivityUtils.finishActivity(this);
    }

    @Override
    public void showSplash(StartPageModel.ItemsBean itemsBean) {
        // Loads both images, makes the picture open the item's action when tapped, and shows the
        // skip button. The label is seeded with jumpSecond, for example 5 shows "5" at once,
        // before startIntervalRange begins counting down.
        ImageLoaderUtil.loadImage(itemsBean.getBackPage(), ivBg);
        ImageLoaderUtil.loadImage(itemsBean.getPage(), ivPic);
        ivBg.setVisibility(View.VISIBLE);
        ivPic.setVisibility(View.VISIBLE);
        ivPic.setOnClickListener(new SplashPicClickListener(this, itemsBean));
        btEnter.setOnClickListener(new SplashSkipClickListener(this));
        btEnter.setVisibility(View.VISIBLE);
        showSplashTime(itemsBean.getJumpSecond());
        ((SplashContract.Presenter) getPresenter()).startIntervalRange(itemsBean.getJumpSecond());
    }

    @Override
    public void showSplash(String pic, String bg) {
        ImageLoaderUtil.loadImage(bg, ivBg);
        ImageLoaderUtil.loadImage(pic, ivPic);
        ivBg.setVisibility(View.VISIBLE);
        ivPic.setVisibility(View.VISIBLE);
        // Clears any picture listener left by an earlier showSplash(ItemsBean) call, because this
        // variant has no action to open. The hidden skip button is also why the plain timer is
        // used here.
        ivPic.setOnClickListener(null);
        btEnter.setVisibility(View.GONE);
        ((SplashContract.Presenter) getPresenter()).startTimer();
    }

    @Override
    public void showSplash() {
        // INVISIBLE hides the images but keeps their layout space. This variant likewise removes
        // the click target and relies on the timer.
        ivBg.setVisibility(View.INVISIBLE);
        ivPic.setVisibility(View.INVISIBLE);
        ivPic.setOnClickListener(null);
        btEnter.setVisibility(View.GONE);
        ((SplashContract.Presenter) getPresenter()).startTimer();
    }

    @Override
    public void showSplashTime(int time) {
        // The count is converted to a String before being placed into the skip label.
        btEnter.setText(getString(R.string.skip, String.valueOf(time)));
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void onBackPressed() {

        long currentTimeMillis = System.currentTimeMillis();

        // With a previous press at 10000 ms, a press at 11500 gives 1500 and exits, while a press
        // at 12500 gives 2500, shows the toast again and becomes the new reference time.
        if (currentTimeMillis - lastBackPressTime > 2000) {

            showToast(getString(R.string.double_exit));

            lastBackPressTime = currentTimeMillis;
        } else {
            AppUtils.exitApp();
        }

    }

    /**
     * Asks the presenter to end its animation before the base class teardown runs.
     */
    @Override
    protected void onDestroy() {
        ((SplashContract.Presenter) getPresenter()).endAnim();

        super.onDestroy();
    }
}
