/*
 * Plain mutable bean that other answer beans extend.
 */
package com.obnorel.app.bean;

/**
 * Common head of the back end's answers: whether the call succeeded and its message.
 */
public class BaseBean {
    /**
     * A primitive, so an answer without the field reads as false, that is, failed.
     */
    private boolean success;
    private String msg;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
