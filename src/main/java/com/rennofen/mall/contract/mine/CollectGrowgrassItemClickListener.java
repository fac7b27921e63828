/*
 * Opens the detail screen of the collected growgrass post when its item view is clicked. The type
 * of the post's first file picks which screen opens. onClick builds a JoinPoint from the static
 * part made at class load and hands a closure to the click aspect, which calls
 * onClick_aroundBody0. The model comes from the adapter's val$array, and the activity comes from
 * its presenter's view.
 */
package com.rennofen.mall.contract.mine;

import android.content.Intent;
import android.view.View;

import com.rennofen.mall.ui.discovery.activity.GrowgrassDetailsActivity;
import com.rennofen.mall.ui.discovery.activity.GrowgrassDetailsVideoActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CollectGrowgrassItemClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0;
    final CollectGrowgrassBottomAdapter this$1;

    static {
        ajc$preClinit();
    }

    CollectGrowgrassItemClickListener(CollectGrowgrassBottomAdapter adapter) {
        this.this$1 = adapter;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MyCollectContract.java", CollectGrowgrassItemClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.mine.CollectGrowgrassItemClickListener", "android.view.View", "view", "", "void"), 528);
    }

    static final void onClick_aroundBody0(CollectGrowgrassItemClickListener listener, View view, JoinPoint joinPoint) {
        Intent intent;
        // Only the first file decides the screen: type 0 starts GrowgrassDetailsActivity, and any
        // other type, such as 1, starts GrowgrassDetailsVideoActivity. The list needs at least one
        // file, because get(0) is read before either branch.
        if (listener.this$1.val$array.getCommunityFileList().get(0).getCommunityFileType() == 0) {
            intent = new Intent(listener.this$1.this$0.getView().getContextActivity(), GrowgrassDetailsActivity.class);
            intent.putExtra("growgrassBean", listener.this$1.val$array);
            listener.this$1.this$0.getView().getContextActivity().startActivity(intent);
            // Returning here keeps the video branch below from also starting.
            return;
        }
        // Same extra key and same model as the branch above; only the target class differs.
        intent = new Intent(listener.this$1.this$0.getView().getContextActivity(), GrowgrassDetailsVideoActivity.class);
        intent.putExtra("growgrassBean", listener.this$1.val$array);
        listener.this$1.this$0.getView().getContextActivity().startActivity(intent);
    }

    // The click is routed through the click aspect, which then runs onClick_aroundBody0.
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] args = new Object[]{this, view, joinPoint};
            // The args order must match the casts the closure's run applies to its state by index.
            aspect.aroundClick(new CollectGrowgrassItemClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
