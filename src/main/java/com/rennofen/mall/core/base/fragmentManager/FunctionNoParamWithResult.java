/*
 * A callable unit that takes no argument and whose function() returns a value of the Result type
 * to the caller.
 */
package com.rennofen.mall.core.base.fragmentManager;

/**
 * @description 提供给别的模块调用的方法类-不需要参数,需要返回值
 */

public abstract class FunctionNoParamWithResult<Result> extends BaseIFragment {
    public FunctionNoParamWithResult(String functionName) {
        super(functionName);
    }

    protected abstract Result function();

}
