/*
 * Adds one audit flag to BaseBean's fields, read through isIsAudit and written through setIsAudit.
 */
package com.obnorel.app.user.bean;

import com.obnorel.app.bean.BaseBean;

public class ChangeUserInfo extends BaseBean {

    /**
     * isAudit : true
     */

    private boolean isAudit;

    public boolean isIsAudit() {
        return isAudit;
    }

    public void setIsAudit(boolean isAudit) {
        this.isAudit = isAudit;
    }
}
