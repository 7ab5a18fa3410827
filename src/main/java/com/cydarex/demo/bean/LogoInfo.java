/*
 * Serializable holder of four strings named for the numbers 32, 64, 100 and 128. Each starts as an
 * empty string rather than null, so a getter returns null only if a setter was given null.
 */
package com.cydarex.demo.bean;

import java.io.Serializable;

public class LogoInfo implements Serializable{

    private String logo32 = "";
    private String logo64 = "";
    private String logo100 = "";
    private String logo128 = "";

    public String getLogo32() {
        return logo32;
    }

    public void setLogo32(String logo32) {
        this.logo32 = logo32;
    }

    public String getLogo64() {
        return logo64;
    }

    public void setLogo64(String logo64) {
        this.logo64 = logo64;
    }

    public String getLogo100() {
        return logo100;
    }

    public void setLogo100(String logo100) {
        this.logo100 = logo100;
    }

    public String getLogo128() {
        return logo128;
    }

    public void setLogo128(String logo128) {
        this.logo128 = logo128;
    }
}
