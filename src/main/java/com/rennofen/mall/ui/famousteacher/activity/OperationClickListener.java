/*
 * Title-bar click handler for the operation menu. It checks for a loaded model, and
 * showOperationDialog checks again, so taps before loading do nothing.
 */
package com.rennofen.mall.ui.famousteacher.activity;

import android.view.View;

class OperationClickListener implements View.OnClickListener {

    final FTeacherSpecialDetailsActivity activity;

    OperationClickListener(FTeacherSpecialDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.getPresenter().getGrowgrassPageModel() == null) {
            return;
        }
        activity.showOperationDialog();
    }
}
