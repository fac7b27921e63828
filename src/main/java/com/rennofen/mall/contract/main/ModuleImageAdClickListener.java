/*
 * Handles taps on the image ad of ModuleBannerAdAdapter by routing the first finalAdBList entry
 * through ActionRouter. onClick does not run that logic directly. It builds an AspectJ join point
 * from the static part prepared when the class loads, then packs itself, the view and the join
 * point into a closure for LimitClickAspectJ.aroundClick. That advice decides whether
 * onClick_aroundBody0 runs.
 */
package com.rennofen.mall.contract.main;

import android.view.View;

import com.rennofen.mall.ActionRouter;
import com.rennofen.mall.model.main.HomeItemsBean;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

class ModuleImageAdClickListener implements View.OnClickListener {
    
    static {
        ajc$preClinit();
    }
    
    ModuleImageAdClickListener(com.rennofen.mall.contract.main.ModuleBannerAdAdapter outer) {
        this.outer = outer;
    }
    
    static final void onClick_aroundBody0(ModuleImageAdClickListener listener, android.view.View v, org.aspectj.lang.JoinPoint joinPoint) {
        // A null or empty list makes the tap do nothing; otherwise only the first entry is
        // dispatched, cast to HomeItemsBean.
        if(listener.outer.finalAdBList == null || listener.outer.finalAdBList.size() == 0){
            return;
        }
        ActionRouter.dispatch((HomeItemsBean) listener.outer.finalAdBList.get(0));
    }
    
    // Builds the static join point of the woven onClick.
    private static void ajc$preClinit() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("ModuleContract.java", ModuleImageAdClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.main.ModuleImageAdClickListener", "android.view.View", "v", "", "void"), 584);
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
             .aroundClick(new ModuleImageAdClickListenerAjcClosure1(state)
             .linkClosureAndJoinPoint(69648));
        }catch(java.lang.Throwable throwable) {
            // Any failure from the aspect or the body, checked or not, is rethrown unchanged
            // rather than wrapped.
            throw ajc$rethrow(throwable);
        }
    }
    
    /**
     * The cast to T is erased at run time, so a checked Throwable passes through onClick without
     * being declared.
     */
    private static <T extends java.lang.Throwable> java.lang.RuntimeException ajc$rethrow(java.lang.Throwable thrown)throws T{
        throw (T)thrown;
    }
    final com.rennofen.mall.contract.main.ModuleBannerAdAdapter outer;
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0;
}
