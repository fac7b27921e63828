/*
 * Sends a banner click through LimitClickAspectJ.aroundClick instead of handling it directly.
 * onClick builds a join point from the static part prepared once at class load, packs the
 * listener, view and join point into a BannerClickClosure, and hands that to the aspect. If the
 * closure runs, onClickBody opens CommentListActivity with the adapter's banner model. Any
 * throwable from this path is rethrown unchanged.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Intent;
import android.view.View;

import com.rennofen.mall.ui.discovery.activity.CommentListActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BannerClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickJoinPoint ;
    final GrowgrassBannerAdapter adapter;

    static  {
        // Must run before any onClick, because every click builds its join point from
        // onClickJoinPoint.
        initJoinPoints();
    }


    BannerClickListener(GrowgrassBannerAdapter adapter) {
        this.adapter = adapter;

    }
    private static void initJoinPoints() {
        Factory factory = new Factory("GrowgrassDetailsContract.java",
                BannerClickListener.class);
        onClickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.GrowgrassDetailsContract$Presenter$20$1", "android.view.View", "view", "", "void"), 917);

    }
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint= Factory.makeJP(onClickJoinPoint,this,this,v);
            LimitClickAspectJ aspectJ = LimitClickAspectJ.aspectOf();
            BannerClickClosure closure = new BannerClickClosure(new Object[]{this, v, joinPoint});
            // Whether onClickBody runs at all is up to aroundClick, not to this listener.
            aspectJ.aroundClick(closure.linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * 不经包装地重新抛出异常
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked generic cast lets a checked Throwable escape without wrapping. The
        // RuntimeException return type only exists so callers can write throw sneakyThrow(...).
        throw (T) thrown;
    }


    /**
     * 代码执行体
     */
    static final void onClickBody(BannerClickListener o, View view, JoinPoint joinPoint) {
        Intent intent;
        intent = new Intent(o.adapter.presenter.getView().getContextActivity(),
                CommentListActivity.class);
        intent.putExtra("dataBean", o.adapter.banner);
        o.adapter.presenter.getView().getContextActivity().startActivity(intent);
    }
}
