package com.rennofen.mall.ui.estore.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.estore.EStoreIncomeContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.estore.AmGuestShopModel;
import com.rennofen.mall.model.estore.ShopHearBalanceModel;
import com.rennofen.mall.ui.estore.fragment.EStoreIncomeFragment;
import com.rennofen.mall.ui.main.adpater.FragmentTabPagerAdapter;
import com.rennofen.mall.util.ViewUtils;
import com.rennofen.mall.weight.MyCommonTitleBar;
import com.flyco.tablayout.SlidingTabLayout;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;

/**
 * Screen behind the "/estore/income" route: the shop's accumulated income on top and its income
 * log below, one page per type (all, credited, to be credited).
 */
@Route(path = "/estore/income")
public class EStoreIncomeActivity extends BaseTopActivity<EStoreIncomeContract.View, EStoreIncomeContract.Presenter>
        implements EStoreIncomeContract.View {

    @BindView(R.id.titlebar)
    MyCommonTitleBar titlebar;
    @BindView(R.id.tv_total_balance)
    TextView tvTotalBalance;
    @BindView(R.id.tv_year_balance)
    TextView tvYearBalance;
    @BindView(R.id.tv_shop_balance)
    TextView tvShopBalance;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * The shop the callers pass under "dataBean"; its balance is shown as it was when the screen
     * opened.
     */
    AmGuestShopModel shopInfo;

    @NonNull
    @Override
    public EStoreIncomeContract.Presenter createPresenter() {
        return new EStoreIncomeContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_estore_income;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        titlebar.getCenterTextView().setText(R.string.estore_income_title);
        // The cast throws if the extra is some other Serializable type; a missing extra gives
        // null.
        shopInfo = (AmGuestShopModel) getIntent().getSerializableExtra("dataBean");
        // Without the extra the shop balance keeps its layout text.
        if (shopInfo != null) {
            tvShopBalance.setText("¥" + ViewUtils.formatPrice(shopInfo.getShopBalance()));
        }

        // Page i loads the log of type i, the status filter of ApiRequests.buildStatusListPagedBody.
        String[] titles = new String[]{"全部", "已入账", "待入账"};
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            fragments.add(EStoreIncomeFragment.newInstance(i));
        }
        vp.setAdapter(new FragmentTabPagerAdapter(getSupportFragmentManager(), titles, fragments));
        // Keeps all three pages alive, so swiping never destroys one and its log is not loaded
        // again.
        vp.setOffscreenPageLimit(fragments.size());
        tabLayout.setViewPager(vp, titles);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Only the balance header is loaded here; each page loads its own log.
        loadData(true);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        presenter.getCommentList();
    }

    /**
     * Nothing is shown while the balance loads; the figures keep their current text.
     */
    @Override
    public void showLoading(boolean pullToRefresh) {
    }

    @Override
    public void showContent(boolean pullToRefresh, ShopHearBalanceModel data) {
        // A null response leaves the previous figures and posts no total.
        if (data == null) return;
        tvTotalBalance.setText("¥" + ViewUtils.formatPrice(data.getTotalBalance()));
        tvYearBalance.setText("¥" + ViewUtils.formatPrice(data.getTotalYearBalance()));
        // The log pages show the total under their last page. Handed on through the pager, so it
        // runs once the pager has made its pages (at its first layout), which may come after this.
        final Double totalBalance = data.getTotalBalance();
        vp.post(new Runnable() {
            @Override
            public void run() {
                RxBus.get().post("TAG_ESTORE_INCOME_TOTALBALANCE", totalBalance);
            }
        });
    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String errorMsg) {
        // On error the figures keep their last values; only a toast is shown.
        showToast(errorMsg);
    }
}
