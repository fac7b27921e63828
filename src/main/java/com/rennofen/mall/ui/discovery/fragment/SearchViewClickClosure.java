/*
 * Lets LimitClickAspectJ resume a search-text click: run calls SearchViewClickListener.handleClick
 * with the saved state.
 */
package com.rennofen.mall.ui.discovery.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;

public class SearchViewClickClosure extends org.aspectj.runtime.internal.AroundClosure {
    @Override
    public Object run(Object[] args) {
        // Slots are listener, view and join point, the order SearchViewClickListener.onClick uses.
        Object[] state = (Object[]) this.state;
        SearchViewClickListener.handleClick(
                (SearchViewClickListener) state[0],
                (View) state[1],
                ((JoinPoint) state[2]));
        return null;
    }

    public SearchViewClickClosure(Object[] state) {
        super(state);
    }
}
