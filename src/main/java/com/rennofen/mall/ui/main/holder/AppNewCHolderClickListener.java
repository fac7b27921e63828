/*
 * Handles a tap on the module's "more" link by opening SearchActivity for the category currently
 * selected in the owning AppNewCHolder. The tap first passes through LimitClickAspectJ, which
 * receives the listener, the view and the join point. onClick_aroundBody0 then builds the Bundle.
 * A static join point describing onClick is created once, when the class loads.
 */
package com.rennofen.mall.ui.main.holder;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.model.main.HomeModulesBean;
import com.rennofen.mall.ui.main.activity.SearchActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ActivityUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AppNewCHolderClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart joinPoint = null;

    /**
     * Kept so the selected index is read live from the holder rather than copied when the listener
     * is built.
     */
    final AppNewCHolder owner;
    /**
     * The module whose category list the index points into.
     */
    final HomeModulesBean data;

    static
    {
        ajc$preClinit();
    }

    private static void ajc$preClinit()
    {
        Factory factory = new Factory("AppNewCHolder.java", AppNewCHolderClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.main.holder.AppNewCHolder$1", "android.view.View", "v", "", "void"), 80);
    }

    AppNewCHolderClickListener(AppNewCHolder holder, HomeModulesBean homeModulesBean)
    {
        owner = holder;
        data = homeModulesBean;
    }

    static final void onClick_aroundBody0(AppNewCHolderClickListener listener, View view, JoinPoint point)
    {
        // The Bundle is built before the range check and is dropped if the click is ignored.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isCategory2Search", true);
        // selectedCategoryIndex is read at click time, not at bind time. An empty or shorter
        // category list, or none loaded yet, leaves nothing to search, so the click is ignored.
        int index = listener.owner.selectedCategoryIndex;
        if (listener.data.getCategoryList() == null || index < 0 || index >= listener.data.getCategoryList().size())
        {
            return;
        }
        // For example, with categories A, B and C and index 1, the search opens with B's name
        // under category2Name and B's id under categoryId, and isCategory2Search set to true.
        bundle.putString("category2Name", listener.data.getCategoryList().get(listener.owner.selectedCategoryIndex).getCategoryName());
        bundle.putInt("categoryId", listener.data.getCategoryList().get(listener.owner.selectedCategoryIndex).getId());
        ActivityUtils.startActivity(bundle, SearchActivity.class);
    }

    @Override
    public void onClick(View v)
    {
        try
        {
            // Each click gets its own join point, pairing the static part with this listener and
            // the view.
            JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object state[] = new Object[3];
            state[0] = this;
            state[1] = v;
            state[2] = point;
            // LimitClickAspectJ receives the closure and decides whether onClick_aroundBody0 runs for this
            // click.
            aspect.aroundClick(new AppNewCHolderClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
        }
        catch (Throwable throwable)
        {
            throw rethrow(throwable);
        }
    }

    /**
     * The cast to an erased T is unchecked, so the Throwable is rethrown as it is, checked or not,
     * without wrapping. The return type lets the call site use throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T
    {
        throw (T)exception;
    }
}
