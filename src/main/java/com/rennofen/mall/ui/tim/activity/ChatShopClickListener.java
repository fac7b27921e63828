/*
 * Handles taps on the chat screen's title-bar shop button. onClick wraps the call in an AspectJ
 * join point and passes it to LimitClickAspectJ's around advice. The real body,
 * onClick_aroundBody0, runs when that advice proceeds through ChatShopClickListenerAjcClosure1,
 * and it opens StoreActivity with the chat peer's shop id.
 */
package com.rennofen.mall.ui.tim.activity;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.ui.cart.activity.StoreActivity;
import com.blankj.utilcode.util.ActivityUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ChatShopClickListener implements View.OnClickListener {
    /**
     * Static join-point descriptor for onClick, set once by ajc$preClinit in the static
     * initializer, so it is ready before any click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final TimChatActivity this$0;
    ChatShopClickListener(TimChatActivity activity) {
         this.this$0 = activity;
     }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this,this ,v);
            com.blankj.utilcode.aspectj.LimitClickAspectJ limitClickAspectJ =  com.blankj.utilcode.aspectj.LimitClickAspectJ.aspectOf();
            Object[] args = new Object[]{this,v,joinPoint};
            // The args order (listener, view, join point) must match the casts in the closure's
            // run method.
            limitClickAspectJ.aroundClick(new ChatShopClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // 原样抛出通知中的受检异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static final void onClick_aroundBody0(ChatShopClickListener listener, View view, JoinPoint joinPoint) {
        // Peers whose user model is not a shop are ignored; otherwise the shop id is passed under
        // the "shopId" key.
        if(listener.this$0.getPresenter().getChatInfo().getUserModel().isShop()){
            Bundle bundle = new Bundle();
            bundle.putInt("shopId",listener.this$0.getPresenter().getChatInfo().getUserModel().getShopId());
            ActivityUtils.startActivity(bundle,StoreActivity.class);
        }

    }

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("TimChatActivity.java", ChatShopClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.tim.activity.ChatShopClickListener", "android.view.View", "v", "", "void"),132);
    }
}
