/*
 * Holds the name under which a callable unit is registered and looked up.
 */
package com.rennofen.mall.core.base.fragmentManager;

/**
 * @description 提供给别的模块调用的方法类的基类
 */
public abstract class BaseIFragment {

    public String functionName;

    public BaseIFragment(String functionName) {
        this.functionName = functionName;
    }
}
