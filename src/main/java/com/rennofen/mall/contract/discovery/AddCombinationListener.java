/*
 * Handles clicks on the add-combination area of the combination header. onClick packs the click
 * into a join point and passes an AddCombinationClosure to LimitClickAspectJ.aroundClick;
 * onClickBody runs only if that advice proceeds, then enforces the item limits and otherwise opens
 * CombinationGoodsActivity for result.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Intent;
import android.view.View;

import com.rennofen.mall.R;
import com.rennofen.mall.ui.discovery.activity.CombinationGoodsActivity;
import com.rennofen.mall.weight.MsgDialog;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AddCombinationListener implements View.OnClickListener {
    /**
     * Built once in the static initializer and shared by every click of every instance.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final CombinationHeaderAdapter outer;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("TeacherReleaseContract.java", AddCombinationListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.TeacherReleaseContract$Presenter$8$1", "android.view.View", "view", "", "void"), 539);
    }

    AddCombinationListener(CombinationHeaderAdapter outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // AddCombinationClosure.run reads this array back by index, so the order must stay as
            // is.
            Object[] closureState = {this, view, joinPoint};
            aspect.aroundClick(new AddCombinationClosure(closureState).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the advice, checked or not, is rethrown unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    static final void onClickBody(AddCombinationListener listener, View view, JoinPoint joinPoint) {
        // size counts goods plus combinations, so with 10 items in total the dialog reports the
        // limit of 10 and nothing opens.
        if (listener.outer.size == 10) {
            MsgDialog.showDialog(listener.outer.presenter.getView().getContextActivity(), listener.outer.presenter.getView().getContextActivity().getString(R.string.release_goods_error, "10"), listener.outer.presenter.getView().getContextActivity().getString(R.string.knows));
            return;
        }
        // With isAddGoods false a single item fills the post, e.g. size 1 shows the limit of 1;
        // size 0 still passes.
        if ((!listener.outer.presenter.isAddGoods) && (listener.outer.size != 0)) {
            MsgDialog.showDialog(listener.outer.presenter.getView().getContextActivity(), listener.outer.presenter.getView().getContextActivity().getString(R.string.release_goods_error, "1"), listener.outer.presenter.getView().getContextActivity().getString(R.string.knows));
            return;
        }
        Intent intent = new Intent(listener.outer.presenter.getView().getContextActivity(), CombinationGoodsActivity.class);
        intent.putExtra("CombinationGoodsList", listener.outer.combinations);
        // Request code 103 keeps this result apart from the goods requests 100 and 102.
        listener.outer.presenter.getView().getContextActivity().startActivityForResult(intent, 103);
    }

    // 将受检异常原样抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
