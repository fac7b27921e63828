/*
 * Shows one shop's profile (avatar, name, follower count, three rating bars with comparison texts,
 * owner contact, address and opening time) and lets the user follow, unfollow or open the shop's
 * qualification page. initData hands the shop from the intent to the StoreContract presenter, and
 * loadData asks the presenter for the full record by that shop's id. showContent fills the views
 * through bindShopInfo, which then requests the owner's base info that showShopBaseInfo stores for
 * the qualification click. Follow and unfollow clicks pass a "type" code of 0 or 1 to
 * startActivityInterceptor, and onNewIntent sends the same codes to the presenter's saveShopFollow
 * or cancelShopFollow. setFollowView keeps the button pair and the presenter's cached follower
 * count in step.
 */
package com.rennofen.mall.ui.cart.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.mall.R;
import com.rennofen.mall.contract.cart.StoreContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.cart.ShopBaseInfoModel;
import com.rennofen.mall.model.cart.ShopInfoModel;
import com.rennofen.mall.ui.LoginMobileActivity;
import com.rennofen.mall.util.UserSpHelper;
import com.rennofen.mall.util.ViewUtils;
import com.rennofen.mall.weight.ProgressView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.cydavo.umeng.UAppUtil;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.HashMap;
import java.util.Map;

/**
 * description：店铺信息界面
 */
public class StoreInfoActivity extends BaseTopActivity implements StoreContract.View {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.iv_storepic)
    ImageView ivStorepic;
    @BindView(R.id.tv_storename)
    TextView tvStorename;
    @BindView(R.id.tv_storetype)
    TextView tvStoretype;
    @BindView(R.id.tv_overseas)
    TextView tvOverseas;
    @BindView(R.id.tv_storefocus)
    TextView tvStorefocus;
    @BindView(R.id.bt_fouchs)
    Button btFouchs;
    @BindView(R.id.bt_fouchs_no)
    Button btFouchsNo;
    @BindView(R.id.ll_fouchs)
    LinearLayout llFouchs;
    @BindView(R.id.rl_store)
    RelativeLayout rlStore;
    @BindView(R.id.tv_store_percent)
    TextView tvStorePercent;
    @BindView(R.id.progress_describe)
    ProgressView progressDescribe;
    @BindView(R.id.tv_describe_num)
    TextView tvDescribeNum;
    @BindView(R.id.tv_describe_evaluate)
    TextView tvDescribeEvaluate;
    @BindView(R.id.progress_sale)
    ProgressView progressSale;
    @BindView(R.id.tv_sale_num)
    TextView tvSaleNum;
    @BindView(R.id.tv_sale_evaluate)
    TextView tvSaleEvaluate;
    @BindView(R.id.progress_logistics)
    ProgressView progressLogistics;
    @BindView(R.id.tv_logistics_num)
    TextView tvLogisticsNum;
    @BindView(R.id.tv_logistics_evaluate)
    TextView tvLogisticsEvaluate;
    @BindView(R.id.tv_store_nickname)
    TextView tvStoreNickname;
    @BindView(R.id.tv_store_phone)
    TextView tvStorePhone;
    @BindView(R.id.tv_store_location)
    TextView tvStoreLocation;
    @BindView(R.id.tv_store_data)
    ImageView tvStoreData;
    @BindView(R.id.tv_store_time)
    TextView tvStoreTime;
    /**
     * Owner base info from showShopBaseInfo. It stays null until a non-null result arrives, and
     * while it is null the qualification click does nothing.
     */
    ShopBaseInfoModel shopBaseInfoModel;

    @Override
    public int getLayoutId() {
        return R.layout.act_store_info;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        // All three rating bars start at 0 with their text hidden and share the same start, end
        // and track colours, so each bar shows empty until bindShopInfo sets a real fraction.
        progressDescribe.setProgress(0);
        progressDescribe.setShowText(false);
        progressDescribe.setStartColor(Color.parseColor("#FC952F"));
        progressDescribe.setEndColor(Color.parseColor("#FF6D4E"));
        progressDescribe.setProgressColor(Color.parseColor("#f3f3f3"));
        progressSale.setProgress(0);
        progressSale.setShowText(false);
        progressSale.setStartColor(Color.parseColor("#FC952F"));
        progressSale.setEndColor(Color.parseColor("#FF6D4E"));
        progressSale.setProgressColor(Color.parseColor("#f3f3f3"));
        progressLogistics.setProgress(0);
        progressLogistics.setShowText(false);
        progressLogistics.setStartColor(Color.parseColor("#FC952F"));
        progressLogistics.setEndColor(Color.parseColor("#FF6D4E"));
        progressLogistics.setProgressColor(Color.parseColor("#f3f3f3"));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Without a "shopInfoModel" extra nothing is loaded and the presenter's shop model is
        // never set. loadData takes its id from that model, so it runs only after the assignment
        // below.
        ShopInfoModel shopInfoModel = (ShopInfoModel) intent.getSerializableExtra("shopInfoModel");
        if (shopInfoModel == null) {
            return;
        }
        ((StoreContract.Presenter) getPresenter()).setShopInfoModel(shopInfoModel);
        loadData(true);
    }

    /**
     * Every getPresenter call in this class casts to StoreContract.Presenter, and the cast holds
     * because the presenter is always built by newPresenter.
     */
    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @NonNull
    public StoreContract.Presenter newPresenter() {
        return new StoreContract.Presenter();
    }

    /**
     * followState picks the container background and which one of the two buttons is visible. With
     * isDo true the presenter's cached follower count moves by one before it is shown, for example
     * 10 becomes 11 on follow or 9 on unfollow. bindShopInfo passes false, so the loaded count is
     * shown unchanged.
     */
    @Override
    public void setFollowView(boolean followState, boolean isDo) {
        if (followState) {
            llFouchs.setBackgroundResource(R.drawable.bg_coupon_fe8100_tran);
            btFouchsNo.setVisibility(View.VISIBLE);
            btFouchs.setVisibility(View.GONE);
            if (isDo) {
                ((StoreContract.Presenter) getPresenter()).getShopInfoModel().setShopCollect(((StoreContract.Presenter) getPresenter()).getShopInfoModel().getShopCollect() + 1);
            } else {
                ((StoreContract.Presenter) getPresenter()).getShopInfoModel().setShopCollect(((StoreContract.Presenter) getPresenter()).getShopInfoModel().getShopCollect());
            }
            tvStorefocus.setText(getString(R.string.focus_num, ((StoreContract.Presenter) getPresenter()).getShopInfoModel().getShopCollect()));
        } else {
            llFouchs.setBackgroundResource(R.drawable.bg_store_focus);
            btFouchsNo.setVisibility(View.GONE);
            btFouchs.setVisibility(View.VISIBLE);
            if (isDo) {
                ((StoreContract.Presenter) getPresenter()).getShopInfoModel().setShopCollect(((StoreContract.Presenter) getPresenter()).getShopInfoModel().getShopCollect() - 1);
            } else {
                ((StoreContract.Presenter) getPresenter()).getShopInfoModel().setShopCollect(((StoreContract.Presenter) getPresenter()).getShopInfoModel().getShopCollect());
            }
            tvStorefocus.setText(getString(R.string.focus_num, ((StoreContract.Presenter) getPresenter()).getShopInfoModel().getShopCollect()));
        }
    }

    @Override
    public void showShopBaseInfo(ShopBaseInfoModel shopBaseInfoModel) {
        // A null result is ignored, so any earlier non-null value is kept.
        if (shopBaseInfoModel == null) {
            return;
        }
        this.shopBaseInfoModel = shopBaseInfoModel;
    }

    @Override
    public void showError(boolean isPull, int errorCode, String msg) {

    }
    @Override
    public void showLoading(boolean showLoading) {

    }
    @Override
    public void showContent(boolean isEmptyData, ShopInfoModel shopInfoModel) {
        bindShopInfo(isEmptyData, shopInfoModel);
    }

    /**
     * Fills every section from shopInfoModel, which must be non-null. It then asks the presenter
     * for the owner's base info by member id, so the qualification page can open only after a shop
     * record has been bound.
     */
    public void bindShopInfo(boolean isEmptyData, ShopInfoModel shopInfoModel) {
        //店铺头像
        ImageLoaderUtil.loadImageWithPlaceholder(shopInfoModel.getShopAvatar(), ivStorepic, R.drawable.default_loading);
        //店铺名称
        tvStorename.setText(shopInfoModel.getShopName());
        //关注数
        setFollowView(shopInfoModel.isFollowState(), false);
        //是否是海外仓
        if (shopInfoModel.getId() == 115) {
            // Only a shop whose id is exactly 115 reaches this branch and shows the overseas
            // label. Every other id hides it.
            tvOverseas.setVisibility(View.VISIBLE);
        } else {
            tvOverseas.setVisibility(View.GONE);
        }
        //店铺好评率
        tvStorePercent.setText(getString(R.string.store_percent, shopInfoModel.getCommentRate()));
        //店铺描述
        tvDescribeNum.setText(shopInfoModel.getDescribeGrade());
        // The grade value is divided by 5 to get the bar fraction, so a grade of 4.5 gives 0.9 and
        // a grade of 5 gives 1. The service and logistics bars below use the same scaling.
        progressDescribe.setProgress(shopInfoModel.getDescribeGradeValue() / 5.0F);
        // The sign of the comparison value chooses the wording and colour in setEvaluateText.
        setEvaluateText(tvDescribeEvaluate, shopInfoModel.getThanDescribeGradeValue());

        //店铺服务
        tvSaleNum.setText(shopInfoModel.getShopServiceGrade());
        progressSale.setProgress(shopInfoModel.getShopServiceGradeValue() / 5.0F);
        setEvaluateText(tvSaleEvaluate, shopInfoModel.getThanShopServiceGradeValue());

        //店铺物流
        tvLogisticsNum.setText(shopInfoModel.getLogisticsServiceGrade());
        progressLogistics.setProgress(shopInfoModel.getLogisticsServiceGradeValue() / 5.0F);
        setEvaluateText(tvLogisticsEvaluate, shopInfoModel.getThanLogisticsServiceGradeValue());

        //店家名称
        tvStoreNickname.setText(shopInfoModel.getShopManagerNickName());
        //店家电话
        tvStorePhone.setText(shopInfoModel.getServerPhone());
        //店铺地址
        if (shopInfoModel.getShopCertificateVo() != null) {
            // With certificate data the company address is followed directly by its detail, with
            // no separator. Without it the shop area is shown instead.
            tvStoreLocation.setText(shopInfoModel.getShopCertificateVo().getCompanyAddress() + shopInfoModel.getShopCertificateVo().getCompanyAddressDetail());
        } else {
            tvStoreLocation.setText(shopInfoModel.getShopArea());
        }
        //开店时间
        tvStoreTime.setText(shopInfoModel.getShopCreateTime());

        //获取店家基础信息
        ((StoreContract.Presenter) getPresenter()).getShopBaseInfoById(shopInfoModel.getMemberId());
    }

    /**
     * Positive values use the high wording with evaluate times 100, negative values use the low
     * wording with the absolute value times 100, and exactly zero uses the middle wording with no
     * number. Each case also sets its own text colour. For example, 0.125 passes 12.5 to
     * ViewUtils.formatTwoDecimalsFloor for the high text, and -0.03 passes 3 for the low text. "%"
     * is appended outside the string resource.
     */
    private void setEvaluateText(TextView textView, float evaluate) {
        if (evaluate > 0) {
            textView.setText(getResources().getString(R.string.store_evaluate_high, ViewUtils.formatTwoDecimalsFloor(evaluate * 100)) + "%");
            textView.setTextColor(getResources().getColor(R.color.color_DF313A));
        } else if (evaluate < 0) {
            float value = Math.abs(evaluate);
            textView.setText(getResources().getString(R.string.store_evaluate_low, ViewUtils.formatTwoDecimalsFloor(value * 100)) + "%");
            textView.setTextColor(getResources().getColor(R.color.color_999999));
        } else {
            textView.setText(getResources().getString(R.string.store_evaluate_middle));
            textView.setTextColor(getResources().getColor(R.color.color_C8A063));
        }
    }

    /**
     * Refetches the shop using the id of the model stored on the presenter, so it depends on
     * initData having called setShopInfoModel first.
     */
    @Override
    public void loadData(boolean isPull) {
        ((StoreContract.Presenter) getPresenter()).getShopInfoById(((StoreContract.Presenter) getPresenter()).getShopInfoModel().getId());
    }

    @OnClick({R.id.bt_fouchs, R.id.bt_fouchs_no, R.id.ll_zz})
    public void onWidgtClick(View view) {
        // Taps that ClickUtils judges too close together on the same view id return here before
        // any branch runs.
        if (ClickUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.bt_fouchs:
                //关注
                Bundle bundle = new Bundle();
                // Type 0 is the follow code, which onNewIntent maps to saveShopFollow. The
                // interceptor receives this activity's class name, the bundle, LoginMobileActivity
                // and the current logged-in flag.
                bundle.putInt("type", 0);
                startActivityInterceptor("com.rennofen.mall.ui.cart.activity.StoreInfoActivity", bundle, LoginMobileActivity.class, UserSpHelper.isLoggedIn());

                // The analytics event carries the shop id as a string and the shop name under a
                // fixed event id.
                Map<String, Object> map = new HashMap<>();
                map.put("shopId", String.valueOf(((StoreContract.Presenter) getPresenter()).getShopInfoModel().getId()));
                map.put("name", ((StoreContract.Presenter) getPresenter()).getShopInfoModel().getShopName());
                UAppUtil.logEvent(StoreInfoActivity.this, "032", map);
                break;
            case R.id.bt_fouchs_no:
                //取消关注
                Bundle unfollowBundle = new Bundle();
                // Type 1 is the unfollow code, which onNewIntent maps to cancelShopFollow.
                unfollowBundle.putInt("type", 1);
                startActivityInterceptor("com.rennofen.mall.ui.cart.activity.StoreInfoActivity", unfollowBundle, LoginMobileActivity.class, UserSpHelper.isLoggedIn());
                break;
            case R.id.ll_zz:
                // The qualification page needs the owner base info, so taps made before
                // showShopBaseInfo has stored it are ignored.
                if (shopBaseInfoModel == null) {
                    return;
                }
                //店铺资质
                Bundle qualificationBundle = new Bundle();
                // The base info is passed as a Serializable extra under the key
                // "shopBaseInfoModel".
                qualificationBundle.putSerializable("shopBaseInfoModel", shopBaseInfoModel);
                ActivityUtils.startActivity(qualificationBundle, StoreDataActivity.class);
                break;
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null) {
            return;
        }
        // A null intent or one with no extras returns early. A missing "type" gives -1, which
        // matches neither case, so nothing changes.
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        int type = extras.getInt("type", -1);
        // 0 and 1 are the codes put into the bundles by the follow and unfollow clicks in
        // onWidgtClick.
        switch (type) {
            case 0:
                ((StoreContract.Presenter) getPresenter()).saveShopFollow();
                break;
            case 1:
                ((StoreContract.Presenter) getPresenter()).cancelShopFollow();
                break;
        }
    }

}
