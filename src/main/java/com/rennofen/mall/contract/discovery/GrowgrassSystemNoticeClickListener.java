/*
 * Handles a tap on a system notice row. onClick builds a join point from a static part created
 * once per class load. It wraps this listener, the view and that join point in a
 * GrowgrassSystemNoticeClickListenerAjcClosure1 and gives it to LimitClickAspectJ's aroundClick
 * advice. Only when the advice proceeds does the closure call handleItemClick, which opens a
 * screen for the notice and then calls the presenter's setNoticeStatus with the notice's id.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.model.discovery.NoticeModel;
import com.rennofen.mall.ui.discovery.activity.GrowgrassDetailsActivity;
import com.rennofen.mall.ui.discovery.activity.GrowgrassDetailsVideoActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GrowgrassSystemNoticeClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint;
    final GrowgrassSystemNoticeAdapter adapter;
    final NoticeModel.NoticeBean noticeBean;

    static {
        // Runs once at class load, so clickJoinPoint is ready before any onClick.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("GrowgrassLikeContract.java",
                GrowgrassSystemNoticeClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.GrowgrassSystemNoticeClickListener", "android.view.View", "view", "", "void"), 201);
    }

    GrowgrassSystemNoticeClickListener(GrowgrassSystemNoticeAdapter adapter, NoticeModel.NoticeBean noticeBean) {

        this.adapter = adapter;
        this.noticeBean = noticeBean;
    }

    static final void handleItemClick(GrowgrassSystemNoticeClickListener listener, View view, JoinPoint joinPoint) {
        // A type 0 notice with noticeStatus 4, the status this list shows with the sphm_icon icon,
        // goes to the balance screen by ARouter path; any other notice opens a details activity,
        // the video one when isCommunityVideo() is true.
        if (listener.noticeBean.getType() == 0 && listener.noticeBean.getNoticeStatus() == 4) {
            ARouter.getInstance().build("/mine/GrowgrassBalanceActivity").navigation();
        } else if (listener.noticeBean.isCommunityVideo()) {
            GrowgrassPageModel growgrassPageModel = new GrowgrassPageModel();
            GrowgrassPageModel.CommunityBean communityBean = new GrowgrassPageModel.CommunityBean();
            // The only field set here on the new GrowgrassPageModel is its community id, from the
            // notice's noticeId; it travels under the key growgrassBean.
            communityBean.setId(listener.noticeBean.getNoticeId());
            growgrassPageModel.setCommunity(communityBean);
            Intent intent = new Intent(listener.adapter.presenter.getView().getContextActivity(), GrowgrassDetailsVideoActivity.class);
            intent.putExtra("growgrassBean", growgrassPageModel);
            listener.adapter.presenter.getView().getContextActivity().startActivity(intent);
        } else {
            GrowgrassPageModel growgrassPageModel = new GrowgrassPageModel();
            GrowgrassPageModel.CommunityBean communityBean = new GrowgrassPageModel.CommunityBean();
            communityBean.setId(listener.noticeBean.getNoticeId());
            growgrassPageModel.setCommunity(communityBean);
            Intent intent = new Intent(listener.adapter.presenter.getView().getContextActivity(), GrowgrassDetailsActivity.class);
            intent.putExtra("growgrassBean", growgrassPageModel);
            listener.adapter.presenter.getView().getContextActivity().startActivity(intent);
        }
        // Runs after any branch, and passes the notice's id, not the noticeId used for navigation.
        listener.adapter.presenter.setNoticeStatus(listener.noticeBean.getId());
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] args = new Object[]{this, view, joinPoint};
            // handleItemClick runs only through the closure, so a click the advice does not
            // proceed on neither navigates nor sends a status request.
            aspect.aroundClick(new GrowgrassSystemNoticeClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows the advice's throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException from the throw at the call site, and the cast is
        // erased, so the same throwable leaves onClick.
        throw (T) thrown;
    }
}
