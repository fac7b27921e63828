package com.rennofen.mall.ui.estore.activity;

import android.view.View;

/**
 * Closes the activity when the title bar's left text is tapped.
 */
class BackClickListener implements View.OnClickListener {

    final EstoreO2OHomeActivity activity;

    BackClickListener(EstoreO2OHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
