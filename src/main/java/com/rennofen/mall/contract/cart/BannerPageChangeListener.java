package com.rennofen.mall.contract.cart;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * Keeps the image pager in step with its index label and stops video playback when the page
 * changes.
 */
class GoodsDetailsContract$Presenter$7$10
  implements ViewPager.OnPageChangeListener
{
  final GoodsDetailsContract$Presenter$7 outer;
  final GoodsDetailsContract.Presenter.GoodsViewHolder vh;
  
  GoodsDetailsContract$Presenter$7$10(GoodsDetailsContract$Presenter$7 outer, GoodsDetailsContract.Presenter.GoodsViewHolder holder)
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
    // Releasing all videos first stops a clip on the previous page from playing on behind the new
    // one.
    GSYVideoManager.releaseAllVideos();
    TextView tvImgIndex = vh.tvImgIndex;
    outer.changeViewIndex(position, tvImgIndex);
  }
}
