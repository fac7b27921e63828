/*
 * Shows the coupon menu screen: a collapsing app bar with a search box and a city selector above a
 * two-page ViewPager holding the cash-coupon and project-coupon list fragments. initView creates
 * both child fragments, and each filter the user sets here is pushed into both of them through
 * setSearchKey and setCityChoose, which reload their own lists. The city popup is built on the
 * first tap and then reused; its data requests go through this fragment's presenter, and the
 * answer comes back in showAddressInfo and is passed into the popup. The title bar background
 * fades in as the app bar collapses.
 */
package com.rennofen.mall.ui.coupon.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.mall.H5Urls;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.coupon.CouponAllProContract;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.model.cart.AddressSelectModel;
import com.rennofen.mall.model.coupon.CouponOrderEntity;
import com.rennofen.mall.model.coupon.StoreBrandEntity;
import com.rennofen.mall.ui.BrowserActivity;
import com.rennofen.mall.ui.coupon.AppBarStateChangeListener;
import com.rennofen.mall.ui.coupon.CityChoicePopupview;
import com.rennofen.mall.weight.CommonTabAdapter;
import com.rennofen.mall.weight.MyCommonTitleBar;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.util.List;

/**
 * describe：卡券菜单主页面
 */
public class CouponMenuFragment extends BaseTopFragment<CouponAllProContract.View, CouponAllProContract.Presenter> implements CouponAllProContract.View {


    @BindView(R.id.titlebar_bg)
    ImageView titlebarBg;
    @BindView(R.id.rb_city)
    RadioButton rbCity;
    @BindView(R.id.titlebar)
    MyCommonTitleBar titlebar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.et_search)
    EditText etSearch;

    /**
     * 现金券
     */
    CouponCashFragment couponCashFragment;
    /**
     * 项目券
     */
    CouponProjectFragment couponProjectFragment;
    /**
     * 选择城市
     */
    CityChoicePopupview cityChoicePopupView;

    public CouponMenuFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_coupon_menu;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        // The right image button of the title bar opens the user's own coupon list through
        // MyCouponClickListener.
        titlebar.getRightImageButton().setOnClickListener(new MyCouponClickListener(this));

        appbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {

            // Both distances are filled on the first offset callback, when the views already have
            // their heights; minDistance of 0 means they have not been measured yet.
            int minDistance;
            int deltaDistance;

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {

                } else if (state == State.COLLAPSED) {

                }
            }

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout) {
                if (minDistance == 0) {
                    minDistance = titlebar.getHeight() + tabLayout.getHeight();
                    deltaDistance = appbar.getHeight() - minDistance;
                }
                // Worked example: appbar 400 px, titlebar 100, tabs 50 gives minDistance 150 and
                // deltaDistance 250; with vp's top at 400 the factor is 1 and the background is
                // transparent, at 150 the factor is 0 and it is fully opaque.
                float factor = (vp.getTop() - minDistance) / (float) deltaDistance;
                titlebarBg.setAlpha(1 - factor);
                titlebarBg.setVisibility(View.VISIBLE);
            }
        });
        // The background starts transparent until the first offset callback sets its alpha.
        titlebarBg.setAlpha(0);
        CommonTabAdapter adapter = new CommonTabAdapter(getChildFragmentManager());
        // Both child fragments must exist before the search and city listeners below can fire,
        // since each of them calls into both.
        couponCashFragment = CouponCashFragment.newInstance();
        couponProjectFragment = CouponProjectFragment.newInstance();
        adapter.addFragment(couponCashFragment, StringUtils.getString(R.string.coupon_cash));
        adapter.addFragment(couponProjectFragment, StringUtils.getString(R.string.project_ticket));
        vp.setAdapter(adapter);
        // The tab titles are the strings given to addFragment above.
        tabLayout.setupWithViewPager(vp);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Enter is consumed on both key down and key up, but only key up runs the search,
                // so one press searches once; a null event, as sent by some IME action buttons, is
                // not handled here and returns false.
                if (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        KeyboardUtils.hideSoftInput(etSearch);
                        couponCashFragment.setSearchKey(etSearch.getText().toString().trim());
                        couponProjectFragment.setSearchKey(etSearch.getText().toString().trim());
                        return true;
                    }
                    return true;
                }

                return false;
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box resets both lists at once without pressing Enter; the trimmed
                // text passed on is then empty.
                if (s.length() == 0) {
                    couponCashFragment.setSearchKey(etSearch.getText().toString().trim());
                    couponProjectFragment.setSearchKey(etSearch.getText().toString().trim());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @NonNull
    @Override
    public CouponAllProContract.Presenter createPresenter() {
        return new CouponAllProContract.Presenter();
    }

    /**
     * This fragment only uses showAddressInfo and showLocationInfo; the list callbacks below stay
     * empty, because each child fragment creates and drives its own presenter.
     */
    @Override
    public void loadData(boolean fromRefresh) {

    }

    @Override
    public void showContent(boolean refresh, List dataList) {

    }


    @Override
    public void showNoReceiveOrder(int num) {

    }

    @Override
    public void showOrderInfo(CouponOrderEntity couponOrderEntity) {

    }

    @Override
    public void showStoreBrand(List<StoreBrandEntity> list) {

    }

    @Override
    public void receiveCashSuccess(String userCouponIds) {

    }

    @Override
    public void receiveProSuccess(int activateId) {

    }

    /**
     * Called through the debounced listeners that CouponMenuFragment_ViewBinding attaches to
     * rb_city and iv_banner.
     */
    @OnClick({R.id.rb_city, R.id.iv_banner})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.rb_city) {
            // The popup is created once and kept; later taps only toggle it open or closed.
            if (cityChoicePopupView == null) {
                cityChoicePopupView = CityChoicePopupview.newInstance(view, new CityChoicePopupview.DataListener() {
                    @Override
                    public void loadCityData(int pid) {
                        // The popup asks for the level below pid, along with its current province
                        // and city; the result arrives in showAddressInfo.
                        getPresenter().getStoreAddressInfo(pid, cityChoicePopupView.getCurProvinceId(), cityChoicePopupView.getCurCityId());
                    }

                    @Override
                    public void chooseFinish() {
                        // The button shows the chosen place, and both lists get the province, city
                        // and area ids; CouponProjectFragment treats any id of 0 or less as no
                        // filter.
                        rbCity.setText(cityChoicePopupView.getCur());
                        couponCashFragment.setCityChoose(cityChoicePopupView.getCurProvinceId(), cityChoicePopupView.getCurCityId(), cityChoicePopupView.getCurAreaId());
                        couponProjectFragment.setCityChoose(cityChoicePopupView.getCurProvinceId(), cityChoicePopupView.getCurCityId(), cityChoicePopupView.getCurAreaId());
                    }
                }, new SimpleCallback() {
                    @Override
                    public void onShow() {
                        super.onShow();
                        // The radio button's checked state follows the popup's visibility, set on
                        // show and cleared on dismiss.
                        rbCity.setChecked(true);
                    }

                    @Override
                    public void onDismiss() {
                        super.onDismiss();
                        rbCity.setChecked(false);
                    }
                });
            }

            cityChoicePopupView.toggle();
        } else if (i == R.id.iv_banner) {
            // The banner opens a fixed H5 page in BrowserActivity.
            BrowserActivity.openUrl(getActivity(), H5Urls.ANSWER_83_URL);
        }
    }

    @Override
    public void showAddressInfo(int downType, List<AddressSelectModel> list) {
        // Address results that arrive before the popup has been created are dropped.
        if (cityChoicePopupView == null) return;
        cityChoicePopupView.setDataListChanged(downType, list);
    }

    @Override
    public void showLocationInfo(String cityName) {
        rbCity.setText(cityName);
    }

}
