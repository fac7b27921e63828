package com.rennofen.mall.ui.estore.activity;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

class SearchClickListener implements View.OnClickListener {

    final EstoreO2OHomeActivity activity;

    SearchClickListener(EstoreO2OHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Does nothing until a shop code is known, from the intent or from the loaded store info.
        if (!TextUtils.isEmpty(activity.shopCode)) {
            ARouter.getInstance().build("/estore/search")
                    .withString("shopCode", activity.shopCode)
                    .navigation();
        }
    }
}
