// Stand-in for the Aliyun player SDK (com.aliyun.player), which no registry serves: an info event
// of the player (the framework MediaPlayer's "what" and "extra").
package com.aliyun.player.bean;

public class InfoBean {
    private final int code;
    private final long extraValue;

    public InfoBean(int code, long extraValue) {
        this.code = code;
        this.extraValue = extraValue;
    }

    /**
     * Here this is the MediaPlayer int, where the SDK returns an InfoCode enum.
     */
    public int getCode() {
        return code;
    }

    public long getExtraValue() {
        return extraValue;
    }
}
