/*
 * Handles the lucky-draw share button. onClick builds an AspectJ join point and hands a closure to
 * LimitClickAspectJ's around advice; when that advice proceeds, the closure calls onClickBody.
 * onClickBody opens a share sheet for the current draw and asks the presenter to record the share
 * once sharing reports a result.
 */
package com.rennofen.mall.ui.family.activity;

import android.view.View;

import com.rennofen.mall.H5Urls;
import com.rennofen.mall.contract.family.FamilyLuckyDrawActContract;
import com.rennofen.mall.share.fragment.ShareGeneralFragment;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ShareClickListener implements View.OnClickListener {

    /**
     * Describes the click join point; it is built once when the class loads and reused for every
     * click.
     */
    private static JoinPoint.StaticPart clickStaticPart;

    final FamilyLuckyDrawActivity activity;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("FamilyLuckyDrawActivity.java", ShareClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.family.activity.FamilyLuckyDrawActivity$2",
                        "android.view.View", "v", "", "void"), 99);
    }

    ShareClickListener(FamilyLuckyDrawActivity activity) {
        this.activity = activity;
    }

    static final void onClickBody(final ShareClickListener listener, View v, JoinPoint point) {
        // Nothing happens until share details have arrived, or when no user info is stored.
        if (listener.activity.shareDetails == null){
            return;
        }
        if (UserSpHelper.getUserInfo() == null) {
            return;
        }
        // The link comes from the draw's act code, the title and text insert the user name and
        // draw name, and the draw's main picture is the image.
        ShareGeneralFragment.newInstanceLoadingImage(listener.activity,
                H5Urls.getLotteryDetailsUrl(listener.activity.shareDetails.getActCode()),
                String.format("%s邀你参与 %s 抽奖", UserSpHelper.getUserInfo().getUserName(), listener.activity.shareDetails.getDrawName()),
                String.format("%s正在抽奖，快来一起抽奖吧！", UserSpHelper.getUserInfo().getUserName()),
                listener.activity.shareDetails.getDrawMainPicture()
                , new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    // Only a result triggers saveFamilyLuckyDrawShare; start, error and cancel do
                    // nothing.
                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        ((FamilyLuckyDrawActContract.Presenter) listener.activity.getPresenter()).saveFamilyLuckyDrawShare();
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                })
                .show(listener.activity.getSupportFragmentManager());
    }

    @Override
    public void onClick(View v) {
        try {
            // The click aspect's around advice decides whether onClickBody runs.
            JoinPoint point = Factory.makeJP(clickStaticPart, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // The order this, v, point must match the indexes that ShareClickListenerClosure.run
            // reads.
            Object[] state = {this, v, point};
            aspect.aroundClick(new ShareClickListenerClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable leave without a throws clause. The
     * RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
