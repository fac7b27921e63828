/*
 * Registry that lets one module run work that another module has registered under a name. Units
 * are kept in four separate maps, one for each shape of argument and result, so the same name may
 * appear once in each map. The overload of addFunction or invokeFunction chosen by the argument
 * types decides which map is used. Registering a name again in the same map replaces the earlier
 * unit. A call with an empty or unknown name does nothing or returns null. destory empties every
 * map but keeps the shared instance.
 */
package com.rennofen.mall.core.base.fragmentManager;

import android.text.TextUtils;

import java.util.HashMap;

/**
 * @description 所有Fragment的管理类,供其他模块调用Fragment提供的方法
 */

public class IFragmentManager {

    /**
     * String forms of booleans, for passing as the argument of the one-argument, no-result call,
     * as that method's javadoc asks.
     */
    public static final String IFRAGMENT_RESULT_FALSE = "false";
    public static final String IFRAGMENT_RESULT_TRUE = "true";

    /**
     * After this, every invoke finds nothing until units are added again; the singleton itself is
     * not reset.
     */
    public void destory() {
        mFunctionNoParamNoResult.clear();
        mFunctionWithParamWithResult.clear();
        mFunctionWithParamNoResult.clear();
        mFunctionNoParamWithResult.clear();
    }

    private static IFragmentManager instance;

    private HashMap<String, FunctionNoParamNoResult> mFunctionNoParamNoResult = new HashMap<>();//接口-不需要参数,不需要返回值
    private HashMap<String, FunctionWithParamWithResult> mFunctionWithParamWithResult = new HashMap<>();//接口-需要参数,需要返回值
    private HashMap<String, FunctionWithParamNoResult> mFunctionWithParamNoResult = new HashMap<>();//接口-需要参数,不需要返回值
    private HashMap<String, FunctionNoParamWithResult> mFunctionNoParamWithResult = new HashMap<>();//接口-不需要参数,需要返回值

    /**
     * Creates the instance on the first call; later calls return the same object, so a
     * registration made by one module is visible to all callers.
     */
    public static IFragmentManager getInstance() {
        if (IFragmentManager.instance == null) {
            IFragmentManager.instance = new IFragmentManager();
        }
        return IFragmentManager.instance;
    }

    /**
     * Stores the unit under its functionName and returns this so calls can be chained; a null
     * function throws NullPointerException when its name is read.
     */
    public IFragmentManager addFunction(FunctionNoParamNoResult function) {
        if (mFunctionNoParamNoResult != null) {
            mFunctionNoParamNoResult.put(function.functionName, function);
        }
        return this;
    }

    public IFragmentManager addFunction(FunctionWithParamWithResult function) {
        if (mFunctionWithParamWithResult != null) {
            mFunctionWithParamWithResult.put(function.functionName, function);
        }
        return this;
    }


    public IFragmentManager addFunction(FunctionWithParamNoResult function) {
        if (mFunctionWithParamNoResult != null) {
            mFunctionWithParamNoResult.put(function.functionName, function);
        }
        return this;
    }

    public IFragmentManager addFunction(FunctionNoParamWithResult function) {
        if (mFunctionNoParamWithResult != null) {
            mFunctionNoParamWithResult.put(function.functionName, function);
        }
        return this;
    }


    /**
     * 调用其他模块的Fragment方法-不需要参数,不需要返回值
     */
    public void invokeFunction(String functionName) {
        // TextUtils.isEmpty treats null and "" alike, so both end the call before any lookup.
        if (TextUtils.isEmpty(functionName))
            return;

        if (mFunctionNoParamNoResult != null) {
            FunctionNoParamNoResult function = mFunctionNoParamNoResult.get(functionName);
            if (function != null) {
                // function() is protected, and this class can call it only because it shares the
                // package with the Function classes.
                function.function();
            }
        }
    }

    /**
     * 调用其他模块的Fragment方法-需要参数,需要返回值
     */
    @SuppressWarnings("unchecked")
    public <Result, Param> Result invokeFunction(String functionName, Param param, Class<Result> returnResult) {
        if (TextUtils.isEmpty(functionName))
            return null;

        if (mFunctionWithParamWithResult != null) {
            FunctionWithParamWithResult function = mFunctionWithParamWithResult.get(functionName);
            if (function != null) {
                // With a Class given, the result is checked at once: asking String.class for an
                // Integer result throws ClassCastException here. Without one, the unchecked cast
                // defers any mismatch to where the caller uses the value.
                if (returnResult != null) {
                    return returnResult.cast(function.function(param));
                } else {
                    return (Result) function.function(param);
                }
            }
        }
        // Null here covers an empty name, an unknown name, and a unit that itself returned null,
        // and the caller cannot tell these apart.
        return null;
    }

    /**
     * 调用其他模块的Fragment方法-需要参数,不需要返回值
     *
     * @param param        如果是boolean型,则参数通过本类中提供的TRUE,FALSE传入
     */
    public <Param> void invokeFunction(String functionName, Param param) {
        // The argument is passed through as given, including null; the unit decides how to treat
        // it.
        if (TextUtils.isEmpty(functionName))
            return;

        if (mFunctionWithParamNoResult != null) {
            FunctionWithParamNoResult function = mFunctionWithParamNoResult.get(functionName);
            if (function != null) {
                function.function(param);
            }
        }
    }

    /**
     * 调用其他模块的Fragment方法-不需要参数,需要返回值
     */
    @SuppressWarnings("unchecked")
    public <Result> Result invokeFunction(String functionName, Class<Result> returnResult) {
        if (TextUtils.isEmpty(functionName))
            return null;
        if (mFunctionNoParamWithResult != null) {
            FunctionNoParamWithResult function = mFunctionNoParamWithResult.get(functionName);
            if (function != null) {
                // Same casting choice as the one-argument version, with the null test written the
                // other way round.
                if (returnResult == null) {
                    return (Result) function.function();
                } else {
                    return returnResult.cast(function.function());
                }
            }
        }
        return null;
    }
}
