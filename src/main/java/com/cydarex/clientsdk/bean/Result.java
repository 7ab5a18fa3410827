/*
 * A generic reply holder with a code, a message and a typed payload, each set through a setter and
 * null until then.
 */
package com.cydarex.clientsdk.bean;

/**
 * Reply of the SDK's server: code "0" means success.
 */
public class Result<T> {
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

    public void setData(T data) {
        this.data = data;
    }
}
