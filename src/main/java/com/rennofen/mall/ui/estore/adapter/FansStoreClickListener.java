/*
 * Handles taps on the store button: when the fan has a shop code it navigates to the ARouter route
 * /estore/transfer with that code, otherwise it shows a short toast. As in the other action
 * listeners, onClick hands the body to LimitClickAspectJ.aroundClick as a closure, so navigation
 * happens only if the aspect proceeds.
 */
package com.rennofen.mall.ui.estore.adapter;

import android.view.View;

import com.rennofen.mall.model.amguest.MyTeamModel;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FansStoreClickListener implements View.OnClickListener {
   private static JoinPoint.StaticPart ajc$tjp_0;
   final MyTeamModel.MyTeamBean val$bean;

   static {
      ajc$preClinit();
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("EStoreFansCircleAdapter.java", FansStoreClickListener.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.estore.adapter.FansStoreClickListener", "android.view.View", "v", "", "void"), 178);
   }

   FansStoreClickListener(EStoreFansCircleAdapter adapter, MyTeamModel.MyTeamBean bean) {
      this.val$bean = bean;
   }

   static final void onClick_aroundBody0(FansStoreClickListener listener, View view, JoinPoint joinPoint) {
      // StringUtils.isEmpty treats both null and "" as no shop, so either case gets the toast and
      // no navigation.
      if (StringUtils.isEmpty(listener.val$bean.getAmShopCode())) {
         ToastUtils.showShort("对方还未开通网店");
      } else {
         // The code travels as a string extra under KEY_SHOP_CODE to whatever page the route
         // resolves to.
         com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/estore/transfer").withString("KEY_SHOP_CODE", listener.val$bean.getAmShopCode()).navigation();
      }
   }

   // The click body runs as the around closure handed to the aspect.
   @Override
   public void onClick(View view) {
      try {
         JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
         LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
         Object[] state = new Object[]{this, view, joinPoint};
         // Same packing order that run expects: listener, view, join point.
         aspect.aroundClick(new FansStoreClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
