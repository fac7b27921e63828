/*
 * Hosts a two-page tab screen under a custom title bar: a store list page and a coupon list page,
 * switched by a sliding tab strip bound to the view pager. The left view of the title bar shows
 * the current city and opens a location picker through LocationClickListener, which shares the
 * address field with this fragment. A picked address arrives as a bus event tagged
 * "TAG_ADDRESS_SELECT_FACIAL". It is copied into address, shown as the city text and forwarded to
 * the store list page. The store list page can also push a located city back through setCityText.
 */
package com.rennofen.mall.ui.facial.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.model.cart.AddressModel;
import com.rennofen.mall.ui.main.adpater.FragmentTabPagerAdapter;
import com.rennofen.mall.weight.MyCommonTitleBar;
import com.blankj.utilcode.util.StringUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;

@Deprecated
public class FacialFragment extends BaseTopFragment {


    @BindView(R.id.titlebar)
    MyCommonTitleBar titlebar;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * tabLayout and tvCity sit inside the title bar's custom center and left views, so initView
     * looks them up there instead of binding them with the other fields.
     */
    SlidingTabLayout tabLayout;
    TextView tvCity;


    private String[] titles;
    private ArrayList<Fragment> fragments;
    private FragmentTabPagerAdapter pagerAdapter;
    /**
     * Shared with LocationClickListener, which creates it on the first click and passes it to the
     * picker. onAddressSelect writes into this object without creating it, so that handler relies
     * on it already existing.
     */
    AddressModel address;


    @NonNull
    @Override
    public com.hannesdorfmann.mosby3.mvp.MvpPresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_facial;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        tabLayout = titlebar.getCenterCustomView().findViewById(R.id.tabLayout_top);
        tvCity = titlebar.getLeftCustomView().findViewById(R.id.tv_city);
        titlebar.getLeftCustomView().setOnClickListener(new LocationClickListener(this));
        titlebar.setListener1(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Title bar actions 3 and 4 both open the coupon screen through ARouter; every
                // other action is ignored.
                if (action == 3 || action == 4) {
                    ARouter.getInstance().build("/mine/MyBeautyCouponActivity").navigation();
                }
            }
        });

        //标题参数
        titles = getResources().getStringArray(R.array.facial_title);

        //fragment集合
        fragments = new ArrayList<>();
        // Page order matters because onAddressSelect casts fragments.get(0) to
        // FacialStoreListFragment, so the store list must stay first; it starts with an empty
        // keyword and search shown.
        fragments.add(FacialStoreListFragment.newInstance("",true));
        fragments.add(FacialCouponListFragment.newInstance());
        pagerAdapter = new FragmentTabPagerAdapter(getChildFragmentManager(), titles, fragments);
        vp.setAdapter(pagerAdapter);
        // The limit equals the page count, here 2, so both pages are kept alive once created and
        // are not rebuilt when swiping.
        vp.setOffscreenPageLimit(fragments.size());
        tabLayout.setViewPager(vp, titles);

        titlebar.setStatusBarMode(1);
        titlebar.toggleStatusBarMode();

    }


    public void setCityText(String city) {
        // A null or empty city leaves the previous label text in place.
        if (StringUtils.isEmpty(city))
            return;
        tvCity.setText(city);
    }

    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("TAG_ADDRESS_SELECT_FACIAL")
            }
    )
    public void onAddressSelect(AddressModel addressModel) {
        // Copies field by field into the existing object instead of replacing the reference, so
        // the AddressModel held here stays the same one the picker was given.
        address.setProvinceId(addressModel.getProvinceId());
        address.setProvinceStr(addressModel.getProvinceStr());
        address.setCityId(addressModel.getCityId());
        address.setCityStr(addressModel.getCityStr());
        address.setAreaId(addressModel.getAreaId());
        address.setStreetStr(addressModel.getStreetStr());
        address.setAreaInfo(addressModel.getAreaInfo());
        // The label uses the copied city, while the store list receives the original event model.
        setCityText(address.getCityStr());
        ((FacialStoreListFragment) fragments.get(0)).setSelectedAddress(addressModel);
    }


}
