/*
 * A callable unit that takes no argument and returns nothing; subclasses put the work in
 * function().
 */
package com.rennofen.mall.core.base.fragmentManager;

/**
 * @description 提供给别的模块调用的方法类-不需要参数,不需要返回值
 */

public abstract class FunctionNoParamNoResult extends BaseIFragment {
    public FunctionNoParamNoResult(String functionName) {
        super(functionName);
    }

    protected abstract void function();

}
