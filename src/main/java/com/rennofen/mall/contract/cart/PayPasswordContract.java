/*
 * Pairs an empty view interface with an empty presenter, adding nothing to BaseView or
 * BasePresenter.
 */
package com.rennofen.mall.contract.cart;

import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.base.BaseView;

public class PayPasswordContract {

    public interface View extends BaseView {

    }

    public static class Presenter extends BasePresenter<View> {

    }


}
