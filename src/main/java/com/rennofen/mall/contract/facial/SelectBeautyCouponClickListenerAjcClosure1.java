/*
 * Holds the listener, view and join point captured in onClick, and when the around advice proceeds
 * it unpacks them from state in that order to run onClickBody.
 */
package com.rennofen.mall.contract.facial;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SelectBeautyCouponClickListenerAjcClosure1 extends AroundClosure {
public SelectBeautyCouponClickListenerAjcClosure1(Object[] objArr) {
super(objArr);
}

@Override
public Object run(Object[] objs) {
Object[] objArr = this.state;
SelectBeautyCouponClickListener.onClickBody((SelectBeautyCouponClickListener) objArr[0],
        (View) objArr[1], (JoinPoint) objArr[2]);
return null;
}
}
