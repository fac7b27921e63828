/*
 * Blocks ARouter navigation for logged-out users and sends them to mobile login instead. The
 * original path and extras travel along, so the login screen receives the intended destination.
 */
package com.rennofen.mall.contract.interceptor;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.util.LogUtils;

@Interceptor(priority = 1)
public class LoginInterceptor implements IInterceptor {

    @Override
    public void init(Context context) {
        LogUtils.e("LoginInterceptor 拦截器 init");
    }

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        LogUtils.e("LoginInterceptor 拦截器开始执行 process = "+postcard.getPath()+" extras = "+postcard.getExtra());
        // An extra value of 200 on a route's postcard lets it pass without login; every other
        // route needs a logged-in user.
        if (!UserSpHelper.isLoggedIn()&&postcard.getExtra()!= 200) {
            // Uses greenChannel so this redirect bypasses interceptors and is not caught by this
            // check again.
            ARouter.getInstance().build("/app/LoginMobileActivity")
                    .withString("interceptor_path", postcard.getPath())
                    .withBundle("interceptor_extras", postcard.getExtras())
                    .greenChannel()
                    .navigation();
            // Cancels the original navigation once the login screen has been requested.
            callback.onInterrupt(null);
        } else {
            callback.onContinue(postcard);
        }
    }
}
