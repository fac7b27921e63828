/*
 * Binds a home-page module into a card that has background images, a top picture and a banner over
 * the remaining items, with a horizontal goods list under it. The first item becomes the top
 * picture, and clicking it dispatches that item's action. Items 1..n-1 feed the banner. The
 * banner, its items, the top item, the goods list and the nested adapter are created on the first
 * bind that has enough items, and later binds reuse them. On a rebind only the goods list is
 * re-synced to the banner's current page. Selecting a banner page refills the shared goodsList
 * from that item's special details and notifies the nested adapter.
 */
package com.rennofen.mall.ui.main.holder;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.rennofen.mall.ActionRouter;
import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.core.utils.ViewLayoutUtil;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.model.main.HomeItemsBean;
import com.rennofen.mall.model.main.HomeModulesBean;
import com.rennofen.mall.ui.main.adpater.RvAdapterHolder;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class AppNewEHolder extends RvAdapterHolder {
    /**
     * Created on the first refreshAdapter call and reused after that; it holds goodsList itself,
     * so that list is changed in place and never replaced.
     */
    BaseAdapter adapter;
    /**
     * Mixes GoodsBean and CommunityComboGoodsListBean entries; updateGoodsList needs it to exist
     * already, and refreshAdapter creates it, for example through getRvAdapter.
     */
    List<Object> goodsList;
    /**
     * Stays null until the first bind with at least two items; once it is set, later binds skip
     * banner setup and only re-sync goods.
     */
    Banner banner;
    /**
     * Holds every module item except the first, so banner position 0 is item 1.
     */
    List<HomeItemsBean> bannerItems;
    /**
     * Captured once and read by the top picture's click listener and by every banner image's
     * background.
     */
    HomeItemsBean topItem;

    @Override
    public void setData(int position, Object data) {
        // The data must be a HomeModulesBean, or the cast throws ClassCastException.
        bindData(position, (HomeModulesBean) data);
    }

    public AppNewEHolder(View view) {
        super(view);
    }

    public void bindData(int position, final HomeModulesBean data) {
        super.setData(position, data);
        ImageLoaderUtil.loadImage(data.getExpandBackSrc(), (ImageView) getView(R.id.iv_bg));
        ImageLoaderUtil.loadImage(data.getInnerBackSrc(), (ImageView) getView(R.id.iv_inner));
        // Width and height -1 stretch the inner image to its parent, and the module's margins
        // inset it.
        ViewLayoutUtil.setRelativeLayout(getView(R.id.iv_inner),
                -1, -1,
                data.getInnerMarginLeft(),
                data.getInnerMarginTop(),
                data.getInnerMarginRight(),
                data.getInnerMarginBottom(), true);

        ViewLayoutUtil.setPaddingScaled(getView(R.id.ll),
                data.getInnerMarginLeft(),
                data.getInnerMarginTop(),
                data.getInnerMarginRight(),
                data.getInnerMarginBottom());
        ViewLayoutUtil.setPaddingScaled(getView(R.id.ll2), 16, 0, 16, 16);

        // With no items only the backgrounds and paddings are applied, and any earlier top picture
        // or banner stays as it was.
        if (CollectionUtils.isEmpty(data.getItems())) return;
        // Only the first non-empty bind sets the top picture, so a rebind with a different first
        // item keeps the old picture and click target.
        if (topItem == null) {
            topItem = data.getItems().get(0);
            ImageLoaderUtil.loadImage(topItem.getSrc(), (ImageView) getView(R.id.iv_pic));
            ImageLoaderUtil.loadBackground(topItem.getBackSrc(), getView(R.id.iv_pic));
            getView(R.id.iv_pic).setOnClickListener(new AppNewEHolderClickListener(AppNewEHolder.this));
        }
        // A single item gives the banner nothing to show, so setup stops here.
        if (data.getItems().size() < 2)
            return;

        if (banner != null) {
            // Maps the ViewPager's item index to an index into bannerItems, so the goods match the
            // page on screen.
            int currentPos = banner.toRealPosition(banner.getViewPager().getCurrentItem());
            LogUtils.e("banner current " + currentPos);
            updateGoodsList(currentPos);
            return;
        }

        // For example, with 4 items the banner shows items 1, 2 and 3 at positions 0, 1 and 2.
        bannerItems = data.getItems().subList(1, data.getItems().size());
        banner = (Banner) getView(R.id.banner);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object o, ImageView imageView) {
                HomeItemsBean data = (HomeItemsBean) o;
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageLoaderUtil.loadImageWithPlaceholder(data.getSrc(), imageView, R.drawable.default_loading);
                // Every page uses the top item's background source, not its own.
                ImageLoaderUtil.loadBackground(topItem.getBackSrc(), imageView);
            }
        });
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position arrives as an index into bannerItems and is used directly in
                // onBannerPageSelected.
                onBannerPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The banner position indexes bannerItems, which is the list passed to setImages.
                ActionRouter.dispatch(bannerItems.get(position));
            }
        });
        banner.setImages(bannerItems);
        // With autoplay off, the 3000 ms delay set next has no effect unless autoplay is turned
        // on.
        banner.isAutoPlay(false);
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(6);
        banner.setBannerStyle(1);
        banner.start();
        ViewLayoutUtil.setLinearSize(banner, -1, 280, true);

        // The goods list gets a fixed height of 127dp, converted to pixels, and full width.
        ViewLayoutUtil.setLinearSize(getView(R.id.recyclerView), -1, SizeUtils.dp2px(127), true);
    }

    /**
     * Goods are refreshed first; an item with no special details is then passed to the inherited
     * onCallBack, and items with details are already shown by updateGoodsList.
     */
    private void onBannerPageSelected(int i) {
        updateGoodsList(i);
        if (CollectionUtils.isEmpty(bannerItems)) {
            return;
        }
        if (bannerItems.get(i).getFtSpecialDetails() == null) {
            onCallBack(bannerItems.get(i));
        }
    }

    /**
     * Clears and notifies first, so the list empties even when the page has no details. Plain
     * goods are added before combo goods, in combo order. For example, 2 goods and combos holding
     * 3 and 1 give 6 rows, with the goods first.
     */
    private void updateGoodsList(int index) {
        goodsList.clear();
        refreshAdapter();
        if (CollectionUtils.isEmpty(bannerItems)) {
            return;
        }
        GrowgrassPageModel page = bannerItems.get(index).getFtSpecialDetails();
        if (page == null) {
            return;
        }

        if (CollectionUtils.isNotEmpty(page.getCommunityGoodsList())) {
            goodsList.addAll(page.getCommunityGoodsList());
        }
        if (CollectionUtils.isNotEmpty(page.getCommunityCombos())) {
            for (GrowgrassPageModel.CommunityCombos combo : page.getCommunityCombos()) {
                goodsList.addAll(combo.getCommunityComboGoodsList());
            }
        }
        refreshAdapter();


    }

    @Override
    public RecyclerView.Adapter getRvAdapter() {
        // On the first call this creates the adapter and goodsList; on later calls it only
        // notifies.
        refreshAdapter();
        return adapter;
    }

    /**
     * Serves two roles: it lazily creates goodsList and the adapter once, and after that it only
     * calls notifyDataSetChanged.
     */
    private void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            return;
        }
        goodsList = new ArrayList<>();
        adapter = new AppNewEHolderGoodsAdapter(this, goodsList);
    }

}
