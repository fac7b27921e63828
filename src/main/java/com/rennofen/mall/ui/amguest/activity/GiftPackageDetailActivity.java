/*
 * Shows a gift package's details in a vlayout list and lets the user claim it by choosing a spec.
 * initData reads the package model and the watch flag from the intent bundle, installs the
 * presenter's section adapters and requests details by pack code. showContent then rebuilds the
 * adapters and records the first spec id. The button refuses when the app marks gifts as already
 * received; otherwise it opens the spec dialog or goes straight to ReceiveAMGuestGiftsActivity.
 * The dialog's listener either tracks the chosen position in the presenter or starts the claim
 * screen.
 */
package com.rennofen.mall.ui.amguest.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.H5Urls;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.amguest.GiftPackageDetailContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.amguest.GiftPackageListModel;
import com.rennofen.mall.model.amguest.GiftPkgDetailsModel;
import com.rennofen.mall.share.fragment.ShareGeneralFragment;
import com.rennofen.mall.ui.amguest.fragment.GiftPackageStandardsFragment;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>description：礼包详情页面<p>
 **/
public class GiftPackageDetailActivity extends BaseTopActivity<GiftPackageDetailContract.View, GiftPackageDetailContract.Presenter> implements GiftPackageDetailContract.View {
    /**
     * Read from the bundle key "giftPackageBean"; while it is null, no details are requested and
     * the button does nothing.
     */
    GiftPackageListModel packageModel;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tv_btn)
    TextView tvBtn;
    @BindView(R.id.rl_amguest)
    RelativeLayout rlAmguest;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    DelegateAdapter delegateAdapter;
    List<DelegateAdapter.Adapter> adapters;

    /**
     * Id of the first spec from the last details that had specs, initially 0; this is the value
     * sent when the button skips the dialog.
     */
    private int specId;
    private boolean watchMode;//为true时，为查看礼包详情
    GiftPkgDetailsModel detailsModel;

    @NonNull
    @Override
    public GiftPackageDetailContract.Presenter createPresenter() {
        return new GiftPackageDetailContract.Presenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        setupRecyclerView();
        // The label is set here; initData may hide the button afterwards in watch mode.
        tvBtn.setText(getString(R.string.tv_receive_gifts_right_now));
    }


    private void setupRecyclerView() {
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(virtualLayoutManager);

        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(recycledViewPool);
        recycledViewPool.setMaxRecycledViews(0, 40);
        delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);

        recyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Without an intent or extras nothing is loaded and adapters stays null.
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        packageModel = (GiftPackageListModel) bundle.getSerializable("giftPackageBean");
        watchMode = bundle.getBoolean("isWatch",false);

        // Adapters are installed before the null-model check, so the presenter's sections show
        // even when no package was passed.
        adapters = new ArrayList<>();
        adapters.addAll(getPresenter().initAdapter());
        delegateAdapter.setAdapters(adapters);
        if(watchMode){
            tvBtn.setVisibility(View.GONE);
        }
        if (packageModel == null) {
            return;
        }
        // The presenter gets the model before the details request, which is keyed by the pack
        // code.
        getPresenter().setGiftPackageBean(packageModel);
        getPresenter().getAmkGiftDetails(packageModel.getPackCode());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gift_package_detail;
    }

    @Override
    public void showLoading(boolean show) {

    }

    @Override
    public void showContent(boolean isRefresh, GiftPkgDetailsModel model) {
        showDetails(isRefresh, (GiftPkgDetailsModel) model);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    public void showError(boolean isPullToRefresh, int msgCode, String msgInfo) {

    }

    @Override
    public void loadData(boolean isRefresh) {

    }

    public void showDetails(boolean isRefresh, GiftPkgDetailsModel giftPkgDetailsModel) {
        // Each details result replaces the whole adapter list: the delegate is cleared, given a
        // fresh set from the presenter and redrawn.
        adapters = new ArrayList<>();
        adapters.addAll(getPresenter().initAdapter());
        delegateAdapter.clear();
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();

        this.detailsModel = giftPkgDetailsModel;
        // A null model makes the button do nothing. A null or empty spec list makes it open the
        // claim screen directly with the previous specId.
        if (detailsModel == null ||
                detailsModel.getSpecList() == null ||
                detailsModel.getSpecList().size() <= 0){
            return;
        }
        specId = giftPkgDetailsModel.getSpecList().get(0).getId();
    }

    @OnClick(R.id.tv_btn)
    public void onViewClicked(View view) {
        if (packageModel == null) {
            return;
        }

        switch (view.getId()) {
            case R.id.tv_btn:
                //立即领取礼包
                if (App.getInstance().isReceiveGifs()) {
                    showToast(getResourceString(R.string.received_the_gift_no_again));
                } else {
                    if (detailsModel == null) {
                        return;
                    }
                    if (detailsModel.getSpecList() != null && detailsModel.getSpecList().size() > 0) {
                        // -1 means no spec has been chosen yet. The first spec is picked by
                        // default so that showStandardsDialog has a valid index.
                        if (getPresenter().getStandardsPosition() == -1) {
                            getPresenter().setStandardsPosition(0);
                        }
                        showStandardsDialog();
                    } else {
                        // With no specs, the claim screen gets only specId and the package; no
                        // spec name or price is sent.
                        Bundle bundle = new Bundle();
                        bundle.putInt("specId", specId);
                        bundle.putSerializable("giftPackageBean", packageModel);
                        ActivityUtils.startActivity(bundle, ReceiveAMGuestGiftsActivity.class);
                    }
                }
                break;
            default:
        }


    }

    @Override
    public void shareGiftPackage(String packCode) {
        // A null or empty pack code shows nothing. Otherwise the invite text is formatted with the
        // current user's nickname and shared without an image, together with the register-gift H5
        // link for that code.
        if (!StringUtils.isEmpty(packCode)) {
            String format = String.format(getString(R.string.tv_invite_become_amguest), UserSpHelper.getUser().getNikeName());
            ShareGeneralFragment.newInstanceWithoutImage(
                    this,
                    H5Urls.getGuestRegisterGiftUrl(packCode),
                    format,
                    getString(R.string.tv_become_amguest_offer),
                    null).show(getSupportFragmentManager());
        }
    }

    @Override
    public void setGiftStandards(int position) {
        if (detailsModel == null) {
            return;
        }
        // Opens the dialog only when the details hold at least one spec.
        if (detailsModel.getSpecList().size() > 0) {
            showStandardsDialog();
        }
    }

    private void showStandardsDialog() {
        // Needs a non-empty spec list and a valid stored position, or get throws; onViewClicked
        // turns -1 into 0 beforehand. The price is pushed to the presenter before the dialog
        // opens.
        getPresenter().setTvPrice(detailsModel.getSpecList().get(getPresenter().getStandardsPosition()).getTotalPrice());
        GiftPackageStandardsFragment.newInstance(
                getPresenter().getStandardsPosition(),
                watchMode,
                packageModel,
                detailsModel,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v == null) {
                            return;
                        }
                        // Clicks are told apart by the view's tag. A SpecListBean tag is the
                        // confirm action and starts the claim screen with that spec's id, name and
                        // total price. An Integer tag is a spec selection.
                        if (v.getTag() instanceof GiftPkgDetailsModel.SpecListBean) {
                            GiftPkgDetailsModel.SpecListBean specListBean = (GiftPkgDetailsModel.SpecListBean) v.getTag();
                            Bundle bundle = new Bundle();
                            bundle.putInt("specId", specListBean.getId());
                            bundle.putString("specName", specListBean.getSpacName());
                            bundle.putDouble("totalPrice", specListBean.getTotalPrice());
                            bundle.putSerializable("giftPackageBean", packageModel);
                            ActivityUtils.startActivity(bundle, ReceiveAMGuestGiftsActivity.class);
                        } else if (v.getTag() instanceof Integer) {
                            // Sets the position first, because the flow position and the price
                            // both read it back. For example, tag 2 makes spec 2's total price the
                            // one shown.
                            getPresenter().setStandardsPosition((Integer) v.getTag());
                            getPresenter().setFlowPosition(getPresenter().getStandardsPosition());
                            getPresenter().setTvPrice(detailsModel.getSpecList().get(getPresenter().getStandardsPosition()).getTotalPrice());
                        }
                    }
                })
                .show(getSupportFragmentManager());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter's own lifecycle hooks run after the activity's.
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
    public FragmentManager getFragManager(){
        return getSupportFragmentManager();
    }
}
