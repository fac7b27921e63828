/*
 * Takes the time picked in the time fragment and writes it into the order. The display text goes
 * into the row that opened the picker, the value goes into shopTime, and the order is set to
 * pre-order.
 */
package com.rennofen.mall.contract.life;

import com.rennofen.mall.R;
import com.rennofen.mall.ui.life.fragment.BreakfastSubscribeTimeFragmentNew;

class BreakfastOrderSubscribeTimeListener
        implements BreakfastSubscribeTimeFragmentNew.OnBreakfastSubscribeTimeListener {
    final BreakfastOrderSelectTimeClickListener parent;

    BreakfastOrderSubscribeTimeListener(BreakfastOrderSelectTimeClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void showSubscribeTime(String time, String desc) {
        // Only the first argument is shown to the user.
        parent.holder.setText(R.id.tv_select_time, time);
        // The second argument is what shopTime holds and what lifeGenerate submits.
        parent.parent.presenter.shopTime = desc;
        parent.parent.presenter.makeType = 0;
        parent.holder.getView(R.id.iv_make).setBackgroundResource(R.mipmap.yy_yes);
    }

}
