/*
 * A mutable event object filled through setters after createEvent; fields that are not set stay
 * null or 0.
 */
package com.cydarex.demo.eventbus;

/**
 * The object EventHelper posts on the droidparts bus: the event name in what, a result string
 * and one argument of each kind.
 */
public class CydarexEvent {

    private String what;
    private String result;
    /**
     * Any payload at all; getObj returns it uncast, so the receiver casts it.
     */
    private Object obj;
    private long argLong;
    private int argInt;
    private String argStr;

    /**
     * Makes a fresh object for each post, so later setters cannot change an event that is already
     * on the bus.
     */
    public static CydarexEvent createEvent() {
        return new CydarexEvent();
    }

    public void setWhat(String what) {
        this.what = what;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }

    public void setArgLong(long argLong) {
        this.argLong = argLong;
    }

    public void setArgInt(int argInt) {
        this.argInt = argInt;
    }

    public void setArgStr(String argStr) {
        this.argStr = argStr;
    }
}
