/*
 * Handles the forward button on a post's bottom bar. It only shows the no_open string as a toast
 * through the presenter's view, and sends no request.
 */
package com.rennofen.mall.contract.mine;

import android.view.View;

import com.rennofen.mall.R;
import com.blankj.utilcode.util.StringUtils;

class ForwardClickListener implements View.OnClickListener {

    final GrowgrassBottomAdapter adapter;

    ForwardClickListener(GrowgrassBottomAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.newMinePresenter.getView().showToast(StringUtils.getString(R.string.no_open));
    }
}
