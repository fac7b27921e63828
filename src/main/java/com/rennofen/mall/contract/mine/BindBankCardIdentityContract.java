/*
 * Pairs a view that shows String content with a presenter that adds nothing to its base class.
 */
package com.rennofen.mall.contract.mine;

import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BasePresenter;

/**
 * Description：绑定银行卡的身份验证契约类
 */
public class BindBankCardIdentityContract {

    public interface View extends BaseLceView<String> {

    }

    public static class Presenter extends BasePresenter<View> {

    }
}
