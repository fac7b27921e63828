/*
 * The three tab fragments are created in initData and kept in fields. The search box wired in
 * initView reaches them only when the user submits, and by then they exist. A submitted keyword
 * goes to all three tabs at once, so switching tabs after a search shows results for the same
 * word. onTagSel is annotated to run on the main thread for the picked-tag bus tag, and it closes
 * the screen.
 */
package com.rennofen.mall.ui.famousteacher.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseActivity;
import com.rennofen.mall.core.base.DefaultContract;
import com.rennofen.mall.model.famousteacher.DragTagModel;
import com.rennofen.mall.ui.famousteacher.frag.FTPublishCombsFragment;
import com.rennofen.mall.ui.famousteacher.frag.FTPublishGoodsFragment;
import com.rennofen.mall.ui.famousteacher.frag.FTPublishTagFragment;
import com.rennofen.mall.ui.main.adpater.FragmentTabPagerAdapter;

import java.util.ArrayList;

/**
 * description：图片标签搜索。Searches the label, goods and combination tags for a special's picture
 * in three tabs; a picked tag goes out on "TAG_FT_TAG_SEL" to the photo editor and this screen
 * closes.
 */
@Route(path = "/famous/FTPublishSearch")
public class FTPublishSearchActivity extends BaseActivity {

    /**
     * Bound by hand in initView; its editor listener is the only place a search starts.
     */
    EditText etSearch;
    /**
     * The fragment fields are null until initData runs, and the editor listener dereferences them.
     */
    FTPublishTagFragment tagFragment;
    FTPublishGoodsFragment goodsFragment;
    FTPublishCombsFragment combsFragment;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new DefaultContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_ft_publish_search;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        etSearch = (EditText) findViewById(R.id.et_search);
        // Every editor action counts as a submit, whatever its actionId, and returning true
        // consumes it.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Trimming turns "  lipstick " into "lipstick"; a blank box passes an empty string
                // to every tab.
                String keyword = v.getText().toString().trim();
                tagFragment.setKeyword(keyword);
                goodsFragment.setKeyword(keyword);
                combsFragment.setKeyword(keyword);
                return true;
            }
        });
        // Cancel simply closes the screen, so no tag is posted.
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tagFragment = FTPublishTagFragment.newInstance();
        goodsFragment = FTPublishGoodsFragment.newInstance();
        combsFragment = FTPublishCombsFragment.newInstance();
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(tagFragment);
        fragments.add(goodsFragment);
        fragments.add(combsFragment);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        // With a limit of 3 and three pages, every page is within range of the current one, so all
        // fragments are built up front and keep their results while the user switches tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        // Titles pair with the fragment list by position: tag, goods, combination, in the order
        // the fragments were added.
        viewPager.setAdapter(new FragmentTabPagerAdapter(getSupportFragmentManager(), new String[]{"标签", "商品", "组合"}, fragments));
        ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
    }

    /**
     * A tab picked a tag; the photo editor takes it from the bus.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("TAG_FT_TAG_SEL")})
    public void onTagSel(DragTagModel model) {
        // Closing is the whole reaction here; the DragTagModel itself is not read.
        finish();
    }
}
