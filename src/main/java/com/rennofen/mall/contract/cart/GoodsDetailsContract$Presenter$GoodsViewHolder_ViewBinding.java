/*
 * Wires the views of a goods detail item layout into the fields of
 * GoodsDetailsContract.Presenter.GoodsViewHolder and later releases them, using ButterKnife's
 * Unbinder contract. The constructor looks up each view by resource id under the given root view,
 * checks its type, and stores it in the matching holder field. unbind() nulls every one of those
 * fields, in the same order, along with its own reference to the holder. The two calls must run in
 * that order: construct once, then unbind at most once, because a second unbind throws. The
 * holder's view fields therefore hold live views only between construction and unbind.
 */
package com.rennofen.mall.contract.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.rennofen.mall.weight.CountDownView;
import com.rennofen.mall.weight.ProgressView;
import com.willy.ratingbar.BaseRatingBar;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * One instance serves exactly one holder, so each holder gets its own binding, whose unbind() is
 * the only place its view fields are cleared.
 */
public class GoodsDetailsContract$Presenter$GoodsViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind() sets it to null, and that null is how a
   * repeated unbind() is detected.
   */
  private GoodsDetailsContract.Presenter.GoodsViewHolder target;

  /**
   * Must run on the main thread because it reads the view hierarchy; all lookups happen at once,
   * so a layout missing any of these ids fails here rather than when the holder first touches that
   * view.
   */
  @UiThread
  public GoodsDetailsContract$Presenter$GoodsViewHolder_ViewBinding(GoodsDetailsContract.Presenter.GoodsViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class, and the quoted field label is used in that error message.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tvImgIndex = Utils.findRequiredViewAsType(source, R.id.tv_img_index, "field 'tvImgIndex'", TextView.class);
    target.llImgIndex = Utils.findRequiredViewAsType(source, R.id.ll_img_index, "field 'llImgIndex'", LinearLayout.class);
    // goodsTaglayout and flowlayout (bound further down) are two separate TagFlowLayout views with
    // different ids, so each needs its own lookup.
    target.goodsTaglayout = Utils.findRequiredViewAsType(source, R.id.goodsTaglayout, "field 'goodsTaglayout'", TagFlowLayout.class);
    target.tvQgPricetitle = Utils.findRequiredViewAsType(source, R.id.tv_qg_pricetitle, "field 'tvQgPricetitle'", TextView.class);
    target.tvQgDiscount = Utils.findRequiredViewAsType(source, R.id.tv_qg_discount, "field 'tvQgDiscount'", TextView.class);
    target.tvQgAmkDiscount = Utils.findRequiredViewAsType(source, R.id.tv_qg_amk_discount, "field 'tvQgAmkDiscount'", TextView.class);
    target.llQg = Utils.findRequiredViewAsType(source, R.id.ll_qg, "field 'llQg'", LinearLayout.class);
    target.tvQgPrice = Utils.findRequiredViewAsType(source, R.id.tv_qg_price, "field 'tvQgPrice'", TextView.class);
    target.tvQgPriceOld = Utils.findRequiredViewAsType(source, R.id.tv_qg_price_old, "field 'tvQgPriceOld'", TextView.class);
    target.tvQgTime = Utils.findRequiredViewAsType(source, R.id.tv_qg_time, "field 'tvQgTime'", TextView.class);
    // ProgressView and CountDownView are the app's own widgets, so the layout must declare these
    // ids with exactly those classes for the type check to pass.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressView.class);
    target.countDown = Utils.findRequiredViewAsType(source, R.id.count_down, "field 'countDown'", CountDownView.class);
    target.tvQgMax = Utils.findRequiredViewAsType(source, R.id.tv_qg_max, "field 'tvQgMax'", TextView.class);
    target.rlQg = Utils.findRequiredViewAsType(source, R.id.rl_qg, "field 'rlQg'", RelativeLayout.class);
    target.llQgGoods = Utils.findRequiredViewAsType(source, R.id.ll_qg_goods, "field 'llQgGoods'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceOld = Utils.findRequiredViewAsType(source, R.id.tv_price_old, "field 'tvPriceOld'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.tvQgYgTitle = Utils.findRequiredViewAsType(source, R.id.tv_qg_yg_title, "field 'tvQgYgTitle'", TextView.class);
    target.tvYgRemind = Utils.findRequiredViewAsType(source, R.id.tv_yg_remind, "field 'tvYgRemind'", TextView.class);
    target.llQgYg = Utils.findRequiredViewAsType(source, R.id.ll_qg_yg, "field 'llQgYg'", LinearLayout.class);
    target.tvAmk = Utils.findRequiredViewAsType(source, R.id.tv_amk, "field 'tvAmk'", TextView.class);
    target.tvAmkOpen = Utils.findRequiredViewAsType(source, R.id.tv_amk_open, "field 'tvAmkOpen'", TextView.class);
    target.llAmk = Utils.findRequiredViewAsType(source, R.id.ll_amk, "field 'llAmk'", LinearLayout.class);
    // Second TagFlowLayout, distinct from goodsTaglayout above; swapping the two ids would still
    // pass the type check, so the field and id must be kept paired by name.
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'llTag'", LinearLayout.class);
    target.llNormal = Utils.findRequiredViewAsType(source, R.id.ll_normal, "field 'llNormal'", LinearLayout.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.llIntegralPrice = Utils.findRequiredViewAsType(source, R.id.ll_integral_price, "field 'llIntegralPrice'", LinearLayout.class);
    target.tvIntegralPrice = Utils.findRequiredViewAsType(source, R.id.tv_integral_price, "field 'tvIntegralPrice'", TextView.class);
    target.tvAmkDiscount = Utils.findRequiredViewAsType(source, R.id.tv_amk_discount, "field 'tvAmkDiscount'", TextView.class);
    target.tvIntegralDiscount = Utils.findRequiredViewAsType(source, R.id.tv_integral_discount, "field 'tvIntegralDiscount'", TextView.class);
    target.llAmkDiscount = Utils.findRequiredViewAsType(source, R.id.ll_amk_discount, "field 'llAmkDiscount'", LinearLayout.class);
    target.llIntegral = Utils.findRequiredViewAsType(source, R.id.ll_integral, "field 'llIntegral'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.tvBeautyValue = Utils.findRequiredViewAsType(source, R.id.tv_beauty_value, "field 'tvBeautyValue'", TextView.class);
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
    target.tvCarriageCity = Utils.findRequiredViewAsType(source, R.id.tv_carriage_city, "field 'tvCarriageCity'", TextView.class);
    target.tvCarriage = Utils.findRequiredViewAsType(source, R.id.tv_carriage, "field 'tvCarriage'", TextView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
    target.llCarriage = Utils.findRequiredViewAsType(source, R.id.ll_carriage, "field 'llCarriage'", LinearLayout.class);
    target.tvGuarantee = Utils.findRequiredViewAsType(source, R.id.tv_guarantee, "field 'tvGuarantee'", TextView.class);
    target.llGuarantee = Utils.findRequiredViewAsType(source, R.id.ll_guarantee, "field 'llGuarantee'", LinearLayout.class);
    target.tvSku = Utils.findRequiredViewAsType(source, R.id.tv_sku, "field 'tvSku'", TextView.class);
    target.llSku = Utils.findRequiredViewAsType(source, R.id.ll_sku, "field 'llSku'", LinearLayout.class);
    target.ivStore = Utils.findRequiredViewAsType(source, R.id.iv_store, "field 'ivStore'", ImageView.class);
    target.tvStorename = Utils.findRequiredViewAsType(source, R.id.tv_storename, "field 'tvStorename'", TextView.class);
    // BaseRatingBar is the rating bar library's base class, so any subclass placed at rb_store in
    // the layout still passes the type check.
    target.rbStore = Utils.findRequiredViewAsType(source, R.id.rb_store, "field 'rbStore'", BaseRatingBar.class);
    target.tvEnterstore = Utils.findRequiredViewAsType(source, R.id.tv_enterstore, "field 'tvEnterstore'", TextView.class);
  }

  /**
   * Subclasses that override this must call super so the fields below are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The holder is read into a local before the field is cleared, so the views can still be
    // nulled after this.target becomes null.
    GoodsDetailsContract.Presenter.GoodsViewHolder target = this.target;
    // For example, calling unbind() twice: the first call nulls this.target, and the second finds
    // it null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views so the binding is marked as released first; any later unbind() then
    // takes the exception path.
    this.target = null;

    // Nulling drops the holder's references to the views so they are no longer reachable through
    // these fields after unbind.
    target.vp = null;
    target.tvImgIndex = null;
    target.llImgIndex = null;
    target.goodsTaglayout = null;
    target.tvQgPricetitle = null;
    target.tvQgDiscount = null;
    target.tvQgAmkDiscount = null;
    target.llQg = null;
    target.tvQgPrice = null;
    target.tvQgPriceOld = null;
    target.tvQgTime = null;
    target.progress = null;
    target.countDown = null;
    target.tvQgMax = null;
    target.rlQg = null;
    target.llQgGoods = null;
    target.tvPrice = null;
    target.tvPriceOld = null;
    target.llPrice = null;
    target.tvQgYgTitle = null;
    target.tvYgRemind = null;
    target.llQgYg = null;
    target.tvAmk = null;
    target.tvAmkOpen = null;
    target.llAmk = null;
    target.flowlayout = null;
    target.llTag = null;
    target.llNormal = null;
    target.tvIntegral = null;
    target.llIntegralPrice = null;
    target.tvIntegralPrice = null;
    target.tvAmkDiscount = null;
    target.tvIntegralDiscount = null;
    target.llAmkDiscount = null;
    target.llIntegral = null;
    target.tvTitle = null;
    target.tvNotice = null;
    target.tvBeautyValue = null;
    target.llGoods = null;
    target.tvCarriageCity = null;
    target.tvCarriage = null;
    target.tvSales = null;
    target.llCarriage = null;
    target.tvGuarantee = null;
    target.llGuarantee = null;
    target.tvSku = null;
    target.llSku = null;
    target.ivStore = null;
    target.tvStorename = null;
    target.rbStore = null;
    // This list mirrors the constructor's lookups one for one, so a new view field must be added
    // to both places.
    target.tvEnterstore = null;
  }
}
