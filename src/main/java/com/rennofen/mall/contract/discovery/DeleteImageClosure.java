/*
 * Adapts the delete-image click body to an AspectJ around closure; proceeding through it calls
 * DeleteImageListener.onClickBody.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DeleteImageClosure extends AroundClosure {
    public DeleteImageClosure(Object[] argv) {
        super(argv);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Casts follow the state order listener, view, join point.
        DeleteImageListener.onClickBody((DeleteImageListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
