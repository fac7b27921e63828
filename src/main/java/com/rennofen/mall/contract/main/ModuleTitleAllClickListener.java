/*
 * Forwards a tap on the ll_all view of a ModuleTitleTabAdapter cell to clickTitle, with index 0
 * and the holder captured at bind time. onClick builds an AspectJ join point from the static part
 * set up when the class loads. It then passes itself, the view and the join point as a closure to
 * LimitClickAspectJ.aroundClick. The index-0 call in onClick_aroundBody0 happens only if that
 * advice runs the closure.
 */
package com.rennofen.mall.contract.main;

import android.view.View;

import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

class ModuleTitleAllClickListener implements View.OnClickListener {
    
    static {
        ajc$preClinit();
    }
    
    ModuleTitleAllClickListener(com.rennofen.mall.contract.main.ModuleTitleTabAdapter outer, BaseDelegateAdapter.BaseViewHolder holder) {
        this.outer = outer;
        this.holder = holder;
    }
    
    static final void onClick_aroundBody0(ModuleTitleAllClickListener listener, android.view.View v, org.aspectj.lang.JoinPoint joinPoint) {
        // Index 0 picks the ll_all styling branch in clickTitle and is also passed on to the
        // presenter's changeBottomList.
        listener.outer.clickTitle(0, listener.holder);
    }
    
    // Builds the static join point of the woven onClick.
    private static void ajc$preClinit() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("ModuleContract.java", ModuleTitleAllClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.main.ModuleTitleAllClickListener", "android.view.View", "v", "", "void"), 640);
    }
    
    @Override()
    public void onClick(android.view.View v) {
        
        try {
            org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_0, this, this, v);
            LimitClickAspectJ clickAspect = LimitClickAspectJ
             .aspectOf();
            Object[] state = {this, v, joinPoint};
            // Hands the click body to the click aspect as a closure.
            clickAspect
             .aroundClick(new ModuleTitleAllClickListenerAjcClosure1(state)
             .linkClosureAndJoinPoint(69648));
        }catch(java.lang.Throwable throwable) {
            // Whatever the aspect or the body throws, checked or not, leaves onClick as the same
            // object, not wrapped.
            throw ajc$rethrow(throwable);
        }
    }
    
    /**
     * The cast to T is erased at run time, so a checked Throwable can pass through without being
     * declared.
     */
    private static <T extends java.lang.Throwable> java.lang.RuntimeException ajc$rethrow(java.lang.Throwable thrown)throws T{
        throw (T)thrown;
    }
    final com.rennofen.mall.contract.main.ModuleTitleTabAdapter outer;
    final BaseDelegateAdapter.BaseViewHolder holder;
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0;
}
