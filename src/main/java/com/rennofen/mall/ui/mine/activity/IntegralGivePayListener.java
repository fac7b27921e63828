package com.rennofen.mall.ui.mine.activity;

import com.rennofen.mall.ui.mine.fragment.IntegralGivingFragment;
import com.rennofen.mall.ui.mine.fragment.IntegralGivingPayPasswordFragment;

/**
 * Forwards the phone, amount and available credit from the giving form into the pay-password
 * dialog. The amount is a long and the credit an int.
 */
class MyIntegralActivity$3$1 implements IntegralGivingFragment.GivePayListener {
    final MyIntegralActivity$3 owner;

    MyIntegralActivity$3$1(MyIntegralActivity$3 owner) {
        this.owner = owner;
    }

    @Override
    public void showPsw(String phone, long money, int useableCredit) {
        IntegralGivingPayPasswordFragment.newInstance(phone, money, useableCredit)
                .show(owner.activity.getSupportFragmentManager());
    }
}
