/*
 * Called on launch-app clicks. It converts the message's extra map into a CustomMessageModel by a
 * JSON round trip through Gson. Every path returns false, so the caller always falls through to
 * the SDK's default launch. The private builders turn single model fields into Bundle extras.
 */
package com.cydavo.umeng.click;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.cydavo.umeng.bean.CustomMessageModel;
import com.cydavo.umeng.utils.GsonUtil;
import com.umeng.message.entity.UMessage;

/**
 * 自定义推送点击拦截器
 */
public class CustomModelInterceptor implements ClickInterceptor {

    @Override
    public boolean intercept(Context context, UMessage uMessage) {
        // With no extras there is nothing to parse.
        if (uMessage.extra == null) {
            return false;
        }

        try {
            // Serializing the map and parsing it back fills the model's fields from the extra
            // keys.
            String extraString = GsonUtil.getInstance().toJson(uMessage.extra);
            CustomMessageModel customMessageModel = GsonUtil.getInstance().fromJson(extraString, CustomMessageModel.class);

            return false;
        } catch (Exception e) {
        }

        return false;
    }

    private Bundle shopBundle(CustomMessageModel customMessageModel) {
        Bundle bundle = new Bundle();
        // An empty or null shopId is skipped, so the bundle then has no shopId key.
        if (!TextUtils.isEmpty(customMessageModel.shopId)) {
            bundle.putInt("shopId", Integer.parseInt(customMessageModel.shopId));   //会报错
        }
        return bundle;
    }

    private Bundle integralBundle(CustomMessageModel customMessageModel) {
        Bundle bundle = new Bundle();
        //积分
        if (customMessageModel.isIntegralGoods) {
            bundle.putBoolean("isIntegralGoods", true);
        } else {
            bundle.putBoolean("isIntegralGoods", false);
        }
        bundle.putString("searchKeyWords", customMessageModel.searchKey);
        return bundle;
    }

    private Bundle urlBundle(CustomMessageModel customMessageModel) {
        Bundle bundle = new Bundle();
        bundle.putString("url", customMessageModel.url);
        bundle.putString("title", customMessageModel.title);
        return bundle;
    }

    private Bundle positionBundle(CustomMessageModel customMessageModel) {
        Bundle bundle = new Bundle();
        // A position of -1 counts as "no position" and leaves the key absent.
        if (customMessageModel.position != -1) {
            bundle.putInt("position", customMessageModel.position);
        }
        return bundle;
    }
}
