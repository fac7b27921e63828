/*
 * Click listener for one coupon row, holding the adapter that created it and the bean it was bound
 * to. Like the title listener, onClick routes through LimitClickAspectJ via a closure. The body
 * then branches on the presenter's isDialog flag. It either opens SubscribeInfoActivity with the
 * store and coupon details and closes the hosting dialog, or it shows CouponIntroduceFragment with
 * the coupon's title and project remark.
 */
package com.rennofen.mall.contract.facial;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.model.facial.BeautyCouponModel;
import com.rennofen.mall.ui.facial.activity.SubscribeInfoActivity;
import com.rennofen.mall.ui.facial.fragment.CouponIntroduceFragment;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ActivityUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FacialCouponItemClickListener implements View.OnClickListener {
  private static JoinPoint.StaticPart ajc$tjp_0;
  
  final FacialCouponItemAdapter outer;
  
  final BeautyCouponModel.ContentBean bean;

    static {
        ajc$preClinit();
    }

    /**
     * Runs once from the static initializer, so ajc$tjp_0 exists before any click.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("FacialCouponContract.java",
                FacialCouponItemClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.facial.FacialCouponItemClickListener", "android.view.View", "v", "", "void"), 186);
    }
    FacialCouponItemClickListener(FacialCouponItemAdapter param, BeautyCouponModel.ContentBean bean) {
        this.outer = param;
        this.bean = bean;
    }
    static final void onClick_aroundBody0(FacialCouponItemClickListener outer, View v,
                                          JoinPoint joinPoint) {
        // Reaches the presenter through the adapter's this$0; storeId, startHours and endHours are
        // whatever setStore last stored.
        if (outer.outer.this$0.isDialog) {
            Bundle bundle = new Bundle();
            bundle.putInt("storeId", outer.outer.this$0.storeId);
            bundle.putInt("couponId", outer.bean.getId());
            bundle.putString("startHours", outer.outer.this$0.startHours);
            bundle.putString("endHours", outer.outer.this$0.endHours);
            ActivityUtils.startActivity(bundle, outer.outer.this$0.getView().getContextActivity(), SubscribeInfoActivity.class);
            outer.outer.this$0.getView().dimissDialog();
        } else {
            // Shown through the view's fragment manager, so getFragManager must return a usable
            // one whenever isDialog is false.
            CouponIntroduceFragment.newInstance(outer.bean.getTitle(), outer.bean.getProjectRemark()).show(outer.outer.this$0.getView().getFragManager());
        }

    }
    // Routes the click through the click-limit aspect.
    @Override
    public void onClick(View v) {
        try {
            final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            final LimitClickAspectJ aspectJ = LimitClickAspectJ.aspectOf();
            final Object[] args = {this, v, joinPoint};
            aspectJ.aroundClick(new FacialCouponItemClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
