/*
 * Pairs the withdrawal success screen's view with a presenter that adds nothing to its base class.
 */
package com.rennofen.mall.contract.mine;

import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BasePresenter;

public class WithdrawalSuccessContract {
    public interface View extends BaseLceView {

    }

    public static class Presenter extends BasePresenter<View> {

    }
}
