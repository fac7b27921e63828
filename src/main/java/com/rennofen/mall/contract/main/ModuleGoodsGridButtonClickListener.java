package com.rennofen.mall.contract.main;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.ui.cart.activity.GoodsDetailsActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ActivityUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Second click listener of the same adapter, also opening goods details for the captured position.
 */
class ModuleContract$Presenter$12$2 implements View.OnClickListener {

    final ModuleContract$Presenter$12 adapter;

    /**
     * The goods is looked up by this index at click time, not bind time.
     */
    final int position;

    ModuleContract$Presenter$12$2(ModuleContract$Presenter$12 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    private static  JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoints();
    }
    private static void initJoinPoints() {
        Factory factory =   new Factory("ModuleContract.java", ModuleContract$Presenter$12$2.class);
        // This class has its own static part, so the aspect can tell this click source from the
        // other listener.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.main.ModuleContract$Presenter$12$2", "android.view.View", "v", "", "void"), 988);
    }
    /**
     * Real click work, reached only through the closure; the lookup throws if the list has shrunk
     * below position.
     */
    static final void onClickBody(ModuleContract$Presenter$12$2 clickListener, View view, JoinPoint pjp) {
        Bundle bundle=new Bundle();
        bundle.putInt("goodsId", clickListener.adapter.this$0.goodsModelList.get(clickListener.position).getGoodsId());
        ActivityUtils.startActivity(bundle,
                ((ModuleContract.View) clickListener.adapter.this$0.getView()).getContextActivity(),
                GoodsDetailsActivity.class);
    }

    @Override
    public void onClick(View v) {
        try {
            ModuleContract$Presenter$12$2$AjcClosure1 ajcClosure = new ModuleContract$Presenter$12$2$AjcClosure1(new Object[]{this, v, Factory.makeJP(clickJoinPoint, this, this, v)});
            // The click aspect decides whether onClickBody runs
            LimitClickAspectJ.aspectOf().aroundClick(ajcClosure.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Checked throwables from the aspect pass through unwrapped.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
