/*
 * The points sit one level down in data.scores. Data stays null until it is set, so callers check
 * it before reading scores.
 */
package com.obnorel.app.home.bean;

import com.obnorel.app.bean.BaseBean;

/**
 * The answer to the points query.
 */
public class IntegralBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The user's points.
     */
    public static class DataBean {
        /**
         * This is an int, so it reads 0 when it was never set.
         */
        private int scores;

        public int getScores() {
            return scores;
        }

        public void setScores(int scores) {
            this.scores = scores;
        }
    }
}
