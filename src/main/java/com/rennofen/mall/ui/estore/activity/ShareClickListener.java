/*
 * Handles the title bar's share button by opening a share sheet for the store's web page. It acts
 * only when the activity has a non-empty shopCode and loaded storeInfo; otherwise the click does
 * nothing. The link comes from the shop code, the title and thumbnail from the store info, and the
 * text from a string resource.
 */
package com.rennofen.mall.ui.estore.activity;

import android.text.TextUtils;
import android.view.View;

import com.rennofen.mall.H5Urls;
import com.rennofen.mall.R;
import com.rennofen.mall.share.ShareActions;
import com.rennofen.mall.share.fragment.ShareGeneralFragment;

class ShareClickListener implements View.OnClickListener {

    final EstoreO2OHomeActivity activity;

    ShareClickListener(EstoreO2OHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(activity.shopCode) && activity.storeInfo != null) {

            ShareGeneralFragment.newInstanceWithTitle(ShareActions.buildWebLinkThumb(
                    activity,
                    H5Urls.getMyShopUrl(activity.shopCode),
                    activity.storeInfo.getShopName(),
                    activity.getResources().getString(R.string.estore_share_info),
                    activity.storeInfo.getAvatarUrl(),
                    null), "", true).show(activity.getSupportFragmentManager());
        }

    }
}
