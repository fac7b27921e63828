/*
 * Handles a tap on a spec option in StandardsSimpleFragment's list by sending the tap through
 * LimitClickAspectJ's around advice before the real body runs. onClick builds a join point from
 * the static part prepared at class load. It wraps the deferred call in CheckChooseClosure and
 * hands it to the aspect. onClickAroundBody then asks the presenter to check the current choice
 * against the fragment's specs and SKUs.
 */
package com.rennofen.mall.ui.cart.fragment;

import android.view.View;

import com.rennofen.mall.contract.cart.StandardsContract;
import com.blankj.utilcode.aspectj.annotation.LimitClick;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import java.util.ArrayList;
import java.util.Collection;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CheckChooseListener implements View.OnClickListener {
    final StandardsSimpleFragment fragment;

    CheckChooseListener(StandardsSimpleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @LimitClick(interval = -1L)
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            aspect.aroundClick(new CheckChooseClosure(new Object[]{this, v, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Reads the adapter's selected values at click time and copies them into a new list. It passes
     * that list to the presenter's checkChoose along with the spec count and the SKU list.
     */
    static final void onClickAroundBody(final CheckChooseListener object, View v, JoinPoint point) {
        Collection specModelList = object.fragment.standardsAdapter.getSelectedValues().values();
        ((StandardsContract.Presenter) object.fragment.getPresenter()).checkChoose(object.fragment.specList.size(), new ArrayList(specModelList), object.fragment.skuList);
    }

    // Throws any throwable from the advice without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initJoinPoints();
    }

    /**
     * This field has no initializer, so the value set by the static block above survives class
     * initialization.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    private static void initJoinPoints() {
        Factory factory = new Factory("StandardsSimpleFragment.java", CheckChooseListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.cart.fragment.StandardsSimpleFragment$2", "android.view.View", "v", "", "void"), 298);
    }
}
