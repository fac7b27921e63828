/*
 * Generic read-only envelope: an int code, a message and a payload datas of caller-chosen type T.
 */
package com.rennofen.mall.model.facial;

public class BaseBeautyCouponModel<T> {

    private int code;
    private String msg;
    /**
     * Erasure leaves datas typed as Object at runtime, so a reflection-based mapper needs the full
     * parameterized type to build T.
     */
    private T datas;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getDatas() {
        return datas;
    }
}
