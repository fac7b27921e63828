/*
 * Opens a post's detail screen when a media card is tapped, choosing the screen by the type of the
 * post's first file. The listener stores the MediaAdapter and the card position. onClick hands a
 * closure over the listener, the view and a join point to LimitClickAspectJ.aroundClick, and
 * MediaDetailClickListenerClosure1 passes that state on to onClickBody. The post model goes to the
 * next screen under the "growgrassBean" extra.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Intent;
import android.view.View;

import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.ui.discovery.activity.GrowgrassDetailsActivity;
import com.rennofen.mall.ui.discovery.activity.GrowgrassDetailsVideoActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import java.io.Serializable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MediaDetailClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickPoint = null;

    final MediaAdapter adapter;

    /**
     * Index into the adapter's modules, stored when the listener is built and read when tapped, so
     * it must still be valid then.
     */
    final int position;

    MediaDetailClickListener(MediaAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    // static join point describing onClick, handed to the click aspect
    private static void initClickPoint() {
        Factory factory = new Factory("GrowgrassDetailsContract.java", MediaDetailClickListener.class);
        clickPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.GrowgrassDetailsContract$Presenter$19$3", "android.view.View", "view", "", "void"), 893);
    }

    static final void onClickBody(MediaDetailClickListener listener, View view, JoinPoint joinPoint) {
        // Only the first file's type decides: 0 opens GrowgrassDetailsActivity and any other value
        // opens GrowgrassDetailsVideoActivity. For example, a post whose first file has type 0
        // goes to the non-video screen even if later files differ. The file list must hold at
        // least one entry, since get(0) on an empty list throws.
        if (listener.adapter.modules.get(listener.position).getCommunityFileList().get(0).getCommunityFileType() == 0) {
            Intent it = new Intent(listener.adapter.presenter.getView().getContextActivity(), GrowgrassDetailsActivity.class);
            it.putExtra("growgrassBean", listener.adapter.modules.get(listener.position));
            listener.adapter.presenter.getView().getContextActivity().startActivity(it);
            return;
        }
        Intent it = new Intent(listener.adapter.presenter.getView().getContextActivity(), GrowgrassDetailsVideoActivity.class);
        it.putExtra("growgrassBean", listener.adapter.modules.get(listener.position));
        listener.adapter.presenter.getView().getContextActivity().startActivity(it);
    }

    // the click body runs through the click aspect's around advice
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] args = new Object[]{this, view, joinPoint};
            aspect.aroundClick(new MediaDetailClickListenerClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initClickPoint();
    }
}
