/*
 * Screen contract for member registration whose presenter adds nothing beyond the base presenter.
 */
package com.rennofen.mall.contract.amguest;

import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BasePresenter;

public class RegisterAMGusetMemberContract {

    public interface View extends BaseLceView{

    }

    public static class Presenter extends BasePresenter<View> {

    }

}
