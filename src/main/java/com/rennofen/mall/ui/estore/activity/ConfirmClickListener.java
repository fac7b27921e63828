/*
 * Handles taps on the unbind button for EStoreUnBindStoreActivity. With no store ticked it shows a
 * toast and stops. Otherwise it opens a confirm dialog. Its confirm button passes the activity's
 * selectedStoreIds to the presenter's deleteAmShopStore, and its close button only dismisses.
 */
package com.rennofen.mall.ui.estore.activity;

import android.content.DialogInterface;
import android.view.View;

import com.rennofen.mall.R;
import com.blankj.utilcode.util.CollectionUtils;

/**
 * 确认按钮的点击
 */
class ConfirmClickListener implements View.OnClickListener {
    /**
     * The activity's package-visible selectedStoreIds is read when each tap happens, so the check
     * always sees the selection as it stands then.
     */
    final EStoreUnBindStoreActivity activity;

    ConfirmClickListener(EStoreUnBindStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // A null or empty list both count as nothing selected.
        if (CollectionUtils.isEmpty(activity.selectedStoreIds)) {
            activity.showToast("请勾选您要解绑的门店");
            return;
        }

        showConfirmDialog();
    }


    private void showConfirmDialog() {

        // setCanCancel(false) on the returned dialog stops it closing from outside taps or back,
        // leaving its two buttons.
        com.kongzue.dialog.v2.SelectDialog.show(activity,
                "",
                activity.getString(R.string.estore_offline_unbind_hint),
                activity.getString(R.string.unbind_hint_confirm),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        // Hands over the activity's list object itself, the same one
                        // onSubmitSuccess later clears.
                        activity.getPresenter().deleteAmShopStore(activity.selectedStoreIds);

                    }
                },
                activity.getString(R.string.share_close),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setCanCancel(false);
    }
}
