/*
 * Answer bean that adds an integral field to BaseBean's success flag and message.
 */
package com.obnorel.app.bean;

/**
 * An answer that may award points: integral holds the points event as the back end sends it.
 */
public class AddIntegralBaseBean extends BaseBean {
    /**
     * Typed Object, so readers must check its runtime type.
     */
    private Object integral;

    public Object getIntegral() {
        return integral;
    }

    public void setIntegral(Object integral) {
        this.integral = integral;
    }
}
