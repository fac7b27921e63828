/*
 * Reacts to the goods banner pager changing page: each time a page is selected it stops all video
 * playback through GSYVideoManager and has the adapter update the holder's index text for the new
 * position, while scroll and scroll-state callbacks do nothing.
 */
package com.rennofen.mall.contract.cart;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

class BannerPageChangeListener
  implements ViewPager.OnPageChangeListener
{
  final GoodsDetailsGoodsAdapter outer;
  final GoodsDetailsContract.Presenter.GoodsViewHolder vh;
  
  BannerPageChangeListener(GoodsDetailsGoodsAdapter outer, GoodsDetailsContract.Presenter.GoodsViewHolder holder)
  {
    this.outer = outer;
    this.vh = holder;
  }
  
  @Override
  public void onPageScrollStateChanged(int state) {}
  
  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
  
  @Override
  public void onPageSelected(int position)
  {
    // Releasing before the index update keeps a video started on an earlier page from playing on
    // behind the newly shown page.
    GSYVideoManager.releaseAllVideos();
    TextView tvImgIndex = vh.tvImgIndex;
    outer.changeViewIndex(position, tvImgIndex);
  }
}
