/*
 * Handles taps inside the operation menu by view id. Each id becomes a presenter call, an ARouter
 * route or a dialog on the activity held here, and unknown ids are ignored. The two visibility
 * items save opposite flags through saveShowFTSpecial.
 */
package com.rennofen.mall.ui.famousteacher.activity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.R;

class OperationDialogClickListener implements android.view.View.OnClickListener {
    final FTeacherSpecialDetailsActivity activity;

    OperationDialogClickListener(FTeacherSpecialDetailsActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_yczs:
                // ll_yczs saves false and ll_gkzs saves true.
                activity.getPresenter().saveShowFTSpecial(false);
                break;
            case R.id.ll_gkzs:
                activity.getPresenter().saveShowFTSpecial(true);
                break;

            case R.id.ll_ztxg:
                // Edit mode sends editType 2 and the whole current model as a serializable extra
                // to the publish screen.
                ARouter.getInstance().build("/famous/FTSpecialPublish").
                        withInt("editType", 2).
                        withSerializable("growgrassModel", activity.getPresenter().getGrowgrassPageModel()).
                        navigation();
                break;
            case R.id.ll_sczt:
                activity.showDeleteConfirm();
                break;
            case R.id.ll_cancel_check:
                activity.showCancelVerifyConfirm();
                break;
            case R.id.ll_bhyy:
                // The reason dialog stays hidden when the model's remark is empty.
                activity.showReasonDialog(activity.getPresenter().getGrowgrassPageModel());
                break;

            default:
                break;
        }
    }
}
