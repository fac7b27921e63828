/*
 * Records a collect action for a community post when its collection count is clicked. onClick
 * passes a ModuleGrowgrassCollectClickListenerAjcClosure1 to LimitClickAspectJ's around advice,
 * and onClickBody runs through that closure when the advice proceeds. The body builds a
 * UserActionModel and hands it to the presenter's setUserAction, together with the row position
 * and the count TextView.
 */
package com.rennofen.mall.contract.main;

import android.view.View;
import android.widget.TextView;

import com.rennofen.mall.R;
import com.rennofen.mall.model.discovery.UserActionModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ModuleGrowgrassCollectClickListener implements View.OnClickListener {
    /**
     * Created once by initJoinPoints in the static block, before any click can read it.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    final BaseDelegateAdapter.BaseViewHolder val$holder;
    final int val$position;
    final ModuleGrowgrassAdapter this$1;

    @Override
    public void onClick(View view) {
        // The click body runs through the around advice of the click aspect
        try {
            LimitClickAspectJ.aspectOf().aroundClick(new ModuleGrowgrassCollectClickListenerAjcClosure1(new Object[]{this, view, Factory.makeJP(onClickJoinPoint, this, this, view)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void onClickBody(ModuleGrowgrassCollectClickListener this$2, View view, JoinPoint joinPoint) {
        UserActionModel itemActionModel = new UserActionModel();
        itemActionModel.setActionType(2);
        // The action targets the community id of the post at the position stored at bind time, so
        // that position must still index commentList when the click arrives.
        itemActionModel.setActionTypeId(this$2.this$1.this$0.commentList.get(this$2.val$position).getCommunity().getId());
        // The member id comes from the user held by UserSpHelper, which must not be null when the
        // click arrives.
        itemActionModel.setMemberId(UserSpHelper.getUser().getId());
        this$2.this$1.this$0.setUserAction(itemActionModel, this$2.val$position, (TextView) this$2.val$holder.getView(R.id.iv_sc));
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ModuleContract.java", ModuleGrowgrassCollectClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.main.ModuleGrowgrassCollectClickListener", "android.view.View", "view", "", "void"), 1164);
    }

    ModuleGrowgrassCollectClickListener(ModuleGrowgrassAdapter this$1, int i, BaseDelegateAdapter.BaseViewHolder baseViewHolder) {
        this.this$1 = this$1;
        this.val$position = i;
        this.val$holder = baseViewHolder;
    }

    /**
     * Rethrows the caught Throwable unchanged through an unchecked generic cast, so checked
     * exceptions from the advice leave onClick unwrapped; the return type only lets the caller
     * write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
