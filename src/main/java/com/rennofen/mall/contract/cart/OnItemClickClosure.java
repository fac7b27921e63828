/*
 * Carries a recommended-item click into the click-limiting around advice: the state array packs
 * the listener, view, view type, goods, position and join point, and run unpacks them to call the
 * real handler.
 */
package com.rennofen.mall.contract.cart;

import android.view.View;

import com.rennofen.mall.model.cart.SeckillGoodsModel;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class OnItemClickClosure extends AroundClosure {
    public OnItemClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // Index order must match the array built in RecommendItemClickListener.onItemClick; the
        // two ints arrive boxed and are unwrapped here.
        RecommendItemClickListener.onItemClickBody((RecommendItemClickListener) this.state[0], (View) this.state[1], Conversions.intValue(this.state[2]), (SeckillGoodsModel) this.state[3], Conversions.intValue(this.state[4]), (JoinPoint) this.state[5]);
        return null;
    }
}
