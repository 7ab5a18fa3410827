/*
 * Adds a single device-sign string to BaseBean's fields, with a plain getter and setter.
 */
package com.obnorel.app.umeng.bean;

import com.obnorel.app.bean.BaseBean;

public class DeviceTokenSign extends BaseBean {


    private String deviceSign;

    public String getDeviceSign() {
        return deviceSign;
    }

    public void setDeviceSign(String deviceSign) {
        this.deviceSign = deviceSign;
    }
}
