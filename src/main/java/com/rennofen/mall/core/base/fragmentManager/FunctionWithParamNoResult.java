/*
 * A callable unit whose function() receives one argument of type Param and returns nothing to the
 * caller.
 */
package com.rennofen.mall.core.base.fragmentManager;

/**
 * @description 提供给别的模块调用的方法类-需要参数,不需要返回值
 */

public abstract class FunctionWithParamNoResult<Param> extends BaseIFragment {
    public FunctionWithParamNoResult(String functionName) {
        super(functionName);
    }

    protected abstract void function(Param param);

}
