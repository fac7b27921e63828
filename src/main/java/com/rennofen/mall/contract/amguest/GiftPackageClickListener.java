/*
 * Handles a tap on a gift package cell by running it through LimitClickAspectJ's around advice
 * before the click body runs. A listener is built either with an AMGuestContract presenter or with
 * a GiftPackageAdapter and, optionally, a cell position. onClick picks the join point and the
 * closure according to which of these is set. The three join point static parts are built once in
 * the static initializer and describe the onClick methods of three contract classes. When the
 * advice proceeds, OnClickClosure runs onClickBody, which opens GiftPackageDetailActivity with the
 * bean.
 */
package com.rennofen.mall.contract.amguest;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.model.amguest.GiftPackageListModel;
import com.rennofen.mall.ui.amguest.activity.GiftPackageDetailActivity;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ActivityUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for one gift package cell; the click runs through an AspectJ around-advice before
 * the detail screen opens. Cells of a GiftPackageAdapter run through GiftPackageClickListenerAjcClosure1:
 * the gifts screen's open the detail too, the invite screen's toggle the package's selection.
 */
class GiftPackageClickListener implements View.OnClickListener {
    /**
     * Set only by the presenter constructor; onClickBody dereferences it, so that path needs it.
     */
    AMGuestContract.Presenter presenter;
    final GiftPackageListModel giftPackageBean;
    /**
     * Set by both adapter constructors; onClick takes the adapter path whenever this field is
     * non-null.
     */
    GiftPackageAdapter adapter;
    /**
     * Only the three-argument constructor sets it; with the other two constructors it stays 0.
     */
    int position;

    GiftPackageClickListener(AMGuestContract.Presenter presenter, GiftPackageListModel giftPackageBean) {
        this.presenter = presenter;
        this.giftPackageBean = giftPackageBean;
    }

    GiftPackageClickListener(GiftPackageAdapter adapter, GiftPackageListModel model) {
        this.adapter = adapter;
        giftPackageBean = model;
    }

    GiftPackageClickListener(GiftPackageAdapter adapter, int position, GiftPackageListModel giftPackageBean) {
        this.adapter = adapter;
        this.position = position;
        this.giftPackageBean = giftPackageBean;
    }

    /**
     * Initialized to null here, but the static initializer below comes after this declaration in
     * text order and replaces the value. Moving that block above these fields would let this null
     * overwrite the built value.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    private static JoinPoint.StaticPart giftsStaticPart;
    private static JoinPoint.StaticPart inviteStaticPart;

    private static void initStaticParts() {
        // Each Factory is tied to a source file name and this class. makeSJP pairs a
        // method-execution kind with an onClick(View v) signature on the named declaring type.
        Factory factory = new Factory("AMGuestContract.java", GiftPackageClickListener.class);
        onClickStaticPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.amguest.AMGuestContract$Presenter$6$1", "android.view.View", "v", "", "void"), 214);
        factory = new Factory("AMGuestGiftsContract.java", GiftPackageClickListener.class);
        giftsStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.amguest.AMGuestGiftsContract$Presenter$3$1",
                        "android.view.View", "v", "", "void"),
                134);
        // The join point metadata matches what the aspect LimitClickAspectJ expects to receive.
        factory = new Factory("InviteAMGuestContract.java", GiftPackageClickListener.class);
        inviteStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.amguest.InviteAMGuestContract$Presenter$6$1",
                "android.view.View", "v", "", "void"), 244);
    }

    /**
     * Needs presenter to be set, because the context comes from presenter.getView(). The bean goes
     * into the Bundle as a Serializable under "giftPackageBean", and the join point is not read.
     */
    static final void onClickBody(GiftPackageClickListener onClickListener, View view, JoinPoint joinPoint) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("giftPackageBean", onClickListener.giftPackageBean);
        ActivityUtils.startActivity(bundle, onClickListener.presenter.getView().getContextActivity(), GiftPackageDetailActivity.class);
    }

    /**
     * Does the same launch as onClickBody but goes through adapter.giftsPresenter, and adds its
     * mIsWatch flag under "isWatch" next to the bean.
     */
    static final void handleClick(GiftPackageClickListener listener, View v, JoinPoint joinPoint) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isWatch",listener.adapter.giftsPresenter.mIsWatch);
        bundle.putSerializable("giftPackageBean",listener.giftPackageBean);
        ActivityUtils.startActivity(
                bundle, listener.adapter.giftsPresenter.getView().getContextActivity(), GiftPackageDetailActivity.class);
    }

    /**
     * Toggles a gift package's selection. User type 0 gets single selection, with the previous pick
     * cleared; other types can select several, up to a limit. Does nothing when mJumpType is 1,
     * because the selection is locked in that mode.
     */
    static final void onClick_aroundBody0(GiftPackageClickListener listener, View v, JoinPoint joinPoint) {

        if (listener.adapter.presenter.mJumpType == 1) return;

        if (!((GiftPackageListModel) listener.adapter.beanList.get(listener.position)).isSelected()) {
            //普通用户升级礼包单选，邀请爱美客礼包多选 多选时最多选择5个
            if (listener.adapter.presenter.selectCount >= 5 && UserSpHelper.getUser().getAmGuestTypes() != 0) {
                // Reached when a non-zero user type already has 5 or more picks; the toast shows
                // and nothing else changes.
                listener.adapter.presenter.getView().showToast("最多选择" + listener.adapter.presenter.selectCount + "个礼包");
                return;
            }

            //普通用户升级礼包单选，邀请爱美客礼包多选  单选时去掉已选中的礼包
            if (UserSpHelper.getUser().getAmGuestTypes() == 0) {
                ((GiftPackageListModel) listener.adapter.beanList.get(listener.adapter.presenter.mPosition)).setSelected(false);
                // For type 0, the previous pick at mPosition is cleared first and the new bean is
                // reported to the view.
                listener.adapter.presenter.getView().getSelectGiftPackage(listener.giftPackageBean);
            }

            // mPosition now points at this cell, so the next single-choice tap clears it. For
            // example, picking cell 4 after cell 2 clears cell 2 and sets mPosition to 4.
            listener.adapter.presenter.mPosition = listener.position;
            ((GiftPackageListModel) listener.adapter.beanList.get(listener.position)).setSelected(true);
            listener.adapter.presenter.packageCodeList.add(((GiftPackageListModel) listener.adapter.beanList.get(listener.position)).getPackCode());
            listener.adapter.notifyDataSetChanged();
            listener.adapter.presenter.selectCount++;
        } else {
            ((GiftPackageListModel) listener.adapter.beanList.get(listener.position)).setSelected(false);
            // List.remove(Object) drops the first matching pack code, so one deselect removes one
            // copy.
            listener.adapter.presenter.packageCodeList.remove(((GiftPackageListModel) listener.adapter.beanList.get(listener.position)).getPackCode());
            listener.adapter.notifyDataSetChanged();
            if (UserSpHelper.getUser().getAmGuestTypes() == 0) {
                listener.adapter.presenter.getView().getSelectGiftPackage(null);
            }
            listener.adapter.presenter.selectCount--;

        }
    }

    static {
        initStaticParts();
    }

    @Override
    public void onClick(View view) {
        try {
            if (adapter != null) {
                JoinPoint joinPoint = Factory.makeJP(adapter.presenter != null ? inviteStaticPart : giftsStaticPart, this, this, view);
                // Adapter-backed listeners use GiftPackageClickListenerAjcClosure1, with the
                // invite static part when adapter.presenter is set and the gifts one otherwise.
                LimitClickAspectJ.aspectOf().aroundClick(new GiftPackageClickListenerAjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
                return;
            }
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            LimitClickAspectJ clickAspect = LimitClickAspectJ.aspectOf();
            Object[] state = new Object[]{this, view, joinPoint};
            // The state array order (listener, view, join point) is the order in which
            // OnClickClosure.run reads the values back.
            clickAspect.aroundClick(new OnClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Anything thrown by the advice or the body leaves onClick unchanged, including
            // checked throwables that onClick cannot declare.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throw is unchecked. The RuntimeException return type
        // only lets callers write throw sneakyThrow(...).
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
            onClickBody((GiftPackageClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
            return null;
        }
    }


}
