package com.rennofen.mall.contract.main;

/**
 * Closure that calls the click body of listener 8$3 with the instance, view and join point packed
 * in state.
 */
public class ModuleContract$Presenter$8$3$AjcClosure1 extends  org.aspectj.runtime.internal.AroundClosure {
    public ModuleContract$Presenter$8$3$AjcClosure1(Object[] args) {
        super(args);
    }
    
    @Override()
    public java.lang.Object run(java.lang.Object[] args) {
        Object[] state = ((Object[])this.state);
        ModuleContract$Presenter$8$3.onClick_aroundBody0((ModuleContract$Presenter$8$3)state[0], (android.view.View)state[1], (org.aspectj.lang.JoinPoint)state[2]);
        return null;
    }
}
