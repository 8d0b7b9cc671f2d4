/*
 * Holds one collection or wrong-question group: a title, today's and total counts, a collapse flag
 * and detail rows. hide is the only writable field, so the expand or collapse state is kept on the
 * object itself.
 */
package com.valtabex.qq.musiclibrary.service.model;

import java.util.List;

/**
 * 收藏/错题分类
 */
public class QuestionCollectEntity {

    private String title;
    private int todayCount;
    private int allCount;
    private boolean hide;
    /**
     * Each detail row repeats the title and both counts for one subgroup and adds ids and a source
     * code.
     */
    private List<DetailsBean> details;

    public String getTitle() {
        return title;
    }

    public int getTodayCount() {
        return todayCount;
    }

    public int getAllCount() {
        return allCount;
    }

    public boolean isHide() {
        return hide;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }

    public List<DetailsBean> getDetails() {
        return details;
    }

    public static class DetailsBean {

        private String title;
        private int todayCount;
        private int allCount;
        /**
         * objectId is a String while mockId is an Integer. mockId reads null when absent, so
         * unboxing it as an int would throw.
         */
        private String objectId;
        private Integer mockId;
        /**
         * Int code with no values defined here; it reads 0 when not supplied.
         */
        private int source;

        public String getTitle() {
            return title;
        }

        public int getTodayCount() {
            return todayCount;
        }

        public int getAllCount() {
            return allCount;
        }

        public String getObjectId() {
            return objectId;
        }

        public Integer getMockId() {
            return mockId;
        }

        public int getSource() {
            return source;
        }
    }
}
