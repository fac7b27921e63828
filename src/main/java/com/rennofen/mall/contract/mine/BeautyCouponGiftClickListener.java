/*
 * Opens the gift-to-a-friend dialog for one coupon once LimitClickAspectJ.aroundClick lets the
 * click through. The body builds a share description from the coupon's ticket money, service name
 * and, for brand coupons, brand name. It then builds a web link carrying the logged-in user's id
 * and the coupon id, wraps both with a title via ShareActions.buildWebLink, and shows
 * GiftBeautyCouponDialogFragment with that link and the coupon on the presenter view's fragment
 * manager.
 */
package com.rennofen.mall.contract.mine;

import android.view.View;

import com.rennofen.mall.H5Urls;
import com.rennofen.mall.R;
import com.rennofen.mall.model.facial.BeautyCouponModel;
import com.rennofen.mall.share.ShareActions;
import com.rennofen.mall.ui.facial.fragment.GiftBeautyCouponDialogFragment;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BeautyCouponGiftClickListener implements View.OnClickListener {
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  
  final MyBeautyCouponAdapter adapter;
  
  /**
   * Coupon captured when the row was bound. Its fields are read at click time and the bean itself
   * is passed to the dialog.
   */
  final BeautyCouponModel.ContentBean bean;
  
  static {
    ajc$preClinit();
  }
  
  BeautyCouponGiftClickListener(MyBeautyCouponAdapter adapter, BeautyCouponModel.ContentBean bean) {
    this.adapter = adapter;
    this.bean = bean;
  }
  
  private static void ajc$preClinit() {
    Factory factory = new Factory("MyBeautyCouponContract.java", BeautyCouponGiftClickListener.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.mine.BeautyCouponGiftClickListener", "android.view.View", "v", "", "void"), 303);
  }
  
  static final void onClick_aroundBody0(BeautyCouponGiftClickListener listener, View view, JoinPoint joinPoint) {
    String str;
    // A brandId above 0 picks tv_share_brand_desc, which takes the brand name as a third argument.
    // A brandId of 0 or below picks tv_share_all_desc, which takes only money and service name.
    if (listener.bean.getBrandId() > 0) {
      str = listener.adapter.presenter.getView().getContextActivity().getString(R.string.tv_share_brand_desc, new Object[] { Double.valueOf(listener.bean.getTicketMoney()), listener.bean.getServiceName(), listener.bean.getBrandName() });
    } else {
      str = listener.adapter.presenter.getView().getContextActivity().getString(R.string.tv_share_all_desc, new Object[] { Double.valueOf(listener.bean.getTicketMoney()), listener.bean.getServiceName() });
    } 
    // The URL is MY_BEAUTY_STAMPS_URL followed directly by the user id and then &couponId= and the
    // coupon id, so user id 7 and coupon id 42 append "7&couponId=42". UserSpHelper.getUser() must
    // return a user here, since getId is called on it.
    GiftBeautyCouponDialogFragment.newInstance(ShareActions.buildWebLink(listener.adapter.presenter.getView().getContextActivity(), H5Urls.MY_BEAUTY_STAMPS_URL + UserSpHelper.getUser().getId() + "&couponId=" + listener.bean.getId(), listener.adapter.presenter.getView().getContextActivity().getString(R.string.tv_share_beauty_coupon_title), str, null), listener.bean).show(listener.adapter.presenter.getView().getFragManager());
  }
  
  @Override
  public void onClick(View view) {
    try {
      // 经点击切面转发执行 onClick_aroundBody0
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
      LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
      Object[] state = { this, view, joinPoint };
      aspect.aroundClick(new BeautyCouponGiftClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }
  
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
