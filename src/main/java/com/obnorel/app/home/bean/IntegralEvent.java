/*
 * Unlike the BaseBean answers, this class carries its own success flag and msg beside the awarded
 * integral. It holds plain getters and setters and no logic.
 */
package com.obnorel.app.home.bean;

/**
 * The answer to a points event: the points it awarded.
 */
public class IntegralEvent {
    private boolean success;
    private String msg;
    /**
     * An unset value reads 0, which looks the same as an award of nothing.
     */
    private int integral;

    public boolean isSuccess() {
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

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }
}
