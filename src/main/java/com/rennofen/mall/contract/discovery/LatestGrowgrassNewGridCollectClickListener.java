/*
 * Handles a tap on the collect counter in the newer grid. It sends action type 2 for the tapped
 * post's community id and the logged-in member's id to the presenter's setUserAction. The
 * presenter then toggles the post in commentList and restyles this cell's counter. The click body
 * runs inside LimitClickAspectJ's aroundClick advice, through a per-click join point and a closure
 * that calls back into the static body method.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;
import android.widget.TextView;

import com.rennofen.mall.R;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.model.discovery.UserActionModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LatestGrowgrassNewGridCollectClickListener implements View.OnClickListener {
   /**
    * A descriptor of onClick's execution, made once in the static initializer and reused for each
    * join point.
    */
   private static JoinPoint.StaticPart ajc$tjp_0;
   final LatestGrowgrassNewGridAdapter adapter;
   final int position;
   /**
    * The holder of the cell that was bound, used to find the counter TextView the presenter will
    * restyle.
    */
   final BaseDelegateAdapter.BaseViewHolder holder;

   static {
      ajc$preClinit();
   }

   LatestGrowgrassNewGridCollectClickListener(LatestGrowgrassNewGridAdapter adapter, int position, BaseDelegateAdapter.BaseViewHolder holder) {
      this.adapter = adapter;
      this.position = position;
      this.holder = holder;
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("LatestGrowgrassContract.java", LatestGrowgrassNewGridCollectClickListener.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.LatestGrowgrassNewGridCollectClickListener", "android.view.View", "view", "", "void"), 352);
   }

   /**
    * Builds the action from the post at the captured position. UserSpHelper.getUser() must return
    * a user, or reading its id throws.
    */
   static final void onClick_aroundBody0(LatestGrowgrassNewGridCollectClickListener listener, View view, JoinPoint joinPoint) {
      UserActionModel model = new UserActionModel();
      model.setActionType(2);
      model.setActionTypeId(((GrowgrassPageModel)listener.adapter.modules.get(listener.position)).getCommunity().getId());
      model.setMemberId(UserSpHelper.getUser().getId());
      // The position goes on to the presenter, which indexes commentList with it.
      listener.adapter.presenter.setUserAction(model, listener.position, (TextView)listener.holder.getView(R.id.iv_sc));
   }

   @Override
   public void onClick(View view) {
      // Each click gets its own join point holding this listener and the view.
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);

      try {
         // the click runs through the aspect's around advice
         LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
         LatestGrowgrassNewGridCollectClickListenerAjcClosure1 closure = new LatestGrowgrassNewGridCollectClickListenerAjcClosure1(new Object[]{this, view, joinPoint});
         aspect.aroundClick(closure.linkClosureAndJoinPoint(69648));
      } catch (Throwable throwable) {
         // Any Throwable from the advice is thrown on unchanged.
         throw rethrow$(throwable);
      }
   }

   /**
    * The cast to T lets checked exceptions pass through without a throws clause. The method always
    * throws.
    */
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
