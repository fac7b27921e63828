package com.rennofen.mall.contract.amguest;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.model.amguest.GiftPackageListModel;
import com.rennofen.mall.ui.amguest.activity.GiftPackageDetailActivity;
import com.blankj.utilcode.aspectj.a_2;
import com.blankj.utilcode.util.a;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for one gift package cell; the click runs through an AspectJ around-advice before
 * the detail screen opens.
 */
class GiftPackageClickListener implements View.OnClickListener {
    final AMGuestContract.Presenter presenter;
    final GiftPackageListModel giftPackageBean;

    GiftPackageClickListener(AMGuestContract.Presenter presenter, GiftPackageListModel giftPackageBean) {
        this.presenter = presenter;
        this.giftPackageBean = giftPackageBean;
    }

    /**
     * Created once in the static initialiser and shared by every click on every instance.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    private static void initStaticParts() {
        Factory factory = new Factory("AMGuestContract.java", GiftPackageClickListener.class);
        onClickStaticPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.amguest.AMGuestContract$Presenter$6$1", "android.view.View", "v", "", "void"), 214);
    }

    static final void onClickBody(GiftPackageClickListener onClickListener, View view, JoinPoint joinPoint) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("giftPackageBean", onClickListener.giftPackageBean);
        // The package is passed to the detail screen as a Serializable extra under the key
        // "giftPackageBean", so that screen must read the same key.
        a.a(bundle, onClickListener.presenter.getView().getContextActivity(), GiftPackageDetailActivity.class);
    }

    static {
        initStaticParts();
    }

    @Override
    public void onClick(View view) {
        try {
            // The join point carries this listener and the clicked view so the aspect can decide
            // whether to proceed.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            a_2 clickAspect = a_2.d();
            Object[] state = new Object[]{this, view, joinPoint};
            // The aspect receives a closure holding the listener, the view and the join point;
            // onClickBody runs only if the aspect proceeds.
            clickAspect.a(new OnClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the aspect is rethrown unchanged, including checked ones, since
            // onClick cannot declare them.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Runs the original click body when the aspect proceeds.
    public static class OnClickClosure extends AroundClosure {
        public OnClickClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] args) {
            Object[] state = this.state;
            // The array order must match the one built in onClick: listener, then view, then join
            // point.
            onClickBody((GiftPackageClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
            return null;
        }
    }


}
