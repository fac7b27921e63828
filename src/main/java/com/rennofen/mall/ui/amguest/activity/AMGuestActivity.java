/*
 * Runs the guest program screen: a vlayout list whose three section adapters come from the
 * presenter, plus an invite button whose label and action depend on the stored user's guest and
 * shop flags. initView builds the list and its load-state service, and initData then fills the
 * list with the presenter's adapters. Presenter callbacks refresh the list, open the share sheet
 * or the pay screen, or show errors. The link made when a gift package is shared is kept so a
 * later bus event can show it as a QR code.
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.H5Urls;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.amguest.AMGuestContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.amguest.GiftPackageListModel;
import com.rennofen.mall.model.cart.OrderGenerateResultModel;
import com.rennofen.mall.share.ShareActions;
import com.rennofen.mall.share.fragment.ShareGeneralFragment;
import com.rennofen.mall.ui.BrowserActivity;
import com.rennofen.mall.ui.amguest.fragment.InviteAMGuestQRCodeFragment;
import com.rennofen.mall.util.RouteNavigator;
import com.rennofen.mall.util.UserSpHelper;
import com.rennofen.mall.weight.LoadingDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.kingja.loadsir.callback.Callback;
import com.cydavo.umeng.UAppUtil;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/amk/AMGuestActivity")
public class AMGuestActivity extends BaseTopActivity
        implements AMGuestContract.View {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.iv_gifts)
    ImageView ivGifts;
    /**
     * Section adapters in display order; index 2 is the third one added in initData, the one
     * refreshed when gift packages arrive.
     */
    private List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
    private DelegateAdapter delegateAdapter;

    /**
     * Collects every non-empty list passed to showGiftPackages; nothing in this class clears it.
     */
    private List<GiftPackageListModel> giftPackages = new ArrayList<>();
    /**
     * Last link built by shareGiftPackage; null until a non-empty package code is shared, and read
     * by onQRCodeShare.
     */
    private String shareUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_amguest;
    }

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        // The presenter casts elsewhere in this class rely on this returning an
        // AMGuestContract.Presenter.
        return newPresenter();
    }

    @Override
    public void showContent(boolean isRefresh, List<GiftPackageListModel> data) {
        showGiftPackages(isRefresh, data);
    }

    @Override
    public void initView(@Nullable Bundle state) {
        setTitleBar(titlebar);
        initRecyclerView();

        // Logs one of two analytics events, chosen by whether the user's guest type is non-zero.
        if (UserSpHelper.getUser().getAmGuestTypes() != 0) {
            UAppUtil.logEvent(this, "004", null);
        } else {
            UAppUtil.logEvent(this, "003", null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The label is set again on every resume so it follows login or role changes made on other
        // screens. The order (guest, then shop, then neither) matches the branches in
        // onViewClicked, so the label describes what a tap does.
        titlebar.getCenterTextView().setText(getString(R.string.tv_amguest));
        if (UserSpHelper.getUser().isAmGuestTypes()) {
            tvInvite.setText(R.string.go_share_toam);
        } else if (UserSpHelper.getUser().isShouAmGuestShop()) {
            tvInvite.setText(R.string.go_estore_toam);
        } else {
            tvInvite.setText(R.string.go_shopping_toam);
        }
    }

    private void initRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Keeps up to 40 recycled views of item type 0 in this list's own pool.
        viewPool.setMaxRecycledViews(0, 40);

        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);

        // A reload from the load-state view goes through loadData, which only refreshes the
        // adapters and switches the load state.
        setLoadService(recyclerView, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(false);
            }
        }, App.getInstance().getLoadConvertor());
    }

    @Override
    public void initData(@Nullable Bundle state) {
        // Needs the delegateAdapter created in initRecyclerView, so initView must have run first.
        // The order of these three adds is the on-screen order and fixes the index 2 used by
        // showGiftPackages.
        adapters.add(((AMGuestContract.Presenter) getPresenter()).initTopView());
        adapters.add(((AMGuestContract.Presenter) getPresenter()).initAMGuestBrandView());
        adapters.add(((AMGuestContract.Presenter) getPresenter()).initAboutAMGuestView());

        delegateAdapter.setAdapters(adapters);
        loadData(false);
    }

    @NonNull
    public AMGuestContract.Presenter newPresenter() {
        return new AMGuestContract.Presenter();
    }


    @Override
    public void showLoading(boolean pullToRefresh) {
        showLoadWithConvertor(1);
    }

    public void showGiftPackages(boolean isRefresh, List<GiftPackageListModel> giftPackages) {
        // Visibility depends only on the guest type, whatever the list holds.
        if (UserSpHelper.getUser().getAmGuestTypes() != 0) {
            tvInvite.setVisibility(View.VISIBLE);
        } else {
            tvInvite.setVisibility(View.GONE);
        }

        // A null or empty list leaves the adapters untouched and switches to state 2 instead of 4.
        // A non-empty list is appended, so two calls with 3 items each leave 6.
        if (giftPackages != null && giftPackages.size() > 0) {
            this.giftPackages.addAll(giftPackages);
            adapters.get(2).notifyDataSetChanged();
            delegateAdapter.notifyDataSetChanged();
            showLoadWithConvertor(4);
        } else {
            showLoadWithConvertor(2);
        }
    }

    @Override
    public void showError(boolean isRefresh, int errorCode, String message) {
        // The load state is left as it was, so the message appears only as a toast.
        LoadingDialog.dismissLoadDialog();
        showToast(message);
    }

    @Override
    public void loadData(boolean isRefresh) {
        delegateAdapter.notifyDataSetChanged();
        showLoadWithConvertor(4);
    }

    @Override
    public void shareGiftPackage(String packageCode) {
        // An empty or null code does nothing and leaves the previous shareUrl in place.
        if (!StringUtils.isEmpty(packageCode)) {
            shareUrl = H5Urls.getGuestRegisterGiftUrl(packageCode);
            ShareGeneralFragment.newInstanceWithTitle(ShareActions.buildWebLink(this, shareUrl, "赚钱竟然这么轻松？", "折扣优惠多，分享就能赚，快来跟我一起开网店吧", null),
                    getString(R.string.tv_invite_friends_way), false)
                    .show(getSupportFragmentManager());

            // Records the share with the user's mobile number as the phone parameter.
            Map<String, Object> map = new HashMap<>();
            map.put("phone", UserSpHelper.getUser().getMobile());
            UAppUtil.logEvent(this, "026", map);
        }
    }

    @Override
    public void generateAmGuestGoodsOrderSuccess(OrderGenerateResultModel orderGenerateResultModel) {
        LoadingDialog.dismissLoadDialog();
        Bundle bundle = new Bundle();
        // The result reaches AMGuestPayActivity inside the bundle as a Serializable under this
        // key.
        bundle.putSerializable("orderGenerateResultModel", orderGenerateResultModel);
        ActivityUtils.startActivity(bundle, getContextActivity(), AMGuestPayActivity.class);
    }

    @OnClick({R.id.iv_gifts, R.id.tv_invite})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_gifts:
                Bundle bundle = new Bundle();
                bundle.putBoolean("isWatch", true);
                ActivityUtils.startActivity(bundle, AMGuestGiftsActivity.class);
                break;
            case R.id.tv_invite:
                // Login is checked first, so a logged-out user goes to the login route whatever
                // the stored flags say.
                if (!UserSpHelper.isLoggedIn()) {
                    ARouter.getInstance().build("/app/LoginMobileActivity").greenChannel().navigation();
                } else if (UserSpHelper.getUser().isAmGuestTypes()) {
                    ((AMGuestContract.Presenter) getPresenter()).shareGiftByPackageCode();
                } else if (UserSpHelper.getUser().isShouAmGuestShop()) {
                    // These two branches close this screen after navigating, while the share
                    // branch keeps it open beneath the share sheet.
                    RouteNavigator.navigate("/estore/manager");
                    finish();
                } else {
                    BrowserActivity.openUrl(this, H5Urls.ONLINE_RECRUITMENT_URL);
                    finish();
                }
                break;
        }
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = @Tag("TAG_QRCODE_SHARE"))
    public void onQRCodeShare(String event) {
        if (!StringUtils.isEmpty(shareUrl)) {
            InviteAMGuestQRCodeFragment.newInstance(shareUrl).show(getSupportFragmentManager());
        }
    }
}
