/*
 * Shows one lucky-draw page per activity code in a vertical pager. The first code comes from the
 * routed intent. Each page's fragment may report a next code through setNextActCode, which appends
 * a page, so the list only grows. A separate callback stores share details, which the title bar's
 * share button, handled by ShareClickListener, reads.
 */
package com.rennofen.mall.ui.family.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.family.FamilyLuckyDrawActContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.family.FamilyLuckyDrawDetailsModel;
import com.rennofen.mall.ui.family.fragment.FamilyLuckyDrawFragment;
import com.rennofen.mall.weight.OpenPagerAdapter;
import com.rennofen.mall.weight.VerticalViewPager;
import com.blankj.utilcode.util.StringUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/family/FamilyLuckyDraw")
public class FamilyLuckyDrawActivity extends BaseTopActivity implements FamilyLuckyDrawActContract.View, FamilyLuckyDrawFragment.GetNextActCodeListener {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.viewpager)
    VerticalViewPager viewpager;
    @Autowired
    String actCode;
    /**
     * Backs the adapter: position n shows code n, and entries are only ever appended.
     */
    List<String> actCodes = new ArrayList<>();
    FamilyLuckyDrawDetailsModel shareDetails;
    /**
     * getDataPosition uses indexOf, so a code that appears twice reports its first position.
     */
    private OpenPagerAdapter<String> pagerAdapter = new OpenPagerAdapter<String>(getSupportFragmentManager()) {
        @Override
        public Fragment getItem(int position) {
            return FamilyLuckyDrawFragment.newInstance(actCodes.get(position), FamilyLuckyDrawActivity.this);
        }

        @Override
        protected String getItemData(int position) {
            return actCodes.get(position);
        }

        @Override
        protected boolean dataEquals(String s, String s2) {
            return s.equals(s2);
        }

        @Override
        protected int getDataPosition(String dataItem) {
            return actCodes.indexOf(dataItem);
        }

        @Override
        public int getCount() {
            return actCodes.size();
        }
    };

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @NonNull
    public FamilyLuckyDrawActContract.Presenter newPresenter() {
        return new FamilyLuckyDrawActContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_family_luck_draw;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The adapter is attached while the list is still empty, then notified so it sees the
        // first page.
        viewpager.setAdapter(pagerAdapter);
        actCodes.add(actCode);
        pagerAdapter.notifyDataSetChanged();
        // The limit equals the page count, so every loaded page stays alive; with three codes it
        // is 3.
        viewpager.setOffscreenPageLimit(actCodes.size());
        titlebar.getRightImageButton().setOnClickListener(new ShareClickListener(this));
    }

    @Override
    public void setNextActCode(String actCode) {
        // An empty or null code is ignored and adds no page.
        if (StringUtils.isEmpty(actCode)) {
            return;
        }
        actCodes.add(actCode);
        pagerAdapter.notifyDataSetChanged();
        viewpager.setOffscreenPageLimit(actCodes.size());
    }

    @Override
    public void setShareDate(FamilyLuckyDrawDetailsModel shareDetails) {
        // Until this runs, shareDetails is null and the share button does nothing.
        this.shareDetails = shareDetails;
    }
}
