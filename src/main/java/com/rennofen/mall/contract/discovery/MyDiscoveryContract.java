/*
 * Empty contract that pairs a raw BaseLceView with a BasePresenterNull presenter and adds no
 * members, so the base types supply all behavior.
 */
package com.rennofen.mall.contract.discovery;

import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BasePresenterNull;

public class MyDiscoveryContract {
    public interface View extends BaseLceView {

    }

    public static class Presenter extends BasePresenterNull<MyDiscoveryContract.View> {

    }
}
