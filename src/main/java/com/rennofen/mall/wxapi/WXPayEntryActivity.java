package com.rennofen.mall.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.hwangjr.rxbus.RxBus;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果. WeChat starts this screen with the pay response; its errCode (0 paid, -1 failed,
 * -2 cancelled) goes to the pay screens waiting on "TAG_WECHATPAY_STATUS", and the screen closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same app id as the pay request (OrderPayPresenter).
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // An intent the WeChat API doesn't handle gets no response callback, so the screen closes
        // here instead.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later calls to getIntent see the newest response intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onResp(BaseResp resp) {
        // errCode is posted as an Integer on the tag the pay screens listen to, and only then does
        // the screen close.
        RxBus.get().post("TAG_WECHATPAY_STATUS", Integer.valueOf(resp.errCode));
        finish();
    }
}
