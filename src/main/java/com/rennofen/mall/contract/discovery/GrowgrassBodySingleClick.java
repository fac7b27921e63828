/*
 * Handles a tap on the single-file body of a post. onClick packs this listener, the view and a
 * join point into a GrowgrassBodySingleClickAjcClosure1 and passes it to
 * LimitClickAspectJ.aroundClick. The closure's run calls handleClick, which opens the post's image
 * or video detail screen.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Intent;
import android.view.View;

import com.rennofen.mall.ui.discovery.activity.GrowgrassDetailsActivity;
import com.rennofen.mall.ui.discovery.activity.GrowgrassDetailsVideoActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GrowgrassBodySingleClick implements View.OnClickListener {
    /**
     * Created once by the static initializer and reused by every onClick to build its join point.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final GrowgrassBodySingleAdapter adapter;

    GrowgrassBodySingleClick(GrowgrassBodySingleAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Chooses the screen by the first file's type. Type 0 starts GrowgrassDetailsActivity and any
     * other value starts GrowgrassDetailsVideoActivity; both receive the whole post as
     * growgrassBean. An empty file list makes get(0) throw.
     */
    static final void handleClick(GrowgrassBodySingleClick click, View view, JoinPoint point) {
        //判断文件类型
        if (click.adapter.model.getCommunityFileList().get(0).getCommunityFileType() == 0) {
            //图片
            Intent intent = new Intent(click.adapter.presenter.getView().getContextActivity(), GrowgrassDetailsActivity.class);
            intent.putExtra("growgrassBean", click.adapter.model);
            click.adapter.presenter.getView().getContextActivity().startActivity(intent);

        } else {
            //视屏
            Intent intent = new Intent(click.adapter.presenter.getView().getContextActivity(), GrowgrassDetailsVideoActivity.class);
            intent.putExtra("growgrassBean", click.adapter.model);
            click.adapter.presenter.getView().getContextActivity().startActivity(intent);
        }
    }

    @Override
    public void onClick(View view) {
        // 经由点击切面执行点击处理
        try {
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] state = {this, view, point};
            // handleClick is not called here; the aspect decides whether to run the closure that
            // calls it.
            aspect.aroundClick(new GrowgrassBodySingleClickAjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * The generic cast lets a checked Throwable from the aspect pass out unwrapped, even though
     * onClick declares none.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("GrowgrassCollectContract.java", GrowgrassBodySingleClick.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.GrowgrassCollectContract$Presenter$6$1", "android.view.View", "view", "", "void"), 357);
    }

    static {
        initJoinPoints();
    }
}
