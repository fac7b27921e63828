package com.rennofen.mall.contract.main;

/**
 * Closure that calls the click body of ModuleTitleGrassClickListener with the instance, view and join point packed
 * in state.
 */
public class ModuleTitleGrassClickListenerAjcClosure1 extends  org.aspectj.runtime.internal.AroundClosure {
    public ModuleTitleGrassClickListenerAjcClosure1(Object[] args) {
        super(args);
    }
    
    @Override()
    public java.lang.Object run(java.lang.Object[] args) {
        Object[] state = ((Object[])this.state);
        // The casts follow the state order listener, view, join point; the args parameter is not
        // read.
        ModuleTitleGrassClickListener.onClick_aroundBody0((ModuleTitleGrassClickListener)state[0], (android.view.View)state[1], (org.aspectj.lang.JoinPoint)state[2]);
        // The click body is void, so null goes back.
        return null;
    }
}
