/*
 * Click handler for a note's like control, routed through the LimitClickAspectJ around advice in
 * the same way as the other listeners. The body builds a UserActionModel with action type 3, the
 * note's community id and the stored user's id. It then passes the model to the presenter's
 * setUserAction together with the adapter's index and the holder's iv_sc TextView. Once the
 * request succeeds, setUserAction updates that TextView's count, icon and colour.
 */
package com.rennofen.mall.contract.mine;

import android.view.View;
import android.widget.TextView;

import com.rennofen.mall.R;
import com.rennofen.mall.model.discovery.UserActionModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CollectGrowgrassLikeClickListener implements View.OnClickListener {
  private static JoinPoint.StaticPart ajc$tjp_0 = null;
  final CollectGrowgrassBottomAdapter this$1;
  final BaseDelegateAdapter.BaseViewHolder val$holder;

  static {
    ajc$preClinit();
  }
  
  CollectGrowgrassLikeClickListener(CollectGrowgrassBottomAdapter adapter, BaseDelegateAdapter.BaseViewHolder paramBaseViewHolder) {
    this$1 = adapter;
    val$holder = paramBaseViewHolder;
  }
  
  private static void ajc$preClinit() {
    Factory factory = new Factory("MyCollectContract.java", CollectGrowgrassLikeClickListener.class);
    // The static part describes the onClick execution and is attached to each click's join point
    // by Factory.makeJP.
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.mine.CollectGrowgrassLikeClickListener", "android.view.View", "view", "", "void"), 499);
  }
  
  static final void onClick_aroundBody0(CollectGrowgrassLikeClickListener listener, View paramView, JoinPoint paramJoinPoint) {
    UserActionModel userActionModel = new UserActionModel();
    userActionModel.setActionType(3);
    userActionModel.setActionTypeId(listener.this$1.val$array.getCommunity().getId());
    userActionModel.setMemberId(UserSpHelper.getUser().getId());
    // setUserAction uses val$index against the presenter's commentList, so it must equal this
    // note's position in that list or the wrong entry's like state changes.
    listener.this$1.this$0.setUserAction(userActionModel, listener.this$1.val$index, (TextView)listener.val$holder.getView(R.id.iv_sc));
  }
  
  @Override
  public void onClick(View paramView) {
    try {
      // The click runs through the aspect's around advice, which invokes onClick_aroundBody0
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, paramView);
      LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
      Object[] arrayOfObject = new Object[3];
      arrayOfObject[0] = this;
      arrayOfObject[1] = paramView;
      arrayOfObject[2] = joinPoint;
      aspect.aroundClick(new CollectGrowgrassLikeClickListenerAjcClosure1(arrayOfObject).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      // Any Throwable raised inside the advice is rethrown as is through sneakyThrow, without
      // being wrapped.
      throw sneakyThrow(throwable);
    }
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
