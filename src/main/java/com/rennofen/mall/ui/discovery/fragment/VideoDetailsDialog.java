/*
 * Lets the user browse one post's details, comments and linked goods in tabs, and pick goods to
 * add to the cart. initView wires the close icon and reads the arguments, then builds
 * MyPageAdapter, whose constructor chooses the tabs from the page. Choosing goods in the buy tab
 * opens StandardsFragment, and a cart refresh event closes the dialog.
 */
package com.rennofen.mall.ui.discovery.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import butterknife.BindView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseDialogFragment;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.model.cart.StandardsModel;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.ui.cart.fragment.StandardsFragment;
import com.blankj.utilcode.util.StringUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom-sheet style dialog with tabs for details, comments and buying, based on one page item.
 * show2 passes page and position as arguments, which initView reads.
 */
public class VideoDetailsDialog extends BaseDialogFragment {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    /**
     * Set in initView before the adapter is built; MyPageAdapter reads it in its constructor, so
     * that order must hold.
     */
    GrowgrassPageModel page;
    /**
     * Index of the first selected tab, counted among the tabs actually built; in the non-video
     * case there is at most one.
     */
    int position;
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }



    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        iv_close.setOnClickListener(new VideoCloseClickListener(this));
        page = (GrowgrassPageModel) getArguments().getSerializable("page");
        position = getArguments().getInt("position");
        MyPageAdapter pageAdapter = new MyPageAdapter(getChildFragmentManager());
        viewPager.setAdapter(pageAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Selecting only after the tab layout is attached makes the pager and the tabs start on
        // the same tab.
        viewPager.setCurrentItem(position);
    }

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new BasePresenter();
    }

    /**
     * Any TAG_CART_REFRESH event closes the dialog, whatever its flag value.
     */
    @Subscribe(tags = @Tag("TAG_CART_REFRESH"), thread = EventThread.MAIN_THREAD)
    public void onCartRefresh(Boolean flag) {
        dismiss();
    }

    /**
     * 包装为静态方法
     */
    public static void show2(FragmentManager fragmentManager, GrowgrassPageModel page,int position) {
        VideoDetailsDialog dialog = new VideoDetailsDialog();
        // Passed as arguments, so they are restored when the system recreates the dialog.
        Bundle bundle = new Bundle();
        bundle.putSerializable("page", page);
        bundle.putInt("position", position);
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, "tag");
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_video_details;
    }

    class MyPageAdapter extends FragmentPagerAdapter {
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();

        public MyPageAdapter(FragmentManager fm) {
            super(fm);
            // Only a first attached file of type 1 counts as video, and then the details and
            // comments tabs come first with a pink indicator. Otherwise only the buy tab can
            // appear, with a white indicator, and with no goods the pager has no tabs at all.
            if(page.getCommunityFileList()!= null
                    &&page.getCommunityFileList().size() != 0
                    && page.getCommunityFileList().get(0).getCommunityFileType() == 1)
            {
                fragments.add(CommunityDetailsDialogFragment.newInstance(page.getCommunity().getCommunityText()));
                titles.add(StringUtils.getString(R.string.video_details));
                fragments.add(CommentDialogFragment.newInstance(page));
                // Titles append counts; for example, 12 comments give the comment label followed
                // by "(12)".
                titles.add(StringUtils.getString(R.string.comment)+"("+page.getCommunity().getCommentAmount()+")");
                if(page.getCommunityGoodsList() != null && page.getCommunityGoodsList().size() != 0){
                    fragments.add(getBuyDialog());
                    titles.add(StringUtils.getString(R.string.buynow)+"("+page.getCommunityGoodsList().size()+")");
                }
                tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.color_FF0D86));//设置indicator颜色
            }else {
                //不是视频?
                if(page.getCommunityGoodsList() != null && page.getCommunityGoodsList().size() != 0){
                    fragments.add(getBuyDialog());
                    titles.add(StringUtils.getString(R.string.buynow)+"("+page.getCommunityGoodsList().size()+")");
                }
                tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.color_ffffff));//设置indicator颜色
            }
            // Both lists are complete before the pager gets this adapter, and every fragment added
            // here has its title at the same index.
            notifyDataSetChanged();
        }

        /**
         * Makes a new buy fragment on each call, with the add-to-cart handler attached.
         */
        public CommunityBuyDialogFragment getBuyDialog() {
            CommunityBuyDialogFragment dialog = CommunityBuyDialogFragment.newInstance(page);
            dialog.setAddCartListener(new CommunityBuyDialogFragment.AddCartListener() {
                @Override
                public void onAddCartClick(GrowgrassPageModel.GoodsBean goods) {
                    if(goods == null){
                        return;
                    }
                    // Goods in state 0 only raise a toast and open no selector.
                    if(goods.getGoodsState() == 0){
                        showToast(getString(R.string.goods_notopen));
                     return;
                    }
                    // The selector opens for one unit, with needLoad set and addType 0, filled in
                    // with the goods id, community id, image and original price; it is shown on
                    // the dialog's own fragment manager.
                    StandardsModel standardsModel = new StandardsModel();
                    standardsModel.setNeedLoad(true);
                    standardsModel.setCommunityId(goods.getCommunityId());
                    standardsModel.setGoodsId(goods.getGoodsId());
                    standardsModel.setImg(goods.getGoodsUrl());
                    standardsModel.setPrice(goods.getOriginalPrice());
                    standardsModel.setNum(1);
                    standardsModel.setAddType(0);
                    StandardsFragment.newInstance(standardsModel).show(getFragmentManager());
                }
            });
            return dialog;
        }

        @Override
        public Fragment getItem(int position) {
            // getItem and getPageTitle index the parallel lists, so position must be below
            // getCount.
            return fragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

}
