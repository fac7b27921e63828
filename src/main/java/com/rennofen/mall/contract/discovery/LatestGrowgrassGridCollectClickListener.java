/*
 * Handles a tap on a grid cell's collect counter. It builds a UserActionModel with action type 2,
 * the post's community id and the logged-in user's id, then passes it to the presenter's
 * setUserAction together with the bound position and the counter TextView. onClick does not run
 * that body directly. It wraps the body in a join point and closure and hands them to
 * LimitClickAspectJ.aroundClick, so the body runs only if that around advice proceeds.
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

class LatestGrowgrassGridCollectClickListener implements View.OnClickListener {
   /**
    * A static join point part describing onClick's execution. It is created once during class
    * initialization and shared by every click.
    */
   private static JoinPoint.StaticPart ajc$tjp_0;
   final LatestGrowgrassGridAdapter adapter;
   final int position;
   /**
    * Kept so the presenter updates the counter view of this cell.
    */
   final BaseDelegateAdapter.BaseViewHolder holder;

   static {
      ajc$preClinit();
   }

   LatestGrowgrassGridCollectClickListener(LatestGrowgrassGridAdapter adapter, int position, BaseDelegateAdapter.BaseViewHolder holder) {
      this.adapter = adapter;
      this.position = position;
      this.holder = holder;
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("LatestGrowgrassContract.java", LatestGrowgrassGridCollectClickListener.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.LatestGrowgrassGridCollectClickListener", "android.view.View", "view", "", "void"), 465);
   }

   /**
    * The body run through the closure. It reads the post at the captured position from the
    * adapter's list. It also needs UserSpHelper.getUser() to return a user, or reading the id
    * throws.
    */
   static final void onClick_aroundBody0(LatestGrowgrassGridCollectClickListener listener, View view, JoinPoint joinPoint) {
      UserActionModel model = new UserActionModel();
      model.setActionType(2);
      model.setActionTypeId(((GrowgrassPageModel)listener.adapter.modules.get(listener.position)).getCommunity().getId());
      model.setMemberId(UserSpHelper.getUser().getId());
      listener.adapter.presenter.setUserAction(model, listener.position, (TextView)listener.holder.getView(R.id.iv_sc));
   }

   @Override
   public void onClick(View view) {
      // A new join point is made for each click, carrying this listener and the clicked view.
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);

      try {
         // the click runs through the aspect's around advice
         LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
         LatestGrowgrassGridCollectClickListenerAjcClosure1 closure = new LatestGrowgrassGridCollectClickListenerAjcClosure1(new Object[]{this, view, joinPoint});
         // The closure's state holds this listener, the view and the join point. The advice
         // reaches the body through it.
         aspect.aroundClick(closure.linkClosureAndJoinPoint(69648));
      } catch (Throwable throwable) {
         throw rethrow$(throwable);
      }
   }

   /**
    * Declaring T as the thrown type lets any Throwable, including checked ones from the advice,
    * pass out of onClick unchanged without being declared. The method always throws and never
    * returns.
    */
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
