package com.rennofen.mall.ui.main.adpater;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener whose body runs inside an AspectJ around advice from LimitClickAspectJ, so that advice can wrap
 * or skip each click.
 */
class BaseDelegateItemClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint;
    final BaseDelegateAdapter adapter;
    final BaseDelegateAdapter.BaseViewHolder baseHolder;
    final int position;

    static {
        // The static part must exist before any onClick builds a JoinPoint from it.
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("BaseDelegateAdapter.java", BaseDelegateItemClickListener.class);
        // This signature describes the click method that the advice sees. The advice's pointcut
        // matching reads this signature, so it must stay stable.
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter$1", "android.view.View", "v", "", "void"), 67);
    }

    BaseDelegateItemClickListener(BaseDelegateAdapter adapter, BaseDelegateAdapter.BaseViewHolder baseHolder, int position) {
        this.adapter = adapter;
        this.baseHolder = baseHolder;
        // The position is fixed at bind time, so a click after the list shifts without a rebind
        // uses the old index.
        this.position = position;
    }

    static final void onClickBody(BaseDelegateItemClickListener outerThis, View view , JoinPoint point) {
        // Runs only when the advice proceeds. It assumes onItemClickLitener is non-null and that
        // the position is in range; when mList is null the item passed is null.
        outerThis.adapter.onItemClickLitener.onItemClick(outerThis.baseHolder.itemView, outerThis.adapter.mList == null ? null : outerThis.adapter.mList.get(outerThis.position), outerThis.position);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] state = {this, v, point};
            // Runs the click body through the aspect's around advice
            aspect.aroundClick(new BaseDelegateItemClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Errors from the advice or the body pass through unchanged, including checked ones.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable escape without being declared. The
        // return type only lets callers write "throw".
        throw (T) thrown;
    }
}
