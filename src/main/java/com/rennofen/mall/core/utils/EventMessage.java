package com.rennofen.mall.core.utils;

/**
 * Event posted through EventBusUtil: a code telling what happened and optional data.
 */
public class EventMessage<T> {

    /**
     * Code and data are mutable, so a message object can be reused with new values.
     */
    private int code;
    private T data;

    /**
     * For events that carry only a code; getData then returns null.
     */
    public EventMessage(int code) {
        this.code = code;
    }

    public EventMessage(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
