/*
 * Opens a details screen for a community post when its row is clicked. It picks the image screen
 * or the video screen by the type of the post's first file. onClick routes the work through
 * LimitClickAspectJ's around advice using a ModuleGrowgrassItemClickListenerAjcClosure1, and
 * onClickBody runs when the advice proceeds. Position is fixed at bind time and indexes the
 * presenter's commentList on each click.
 */
package com.rennofen.mall.contract.main;

import android.content.Intent;
import android.view.View;

import com.rennofen.mall.ui.discovery.activity.GrowgrassDetailsActivity;
import com.rennofen.mall.ui.discovery.activity.GrowgrassDetailsVideoActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ModuleGrowgrassItemClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    final int val$position;
    final ModuleGrowgrassAdapter this$1;

    @Override
    public void onClick(View view) {
        // The click body runs through the around advice of the click aspect
        try {
            LimitClickAspectJ.aspectOf().aroundClick(new ModuleGrowgrassItemClickListenerAjcClosure1(new Object[]{this, view, Factory.makeJP(onClickJoinPoint, this, this, view)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void onClickBody(ModuleGrowgrassItemClickListener this$2, View view, JoinPoint joinPoint) {
        // Type 0 opens GrowgrassDetailsActivity and any other type opens
        // GrowgrassDetailsVideoActivity. In both cases the whole post goes in as the growgrassBean
        // extra, so its class must be storable in an Intent. The file list must be non-empty,
        // which the adapter ensures by attaching this listener only to posts that have files.
        if (this$2.this$1.this$0.commentList.get(this$2.val$position).getCommunityFileList().get(0).getCommunityFileType() == 0) {
            Intent intent = new Intent(this$2.this$1.this$0.getView().getContextActivity(), GrowgrassDetailsActivity.class);
            intent.putExtra("growgrassBean", this$2.this$1.this$0.commentList.get(this$2.val$position));
            this$2.this$1.this$0.getView().getContextActivity().startActivity(intent);
            // Returning here stops the video screen from starting as well.
            return;
        }
        Intent intent = new Intent(this$2.this$1.this$0.getView().getContextActivity(), GrowgrassDetailsVideoActivity.class);
        intent.putExtra("growgrassBean", this$2.this$1.this$0.commentList.get(this$2.val$position));
        this$2.this$1.this$0.getView().getContextActivity().startActivity(intent);
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ModuleContract.java", ModuleGrowgrassItemClickListener.class);
        // Built once from the static block, so the join point exists before the first click.
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.main.ModuleGrowgrassItemClickListener", "android.view.View", "view", "", "void"), 1181);
    }

    ModuleGrowgrassItemClickListener(ModuleGrowgrassAdapter this$1, int i) {
        this.this$1 = this$1;
        this.val$position = i;
    }

    /**
     * Rethrows the caught Throwable unchanged through an unchecked generic cast; the
     * RuntimeException return type only lets the caller write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
