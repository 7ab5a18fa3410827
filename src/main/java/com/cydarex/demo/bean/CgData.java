/*
 * Plain holder for a list of CgStyleParms and three integer settings. orientation starts at 0, and
 * editNub and HighPic start at 0 by Java defaults.
 */
package com.cydarex.demo.bean;

import java.util.List;

public class CgData {

    /**
     * Stays null until setCgStyleParmsList is called. The getter returns the stored list reference
     * itself.
     */
    private List<CgStyleParms> cgStyleParmsList;
    private int editNub;
    private int HighPic;
    private int orientation = 0;

    public List<CgStyleParms> getCgStyleParmsList() {
        return cgStyleParmsList;
    }

    public void setCgStyleParmsList(List<CgStyleParms> cgStyleParmsList) {
        this.cgStyleParmsList = cgStyleParmsList;
    }

    public int getEditNub() {
        return editNub;
    }

    public void setEditNub(int editNub) {
        this.editNub = editNub;
    }

    public int getHighPic() {
        return HighPic;
    }

    public void setHighPic(int highPic) {
        HighPic = highPic;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }
}
