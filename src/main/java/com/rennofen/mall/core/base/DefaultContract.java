/*
 * An empty presenter and view pair, for screens that need no presenter logic but must still fill
 * the generic MVP type parameters.
 */
package com.rennofen.mall.core.base;

import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * Base抽象方法存根
 * DefaultContract
 */

public class DefaultContract {
    public static class Presenter extends BasePresenterNull<DefaultContract.View> {
    }

    public interface View extends MvpView {
    }
}
