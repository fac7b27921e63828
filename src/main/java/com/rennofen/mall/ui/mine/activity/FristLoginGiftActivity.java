/*
 * Lets a user pick one of two first-login gifts and claim it. On entry, initData reads
 * UserSpHelper: if the gift was already claimed, it lights the stored choice and disables the
 * claim image. Taps on the option images or the claim image go to LimitClickAspectJ's around
 * advice, which reaches handleClick through FristLoginGiftClickClosure. handleClick records
 * selectedGift as 1 or 2 and, on claim, passes it to the presenter. On success, showContent clears
 * the first-login flag, locks the claim image and opens FristLoginGiftSuccessFragment for the same
 * selectedGift.
 */
package com.rennofen.mall.ui.mine.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.mine.FristLoginGiftContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.ui.mine.fragment.FristLoginGiftSuccessFragment;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 首次登录领取好礼
 */
@Deprecated
@Route(path = "/mine/FristLoginGiftActivity")
public class FristLoginGiftActivity extends BaseTopActivity implements View.OnClickListener,
        FristLoginGiftContract.View {

    //未领取时：第一个优惠券按钮点亮：selectedGift=1，高亮积分按钮：selectedGift=2
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.iv_djq_btn)
    ImageView     iv_djq_btn;
    @BindView(R.id.iv_jf_btn)
    ImageView     iv_jf_btn;
    @BindView(R.id.iv_lq)
    ImageView     iv_lq;
    /**
     * The gift picked on this screen: 0 until a tap, then 1 or 2. handleClick refuses to claim
     * while it is 0, and showContent passes it to the success dialog.
     */
    private int selectedGift = 0;

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        // Delegates to newPresenter, so the presenter is the contract's Presenter, which
        // handleClick casts back to.
        return newPresenter();
    }

    @NonNull
    public FristLoginGiftContract.Presenter newPresenter() {
        return new FristLoginGiftContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fristlogin_gift;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Only runs when the flag says the gift was already claimed. On a first login both options
        // stay unlit and selectedGift stays 0. An act type other than 1 or 2 leaves the views
        // untouched.
        if (!UserSpHelper.isFirstLogin()) { //已领取过时显示所选礼品的状态
            if (UserSpHelper.getActType() == 1) {
                iv_djq_btn.setBackgroundResource(R.mipmap.fristlogin_btn_yes);
                iv_jf_btn.setBackgroundResource(R.mipmap.fristlogin_btn_no);
                iv_lq.setBackgroundResource(R.mipmap.fristlogin_ylq);
                // With the claim image disabled, further taps on it never reach onClick.
                iv_lq.setEnabled(false);
            } else if (UserSpHelper.getActType() == 2) {
                iv_jf_btn.setBackgroundResource(R.mipmap.fristlogin_btn_yes);
                iv_djq_btn.setBackgroundResource(R.mipmap.fristlogin_btn_no);
                iv_lq.setBackgroundResource(R.mipmap.fristlogin_ylq);
                iv_lq.setEnabled(false);
            }
        }
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    /**
     * Static join-point descriptor for onClick. It is built once in the static initializer and
     * reused to make a fresh JoinPoint on each click.
     */
    private static JoinPoint.StaticPart onClickPoint = null;
    static {initJoinPoints();}
    private static void initJoinPoints() {Factory factory = new Factory("FristLoginGiftActivity.java", FristLoginGiftActivity.class);onClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.mine.activity.FristLoginGiftActivity", "android.view.View", "view", "", "void"), 51);}

    @Override
    @OnClick({R.id.iv_djq, R.id.iv_djq_btn, R.id.iv_jf, R.id.iv_jf_btn, R.id.iv_lq})
    public void onClick(final View view) {
        // The click is not handled here directly. This, the view and the join point are wrapped in
        // a closure and given to LimitClickAspectJ.aroundClick, which decides whether to proceed;
        // proceeding runs handleClick.
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickPoint, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            aspect.aroundClick(new FristLoginGiftClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the advice or the handler is rethrown unchanged, including
            // checked ones.
            throw sneakyThrow(throwable);
        }
    }

    //点击处理，由切面经 FristLoginGiftClickClosure 调用
    static final void handleClick(FristLoginGiftActivity activity, View view, JoinPoint joinPoint) {
        // The option image and its button image select the same gift, so either can be tapped.
        // Lighting one option always dims the other.
        switch (view.getId()) {
            case R.id.iv_djq:
            case R.id.iv_djq_btn:
                activity.selectedGift = 1;
                activity.iv_djq_btn.setBackgroundResource(R.mipmap.fristlogin_btn_yes);
                activity.iv_jf_btn.setBackgroundResource(R.mipmap.fristlogin_btn_no);
                break;
            case R.id.iv_jf:
            case R.id.iv_jf_btn:
                activity.selectedGift = 2;
                activity.iv_jf_btn.setBackgroundResource(R.mipmap.fristlogin_btn_yes);
                activity.iv_djq_btn.setBackgroundResource(R.mipmap.fristlogin_btn_no);
                break;
            case R.id.iv_lq:
                // Example: on a first-login screen, tapping claim right away finds selectedGift at
                // 0, shows a toast and sends no request.
                if (activity.selectedGift == 0) {
                    activity.showToast("请先选择好礼");
                    return;
                }
                ((FristLoginGiftContract.Presenter) activity.getPresenter()).receiveMyFirstLoginAppAward(activity.selectedGift);
                break;
        }
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        showLoadWithConvertor(1);
    }

    @Override
    public void showContent(boolean pullToRefresh, Object data) {
        showLoadWithConvertor(4);
        // The first-login flag is cleared only here, on success, so a failed claim leaves the gift
        // claimable next time.
        UserSpHelper.setFirstLogin(false);
        iv_lq.setBackgroundResource(R.mipmap.fristlogin_ylq);
        iv_lq.setEnabled(false);
        FristLoginGiftSuccessFragment.newInstance(selectedGift).show(getSupportFragmentManager());
    }

    @Override
    public void showError(boolean pullToRefresh, int mode, String msg) {
        // On failure the claim image stays enabled and selectedGift is kept, so the user can tap
        // claim again.
        showLoadWithConvertor(3);
    }

    //原样抛出切面中的异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets T be inferred as RuntimeException at the call site, so the
        // caller needs no throws clause. The return type exists only so callers can write throw
        // before the call.
        throw (T) thrown;
    }
}
