/*
 * Base route that holds a fixed ARouter path and a fresh Bundle. Subclasses fill the bundle in
 * prepareExtras, then navigate builds the path with it.
 */
package com.rennofen.mall.contract.route;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

public abstract class AbstractRoute implements RouteAction {
    protected String path;
    protected Bundle extras;

    public AbstractRoute(String path) {
        this.path = path;
        this.extras = new Bundle();
    }

    @Override
    public void navigate() {
        ARouter.getInstance().build(path).with(extras).navigation();
    }
}
