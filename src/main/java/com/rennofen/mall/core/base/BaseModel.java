package com.rennofen.mall.core.base;

import java.io.Serializable;

/**
 * Envelope of every API answer: code "0" means success, msg carries the server message and data
 * the payload.
 */
public class BaseModel<T> implements Serializable {

    /**
     * Sent as a string; "0" is success and "1001" asks for a new login.
     */
    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * True only for code "0".
     */
    public boolean isSuccess() {
        // The literal comes first, so a missing code gives false instead of throwing.
        return "0".equals(code);
    }
}
