/*
 * Shows the detail screen for a gift package and lets the user share it or go on to buy it.
 * initData reads packCode and shopCode from the launching intent, fills the vlayout
 * DelegateAdapter with the presenter's adapters, builds the share URL and asks the presenter to
 * load the package. The result comes back through showContent into bindDetails, which rebuilds the
 * adapters, stores packDetails and defaults giftSpecId to the first spec's id. Until packDetails
 * is set, every bound click, including back, is ignored. The buy button either opens the spec
 * picker, whose listener sets giftSpecId and starts order confirmation, or goes straight to order
 * confirmation.
 */
package com.rennofen.mall.ui.estore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.H5Urls;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.estore.EStoreGoodsDetailContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.amguest.GiftPkgDetailsModel;
import com.rennofen.mall.model.mine.BehaviorDataShareParamsModel;
import com.rennofen.mall.share.ShareActions;
import com.rennofen.mall.share.fragment.ShareGeneralFragment;
import com.rennofen.mall.ui.cart.fragment.EStoreSelectStandardsFragment;
import com.rennofen.mall.ui.mine.service.BehaviorDataCountIntentService;
import com.rennofen.mall.util.UserSpHelper;
import com.rennofen.mall.weight.MyCommonTitleBar;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * 甄选商品详情
 */
public class EStoreSelGoodsDetailActivity extends BaseTopActivity<EStoreGoodsDetailContract.View, EStoreGoodsDetailContract.Presenter>
    implements EStoreGoodsDetailContract.View {

    @BindView(R.id.titlebar)
    MyCommonTitleBar titlebar;
    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.iv_top_collect)
    ImageView ivTopCollect;
    @BindView(R.id.iv_top_share)
    ImageView ivTopShare;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_btn)
    TextView tvBtn;
    @BindView(R.id.rl_amguest)
    RelativeLayout rlAmguest;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;

    /**
     * Both codes come from the intent extras and feed the share URL and the order-confirm bundle;
     * either may be null if the extra is absent.
     */
    private String shopCode;
    private String packCode;
    DelegateAdapter delegateAdapter;
    List<DelegateAdapter.Adapter> adapters;
    /**
     * Stays null until the presenter calls showContent; onViewClicked, setGiftStandards and the
     * share listener all check it first.
     */
    GiftPkgDetailsModel packDetails;
    /**
     * Set in initData and used both for the share card and for the share record sent after a
     * successful share.
     */
    private String shareUrl;
    /**
     *  具体规格 也就是选中的规格
     **/
    int giftSpecId;

    @Override
    public int getLayoutId() {
        return R.layout.act_estore_select_detail;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        initRecyclerView();
        // INVISIBLE rather than GONE keeps the icon's space in the layout.
        ivCollect.setVisibility(View.INVISIBLE);

    }

    private void initRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);
        // 设置回收复用池大小，（如果一屏内相同类型的 View 个数比较多，需要设置一个合适的大小，防止来回滚动时重新创建 View）
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Only view type 0 gets the larger cap of 40; other view types keep RecyclerView's default
        // pool limit.
        viewPool.setMaxRecycledViews(0 ,40);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The title bar state is recomputed on every scroll callback, so it follows the
                // list continuously.
                updateTitleBarAlpha();
            }
        });
    }

    // 根据首项的滚动距离渐变显示标题栏与悬浮按钮
    private void updateTitleBarAlpha() {
        // The cast relies on the VirtualLayoutManager installed in initRecyclerView being a
        // LinearLayoutManager subtype.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) return;
        View firstVisibleItemView = layoutManager.findViewByPosition(0);
        // Once item 0 is scrolled out and detached there is no view for it, so the method returns
        // and the last alpha values stay as they were.
        if (firstVisibleItemView == null) return;
        // Integer thresholds in pixels: at a density of 2, dp2px(375) is 750, so halfThreshold is
        // 187 and colorThreshold is 561.
        int halfThreshold = SizeUtils.dp2px(375) / 4;
        int colorThreshold = halfThreshold * 3;
        // getTop() turns negative as item 0 scrolls up, so its absolute value is the distance
        // scrolled.
        int firstVisiblePosition = Math.abs(firstVisibleItemView.getTop());
        if (firstVisiblePosition > halfThreshold) {
            ivTopBack.setVisibility(View.VISIBLE);
            ivTopCollect.setVisibility(View.VISIBLE);
            ivTopShare.setVisibility(View.VISIBLE);
            titlebar.setVisibility(View.VISIBLE);
            float alpha, alpha2;
            if (firstVisiblePosition >= colorThreshold) {
                alpha = 1;
                alpha2 = 0;
            } else {
                // The ratio is taken against colorThreshold, not against the span past
                // halfThreshold. With the numbers above, 188 px gives a title bar alpha of about
                // 0.34 and 374 px gives about 0.67, with the icons at the complement.
                alpha = firstVisiblePosition / (colorThreshold * 1.0f);
                alpha2 = 1 - alpha;
            }
            titlebar.setAlpha(alpha);
            ivTopBack.setAlpha(alpha2);
            ivTopCollect.setAlpha(alpha2);
            ivTopShare.setAlpha(alpha2);
        } else {
            // Near the top, the bar is hidden and its alpha is reset to 1, and the floating icons
            // are fully opaque.
            titlebar.setVisibility(View.GONE);
            titlebar.setAlpha(1);
            ivTopBack.setVisibility(View.VISIBLE);
            ivTopBack.setAlpha(1);
            ivTopCollect.setVisibility(View.VISIBLE);
            ivTopCollect.setAlpha(1);
            ivTopShare.setVisibility(View.VISIBLE);
            ivTopShare.setAlpha(1);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent i = getIntent();
        // A missing intent returns and leaves the screen open with no data; missing extras close
        // the screen instead.
        if (i == null) return;
        Bundle b = i.getExtras();
        if (b == null) {finish(); return;}
        packCode = b.getString("packCode");
        shopCode = b.getString("shopCode");

        adapters = new ArrayList<>();
        // Placeholder sections from the presenter are shown before any data is loaded; bindDetails
        // replaces them later.
        adapters.addAll(getPresenter().initAdapter());
        delegateAdapter.setAdapters(adapters);
        shareUrl = H5Urls.getStrictlyGoodsDetailsUrl(packCode, shopCode);
        // The reply arrives asynchronously through showContent.
        getPresenter().getAmkGiftDetails(packCode);
    }

    @NonNull
    @Override
    public EStoreGoodsDetailContract.Presenter createPresenter() {
        return new EStoreGoodsDetailContract.Presenter();
    }

    @Override
    public void showLoading(boolean active) {
    }

    /**
     * Does nothing for an empty or null codeKey. The title is built by formatting the user's
     * nickname into a string resource. Because it reuses shareListener, a share record is sent
     * only if packDetails is already loaded.
     */
    public void shareInvite(String codeKey) {
        if (!StringUtils.isEmpty(codeKey)) {
            ShareGeneralFragment.newInstanceWithoutImage(this, H5Urls.getGuestRegisterGiftUrl(codeKey),
                String.format(getString(R.string.tv_invite_become_amguest), UserSpHelper.getUserInfo().getNikeName()),
                getString(R.string.tv_become_amguest_offer), shareListener).show(getSupportFragmentManager());
        }
    }

    @Override
    public FragmentManager getFragManager() {
        return getSupportFragmentManager();
    }

    /**
     * The active flag is not used. The adapter list is rebuilt from the presenter and the
     * DelegateAdapter is cleared before the new list is set. giftSpecId changes only when the spec
     * list is non-empty; otherwise it keeps its previous value, which is 0 at first.
     */
    public void bindDetails(boolean active, GiftPkgDetailsModel packDetails) {
        adapters = new ArrayList<>();//界面一开始初始化的
        adapters.addAll(getPresenter().initAdapter());
        delegateAdapter.clear();
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
        this.packDetails = packDetails;

        if (packDetails != null &&  packDetails.getSpecList()!= null && packDetails.getSpecList().size() > 0) {
            giftSpecId = packDetails.getSpecList().get(0).getId();
        }
    }

    /**
     * Only onResult does real work: after a successful share it records a "GOODS" share event
     * through BehaviorDataCountIntentService, provided packDetails is loaded.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (packDetails != null) {
                BehaviorDataShareParamsModel paramsModel = new BehaviorDataShareParamsModel("GOODS");
                paramsModel.setMemberId(UserSpHelper.getUserInfo().getId());
                paramsModel.setGoodsId(packDetails.getId());
                paramsModel.setShopId(packDetails.getShopId());
                paramsModel.setPageName(packDetails.getPackName());
                paramsModel.setShareUrl(shareUrl);
                BehaviorDataCountIntentService.start(getContextActivity(), paramsModel);
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            LogUtils.d("分享统计取消");
        }
    };

    @OnClick({R.id.iv_top_back, R.id.tv_btn, R.id.iv_top_share, R.id.iv_share})
    public void onViewClicked(View view) {
        // Until details are loaded, none of the bound buttons does anything, including back.
        if (packDetails == null) return;
        switch (view.getId()) {
            case R.id.iv_top_back://返回
                finish();
                break;
            case R.id.iv_share://分享
            case R.id.iv_top_share:
                // The card uses fixed copy, the package image and shareUrl, and passes an empty
                // title and false to the dialog factory.
                ShareGeneralFragment.newInstanceWithTitle(
                    ShareActions.buildWebLinkThumb(this, shareUrl,//H5地址拼接
                        "这也太棒了吧！含泪推荐～", "超值礼包购，有乐同分享！", packDetails.getPackImg(),
                        shareListener), "", false)
                    .show(getSupportFragmentManager());
                break;
            case R.id.tv_btn://购买
                // getSpecList() is null-checked here, as in bindDetails, so a null spec list is
                // treated as having no specs.
                if (packDetails.getSpecList() != null && packDetails.getSpecList().size() > 0) {//设置了规格才需要这步操作,不然按普通商品处理
                    // -1 is read as "nothing selected". It is forced to 0 because
                    // showStandardsDialog uses this position as an index into the spec list.
                    if (getPresenter().getStandardsPosition() == -1) {//保证默认选中状态是第一个
                        getPresenter().setStandardsPosition(0);
                    }
                    showStandardsDialog();
                } else {//没有规格的直接转单
                    goToOrderConfirm();//直接进去确认订单
                }
                break;
        }
    }

    /**
     * The giftStandards argument is ignored. The picker is reopened only when the loaded package
     * has at least one spec.
     */
    @Override
    public void setGiftStandards(int giftStandards) {
        if (packDetails == null) return;
        if (packDetails.getSpecList().size() > 0) {
            showStandardsDialog();
        }
    }

    /**
     * 显示选择规格
     */
    private void showStandardsDialog() {
        // The presenter's price is set from the spec at the selected position before the dialog
        // opens, so that position must be a valid index.
        getPresenter().setTvPrice(packDetails.getSpecList().get(getPresenter().getStandardsPosition()).getTotalPrice());
        // The listener handles both choosing a spec row and confirming the order; see
        // GiftSpecSelectClickListener.
        EStoreSelectStandardsFragment.newInstance(getPresenter().getStandardsPosition(), packDetails,
            new GiftSpecSelectClickListener(this)).show(getSupportFragmentManager());
    }

    /**
     *  组装参数  进入订单确认页面
     */
    final void goToOrderConfirm() {
        Bundle packParam = new Bundle();
        packParam.putString("packCode", packCode);
        packParam.putInt("giftSpecId", giftSpecId);
        packParam.putString("shopCode", shopCode);
        ActivityUtils.startActivity(packParam, EStoreSelGoodsOrderConfirmActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle call is passed to the presenter after the superclass has handled it.
        getPresenter().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        getPresenter().onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getPresenter().onDestroy();
    }

    @Override
    public void showContent(boolean active, GiftPkgDetailsModel param) {
        // Presenter callback that delivers the loaded package; all of the binding happens in
        // bindDetails.
        bindDetails(active, param);
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public void showError(boolean refresh, int taskId, String errorMsg) {

    }
}
