/*
 * Lists gift packages followed by SKUs in a vlayout DelegateAdapter and supports a buy mode and a
 * share mode. The intent extra "jumpType" picks the mode, and the user's amGuestTypes picks member
 * or non-member styling and button behaviour. loadData asks the presenter for the package list.
 * getGiftPackageListSuccess appends the package sections and then requests SKUs, and
 * getSkuListSuccess appends the SKU sections. hasGiftPackages and hasSkus record which lists had
 * data, and they choose the load state on empty results and errors.
 */
package com.rennofen.mall.ui.amguest.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.H5Urls;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.amguest.InviteAMGuestContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.amguest.AMGuestSkuModel;
import com.rennofen.mall.model.amguest.GiftPackageListModel;
import com.rennofen.mall.share.fragment.ShareGeneralFragment;
import com.rennofen.mall.ui.cart.activity.AddressManageActivity;
import com.rennofen.mall.util.UserSpHelper;
import com.rennofen.mall.weight.MyRecyclerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请礼包使用
 */

public class InviteAMGuestActivity extends BaseTopActivity<InviteAMGuestContract.View, InviteAMGuestContract.Presenter> implements InviteAMGuestContract.View {
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.recyclerView)
    MyRecyclerView recyclerView;
    @BindView(R.id.iv_amguest_top)
    ImageView ivAmguestTop;
    @BindView(R.id.tv_btn)
    TextView tvBtn;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created in setupRecyclerView at the end of initView; the title-bar click and both success
     * callbacks use it.
     */
    DelegateAdapter adapter;
    /**
     * Sections are appended in the order package title, package list, SKU title, SKU list; nothing
     * in this class clears it, so each successful load adds after earlier entries.
     */
    private List<DelegateAdapter.Adapter> adapterItems = new ArrayList<>();
    /**
     * The package last reported by getSelectGiftPackage; it stays null until a selection arrives,
     * and the non-member button needs it.
     */
    private GiftPackageListModel bean;
    /**
     * Set to true only when a load returns data and never reset here; showError reads them.
     */
    private boolean hasGiftPackages = false;
    private boolean hasSkus = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_amguest;
    }

    /**
     * 1 means share the gift package code and anything else means buy a package; it is read from
     * the extras in initData.
     */
    private int jumpType = 0;

    @NonNull
    @Override
    public InviteAMGuestContract.Presenter createPresenter() {
        return new InviteAMGuestContract.Presenter();
    }

    @Override
    public void showContent(boolean pullToRefresh, List<GiftPackageListModel> model) {
        showContentList(pullToRefresh, model);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        setRefreshLayout(refreshLayout);
        // Tapping the right title text returns to buy mode: jump type 0, the default package is
        // reselected, the list is redrawn, and the right text is swapped for the bottom button.
        titlebar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().setJumpType(0);
                getPresenter().setSelectDefaultPackage();
                adapter.notifyDataSetChanged();
                titlebar.getRightTextView().setVisibility(View.GONE);
                tvBtn.setVisibility(View.VISIBLE);
            }
        });
        // Any non-zero amGuestTypes counts as a member here and in onViewClicked, choosing the
        // member picture and texts.
        if (UserSpHelper.getUser().getAmGuestTypes() != 0) {
            applyMemberStyle();
        } else {
            applyNonMemberStyle();
        }
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        recyclerView.setFocusable(false);
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);
        // A pool of its own keeps up to 40 recycled views of view type 0.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 40);
        adapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(adapter);
        // The load-more callback is empty, so pulling up loads nothing more.
        setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });
        // Reload reruns loadData, which restarts the package request and then the SKU request.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(false);
            }
        }, App.getInstance().getLoadConvertor());
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Missing extras or a missing key leave jumpType at 0, which means buy mode.
            jumpType = extras.getInt("jumpType", 0);
        }
        // The presenter's jump type is set before loadData so it is in place when the list is
        // requested.
        if (jumpType == 1) {//分享礼包码
            applyShareMode();
        } else {//购买礼包
            applyBuyMode();
        }
        loadData(false);
    }

    private void applyShareMode() {
        titlebar.getRightTextView().setVisibility(View.VISIBLE);
        tvBtn.setVisibility(View.GONE);
        getPresenter().setJumpType(1);//分享礼包码
    }

    private void applyBuyMode() {
        titlebar.getRightTextView().setVisibility(View.GONE);
        tvBtn.setVisibility(View.VISIBLE);
        getPresenter().setJumpType(0);//购买礼包
    }

    private void applyMemberStyle() {
        ivAmguestTop.setImageResource(R.mipmap.amguest_member_top);
        tvBtn.setText(getString(R.string.tv_earn_bonus));
        titlebar.getRightTextView().setText(getString(R.string.tv_share_gift_package));
    }

    private void applyNonMemberStyle() {
        ivAmguestTop.setImageResource(R.mipmap.non_amguest_member_top);
        tvBtn.setText(getString(R.string.tv_shopping));
        titlebar.getRightTextView().setText(getString(R.string.tv_application_amguest));
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // In this class, 1 is used while loading, 2 when a list is empty and nothing is shown, 3
        // for an error with no data, and 4 whenever any list has data.
        showLoadWithConvertor(1);
    }

    @Override
    public void showError(boolean pullToRefresh, int code, String error) {
        // Example: packages loaded and the SKU request fails, so hasGiftPackages is true and state
        // 4 keeps the packages visible instead of state 3.
        if (!hasSkus && !hasGiftPackages) {
            showLoadWithConvertor(3);
        } else { //有一个数组有值就不显示错误界面
            showLoadWithConvertor(4);
        }
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // pullToRefresh is not used; the package request is always made with false.
        getPresenter().getGiftPackageList(false);
    }

    @OnClick(R.id.tv_btn)
    public void onViewClicked(View view) {
        // Members ask the presenter to share by package code; non-members must have a selected
        // package before they are sent to address management.
        if (view.getId() == R.id.tv_btn) {
            if (UserSpHelper.getUser().getAmGuestTypes() != 0) {//我是会员
                getPresenter().shareGiftByPackageCode();
            } else {//不是会员先去购买礼包
                if (bean != null) {
                    Bundle bundle = new Bundle();
                    // The selected package and jumpAddressEditType 1 are passed to
                    // AddressManageActivity.
                    bundle.putSerializable("giftPackageBean", bean);
                    bundle.putInt("jumpAddressEditType", 1);
                    ActivityUtils.startActivity(bundle, getContextActivity(), AddressManageActivity.class);
                } else {
                    showToast(getString(R.string.tv_select_gift_package));
                }
            }
        }
    }

    @Override
    public void shareGiftPackage(String giftPackageCode) {
        // A null or empty code does nothing; otherwise a share sheet opens with no image, the
        // register-gift link built from the code, and a title carrying the user's nickname.
        if (!StringUtils.isEmpty(giftPackageCode)) {
            ShareGeneralFragment.newInstanceWithoutImage(this, H5Urls.getGuestRegisterGiftUrl(giftPackageCode)
                    , String.format(getString(R.string.tv_invite_become_amguest), UserSpHelper.getUser().getNikeName())
                    , getString(R.string.tv_become_amguest_offer), null)
                    .show(getSupportFragmentManager());
        }
    }

    @Override
    public void getSelectGiftPackage(GiftPackageListModel bean) {
        this.bean = bean;
    }

    /**
     * Empty, so lists that reach showContent are not drawn; the list shown comes from the two
     * success callbacks.
     */
    public void showContentList(boolean pullToRefresh, List<GiftPackageListModel> contentList) {
    }

    /**
     * Example: 3 packages and 0 SKUs adds two sections, sets state 4 and hasGiftPackages, and the
     * empty SKU result then keeps 4; 0 packages and 5 SKUs shows state 2 first, then 4.
     */
    @Override
    public void getGiftPackageListSuccess(List<GiftPackageListModel> giftPackageListModels) {
        //初始化礼包列表
        if (giftPackageListModels.size() > 0) {
            adapterItems.add(getPresenter().initGiftPackageTitle());
            adapterItems.add(getPresenter().initGiftPackage(giftPackageListModels));
            adapter.setAdapters(adapterItems);
            showLoadWithConvertor(4);
            hasGiftPackages = true;
        } else {
            showLoadWithConvertor(2);
        }
        //通过礼包，加载sku的数据
        getPresenter().getSkuList(false);
    }

    @Override
    public void getSkuListSuccess(List<AMGuestSkuModel> giftPackageSkuListModels) {
        //初始化sku数据
        if (giftPackageSkuListModels.size() > 0) {
            adapterItems.add(getPresenter().initSkuTitle());//初始化sku标题
            adapterItems.add(getPresenter().initSku(giftPackageSkuListModels));//初始化sku数据
            // Passes the whole accumulated list again, so the package sections stay ahead of the
            // SKU sections.
            adapter.setAdapters(adapterItems);
            showLoadWithConvertor(4);
            hasSkus = true;
        } else {
            if (hasGiftPackages) {//有礼包，显示礼包
                showLoadWithConvertor(4);
            } else {
                showLoadWithConvertor(2);
            }
        }
    }
}
