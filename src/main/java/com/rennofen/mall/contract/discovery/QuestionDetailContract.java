/*
 * Empty contract that pairs a raw BaseLceView with a BasePresenter presenter and adds no members,
 * so the base types supply all behavior.
 */
package com.rennofen.mall.contract.discovery;

import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BasePresenter;

public class QuestionDetailContract {
    public interface View extends BaseLceView {

    }

    public static class Presenter extends BasePresenter<QuestionDetailContract.View> {

    }
}
