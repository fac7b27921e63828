/*
 * Shows one shop's storefront: a header with the shop's avatar, background, name, follower count
 * and badges, above a four-tab pager of home, commodity, buyer-show and dynamic fragments, all
 * built for the same shop id. initView wires the title bar and sets the tab titles, and initData
 * hands the launch extras to the presenter and builds the pager. onResume reloads the shop every
 * time, and the presenter's result comes back through showContent, which repaints the header and
 * passes banners to the home tab. Follow, unfollow and chat clicks put a "type" of 0, 1 or 2 into
 * a bundle for startActivityInterceptor, and onNewIntent reads those same values to choose the
 * presenter or chat call.
 */
package com.rennofen.mall.ui.cart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.mall.H5Urls;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.cart.StoreContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.cart.ShopBaseInfoModel;
import com.rennofen.mall.model.cart.ShopInfoModel;
import com.rennofen.mall.share.fragment.ShareGeneralFragment;
import com.rennofen.mall.ui.LoginMobileActivity;
import com.rennofen.mall.ui.cart.fragment.StoreCommodityFragment;
import com.rennofen.mall.ui.cart.fragment.StoreDynamicFragment;
import com.rennofen.mall.ui.cart.fragment.StoreHomeFragment;
import com.rennofen.mall.ui.main.adpater.FragmentTabPagerAdapter;
import com.rennofen.mall.ui.tim.ChatLauncher;
import com.rennofen.mall.util.UserSpHelper;
import com.rennofen.mall.weight.HintPopupWindow;
import com.rennofen.mall.weight.MyCommonTitleBar;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.cydavo.umeng.UAppUtil;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@Route(path = "/goods/StoreActivity", extras = 200) public class StoreActivity
    extends BaseTopActivity<StoreContract.View, StoreContract.Presenter> implements StoreContract.View {

    @BindView(R.id.iv_storepic) ImageView ivStorepic;
    @BindView(R.id.tv_storename) TextView tvStorename;
    @BindView(R.id.ll_fouchs) LinearLayout llFouchs;
    @BindView(R.id.titlebar) MyCommonTitleBar titlebar;
    @BindView(R.id.tv_storetype) TextView tvStoretype;
    @BindView(R.id.tv_overseas) TextView tvOverseas;
    @BindView(R.id.bt_fouchs) Button btFouchs;
    @BindView(R.id.bt_fouchs_no) Button btFouchsNo;
    @BindView(R.id.tv_storefocus) TextView tvStorefocus;
    @BindView(R.id.tabLayout) SlidingTabLayout tabLayout;
    @BindView(R.id.vp) ViewPager vp;
    /**
     * Not bound by ButterKnife, because it lives inside the title bar's custom center view;
     * initView looks it up there.
     */
    TextView tvSearch;
    @BindView(R.id.iv_store_goods) ImageView ivStoreGoods;
    @BindView(R.id.tv_store_goods_hot) TextView tvStoreGoodsHot;
    @BindView(R.id.ll_promotion) LinearLayout llPromotion;
    @BindView(R.id.ll_service) LinearLayout llService;
    @BindView(R.id.ll_classify) LinearLayout llClassify;
    @BindView(R.id.ll_bottom) LinearLayout llBottom;
    @BindView(R.id.iv_bg) ImageView ivBg;
    @BindView(R.id.rl_store) RelativeLayout rlStore;
    private FragmentTabPagerAdapter pagerAdapter;
    /**
     * Positions must line up with the fragments list, since tabLayout.setViewPager pairs titles
     * and pages by index.
     */
    private String[] titles;
    /**
     * Index 0 must stay a StoreHomeFragment, because bindShopInfo casts fragments.get(0) to that
     * type.
     */
    private ArrayList<Fragment> fragments;

    @NonNull @Override public StoreContract.Presenter createPresenter() {
        return new StoreContract.Presenter();
    }

    @Override public int getLayoutId() {
        return R.layout.activity_store;
    }

    @Override public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        // The search text is routed into onWidgtClick by hand, which handles it in the tv_search
        // case because the @OnClick list does not include that id.
        tvSearch =
            titlebar.getCenterCustomView().findViewById(R.id.tv_search);
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                onWidgtClick(v);
            }
        });
        titlebar.getLeftTextView().setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });
        // Action 1 closes the screen, and actions 3 and 4 open the hint popup; any other action is
        // ignored.
        titlebar.setListener1(new CommonTitleBar.OnTitleBarListener() {
            @Override public void onClicked(View v, int action, String extra) {
                if (action == 1) {
                    finish();
                }
                if (action == 3 || action == 4) {
                    showHintPopup();
                }
            }
        });
        // Order is main, commodity, buyer show, dynamic, matching the order in which initData adds
        // the fragments.
        titles = new String[] {
            getString(R.string.main), getString(R.string.commodity),
            getString(R.string.buyer_show_list), getString(R.string.dynamic),
        };
        // Left empty here; initData fills it, so nothing may read it before then.
        fragments = new ArrayList<>();
    }

    @Override public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Without extras there is no shop id, so the screen closes before any fragment or adapter
        // is built.
        if (intent == null) {
            finish();
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            finish();
            return;
        }
        // Must run first: getShopId below only returns the right id after the presenter has read
        // the bundle.
        getPresenter().getPageParams(bundle);
        fragments.add(StoreHomeFragment.newInstance(getPresenter().getShopId()));
        fragments.add(StoreCommodityFragment.newInstance(getPresenter().getShopId(), true));
        // The commodity and buyer-show tabs use the same fragment class, told apart only by this
        // flag (true for commodity, false for buyer show).
        fragments.add(StoreCommodityFragment.newInstance(getPresenter().getShopId(), false));
        fragments.add(StoreDynamicFragment.newInstance(getPresenter().getShopId()));
        pagerAdapter =
            new FragmentTabPagerAdapter(getSupportFragmentManager(), titles, fragments);
        // With a limit of 4 (the list size), every tab is kept alive once created instead of being
        // torn down when the user moves two pages away.
        vp.setOffscreenPageLimit(fragments.size());
        vp.setAdapter(pagerAdapter);
        tabLayout.setViewPager(vp, titles);
    }

    @Override public void loadData(boolean firstLoad) {
        // firstLoad is not passed on; every call fetches the shop the same way.
        getPresenter().getShopById();
    }

    @Override protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the header and follower count are fetched
        // again after visiting another screen.
        loadData(true);
    }

    private void refreshShopHeader() {

        // Reads everything from the presenter's current model, so it must only run after a shop
        // has been loaded, as it is from bindShopInfo.
        ImageLoaderUtil.loadImageWithPlaceholder(getPresenter().getShopInfoModel().getShopAvatar(),
            ivStorepic, R.drawable.default_loading);
        ImageLoaderUtil.loadImageWithPlaceholder(
            getPresenter().getShopInfoModel().getShopBackImageApp(), ivBg, R.mipmap.store_bj);
        // The cast assumes ivBg's parent is a RelativeLayout. Its height is set again from
        // ScreenUtils.getScreenWidth() on each refresh.
        RelativeLayout.LayoutParams layoutParams =
            (RelativeLayout.LayoutParams) ivBg.getLayoutParams();
        // Makes the background square to the screen width, for example 1080 px tall on a 1080 px
        // wide screen.
        layoutParams.height = ScreenUtils.getScreenWidth();
        ivBg.setLayoutParams(layoutParams);
        tvStorename.setText(getPresenter().getShopInfoModel().getShopName());
        // isCount is false here, so the stored count is shown unchanged rather than adjusted.
        setFollowView(getPresenter().getShopInfoModel().isFollowState(), false);
        // Only the shop whose id equals 115 shows the overseas label; every other shop hides it.
        if (getPresenter().getShopInfoModel().getId() == 115) {
            tvOverseas.setVisibility(View.VISIBLE);
        } else {
            tvOverseas.setVisibility(View.GONE);
        }
        // Shops with promotion goods get the hot icon and promotion text; the rest get the
        // all-goods icon and text.
        if (getPresenter().getShopInfoModel().isHasActGoods()) {
            ivStoreGoods.setImageResource(R.mipmap.icon_hot);
            tvStoreGoodsHot.setText(getString(R.string.sales_promotion));
        } else {
            ivStoreGoods.setImageResource(R.mipmap.icon_store_all);
            tvStoreGoodsHot.setText(getString(R.string.all_goods));
        }
    }

    @OnClick({
        R.id.bt_fouchs, R.id.bt_fouchs_no, R.id.ll_classify, R.id.ll_promotion, R.id.ll_service,
        R.id.iv_storepic, R.id.tv_storename,
    })
    public void onWidgtClick(View view) {
        // When ClickUtils.isFastDoubleClick returns true for this view id, the click is dropped.
        if (ClickUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        // Each case builds its own bundle, because the extras differ per target.
        Bundle bundle;
        switch (view.getId()) {
            // Follow click: type 0 asks for a follow after the login check, and the analytics
            // event "032" is logged with the shop id as a string and the shop name.
            case R.id.bt_fouchs:
                bundle = new Bundle();
                bundle.putInt("type", 0);
                startActivityInterceptor("com.rennofen.mall.ui.cart.activity.StoreActivity",
                    bundle, LoginMobileActivity.class, UserSpHelper.isLoggedIn());
                Map<String, Object> map = new HashMap<>();
                map.put("shopId", String.valueOf(getPresenter().getShopInfoModel().getId()));
                map.put("name", getPresenter().getShopInfoModel().getShopName());
                UAppUtil.logEvent(this, "032", map);
                break;
            // Unfollow click: type 1, handled by cancelShopFollow in onNewIntent.
            case R.id.bt_fouchs_no:
                bundle = new Bundle();
                bundle.putInt("type", 1);
                startActivityInterceptor("com.rennofen.mall.ui.cart.activity.StoreActivity",
                    bundle, LoginMobileActivity.class, UserSpHelper.isLoggedIn());
                break;
            // Avatar and name both open the shop info screen with the whole serialized model.
            case R.id.iv_storepic:
            case R.id.tv_storename:
                bundle = new Bundle();
                bundle.putSerializable("shopInfoModel", getPresenter().getShopInfoModel());
                ActivityUtils.startActivity(bundle, StoreActivity.this, StoreInfoActivity.class);
                break;
            // Same target as tv_search below; isSearch false opens it as a classify view, while
            // tv_search passes true.
            case R.id.ll_classify:
                bundle = new Bundle();
                bundle.putBoolean("isSearch", false);
                bundle.putInt("shopId", getPresenter().getShopId());
                ActivityUtils.startActivity(bundle, StoreActivity.this, StoreClassifyActivity.class);
                break;
            case R.id.ll_promotion:
                bundle = new Bundle();
                bundle.putInt("shopId", getPresenter().getShopId());
                bundle.putBoolean("isHasActGoods", getPresenter().getShopInfoModel().isHasActGoods());
                ActivityUtils.startActivity(bundle, StorePromotionActivity.class);
                break;
            // Chat click: type 2, which onNewIntent turns into a shop chat.
            case R.id.ll_service:
                bundle = new Bundle();
                bundle.putInt("type", 2);
                startActivityInterceptor("com.rennofen.mall.ui.cart.activity.StoreActivity",
                    bundle, LoginMobileActivity.class, UserSpHelper.isLoggedIn());
                break;
            case R.id.tv_search:
                bundle = new Bundle();
                bundle.putBoolean("isSearch", true);
                bundle.putInt("shopId", getPresenter().getShopId());
                ActivityUtils.startActivity(bundle, StoreActivity.this, StoreClassifyActivity.class);
                break;
        }
    }

    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null) return;
        Bundle bundle = intent.getExtras();
        if (bundle == null) return;
        // Falls back to -1 when no type was sent, so none of the cases runs.
        int type = bundle.getInt("type", -1);
        switch (type) {
            case 0:
                getPresenter().saveShopFollow();
                break;
            case 1:
                getPresenter().cancelShopFollow();
                break;
            case 2:
                // Opens the chat with the id and name of the shop currently loaded by the
                // presenter.
                ChatLauncher.openShopChat(getPresenter().getShopInfoModel().getId(),
                    getPresenter().getShopInfoModel().getShopName());
                break;
        }
    }

    /**
     * Switches between the follow and unfollow buttons and rewrites the follower text. With
     * isCount true the stored count moves by one: 10 becomes 11 on a follow and 9 on an unfollow.
     * With false, the count is written back unchanged and only the text is refreshed.
     */
    @Override public void setFollowView(boolean isFollow, boolean isCount) {
        if (isFollow) {
            llFouchs.setBackgroundResource(R.drawable.bg_store_focus_no);
            btFouchsNo.setVisibility(View.VISIBLE);
            btFouchs.setVisibility(View.GONE);
            if (isCount) {
                getPresenter().getShopInfoModel()
                    .setShopCollect(getPresenter().getShopInfoModel().getShopCollect() + 1);
            } else {
                getPresenter().getShopInfoModel()
                    .setShopCollect(getPresenter().getShopInfoModel().getShopCollect());
            }
            tvStorefocus.setText(getString(R.string.focus_num,
                getPresenter().getShopInfoModel().getShopCollect()));
        } else {
            llFouchs.setBackgroundResource(R.drawable.bg_store_focus);
            btFouchsNo.setVisibility(View.GONE);
            btFouchs.setVisibility(View.VISIBLE);
            if (isCount) {
                getPresenter().getShopInfoModel()
                    .setShopCollect(getPresenter().getShopInfoModel().getShopCollect() - 1);
            } else {
                getPresenter().getShopInfoModel()
                    .setShopCollect(getPresenter().getShopInfoModel().getShopCollect());
            }
            tvStorefocus.setText(getString(R.string.focus_num,
                getPresenter().getShopInfoModel().getShopCollect()));
        }
    }

    /**
     * Called from showContent. The header reads the presenter's model, while the analytics event
     * "007" reads the shopInfoModel argument.
     */
    public void bindShopInfo(boolean isRefresh, ShopInfoModel shopInfoModel) {
        refreshShopHeader();
        ((StoreHomeFragment) fragments.get(0)).showBanners(
            getPresenter().getShopInfoModel().getShopBannerList());
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", String.valueOf(shopInfoModel.getId()));
        map.put("name", shopInfoModel.getShopName());
        UAppUtil.logEvent(this, "007", map);
    }

    @Override public void showShopBaseInfo(ShopBaseInfoModel shopBaseInfoModel) {

    }

    public void showHintPopup() {
        // Anchored under the title bar; the 1 is passed through to HintPopupWindow as given.
        HintPopupWindow mPop = new HintPopupWindow(this, 1);
        mPop.showPopupWindow(titlebar);
    }

    @Override public void showLoading(boolean isShow) {

    }

    @Override public void showError(boolean showEmptyView, int code, String tips) {

    }

    @Override public void showContent(boolean isRefresh, ShopInfoModel data) {
        ShopInfoModel shopInfoModel = (ShopInfoModel) data;
        bindShopInfo(isRefresh, shopInfoModel);
    }

    /**
     * RxBus delivers this on the main thread for the TAG_BECOME_AMGUEST tag. It opens a share
     * sheet with the shop's index URL, the shop name, the store share text and the launcher icon
     * bitmap.
     */
    @Subscribe(tags = { @Tag("TAG_BECOME_AMGUEST"), }, thread = EventThread.MAIN_THREAD)
    public void onGrowgrassShare(Boolean ok) {
        ShareGeneralFragment.newInstanceWithBitmap(this,
            H5Urls.getShopIndexUrl(getPresenter().getShopId()),
            getPresenter().getShopInfoModel().getShopName(),
            getResources().getString(R.string.store_share_info),
            ImageUtils.getBitmap(R.mipmap.launcher), null).show(getSupportFragmentManager());
    }
}
