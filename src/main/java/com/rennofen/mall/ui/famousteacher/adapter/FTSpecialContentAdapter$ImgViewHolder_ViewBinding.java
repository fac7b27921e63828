/*
 * Binds the image, tag layer and delete icon of a picture row holder from its layout. unbind nulls
 * them again along with the holder reference.
 */
package com.rennofen.mall.ui.famousteacher.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.rennofen.mall.weight.dragtag.DragTagLayout;

public class FTSpecialContentAdapter$ImgViewHolder_ViewBinding implements Unbinder {
  private FTSpecialContentAdapter.ImgViewHolder target;

  @UiThread
  public FTSpecialContentAdapter$ImgViewHolder_ViewBinding(
      FTSpecialContentAdapter.ImgViewHolder target, View source) {
    this.target = target;

    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    // The tag layer must be a DragTagLayout; any other view type under this id makes the lookup
    // throw.
    target.tagLayout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'tagLayout'", DragTagLayout.class);
    target.ivImgDel = Utils.findRequiredViewAsType(source, R.id.iv_img_del, "field 'ivImgDel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FTSpecialContentAdapter.ImgViewHolder target = this.target;
    // Unbinding twice fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tagLayout = null;
    target.ivImgDel = null;
  }
}
