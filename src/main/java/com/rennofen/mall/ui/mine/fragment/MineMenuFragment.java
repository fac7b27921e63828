/*
 * Shows the "mine" profile header above a two-page pager and keeps it in step with the logged-in
 * user, redrawing from the cached user and then refreshing from the presenter whenever the
 * fragment becomes visible or resumes. loadData paints the cached record from UserSpHelper first;
 * the presenter's answer returns through setUserInfo. updateUserInfo then feeds both child
 * fragments, sets the header badges, and selects page 0 or 1 through switchMode, which saves that
 * choice back to UserSpHelper. An app-bar offset listener fades the title-bar background as the
 * header scrolls away, and a global-layout listener may show a one-time guide overlay. Header
 * clicks open other screens by route path.
 */
package com.rennofen.mall.ui.mine.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.mine.NewMineContract;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.manager.HighLightManager;
import com.rennofen.mall.model.amguest.ExaminationModel;
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.model.mine.NewBehavoirDataModel;
import com.rennofen.mall.model.mine.UserBalanceModel;
import com.rennofen.mall.model.mine.UserInfoModel;
import com.rennofen.mall.ui.amguest.activity.UpdatePidActivity;
import com.rennofen.mall.ui.coupon.AppBarStateChangeListener;
import com.rennofen.mall.util.RouteNavigator;
import com.rennofen.mall.util.UserSpHelper;
import com.rennofen.mall.weight.CommonTabAdapter;
import com.rennofen.mall.weight.NoScrollViewPager;
import com.rennofen.mall.weight.OnBottomMPosCallback;
import com.rennofen.mall.weight.SrcollRectLightShape;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.interfaces.HighLightInterface;
import zhy.com.highlight.view.HightLightView;

public class MineMenuFragment extends BaseTopFragment implements NewMineContract.View {


    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.iv_pic)
    CircleImageView ivPic;
    @BindView(R.id.iv_head_bg)
    ImageView ivHeadBg;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_nikeName)
    TextView tvNikeName;
    @BindView(R.id.iv_amguest_icon)
    ImageView ivAmguestIcon;
    @BindView(R.id.iv_growgrass)
    ImageView ivGrowgrass;
    @BindView(R.id.iv_isPrivileged)
    ImageView ivIsPrivileged;
    @BindView(R.id.iv_onecard)
    ImageView ivOnecard;
    @BindView(R.id.iv_ecard)
    ImageView ivEcard;
    @BindView(R.id.iv_bj_card)
    ImageView ivBjCard;
    @BindView(R.id.tv_input_inviter)
    TextView tvInputInviter;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.titlebar_bg)
    ImageView titlebarBg;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tv_change_amk)
    TextView tvChangeAmk;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.vp)
    NoScrollViewPager vp;
    @BindView(R.id.tv_unreadnum)
    TextView tvUnreadnum;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    /**
     * Kept so setUnreadCount can be called before the views are bound; initView applies the stored
     * value once they exist.
     */
    int unreadCount = 0; // 消息未读数
    /**
     * Last non-null user passed to updateUserInfo, read by the click handlers; a null user returns
     * early and leaves the previous value here.
     */
    UserInfoModel userInfo;
    /**
     * Held across calls so showMineGuide can tell whether its overlay is already showing and avoid
     * starting a second one.
     */
    private HighLight highLight;

    @Override
    public int getLayoutId() {
        return R.layout.frag_mine_menu;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected boolean isNeedAdapterTextSize() {
        return true;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        // The state callback fixes the alpha at the two ends, while onOffsetChanged fades it in
        // between as the pager's top moves up.
        appbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    //展开状态
                    titlebarBg.setAlpha(0f);
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    titlebarBg.setAlpha(1f);

                }
            }

            int minDistance;
            int deltaDistance;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout) {
                // Measured on the first offset callback, once layout has given the title bar a
                // real height. deltaDistance is how far the pager's top travels before it reaches
                // the title bar's bottom.
                if (minDistance == 0) {
                    minDistance = titlebar.getHeight(); // 下拉到此处固定显示最顶部
                    deltaDistance = vp.getTop() - minDistance;
                }
                // Example: title bar height 100 and pager top first at 500 give deltaDistance 400;
                // at a pager top of 300 the ratio is 200 / 400 = 0.5 and the alpha is 0.5; at 100
                // the ratio is 0 and the alpha is 1. A negative ratio leaves the alpha unchanged.
                float ratio = (float) (vp.getTop() - minDistance) / deltaDistance;
                if (ratio >= 0) {
                    titlebarBg.setAlpha(1 - ratio);
                }
                // Once the pager reaches or passes the top edge, the background is forced fully
                // opaque, whatever the ratio gave.
                if (vp.getTop() <= 0) {
                    titlebarBg.setAlpha(1);
                }
            }
        });
        // Starts transparent to match the expanded header.
        titlebarBg.setAlpha(0);
        // Page 0 holds the normal fragment and page 1 the Amk fragment, and switchMode depends on
        // these indices. Both fragments are created here, so updateUserInfo, which calls into
        // them, can only run after this point.
        CommonTabAdapter mainFramePagerAdapter = new CommonTabAdapter(getChildFragmentManager());
        mainFramePagerAdapter.addFragment(normalFragment = new MineNormalFragment(), "");
        mainFramePagerAdapter.addFragment(amkFragment = new MineAmkFragment(), "");
        vp.setAdapter(mainFramePagerAdapter);
        setUnreadCount(unreadCount);
        updateUserInfo(UserSpHelper.getUserInfo());
        // The listener stays registered and fires on every layout pass of the window, so
        // showMineGuide is called many times and relies on its own checks to show the overlay
        // once.
        getActivity().getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                showMineGuide();
            }
        });
    }

    /**
     * If the badge is not bound yet, the count is only stored. Otherwise it is written out: 0
     * hides the badge, and 3 shows "3".
     */
    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
        if (tvUnreadnum != null) {
            tvUnreadnum.setText(String.valueOf(unreadCount));
            if (unreadCount > 0) {
                tvUnreadnum.setVisibility(View.VISIBLE);
            } else {
                tvUnreadnum.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 我的数据填充
     */
    private void updateUserInfo(UserInfoModel user) {
        // The child fragments are updated first and also receive null, before the header decides
        // what to show.
        normalFragment.showUserInfo(user);
        amkFragment.showMerryCard(user);
        // Logged-out state: default avatar, login/register text, every badge hidden, and the
        // switch label kept in place but invisible. It returns before anything is cached, posted
        // or switched.
        if (user == null) {
            tvChangeAmk.setVisibility(View.INVISIBLE);
            ivPic.setImageResource(R.mipmap.default_head);
            tvNikeName.setText(getString(R.string.login_register));
            ivHeadBg.setVisibility(View.GONE);
            ivAmguestIcon.setVisibility(View.GONE);
            ivIsPrivileged.setVisibility(View.GONE);
            ivOnecard.setVisibility(View.GONE);
            ivEcard.setVisibility(View.GONE);
            ivBjCard.setVisibility(View.GONE);
            tvInputInviter.setVisibility(View.GONE);
            return;
        }
        userInfo = user;
        // Written back so later reads from UserSpHelper match what is on screen.
        UserSpHelper.updateUserInfo(user);//存进去
        ImageLoaderUtil.loadImage(user.getAvatarUrl(), ivPic,
                R.mipmap.default_head);
        tvNikeName.setText(getResources().getString(R.string.mine_hi, user.getNikeName()));
        if (user.isAmGuestTypes()) {
            ivAmguestIcon.setVisibility(View.VISIBLE);
            if (user.isAmGuestPid()) {
                tvInputInviter.setVisibility(View.GONE);
            } else {
                tvInputInviter.setVisibility(View.VISIBLE);
            }
        } else {
            ivAmguestIcon.setVisibility(View.GONE);
            tvInputInviter.setVisibility(View.GONE);
        }
        if (user.isPrivileged()) {
            ivIsPrivileged.setVisibility(View.VISIBLE);
        } else
            ivIsPrivileged.setVisibility(View.GONE);
        if (user.isShouAmGuestShop()) {
            ivHeadBg.setVisibility(View.VISIBLE);
            tvChangeAmk.setVisibility(View.VISIBLE);
        } else {
            ivHeadBg.setVisibility(View.GONE);
            tvChangeAmk.setVisibility(View.INVISIBLE);
        }
        if (user.isHasEcard()) {
            ivEcard.setVisibility(View.GONE);
        } else {
            ivEcard.setVisibility(View.GONE);
        }
        // The platinum card is visible by default, but the isEcadBoss check below can hide it
        // again.
        ivBjCard.setVisibility(View.VISIBLE);//默认显示铂金卡

        // A false isEcadBoss hides the one-card, e-card and platinum-card icons, overriding the
        // settings made above.
        if (user.isEcadBoss()) {
            ivOnecard.setVisibility(View.VISIBLE);
        } else {
            ivOnecard.setVisibility(View.GONE);
            ivEcard.setVisibility(View.GONE);
            ivBjCard.setVisibility(View.GONE);
        }
        // Posted with an empty payload on every non-null user update, including each reload.
        RxBus.get().post("TAG_HOME_FRISTLOGIN", "");
        // Only users flagged isShouAmGuestShop can stay on the Amk page, restored from the saved
        // choice. Everyone else is sent to page 0, which also saves false.
        if (user.isShouAmGuestShop()) {
            switchMode(UserSpHelper.isUserAmk());
        } else {
            switchMode(false);
        }
    }

    /**
     * Presenter result: saved with saveUserInfo, then applied, which writes it back again through
     * updateUserInfo when it is non-null.
     */
    @Override
    public void setUserInfo(UserInfoModel userInfo) {
        UserSpHelper.saveUserInfo(userInfo);
        updateUserInfo(userInfo);
    }

    @Override
    public void setUserBalance(UserBalanceModel userBalanceModel) {
    }

    @Override
    public void showBehaviorData(NewBehavoirDataModel neBehavoirModel) {
    }

    @Override
    public void showUpgradeDialog(ExaminationModel examinationModel) {

    }

    @Override
    public void showContent(boolean isFirst, List<GoodsListModel> data) {
        showGoodsList(isFirst, data);
    }

    public void showGoodsList(boolean isFirst, List<GoodsListModel> goodsList) {

    }

    @Override
    public void showEmptyGoods(boolean isFirst, List<GoodsListModel> goodsList) {

    }

    /**
     * Runs the base error handling, then shows the server message as a toast.
     */
    @Override
    public void showError(boolean isFirstLoad, int code, String msg) {
        super.showError(isFirstLoad, code, msg);
        showToast(msg);
    }

    /**
     * The cached user is shown first so the header is filled while the request is running; the
     * fresh result arrives in setUserInfo.
     */
    @Override
    public void loadData(boolean isFirstLoad) {
        updateUserInfo(UserSpHelper.getUserInfo());
        ((NewMineContract.Presenter) getPresenter()).getUserInfo();
    }

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    public NewMineContract.Presenter newPresenter() {
        return new NewMineContract.Presenter();
    }

    /**
     * Each time the fragment becomes visible, the cache is redrawn and a new request is sent.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        loadData(true);
    }

    /**
     * Resuming also triggers a full reload, independent of onVisible.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadData(true);
    }

    MineNormalFragment normalFragment;
    MineAmkFragment amkFragment;

    /**
     * Re-aligns the app bar, scrolls the chosen page to the top, selects it, and sets the label to
     * offer the other mode. Only the Amk page reloads its data here. The choice is saved so
     * updateUserInfo and the toggle click can read it back.
     */
    private void switchMode(boolean isAmk) {
        adjustTitleBarOffset();
        if (!isAmk) {
            normalFragment.scrollToTop();
            vp.setCurrentItem(0);
            tvChangeAmk.setText(R.string.change_user_amk);
        } else {
            amkFragment.scrollToTop();
            amkFragment.loadData(true);
            vp.setCurrentItem(1);
            tvChangeAmk.setText(R.string.change_user_normal);
        }
        UserSpHelper.setUserAmk(isAmk);
    }

    /**
     * Sets the app bar's offset to the negated Y of ivBg, so ivBg at y 120 gives an offset of
     * -120. Nothing happens unless the bar's behavior is an AppBarLayout.Behavior.
     */
    private void adjustTitleBarOffset() {
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) appbar.getLayoutParams();
        CoordinatorLayout.Behavior behavior = lp.getBehavior();

        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;

            appBarLayoutBehavior.setTopAndBottomOffset((int) (-ivBg.getY()));
        }
    }

    /**
     * Single handler for every click the binding class forwards, chosen by view id.
     */
    @OnClick({R.id.iv_bj_card, R.id.rl_top, R.id.iv_ecard, R.id.iv_onecard, R.id.my_msg, R.id.tv_my_family, R.id.tv_input_inviter, R.id.my_setting, R.id.tv_change_amk})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_top:
                // Logged-out users are sent to the login route with greenChannel, which skips
                // ARouter interceptors.
                if (!UserSpHelper.isLoggedIn()) {
                    ARouter.getInstance().build("/app/LoginMobileActivity").greenChannel().navigation();
                } else {
                    // The famous check reads the cached user from UserSpHelper, not the userInfo
                    // field.
                    if (UserSpHelper.getUserInfo() != null && UserSpHelper.getUserInfo().isFamous()) {
                        RouteNavigator.navigate("/famous/FTeacherHomePage");
                    } else {
                        ARouter.getInstance().build("/mine/MyHomePageActivity").navigation();
                    }
                }
                break;
            case R.id.iv_onecard:
                ARouter.getInstance().build("/mine/OneCardOpenActivity").navigation();

                break;
            case R.id.my_msg:
                ARouter.getInstance().build("/message/MessageCenterActivity").navigation();
                break;
            case R.id.my_setting:
                ARouter.getInstance().build("/mine/SettingActivity").navigation();
                break;
            case R.id.iv_ecard:
                showToast(getString(R.string.go_wechat));
                break;
            case R.id.iv_bj_card:
                if (!UserSpHelper.isLoggedIn()) {
                    ARouter.getInstance().build("/app/LoginMobileActivity").greenChannel().navigation();
                } else {
                    // Uses the userInfo field; a null field opens the bind screen.
                    if (userInfo != null && userInfo.isHasPlatinumCard()) {
                        ARouter.getInstance().build("/mine/PlatinumCardDetailsActivity").navigation();
                    } else {
                        ARouter.getInstance().build("/mine/BindPlatinumCardActivity").navigation();
                    }
                }
                break;
            case R.id.tv_input_inviter:
                // isUpdatePid decides between opening the update screen and showing a toast.
                if (userInfo.isUpdatePid()) {
                    ActivityUtils.startActivity(UpdatePidActivity.class);
                } else {
                    showToast(getString(R.string.updatepid_out));
                }

                break;
            case R.id.tv_change_amk:
                // Flips the saved mode, so each tap alternates between page 0 and page 1.
                switchMode(!UserSpHelper.isUserAmk());
                break;
            case R.id.tv_my_family:
                ARouter.getInstance().build("/family/MyFamily").navigation();
                break;
            default:
                break;
        }
    }

    /**
     * Delivered on the main thread; the payload is ignored and only starts a reload.
     */
    @Subscribe(
            tags = {
                    @Tag("TAG_ONECART_REFRESH")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void onOrderCartRefresh(Boolean order) {
        loadData(true);
    }

    /**
     * Same reload as above for a different tag, with a String payload that is ignored.
     */
    @Subscribe(
            tags = {
                    @Tag("TAG_ORDER_DELETE")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void onOrderCartDelete(String order) {
        loadData(true);
    }

    /**
     * Shows the guide only while the fragment is visible, the user is logged in and
     * isShouAmGuestShop, SP_FIRST_MINE is still true (its default when never stored), and no
     * overlay is already showing.
     */
    private void showMineGuide() {
        if (!isSupportVisible()) {
            return;
        }
        if (UserSpHelper.isLoggedIn() && UserSpHelper.getUser().isShouAmGuestShop()) {
            // 判断是否已经启动过
            if (!SPUtils.getInstance().getBoolean("SP_FIRST_MINE", true)) {
                return;
            }
            // 判断是否正在启动
            if (highLight != null && highLight.isShowing()) {
                return;
            }
            // 开始启动
            highLight = HighLightManager.getInstance().createHighLight(getContext());
            highLight.autoRemove(true);
            final int[] location = new int[2]; // 获取在当前窗口内的绝对坐标
            llLeft.getLocationInWindow(location);

            // Highlights llLeft with the layout_mine_guide layout, using the given position
            // callback and light shape.
            highLight.addHighLight(llLeft, R.layout.layout_mine_guide, new OnBottomMPosCallback(20), new SrcollRectLightShape(10f, 0, 0, 0));
            highLight.setOnShowCallback(new HighLightInterface.OnShowCallback() {
                @Override
                public void onShow(HightLightView hightLightView) {
                    // The flag is cleared as soon as the overlay shows, not when it is dismissed,
                    // so a guide cut short still counts as seen.
                    SPUtils.getInstance().put("SP_FIRST_MINE", false);
                }
            });
            // Empty click callback: taps on the overlay do nothing extra here.
            highLight.setClickCallback(new HighLightInterface.OnClickCallback() {
                @Override
                public void onClick() {
                }
            });
            highLight.show();
        }
    }
}
