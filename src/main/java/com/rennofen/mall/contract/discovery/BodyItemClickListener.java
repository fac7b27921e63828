/*
 * Handles a click on one media cell of a post's body grid. onClick does not act directly. It packs
 * itself, the view and a join point into a BodyItemClickClosure and passes that to
 * LimitClickAspectJ's aroundClick advice. Only if the advice runs the closure does onClickBody
 * open the photo viewer or full-screen video. The static join point description is built once,
 * when the class loads.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Intent;
import android.view.View;

import cn.jzvd.JzvdStd;

import com.rennofen.mall.ui.discovery.activity.PhotoActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BodyItemClickListener implements View.OnClickListener {
    final GrowgrassBodyAdapter adapter;
    /**
     * Index into the adapter model's community file list; it picks the clicked file and becomes
     * the photo viewer's starting index.
     */
    final int position;
    BodyItemClickListener(GrowgrassBodyAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    static {
        initJoinPoint();
    }

    @Override
    public void onClick(View view) {
        try {
            LimitClickAspectJ.aspectOf().aroundClick(new BodyItemClickClosure(new Object[]{this, view, Factory.makeJP(clickJoinPoint, this, this, view)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static void initJoinPoint() {
        Factory factory;
        clickJoinPoint = (factory = new Factory("QuestionMoudleContract.java", BodyItemClickListener.class)).makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.QuestionMoudleContract$Presenter$5$1", "android.view.View", "view", "", "void"), 250);
    }

    final static void onClickBody(BodyItemClickListener listener, View view, JoinPoint joinPoint) {
        // Only type 0 takes the picture branch; every other value, not just 1, is played as video.
        if(listener.adapter.model.getCommunityFileList().get(listener.position).getCommunityFileType()==0){//类型：0图片  1视频
            Intent intent = new Intent(listener.adapter.presenter.getView().getContextActivity(), PhotoActivity.class);
            intent.putExtra("index", listener.position);//当前点击的哪一张图片
            // The image list holds every file's path in order, videos included, so the index
            // matches the clicked position; for example, position 2 of three files opens the
            // viewer at the third path.
            intent.putStringArrayListExtra("imgList", ((QuestionMoudleContract.Presenter) listener.adapter.presenter).getImageList(listener.adapter.model.getCommunityFileList()));
            listener.adapter.presenter.getView().getContextActivity().startActivity(intent);
        }else {
            JzvdStd.startFullscreen(listener.adapter.presenter.getView().getContextActivity(), JzvdStd.class, listener.adapter.model.getCommunityFileList().get(listener.position).getCommunityPath(),
                    "");
        }
    }

    // Rethrows whatever the advice throws without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart clickJoinPoint;
}
