/*
 * Plain holder for two integers, a push type and a live state, each starting at 0 and exposed
 * through getters and setters.
 */
package com.cydarex.clientsdk.bean;

public class LivePuhState {
    private int pushType = 0;
    int nviLiveState = 0;

    public int getPushType() {
        return pushType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public int getNviLiveState() {
        return nviLiveState;
    }

    public void setNviLiveState(int nviLiveState) {
        this.nviLiveState = nviLiveState;
    }
}
