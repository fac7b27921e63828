/*
 * Save-click listener for the remark screen. A click does not call save directly: it goes through
 * LimitClickAspectJ's aroundClick, passing a closure that holds this listener, the view and a join
 * point. When the advice lets the call proceed, the closure calls onClick_aroundBody0, which sends
 * memberId and both field texts to the presenter's saveAmguestRemark. Whether and how often saving
 * happens is decided by that aspect.
 */
package com.rennofen.mall.ui.estore.activity;

import android.view.View;

import com.rennofen.mall.contract.estore.EStoreFansRemarkTagsContract;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RemarkTagsSaveClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * The owning activity; its memberId, etRemark and etTags fields are read directly, so they
     * must stay visible within the package.
     */
    final EStoreFansRemarkTagsActivity this$0;

    RemarkTagsSaveClickListener(EStoreFansRemarkTagsActivity this$0) {
        this.this$0 = this$0;
    }

    /**
     * Builds the static description of the onClick join point once; the static initializer calls
     * it before any click.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("EStoreFansRemarkTagsActivity.java", RemarkTagsSaveClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.estore.activity.RemarkTagsSaveClickListener", "android.view.View", "v", "", "void"), 58);
    }

    /**
     * The save itself. The texts are read at click time, so the text as edited so far is sent,
     * even if empty.
     */
    static final void onClick_aroundBody0(RemarkTagsSaveClickListener listener, View view, JoinPoint joinPoint) {
        ((EStoreFansRemarkTagsContract.Presenter) listener.this$0.getPresenter()).saveAmguestRemark(listener.this$0.memberId, listener.this$0.etRemark.getText().toString(), listener.this$0.etTags.getText().toString());
    }

    static {
        ajc$preClinit();
    }

    @Override
    public void onClick(View view) {
        try {
            // A fresh join point per click carries this listener and the clicked view for the
            // aspect.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] state = new Object[]{this, view, joinPoint};
            // The click body runs through the aspect's around advice.
            aspect.aroundClick(new RemarkTagsSaveClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // Any throwable from the advice is rethrown unchanged through rethrow$, including
            // checked ones the method cannot declare.
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
