/*
 * Lays out one list cell that holds a carousel fed by finalAdAList and a single image fed by the
 * first entry of finalAdBList, and hides each part whose list is null or empty. Creating the cell
 * sizes the carousel to the screen width, hands the carousel and its list to the presenter's view,
 * and attaches the click listeners. Binding only re-applies visibility. The presenter's view is
 * told through setTitleBarChanage whether a carousel is shown.
 */
package com.rennofen.mall.contract.main;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.main.HomeItemsBean;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.blankj.utilcode.util.ScreenUtils;
import com.youth.banner.Banner;

import java.util.List;

class ModuleBannerAdAdapter extends BaseDelegateAdapter {
    
    @NonNull()
    @Override()
    public BaseDelegateAdapter.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        
        BaseDelegateAdapter.BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        
        Banner banner = (Banner) holder.getView(R.id.banner);
        // Null and empty are treated alike: the carousel leaves the layout and the title bar flag
        // is cleared, so no sizing or listener setup happens.
        if (finalAdAList == null || finalAdAList.size() == 0) {
            banner.setVisibility(View.GONE);
            outer.getView().setTitleBarChanage(false);
        } else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) banner.getLayoutParams();
            int width = ScreenUtils.getScreenWidth();
            // The height follows the module's width-to-height ratio when both sides are positive;
            // for example, a 750 by 375 module gives a ratio of 2, so a 1080-pixel-wide screen
            // yields a 540-pixel carousel.
            if (outer.adAModules.getWidth() > 0 && outer.adAModules.getHeight() > 0) {
                float bl = outer.adAModules.getWidth() / outer.adAModules.getHeight();
                int height = (int) (width / bl);
                layoutParams.height = height;
            } else {
                // Without usable module sizes a fixed divisor is used: a 1080-pixel-wide screen
                // gives 1080 / 1.7857142857142858 = 604.8, which is truncated to 604.
                layoutParams.height = (int) (width / 1.7857142857142858f);
            }
            banner.setLayoutParams(layoutParams);
            
            // Filling the carousel is left to the presenter's view, which receives both the widget
            // and the list.
            outer.getView().setBanner(banner, finalAdAList);
            outer.getView().setTitleBarChanage(true);
            banner.setOnBannerListener(new ModuleBannerClickListener(this));
        }
        
        ImageView iv_ad = (ImageView) holder.getView(R.id.iv_ad);
        if (finalAdBList == null || finalAdBList.size() == 0) {
            iv_ad.setVisibility(View.GONE);
        } else {
            iv_ad.setVisibility(View.VISIBLE);
            ImageLoaderUtil.loadImage(((HomeItemsBean) finalAdBList.get(0)).getSrc(), iv_ad);
        }
        // The listener is attached even when the image is hidden; the listener checks the list
        // itself before routing.
        iv_ad.setOnClickListener(new ModuleImageAdClickListener(this));
        return holder;
    }
    
    @Override()
    public void onBindViewHolder(BaseDelegateAdapter.BaseViewHolder holder, int position) {
        
        super.onBindViewHolder(holder, position);
        
        // A bind only refreshes visibility; sizing, image loading and listeners stay as
        // onCreateViewHolder set them.
        Banner banner = (Banner) holder.getView(R.id.banner);
        if (finalAdAList == null || finalAdAList.size() == 0) {
            banner.setVisibility(View.GONE);
            outer.getView().setTitleBarChanage(false);
        } else {
            banner.setVisibility(View.VISIBLE);
        }
        
        ImageView iv_ad = (ImageView) holder.getView(R.id.iv_ad);
        if (finalAdBList == null || finalAdBList.size() == 0) {
            iv_ad.setVisibility(View.GONE);
        } else {
            iv_ad.setVisibility(View.VISIBLE);
        }
        
    }
    
    ModuleBannerAdAdapter(ModuleContract.Presenter outer, Context context, com.alibaba.android.vlayout.LayoutHelper layoutHelper, int layoutId, int count, int viewType, List finalAdAList, List finalAdBList) {
        super(context, layoutHelper, layoutId, count, viewType);
        this.outer = outer;
        this.finalAdAList = finalAdAList;
        this.finalAdBList = finalAdBList;
    }
    
    /**
     * This is the presenter whose view gets the carousel and the title bar state; both lists are
     * fixed at construction and read by the click listeners.
     */
    final com.rennofen.mall.contract.main.ModuleContract.Presenter outer;
    final java.util.List finalAdAList;
    final java.util.List finalAdBList;
}
