/*
 * Links the giving dialog to the pay-password step. When the dialog calls showPsw,
 * IntegralGivingPayPasswordFragment opens with the same phone, amount and credit. It is shown on
 * the owning activity's fragment manager, which is reached through the give listener.
 */
package com.rennofen.mall.ui.mine.activity;

import com.rennofen.mall.ui.mine.fragment.IntegralGivingFragment;
import com.rennofen.mall.ui.mine.fragment.IntegralGivingPayPasswordFragment;

class IntegralGivePayListener implements IntegralGivingFragment.GivePayListener {
    final IntegralGiveClickListener owner;

    IntegralGivePayListener(IntegralGiveClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void showPsw(String phone, long money, int useableCredit) {
        IntegralGivingPayPasswordFragment.newInstance(phone, money, useableCredit)
                .show(owner.activity.getSupportFragmentManager());
    }
}
