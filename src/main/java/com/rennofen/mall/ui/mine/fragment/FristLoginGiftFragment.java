/*
 * Shows the first-login gift dialog and lets the user claim the package. Back presses and outside
 * taps cannot cancel it, so it closes only through the close icon or after a successful claim.
 * Tapping the claim image asks the presenter to claim when the user is logged in, and routes to
 * the login screen otherwise. The presenter's success comes back through showContent, which clears
 * the first-login flag, opens the activity page and dismisses.
 */
package com.rennofen.mall.ui.mine.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.mine.FristLoginGiftContract;
import com.rennofen.mall.core.base.BaseDialogFragment;
import com.rennofen.mall.ui.BrowserActivity;
import com.rennofen.mall.util.DateUtils;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.util.ClickUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

/**
 * 用户登录送大礼包：领取大礼包
 */
public class FristLoginGiftFragment extends BaseDialogFragment implements FristLoginGiftContract.View {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_dh)
    ImageView ivDh;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_timer)
    TextView tvTimer;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    public static FristLoginGiftFragment newInstance() {
        FristLoginGiftFragment fragment = new FristLoginGiftFragment();
        fragment.setDimAmout(0.8f);
        return fragment;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Together these stop both back-key and outside-tap dismissal.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The period text joins the stored begin and end values, each formatted by
        // DateUtils.toChineseShortMonthDay, with a dash between them.
        tvTimer.setText("活动时间：" + DateUtils.toChineseShortMonthDay(UserSpHelper.getFirstLoginBegin()) + " - " + DateUtils.toChineseShortMonthDay(UserSpHelper.getEndLoginBegin()));

    }

    @NonNull
    public FristLoginGiftContract.Presenter newPresenter() {
        return new FristLoginGiftContract.Presenter();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_frist_login_two;
    }


    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public void showLoading(boolean pullToRefresh) {

    }

    @Override
    public void showError(boolean pullToRefresh, int errorType, String errorMsg) {

    }

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }

    @OnClick({R.id.iv_close, R.id.iv_dh})
    public void onClick(View view) {
        // Repeat taps on the same view id inside ClickUtils' fast-click window are dropped, on top
        // of the debouncing listener that the view binding installs.
        if (ClickUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.iv_dh:
                // Logged-in users claim through the presenter; everyone else goes to the login
                // route, and the dialog stays open.
                if (UserSpHelper.isLoggedIn()) {
                    ((FristLoginGiftContract.Presenter) getPresenter()).receiveMyFirstLoginAppAward(2);
                } else {
                    // greenChannel makes ARouter skip its interceptors for this navigation.
                    ARouter.getInstance().build("/app/LoginMobileActivity").greenChannel().navigation();
                }

                break;
        }
    }


    @Subscribe(
            tags = {
                    @Tag("TAG_HOME_FRISTLOGIN")
            }, thread = EventThread.MAIN_THREAD
    )
    public void onIsFristLogin(String skuId) {
    }

    @Override
    public void showContent(boolean pullToRefresh, Object data) {
        // Marks first login as used before opening the activity URL in BrowserActivity and closing
        // the dialog.
        UserSpHelper.setFirstLogin(false);
        BrowserActivity.openUrl(getContext(), UserSpHelper.getActivityUrl());
        dismiss();
    }
}
