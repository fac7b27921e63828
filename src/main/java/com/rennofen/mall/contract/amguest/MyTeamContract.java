package com.rennofen.mall.contract.amguest;

import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.base.BaseView;

/**
 * Contract for the team screen; view and presenter add nothing to their bases.
 */
public class MyTeamContract {

    public interface View extends BaseView {

    }

    public static class Presenter extends BasePresenter<MyTeamContract.View> {

    }
}
