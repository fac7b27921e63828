/*
 * Pairs a BaseLceView-based view with a presenter that adds nothing to BasePresenter.
 */
package com.rennofen.mall.contract.amguest;

import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BasePresenter;

public class MaterialProductionContract {

    public interface View extends BaseLceView {

    }

    public static class Presenter extends BasePresenter<MaterialProductionContract.View> {

    }
}
