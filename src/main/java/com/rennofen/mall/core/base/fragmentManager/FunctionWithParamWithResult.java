/*
 * A callable unit that maps one Param argument to a Result; note that the type parameters are
 * declared Result first, then Param.
 */
package com.rennofen.mall.core.base.fragmentManager;

/**
 * @description 提供给别的模块调用的方法类-需要参数,需要返回值
 */

public abstract class FunctionWithParamWithResult<Result, Param> extends BaseIFragment {
    public FunctionWithParamWithResult(String functionName) {
        super(functionName);
    }

    protected abstract Result function(Param param);

}
