/*
 * Serializable group of four LogoInfo values: left, right, leftBottom and rightBottom. Each is
 * null until set. Because LogoInfo is also Serializable, a fully set object can be serialized as a
 * whole.
 */
package com.cydarex.demo.bean;

import java.io.Serializable;

public class UserEnabledLogo implements Serializable{

    private LogoInfo left;
    private LogoInfo right;
    private LogoInfo leftBottom;
    private LogoInfo rightBottom;

    public LogoInfo getLeft() {
        return left;
    }

    public void setLeft(LogoInfo left) {
        this.left = left;
    }

    public LogoInfo getRight() {
        return right;
    }

    public void setRight(LogoInfo right) {
        this.right = right;
    }

    public LogoInfo getLeftBottom() {
        return leftBottom;
    }

    public void setLeftBottom(LogoInfo leftBottom) {
        this.leftBottom = leftBottom;
    }

    public LogoInfo getRightBottom() {
        return rightBottom;
    }

    public void setRightBottom(LogoInfo rightBottom) {
        this.rightBottom = rightBottom;
    }
}
