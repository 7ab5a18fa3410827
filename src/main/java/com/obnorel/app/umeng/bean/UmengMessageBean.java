/*
 * The article id sits two levels down, in extra.aid. extra is null when it was never set.
 */
package com.obnorel.app.umeng.bean;

/**
 * A push message's body.
 */
public class UmengMessageBean {
    private ExtraBean extra;

    public ExtraBean getExtra() {
        return extra;
    }

    public void setExtra(ExtraBean extra) {
        this.extra = extra;
    }

    /**
     * The article a push opens.
     */
    public static class ExtraBean {
        /**
         * The id is a String here, while UmengNotifyModel takes an Int aid.
         */
        private String aid;

        public String getAid() {
            return aid;
        }

        public void setAid(String aid) {
            this.aid = aid;
        }
    }
}
