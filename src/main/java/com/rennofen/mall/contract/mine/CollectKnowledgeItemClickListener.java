/*
 * Opens the detail screen for one post in a list of collected knowledge posts. This listener keeps
 * no model of its own. It holds the adapter and a position, and at click time reads entry
 * val$position of the adapter's val$modules as a GrowgrassPageModel. That entry's first file type
 * chooses between the photo and video detail screens. The click reaches onClick_aroundBody0
 * through the click aspect and a closure, after onClick builds a JoinPoint from the static part
 * prepared at class load.
 */
package com.rennofen.mall.contract.mine;

import android.content.Intent;
import android.view.View;

import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.ui.discovery.activity.GrowgrassDetailsActivity;
import com.rennofen.mall.ui.discovery.activity.GrowgrassDetailsVideoActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import java.io.Serializable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CollectKnowledgeItemClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0;
    final CollectKnowledgeAdapter this$1;
    /**
     * Index fixed when the listener is made. The list is read with it only at click time, so the
     * listener acts on whatever entry sits at that index then.
     */
    final int val$position;

    static {
        ajc$preClinit();
    }

    CollectKnowledgeItemClickListener(CollectKnowledgeAdapter adapter, int i) {
        this.this$1 = adapter;
        this.val$position = i;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MyCollectContract.java", CollectKnowledgeItemClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.mine.CollectKnowledgeItemClickListener", "android.view.View", "view", "", "void"), 648);
    }

    static final void onClick_aroundBody0(CollectKnowledgeItemClickListener listener, View view, JoinPoint joinPoint) {
        Intent intent;
        // If the entry's first file has type 0, GrowgrassDetailsActivity opens; any other value
        // opens GrowgrassDetailsVideoActivity. For example, an entry whose first file has type 1
        // opens the video screen. The entry must hold at least one file, since get(0) is read
        // first.
        if (((GrowgrassPageModel) listener.this$1.val$modules.get(listener.val$position)).getCommunityFileList().get(0).getCommunityFileType() == 0) {
            intent = new Intent(listener.this$1.this$0.getView().getContextActivity(), GrowgrassDetailsActivity.class);
            // The cast selects the Serializable overload of putExtra. An entry that does not
            // implement Serializable makes the cast throw ClassCastException.
            intent.putExtra("growgrassBean", (Serializable) listener.this$1.val$modules.get(listener.val$position));
            listener.this$1.this$0.getView().getContextActivity().startActivity(intent);
            // Stops here so the video branch does not also run.
            return;
        }
        intent = new Intent(listener.this$1.this$0.getView().getContextActivity(), GrowgrassDetailsVideoActivity.class);
        intent.putExtra("growgrassBean", (Serializable) listener.this$1.val$modules.get(listener.val$position));
        listener.this$1.this$0.getView().getContextActivity().startActivity(intent);
    }

    // The click is routed through the click aspect, which then runs onClick_aroundBody0.
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] args = new Object[]{this, view, joinPoint};
            // The args order (listener, view, JoinPoint) must match the casts the closure's run
            // applies to its state.
            aspect.aroundClick(new CollectKnowledgeItemClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
