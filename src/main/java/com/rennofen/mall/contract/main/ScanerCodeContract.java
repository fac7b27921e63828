/*
 * Pairs a view interface and a presenter that add no members to BaseView and BasePresenterNull.
 */
package com.rennofen.mall.contract.main;

import com.rennofen.mall.core.base.BasePresenterNull;
import com.rennofen.mall.core.base.BaseView;

public class ScanerCodeContract {

    public interface View extends BaseView {

    }

    public static class Presenter extends BasePresenterNull<View> {

    }

}
