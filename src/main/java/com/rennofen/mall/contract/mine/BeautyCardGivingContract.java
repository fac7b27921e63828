/*
 * Empty contract pairing a generic loading view with a presenter that adds no requests.
 */
package com.rennofen.mall.contract.mine;

import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BasePresenter;

public class BeautyCardGivingContract {

    public interface View extends BaseLceView {

    }

    public static class Presenter extends BasePresenter<View> {

    }
}
